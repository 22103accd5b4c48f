package com.example.mohebasetoolsandroidapplication.tools.net;

import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;

/**
 * 请求结果返回前的处理, called with every posted response (null included).
 */
public interface CallLoginTimeInterface {
	<T> ResponseEntity<T> getResultBean(ResponseEntity<T> resultBean);
}
