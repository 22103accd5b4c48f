/*
 * Network task that posts the given parameters to the given path, decodes the reply as
 * MenuDetialResponse and reports the outcome through sendCommend with command 13 and either
 * GETDETAIL_SUCCED or GETDETAIL_FALSE. doExecute handles a reply, and HttpExcepTion sends the
 * failure code when an HTTP exception occurs.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.task;

import android.util.Log;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.dish.dishdetial.entity.MenuDetialResponse;

import org.springframework.util.MultiValueMap;

/**
 * 获取单件商品信息详情接口
 */
public class GetMenuDetailTask extends NetInterFace {

	public GetMenuDetailTask(LDKJBaseInterface bact,
							 MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);

	}

	/**
	 * 菜单详情成功
	 */
	public static final int GETDETAIL_SUCCED = 2434;
	/**
	 * 菜单详情失败
	 */
	public static final int GETDETAIL_FALSE = 2435;

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, GETDETAIL_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}



	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(MenuDetialResponse.class));
		if (ss != null) {
			MenuDetialResponse msg = (MenuDetialResponse) ss.getObject();
			// An invalid reply sends its message text under command 6 first and then the failure
			// code, so listeners get both.
			if (msg.isVaild()) {
				sendCommend(msg, 13, GETDETAIL_SUCCED);
			} else {
				Log.w("BusinessDishAcitivity.单个商品详情",
						"unsuccess because" + msg.getMsg());
				sendCommend(msg.getMsg(), 6);
				sendCommend(null, 13, GETDETAIL_FALSE);
			}
		} else {
			// A null response is only logged; this branch sends neither a success nor a failure
			// code.
			Log.e("BusinessDishAcitivity.单个商品详情",
					"unsuccess because response null");
		}
	}
}
