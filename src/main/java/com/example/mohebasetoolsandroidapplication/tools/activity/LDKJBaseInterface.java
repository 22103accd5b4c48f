/*
 * Contract the base activities implement so request code can submit tasks, post data and reach the
 * application. Through sendCommend, request code pushes results to the activity by message code,
 * and requestState is carried on to update(Object, int).
 */
package com.example.mohebasetoolsandroidapplication.tools.activity;

import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.appliction.LDKJPhone;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetFactoryInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequestPostV2;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;

import java.util.List;

import org.springframework.util.MultiValueMap;

public interface LDKJBaseInterface {
	void beforeNetPost(ITask task);
	void doTask(ITask task, boolean isShowingDialog);
	<T> void sendPost(ITask task, boolean isShowingDialog);
	 List<View> getAllChildViews();
	void doTask(NetFactoryInterface netInterface,MultiValueMap<String, String> params,boolean isShowingDialog);
	<T> ResponseEntity postDataWithParam(IRequestPostV2 request);
	void sendCommend(Object message, int what);
	void sendCommend(Object message, int what,final int requestState);
	void update(Object key,int requestState);
    LDKJPhone getPhone();
}
