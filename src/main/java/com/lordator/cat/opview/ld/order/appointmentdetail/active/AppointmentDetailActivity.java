/*
 * Shows the detail of one reservation and lets the user cancel, delete, reorder, order dishes,
 * open the restaurant or its map, or share it. onCreate reads saved coordinates, builds the views,
 * takes the preordainId and restaurantId extras and requests the detail through doTask. Every
 * network result comes back through update(), which switches on the request state code; the detail
 * result is stored in preordainDetail and rendered by setPreordain. The loading, error and content
 * views share one FrameLayout, and the three show methods keep exactly one of them visible.
 * Handlers that read preordainDetail expect a detail response to have arrived first.
 */
package com.lordator.cat.opview.ld.order.appointmentdetail.active;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OrderStateStr;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.entity.MyOppintDetailResponse;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.entity.OppintDetail;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.CalendarUtil;
import com.lordator.cat.tools.ldtools.FormatUtil;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 预约详情
 */
public class AppointmentDetailActivity extends BaseActivity
{ 
	/**
	 * Thirty minutes in milliseconds: 1000 * 60 * 30 = 1,800,000.
	 */
	public static final int Preordian_deal_maxTime = 1000 * 60 * 30;// 处理预约倒计时最大时间
	private TextView preordain_state;
	private Button restaurant_address, restaurant_name;
	private TextView desk_info;
	private TextView User_info;
	private TextView remark;
	private TextView deposit;
	private TextView create_time;
	private OppintDetail preordainDetail;
	private Button order, cancle,delete;
	private LinearLayout order_layout;
	private LinearLayout resetLayout;
	private SharedPreferences shared;
	/**
	 * Coordinates saved in shared preferences, defaulting to 0; getPreordainDetail sends them only
	 * when the user object has no coordinates.
	 */
	protected float Lats,Lots;
	private String restaurantId;
	/**
	 * Takes five arguments in order: formatted date, weekday, time, people count and desk name,
	 * with the people count followed by the 人 suffix.
	 */
	private String deskinfo_from = "%1$s  %2$s  %3$s  |  %4$s人   %5$s";
	private String deposit_from = "已付定金：%1$s元";
	private String createtime_from = "创建时间：%1$s";
	private static final String preordainCancle = "预约已取消";
	private static final String preordainsuccess = "预约成功，请准时到店就餐";
	private String preordainId;
	/**
	 * Holds the most recently inflated cancel-dialog view; the submit listener reads the checked
	 * radio button through this field.
	 */
	private View v;
	private View Loading;                                    // 加载界面
	private View errorView;                                  // 错误界面
	private FrameLayout root;
	private Button reload;
	private LinearLayout content;           // 内容布局

	/**
	 * The order of calls matters: initView must come first because getPreordainDetail calls
	 * showLoading, which touches Loading, content and errorView, and getIntentData must come
	 * before the request because preordainId is posted.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preordaindetail_activity);
		// Registers this screen with the shared phone object; onDestroy removes it again.
		phone.addActivity(this);
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
		initView();
		getIntentData();
		getPreordainDetail();

	}
	private void initView()
	{
		root = (FrameLayout) findViewById(R.id.root); 
		content = (LinearLayout) findViewById(R.id.content);
		
		// The null checks make the loading and error layouts inflate only once; both are added to
		// root on top of the content layout.
		if (Loading == null)
		{
			Loading = LayoutInflater.from(this).inflate(R.layout.loading, null);
			root.addView(Loading);
		}
		if (errorView == null)
		{
			errorView = LayoutInflater.from(this).inflate(R.layout.network_error, null);
			// 重新加载
			reload = (Button) errorView.findViewById(R.id.btn_wlan);
			root.addView(errorView);
		}
		preordain_state = (TextView) findViewById(R.id.preordain_info);
		restaurant_address = (Button) findViewById(R.id.restaurant_address);
		restaurant_name = (Button) findViewById(R.id.restaurant_name);
		desk_info = (TextView) findViewById(R.id.preordain_timeinfo);
		User_info = (TextView) findViewById(R.id.preordain_userinfo);
		remark = (TextView) findViewById(R.id.preordain_remark);
		deposit = (TextView) findViewById(R.id.deposit);
		create_time = (TextView) findViewById(R.id.create_time);
		order = (Button) findViewById(R.id.order);
		cancle = (Button) findViewById(R.id.cancle_pre);
		delete = (Button) findViewById(R.id.delete_order);
		order_layout = (LinearLayout) findViewById(R.id.order_layout);
		resetLayout=(LinearLayout) findViewById(R.id.reset);
		// Retrying re-runs the whole detail request, including the login check and the loading
		// view.
		reload.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				getPreordainDetail();
			}
		});
	}

	private void showLoading()
	{
		Loading.setVisibility(View.VISIBLE);
		content.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showContent()
	{
		content.setVisibility(View.VISIBLE);
		Loading.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showError()
	{
		content.setVisibility(View.GONE);
		Loading.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}
	private void getIntentData()
	{
		Intent intent = getIntent();
		preordainId =intent.getStringExtra("preordainId");
		restaurantId = intent.getStringExtra("restaurantId");
	}
	/**
	 * 获取预定详情
	 */
	private void getPreordainDetail()
	{
		// A blank user name, the placeholder 暂无数据 or the literal string "null" counts as logged
		// out. In that case the login screen opens, no request is sent and the loading view is not
		// shown.
		if(phone.getUsers().getUserName().trim().length()==0||phone.getUsers().getUserName().equals("暂无数据")||"null".equals(phone.getUsers().getUserName()))
		{
			startActivity(new Intent(AppointmentDetailActivity.this, OperationLoginActivity.class));
		}
		else
			{
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("preordainId", preordainId);
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			// The user's own coordinates are used only when both are non-null; otherwise the saved
			// preference floats are sent, which are 0 when nothing was saved.
			if(phone.getUsers().getLats()!=null&&phone.getUsers().getLots()!=null)
		    {
			postParams.add("lat",String.valueOf(phone.getUsers().getLats()));
			postParams.add("lng",String.valueOf(phone.getUsers().getLots()));
		    }
			else
			{
				postParams.add("lat",String.valueOf( Lats));
				postParams.add("lng",String.valueOf(Lots));
			}
		// The request is asynchronous; showLoading hides content until update() receives either
		// the detail result (23322) or an error state.
		doTask(RequestFactory.APPOINTDETAILS, postParams, false);
		showLoading();
		}
	}
	/**
	 * 去餐馆
	 * @param context
	 */
	public void gorestaurant(View context)
	{
		Intent intent = new Intent(this, RestaurantDetail.class);
		// The extra key is spelled resturantId, and RestaurantDetail must read it with the same
		// spelling.
		intent.putExtra("resturantId", restaurantId);
		intent.putExtra("isdetail", true);
		startActivity(intent);
	}
	/**
	 * 去餐地址
	 */
	public void gorestaurantAdd(View context)
	{
		// The map is refused only when both lat and lng equal the Stringnull resource text; if
		// just one of them does, the map still opens with that value.
		if(preordainDetail.getLat().equals(getResources().getString(R.string.Stringnull))&&preordainDetail.getLng().equals(getResources().getString(R.string.Stringnull)))
		{
			showToast("该超市没有上传地址");
		}
		else
		{
		Intent intent = new Intent(this, RestaurantMapActivity.class);
		intent.putExtra("LocationOverlay.xkey", preordainDetail.getLat());
		intent.putExtra("LocationOverlay.ykey",preordainDetail.getLng());
		intent.putExtra("restaurantName",preordainDetail.getRestaurantName());
		startActivity(intent);
		}
	}
	/**
	 * 拨打电话
	 */
	public void CallPhone(View context)
	{
		// An empty phone number does nothing; otherwise the number is passed to showDialog.
		if (!preordainDetail.getTel().equals(""))
		{
			showDialog(preordainDetail.getTel());
		}
	}
	/**
	 * 取消预定单
	 * 
	 * @param context
	 */
	public void canclePreordain(View context)
	{
		showCancel();
	}

	/**
	 * 显示对话框
	 */
	public void showCancel()
	{
		// A new dialog view is inflated on each call. The RadioGroup inside it supplies the cancel
		// reason through the tag of the checked button.
		v = LayoutInflater.from(AppointmentDetailActivity.this).inflate(R.layout.preordain_cancle_dialog, null);
		final Button submit = (Button) v.findViewById(R.id.submit);
		final Button cancel = (Button) v.findViewById(R.id.cancel);
		final RadioGroup tab = (RadioGroup) v.findViewById(R.id.selected);
		final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(v);
		dialog.show();
		submit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dialog.dismiss();
				// The reason code is the tag string of the checked RadioButton, not its label;
				// cancelPre sends it unchanged as cancelReason.
				String cancelCode = v.findViewById(tab.getCheckedRadioButtonId()).getTag().toString();
				cancelPre(cancelCode);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dialog.dismiss();
			}
		});
	}

    /**
     * 立即预定
     * @param context
     */
	public void order(View context)
	{
		Intent intent = new Intent();
		// Sets the order type to 2 on the shared phone object before opening the dish list in
		// reservation mode.
		phone.setOrderType(2);
		intent.putExtra("restrantId", String.valueOf(restaurantId));
		intent.putExtra("RestaurantName", preordainDetail.getRestaurantName());
		intent.putExtra("RestaurantAddress", preordainDetail.getRestaurantAddr());
		intent.putExtra("tel", preordainDetail.getTel());
		// Integer.valueOf throws NumberFormatException if the preordainId extra is not a decimal
		// integer, and it fails if the extra is missing.
		intent.putExtra("preordainId", Integer.valueOf(preordainId));
		intent.putExtra("isPreordain", true);
		intent.setClass(this, OperationDishlistActivity.class);
		startActivity(intent);
	}
	/**
	 * 删除预约
	 * @param context
	 */
	public void DeletePreordain(View context)
	{
		if(phone.getUsers().getUserName().trim().length()==0||phone.getUsers().getUserName().equals("暂无数据")||"null".equals(phone.getUsers().getUserName()))
		{
			startActivity(new Intent(AppointmentDetailActivity.this, OperationLoginActivity.class));
		}
		else
			{
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			// Deleting sends cancelType 2 together with the reservation id and user id; update()
			// handles success as 3332 and failure as 3333.
			postParams.add("cancelType","2");
			postParams.add("id",preordainId);
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			doTask(RequestFactory.DELETEPAY, postParams, true);
			}
	}
    /**
     * 重新预约
     * @param context
     */
	public void reset_order(View context)
	{
		// Copies the restaurant fields from the loaded detail so the reservation screen can start
		// a new booking at the same place.
		Intent intent=new Intent(this,PreordainActivity.class);
		intent.putExtra("restaurantId", String.valueOf(preordainDetail.getRestaurantId()));
		intent.putExtra("restaurantName", preordainDetail.getRestaurantName());
		intent.putExtra("restaurantAdd", preordainDetail.getRestaurantAddr());
		intent.putExtra("restaurantTel", preordainDetail.getTel());
		intent.putExtra("lat",preordainDetail.getLat());
		intent.putExtra("lng",preordainDetail.getLng());
		startActivity(intent);
	}
	/**
	 * 取消预定
	 * 
	 * @param cancelCode
	 *            取消原因
	 */
	public void cancelPre(String cancelCode)
	{
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("preordainId", preordainId);
		postParams.add("cancelReason", cancelCode);
		// No login check is made here. On success (221), update() marks the reservation cancelled
		// locally and does not fetch it again.
		doTask(RequestFactory.CANCLEPRE, postParams, true);
	}

	@Override
	public void update(Object id, int requestState)
	{
		// The base class handles the result first; this switch then reacts only to the state codes
		// listed, and any other code is ignored here.
		super.update(id, requestState);
		switch (requestState)
		{
		case 221:
			// Setting status 13 locally makes setPreordain take its cancelled branch, which hides
			// the order and cancel buttons and shows delete.
			preordainDetail.setPreordainStatus(13);
			setPreordain();
			break;
		case 222:
			showToast("取消失败");
			break;
		case 3333:
			showToast("删除失败");
			break;
		case 3332:
			// finish() is called before the toast; the toast is still shown because it uses the
			// application-wide display.
			finish();
			showToast("删除成功");
			break;
		case 23322:
			MyOppintDetailResponse res = (MyOppintDetailResponse) id;
			preordainDetail = res.getPreordainDetail();
			setPreordain();
			break;
		// Error code 50001 opens the login screen and also shows the error view, so a retry is
		// possible after returning.
		case 10001:
			NetBean net = (NetBean) id;
			if (net.getError_code() == 50001)
			{
				goLogin();
				showError();
			}
			else
			{
				showError();
			}
			break;
		case 23221:
			NetBean netbean = (NetBean) id;
			// Only error code 9 triggers relogin; a null bean or any other code shows the error
			// view.
			if (netbean != null && netbean.getError_code() == 9)
			{
				relogin();
			}
			else
			{
				showError();
			}
			break;
		// State 10000 reloads the detail from scratch.
		case 10000:
			getPreordainDetail();
			break;
		}
	}
	private void goLogin()
	{
		startActivity(new Intent(AppointmentDetailActivity.this, OperationLoginActivity.class));
	}
	@SuppressWarnings("deprecation")
	private void setPreordain()
	{
		// preordainTime must be in the form yyyy-MM-dd HH:mm. It is split into MM-dd and HH:mm,
		// and the weekday is derived from the same string.
		String date = CalendarUtil.StringFormat(preordainDetail.getPreordainTime(), "yyyy-MM-dd HH:mm", "MM-dd");
		String week = CalendarUtil.GetWeek(preordainDetail.getPreordainTime());
		String time = CalendarUtil.StringFormat(preordainDetail.getPreordainTime(), "yyyy-MM-dd HH:mm", "HH:mm");
		String peoplenum = preordainDetail.getPeopleNum();
		desk_info.setText(String.format(deskinfo_from, date, week, time, peoplenum, preordainDetail.getDeskName()));
		// 餐馆信息
		restaurant_name.setText(preordainDetail.getRestaurantName());
		restaurant_address.setText(preordainDetail.getRestaurantAddr());
		// 用户信息
		OrderStateStr.PreordainUserInfo(User_info, preordainDetail.getUserName(), preordainDetail.getMobileNo());
		// A null or empty comment shows 暂无 instead.
		if ((preordainDetail.getComment()!=null)&&(!preordainDetail.getComment().equals("")))
		{
			OrderStateStr.PreordainRemark(remark, preordainDetail.getComment());
		}
		else
		{
			OrderStateStr.PreordainRemark(remark, "暂无");
		}
		// 创建时间
		create_time.setText(String.format(createtime_from, preordainDetail.getCreateTime()));
		// These defaults are reset on every render, so a re-render after cancelling does not keep
		// visibility left over from the previous status.
		deposit.setVisibility(View.VISIBLE);
		order_layout.setVisibility(View.VISIBLE);
		resetLayout.setVisibility(View.GONE);
		// The order button is shown only when the reservation has no dish list. The cancel button
		// is visible and delete is hidden in both cases, until the status switch changes them.
		if (preordainDetail.getDishesList() == null)
		{
			order.setVisibility(View.VISIBLE);
			cancle.setVisibility(View.VISIBLE);
			delete.setVisibility(View.GONE);
		}
		else
		{
			order.setVisibility(View.GONE);
			cancle.setVisibility(View.VISIBLE);
			delete.setVisibility(View.GONE);
		}
		// A status not listed here keeps the label and background from the previous render, plus
		// the default buttons set above.
		switch (preordainDetail.getPreordainStatus())
		{
		case 9:
			preordain_state.setText("预约中");
			preordain_state.setBackgroundResource(R.drawable.preordain_bg);
			if (preordainDetail.getDeposit() > 0)
			{
				deposit.setText(String.format(deposit_from, FormatUtil.FloatToFormatString(preordainDetail
						.getDeposit())));
				deposit.setVisibility(View.VISIBLE);
			}
			else
			{
				deposit.setVisibility(View.GONE);
			}
			break;
		// In this branch the deposit line is not set to VISIBLE explicitly; it relies on the
		// VISIBLE default set before the switch.
		case 3:
		case 5:
			preordain_state.setText("预约成功，请准时到店就餐");
			preordain_state.setBackgroundResource(R.drawable.preordain_bg);
			if (preordainDetail.getDeposit() > 0)
			{
				deposit.setText(String.format(deposit_from, FormatUtil.FloatToFormatString(preordainDetail
						.getDeposit())));
			}
			else
			{
				deposit.setVisibility(View.GONE);
			}
			break;
		case 13:
			preordain_state.setText("预约已取消");
			preordain_state.setBackgroundResource(R.drawable.preordainstatecancel_bg);
			// When a deposit was paid, it is shown with the 已退款 suffix, for example 已付定金：50元（已退款）
			// if the formatter renders 50.
			if (preordainDetail.getDeposit() > 0)
			{
				deposit.setText(String.format(deposit_from, FormatUtil.FloatToFormatString(preordainDetail
						.getDeposit()))+"（已退款）");
				deposit.setVisibility(View.VISIBLE);
			}
			else
			{
				deposit.setVisibility(View.GONE);
			}
			order.setVisibility(View.GONE);
			cancle.setVisibility(View.GONE);
			delete.setVisibility(View.VISIBLE);
			break;
		case 0:
		case 8:
			preordain_state.setText("过期未处理，订单已失效");
			preordain_state.setBackgroundResource(R.drawable.preordain_bg);
			if (preordainDetail.getDeposit() > 0)
			{
				deposit.setText(new StringBuilder(String.format(deposit_from, FormatUtil.FloatToFormatString(preordainDetail.getDeposit()))).append("（已退款）").toString());
				deposit.setVisibility(View.VISIBLE);
			}
			else
			{
				deposit.setVisibility(View.GONE);
			}
			// Expired reservations hide the whole order row and show the re-book layout that leads
			// to reset_order.
			order_layout.setVisibility(View.GONE);
			resetLayout.setVisibility(View.VISIBLE);
			break;
		case 10:
			preordain_state.setText("商户已取消");
			preordain_state.setBackgroundResource(R.drawable.preordainstatecancel_bg);
			if (preordainDetail.getDeposit() > 0)
			{
				deposit.setText(new StringBuilder(String.format(deposit_from, FormatUtil.FloatToFormatString(preordainDetail.getDeposit()))).append("（已退款）").toString());
				deposit.setVisibility(View.VISIBLE);
			}
			else
			{
				deposit.setVisibility(View.GONE);
			}
			order.setVisibility(View.GONE);
			cancle.setVisibility(View.GONE);
			delete.setVisibility(View.VISIBLE);
			break;
		}
		// The content view is revealed only after every field has been filled in.
		showContent();
		
	}
	public void Share(View context)
	{
		// Sharing does nothing until the detail has loaded, because the share text needs the
		// restaurant name.
		if(preordainDetail!=null)
		{
			ShareSDK.initSDK(this);
		    showShare();
		}

		
	}
	private void showShare()
	{
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.launcher, getString(R.string.app_name));
		// The default share text embeds the restaurant name and preordainId;
		// ShareContentCustomizeDemo replaces it per platform.
		oks.setText("我刚刚通过  @示例应用 预定了 "+preordainDetail.getRestaurantName()+"超市，小伙伴们觉得怎么样~http://api.shopapp.example:80/orderDetail.jsp?preordainId="+preordainId);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// useAnimation is a field inherited from the base class, turned off before the share panel
		// opens.
		useAnimation = false;
		oks.show(this);
	}
	/**
	 * Customises the share parameters for each platform. WeChat and Moments get the text without a
	 * link plus a separate webpage URL; Weibo, QZone, QQ, Renren and SMS get the text with the
	 * link. A platform not matched here keeps the defaults set in showShare.
	 */
	public class ShareContentCustomizeDemo implements
			ShareContentCustomizeCallback {
		@SuppressWarnings("deprecation")
		@Override
		public void onShare(Platform platform,Platform.ShareParams paramsToShare) {
			String text_nourl="我刚刚通过  @示例应用 在 "+preordainDetail.getRestaurantName()+"超市点了如下商品，小伙伴们觉得怎么样~";
			String text="我刚刚通过  @示例应用 在 "+preordainDetail.getRestaurantName()+"超市点了如下商品，小伙伴们觉得怎么样~http://api.shopapp.example:80/outorderDetail.jsp?preordainId="+preordainId;
			String url="http://api.shopapp.example:80/outorderDetail.jsp?preordainId="+preordainId;
			String imgUrl="http://www.shopsite.example/image/logo48.png";
			String title="预约信息";
			String titleUrl="http://api.shopapp.example:80/discount.jsp?preordainId="+preordainId;
			String site=getString(R.string.app_name);
			String siteUrl="http://www.shopsite.example/repastmanange/home/home.html";
			String comment="这个真的很不错！值得推荐哦~";
			// Each check is an independent if on the platform name, so only the block whose NAME
			// matches changes paramsToShare.
			if (SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(text);
			}
			if (QZone.NAME.equals(platform.getName())) {

				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setSite(site);
				paramsToShare.setSiteUrl(siteUrl);
			}
			if (Wechat.NAME.equals(platform.getName())) {
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			}
			if (WechatMoments.NAME.equals(platform.getName())) {
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			}
			if (QQ.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
			}
			if (Renren.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setComment(comment);
			}
			if (ShortMessage.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setText(text);
			}

		}
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with addActivity in onCreate so the shared phone object stops tracking this closed
		// screen.
		phone.removeActivity(this);
	}
	/**
	 * 返回
	 */
	public void onback(View v)
	{
		finish();
	}
}
