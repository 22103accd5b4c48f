package com.lordator.cat.opview.ld.pay.gopay.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

/**
 * Reply of weiXinPay.json.
 */
public class GetWeiXinPrePayInfoResponse extends NetBean {
}
