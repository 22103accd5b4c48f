/*
 * Base class for pay screens: subclasses fill pay and the status fields, then start a request.
 * payAppoint and GetPrepayId send the order in pay, with the user id from phone.getUsers(),
 * through doTask, and update receives state codes such as GET_ALI_PAY_SIGN_SUCCED. Each handled
 * code sets payStatus to 0 and calls returnPayInfo, which posts the status fields through doTask.
 * NetWork_PayStatus then sends PAY_SUCCED only when the reply is valid and payStatus is 1;
 * otherwise it sends PAY_FALSE.
 */
package com.lordator.cat.tools.activity;

import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.configer.AppConfiger;
import com.lordator.cat.netfactory.Registrations;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.pay.gopay.task.GetPayWeixinPrePayInfoTask;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.alipay.GetAliPaySignTask;
import com.lordator.cat.tools.alipay.PayInfomation;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 支付界面的基类：支付宝(payType 1)、微信(payType 2)支付，
 * 支付结果(payStatus 1 已支付，0 未支付)交给服务器确认，确认支付成功以16002通知子类
 */
public class PayBaseActivity extends BaseActivity {

	/** 服务器确认支付成功 */
	public static final int PAY_SUCCED = 16002;
	/** 服务器确认未支付或确认失败 */
	public static final int PAY_FALSE = 16001;
	/** 微信支持支付的最低版本 */
	public static final int WXPAY_SUPPORT_API = 570425345;

	protected float payMoney = 0;
	protected String restaurantName = "";
	/**
	 * orderId, payId, payType and payStatus are read by NetWork_PayStatus when it runs, so set
	 * them before calling returnPayInfo; payType defaults to 1 and payStatus to 0.
	 */
	protected String orderId = "";
	protected int payId = 0;
	protected int payType = 1;
	protected int payStatus = 0;
	protected PayInfomation pay = new PayInfomation();

	/**
	 * 支付，由子类实现
	 */
	protected void payDing() {
	}

	/**
	 * 加载支付信息，由子类实现
	 */
	protected void getPayMessage(boolean isShowing) {
	}

	/**
	 * 支付宝支付：先向服务器取签名后的订单
	 */
	protected void payAppoint() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("userId", phone.getUsers().getUserId() + "");
		params.add("payId", pay.getOrderId());
		params.add("subject", pay.getSubject());
		params.add("body", pay.getBody());
		params.add("price", pay.getPrice());
		doTask(RequestFactory.GET_ALI_PAY_SIGNE, params, true);
	}

	/**
	 * 微信支付：先向服务器取预支付id
	 */
	protected void GetPrepayId() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("userId", phone.getUsers().getUserId() + "");
		params.add("payId", pay.getOrderId());
		params.add("body", pay.getBody());
		params.add("price", pay.getPrice());
		doTask(RequestFactory.GET_WEIXIN_PRE_PAYINFO, params, true);
	}

	/**
	 * 把支付结果payStatus交给服务器确认
	 */
	protected void returnPayInfo() {
		doTask(new NetWork_PayStatus(), true);
	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		// Both handled codes end the same way: payStatus is set to 0 before returnPayInfo, so the
		// status check that follows never sends PAY_SUCCED.
		switch (requestState) {
		case GetAliPaySignTask.GET_ALI_PAY_SIGN_SUCCED:
			// 本机没有支付宝客户端，订单没有支付
			showToast("未安装支付宝客户端，支付未完成");
			payStatus = 0;
			returnPayInfo();
			break;
		case GetPayWeixinPrePayInfoTask.GET_WEIXIN_PRE_PAY_SUCCED:
			IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			// The toast shows only when the installed WeChat reports a supported API level below
			// WXPAY_SUPPORT_API; the status is reported either way.
			if (api.getWXAppSupportAPI() < WXPAY_SUPPORT_API) {
				showToast("当前微信版本不支持支付，支付未完成");
			}
			payStatus = 0;
			returnPayInfo();
			break;
		default:
			break;
		}
	}

	/**
	 * 确认支付结果：payStatus.json {userId, payId, orderId, payType, payStatus}
	 */
	class NetWork_PayStatus implements ITask {
		@Override
		public void doExecute() {
			Registrations post = new Registrations<GlobalResponse>(GlobalResponse.class);
			MultiValueMap<String, String> postParams = post.getRequests();
			post.setPath(AppConfiger.PAYSTATUS);
			postParams.add("userId", phone.getUsers().getUserId() + "");
			postParams.add("payId", payId + "");
			postParams.add("orderId", orderId == null ? "" : orderId);
			postParams.add("payType", payType + "");
			postParams.add("payStatus", payStatus + "");
			post.setPostParams(postParams);
			ResponseEntity<?> ss = postDataWithParam(post);
			// A missing reply or a missing reply object goes out as state 100001 with no data.
			if (ss != null && ss.getObject() != null) {
				GlobalResponse response = (GlobalResponse) ss.getObject();
				// Both conditions are needed. A valid reply with payStatus 0 still takes the else
				// branch, which first sends "支付未完成" (or, for an invalid reply, its error text) and
				// then PAY_FALSE with the reply.
				if (response.isVaild() && payStatus == 1) {
					sendCommend(response, 13, PAY_SUCCED);
				} else {
					sendCommend(response.isVaild() ? "支付未完成" : response.getMsg(), 6);
					sendCommend(response, 13, PAY_FALSE);
				}
			} else {
				sendCommend(null, 13, 100001);
			}
		}
	}
}
