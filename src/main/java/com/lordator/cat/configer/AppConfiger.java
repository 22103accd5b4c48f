/*
 * Central constants for the app's networking and location logic: a server host, two path segments
 * chosen by the ISOUTLOG flag, and many endpoint file names that are combined into request URLs.
 * The base URL strings are built from each other once, when the class loads: ip feeds OUTLINE_IP,
 * which together with SERVER_INTERFACE and SERVER_INTERFACE_CON forms USER_IP and the two upload
 * addresses. getIP builds the same kind of base from a host and port the caller supplies, and
 * getVersion reads the installed package's version name through a Context.
 */
package com.lordator.cat.configer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Holds only static members and keeps no mutable state. locationSessionTime is 12 * 60 * 60 * 1000
 * = 43,200,000 ms, which is twelve hours; the product is computed in int, fits without overflow,
 * and is then widened to long. Several endpoint constants share a value. GETCOLLECTION and
 * DISPLAYRESTAURANTLIST are both "getCollection.json", getAllOrderList and GET_MY_OUTORDER are
 * both "myTakeawayOrderList.json", and getCommentingOrderList and NO_EVALUATE are both
 * "notAppraise.json". Each is a separate literal, so editing one leaves its twin unchanged.
 */
public class AppConfiger {
	//是否记录详细输出日志
	public static final boolean ISOUTLOG = true;
	// 是否是在保存Text数据
	public static final boolean isText = false;
	
	// 定位结果的有效时长
	public static final long locationSessionTime = 12 * 60 * 60 * 1000;
	public static final String COMPANYPHONE = "0000-00000000";
	// 程序版本
	public static final String COPYRIGHT = "1.0.7";
	public static final String ip = "api.server.example";//外网地址
	//端口号，外网地址为80
	public static final String SERVER_PORT = "80";
	public static final String OUTLINE_IP = "http://" + ip
			+ ":80/";
	private static final String SERVER_HOST = "http://" + ip;
	/**
	 * Because ISOUTLOG is true, this resolves to "repastmanage". Setting the flag to false
	 * switches it to "xinjian", and every URL built from this segment changes with it.
	 */
	private static final String SERVER_INTERFACE = ISOUTLOG ? "repastmanage"
			: "xinjian";
	
	/**
	 * Follows the same flag: it is "clientAPI" while ISOUTLOG is true and "mobile" otherwise. It
	 * forms the last path segment of USER_IP and of the string getIP returns.
	 */
	private static final String SERVER_INTERFACE_CON = ISOUTLOG ? "clientAPI"
			: "mobile";
	// 图片上传地址
	public static final String USER_UPLOAD_IP = OUTLINE_IP + SERVER_INTERFACE
			+ "/upload/imgUpload";
	// 用户头像上传
	public static final String USER_HEADICON_UPLOAD = OUTLINE_IP
			+ SERVER_INTERFACE + "/userImg/pathImg";
	// 用户IP定义
	public static final String USER_IP = OUTLINE_IP + SERVER_INTERFACE + "/"
			+ SERVER_INTERFACE_CON;
	// 默认城市
	public static final String defaultCityName = "大连";
	public static final int defaultCityId = 4246;
	// 获取提示语
	public static final String PUSHTEXT = "pushText.json";
	// 提示语，反馈语
	public static final String VERSIONSUGGEST = "versionSuggest.json";
	// 版本更新
	public static final String VERSION = "version.json";
	// 用户注册
	public static final String REGISTER = "register.json";
	// 注销
	public static final String LOGOUT = "cancllation.json";
	// 用户登录
	public static final String LOGON = "logon.json";
	// 快速登录
	public static final String FastLogin = "easyLogon.json";
	// 查询用户信息
	public static final String ABOUTME = "aboutMe.json";
	// 修改用户信息
	public static final String UPDATE_USER = "updateUser.json";
	// 修改头像
	public static final String UPDATE_HEADICON = "saveUserPhoto.json";
	// 我的预约
	public static final String GET_MY_APPOINT = "getPreordain.json";
	// 我的预约详情
	public static final String GET_MYOPPINT_DETAIL = "getMyPreordainDetail.json";
	// 我的餐判
	public static final String GET_MY_DISCOUNT = "getMyTicket.json";
	// 微信支付
	public static final String WEIXIN_PRE_PAY = "weiXinPay.json";
	// 支付宝现金支付
	public static final String AliPay = "zfbPay.json";
	// 获取用户可用抵现劵
	public static final String CONDITION = "condition.json";
	// 我的外卖订单列表
	public static final String TAKEAWAYORDERLIST = "takeawayOrderList.json";
	// 确认外卖
	public static final String CONFIRMTAKEAWAY = "confirmTakeAway.json";
	// 取消外卖
	public static final String CANCLETAKEAWAY = "cancleTakeAway.json";
	// 删除外卖
	public static final String DELTAKEAWAY = "delOrder.json";
	// 外卖评价
	public static final String COMMENT = "comment.json";
	// 使用中的订单
	public static final String getUsingOrderList = "getUsingOrderList.json";
	// 待评价的订单
	public static final String getCommentingOrderList = "notAppraise.json";
	// 待收餐的订单
	public static final String getTakeOveringOrderList = "myCollectingTakeawayOrderList.json";
	// 所有的
	public static final String getAllOrderList = "myTakeawayOrderList.json";

	// 外卖餐厅列表
	public static final String SENDRESTAURANT = "takeawayRestaurantList.json";
	// 送餐地址
	public static final String ADDRESSLIST = "addressList.json";
	// 删除
	public static final String DELSTREET = "delStreet.json";
	// 查询
	public static final String QUERYSTREET = "queryStreet.json";
	// 添加
	public static final String ADDSTREET = "addStreet.json";
	// 获取立即入座 和 预约时间
	public static final String GET_SEND_GOODS_TIMES = "initConfigurationInfo.json";
	// 餐桌分区
	public static final String DESKOFSORT = "deskSortList.json";

	// 定位餐桌
	public static final String LOCATETABLE = "locateTable.json";

	// 已预约餐厅列表
	public static final String PREORDAINRESTAURANTLIST = "preordainRestaurantList.json";
	// 获取空间
	public static final String GETSPACE = "getSpace.json";
	// 获取可预约时间
	public static final String PREORDAINTIME = "preordainTime.json";
	// 获取可预约日期
	public static final String GETPREORDAINDATA = "getPreordainDate.json";
	// 查询餐桌
	public static final String GETPREROOMLIST = "getPreRoomList.json";
	// 保存预约
	public static final String SAVEPREORDAIN = "savePreordain.json";
	// 取消预约
	public static final String CanclePre = "cancelPreordain.json";
	// 获取城市
	public static final String GETCITY = "getCity.json";
	// 获取收藏
	public static final String GETCOLLECTION = "getCollection.json";
	// 获取开通城市
	public static final String GETOPENCITY = "getOpenCity.json";
	// 城市信息
	public static final String INFO4CITY = "info4City.json";
	// 查询坐标
	public static final String RESTARANTEINFO = "restaurantLat.json";

	// 注册验证
	public static final String VALIDATEREGISTER = "validateRegister.json";

	// 获取菜单列表
	public static final String GETMENULIST = "getMenuList.json";

	// 快速注册
	public static final String EASYREGISTER = "easyregister.json";
	// 第三方注册
	public static final String THIRDREGISTER = "thirdRegister.json";
	// 餐厅详情
	public static final String RESTAURANTDETAIL = "restaurantDetail.json";
	// 修改备注
	public static final String UPDATE_REMARK = "remark.json";

	// 支付详情
	public static final String PAYDETAIL = "getPayDetail.json";

	// 取消支付
	public static final String CANCEL_TICKET = "cancelTicket.json";
	// 套餐
	public static final String GET_PACKAGE = "packageList.json";
	// 套餐订单
	public static final String SAVE_PACKAGE_ORDER = "saveOrder4Ticket.json";
	// 优惠券列表
	public static final String GET_DISCOUNT_LIST = "ticketList.json";
	// 优惠券详情
	public static final String GET_TICKETS_DETAIL = "ticketDetail.json";
	// 获取优惠券
	public static final String GET_TICKET = "getTicket.json";
	// 使用优惠券
	public static final String USE_TICKET = "userTicket.json";

	/**
	 * 退款申请
	 */
	public static final String REFUND_APPLY = "refundApply.json";

	// 最近新店
	public static final String RESTAURANTLIST = "orderRestaurantList.json";

	// 搜索餐厅
	public static final String SEARCHRESTAURANTLIST = "searchRestaurantList.json";
	// 收藏饭店
	public static final String SAVECOLLECTRESTAURANT = "saveCollectRestaurant.json";
	// 保存葯典訂單
	public static final String SAVEORDER = "saveOrder.json";
	// 显示收藏餐厅
	public static final String DISPLAYRESTAURANTLIST = "getCollection.json";
	// 获取餐厅详情
	public static final String GETRESTAURANTQUERY = "getRestaurantQuery.json";

	// 获取口味
	public static final String GETRESTAURANTTASTE = "getrestauranttaste.json";
	// 获取菜单列表
	public static final String GETDISHEDLIST = "getDishesList.json";
	// 获取菜单列表
	public static final String GETDISHEDZIPLIST = "getDishesListZip.json";
	// 菜单口味
	public static final String GET_MENU_TASTE = "getDishesTaste.json";
	// 菜单饮食
	public static final String GET_MENU_DIET = "getDishesDiet.json";
	// 做法
	public static final String GET_MENU_PRACTICE = "getDishesPractice.json";
	// 明细
	public static final String GET_MENU_DITAIL = "getDishesInformation.json";
	// 搜索售罄商品
	public static final String SEARCHDISHEDLIST = "serachDishesList.json";
	// 推荐菜品
	public static final String RESTAURANTRECOMMEND = "recDishesList.json";
	// 餐厅图片
	public static final String RESTAURANTIMGS = "getRestaurantImgList.json";
	//葯典点单获取购物车
	public static final String GETORDERDISHES4C = "orderDishesDetail.json";
	//获取属性类
	public static final String DISHES_ATTRIBUTE = "getDishesAttribute.json";
	//获取订单datial
	public static final String ORDERDETAIL = "orderDetail.json";
	//获取订单
	public static final String GETORDER = "getOrder.json";
	//外卖订单详情
	public static final String MY_OUTORDER_DETAIL = "getTakeawayDetail.json";
	//我的外卖订单列表
	public static final String GET_MY_OUTORDER = "myTakeawayOrderList.json";
	//修改外卖订单状态
	public static final String UPDATE_OUTORDER_STATUS = "updateTakeawayStatus.json";

	/********** 摇一摇接口 ***********/
	//外卖菜单摇一摇商品
	public static final String RanDish = "getRanDish.json";
	//外卖菜单摇一摇商商户
	public static final String RanRestaurant = "getRanRestaurant.json";

	/********** 一点调单修改接口 ***********/
	//口味列表
	public static final String TASTELIST = "tasteList.json";
	//取消订单
	public static final String DELETE = "cancelOrder.json";
	//检查自取餐厅wifi
	public static final String CHECKRESTAURANTWIFI = "checkRestaurantWifi.json";
	//扫码
	public static final String SCANCODE = "scanCode.json";
	//检查扫码送餐
	public static final String CHECKSCANCODE = "checkScanCode.json";
	//送餐到桌
	public static final String ARRIVEDORDER = "arrivedOrder.json";
	//送餐取消
	public static final String CANCELRESTAURANT = "cancelRestaurant.json";
	//关闭订单
	public static final String CLOSEORDER = "closeOrder.json";
	//支付
	public static final String PAY = "pay.json";
	//结账成功信息
	public static final String PAYMESSAGE = "payMessage.json";
	//支付提示
	public static final String PAYTIP = "payTip.json";
	//检查订单是否支付成功
	public static final String PAYSTATUS = "payStatus.json";
	//未支付订单
	public static final String NOPAY_ORDER = "notPayMessage.json";
	//未评价订单
	public static final String NO_EVALUATE = "notAppraise.json";
	//验证码
	public static final String VALIDATECODE = "validateCode.json";

	/**
	 * Looks up the installed package by the Context's own package name, with no flags, and returns
	 * its versionName. Every call sits inside the try, so a null mContext or a failed lookup both
	 * end in the fallback value.
	 */
	public static String getVersion(Context mContext) {
		String versionName = "1.0.7";
		try {
			PackageManager manager = mContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo
					(mContext.getPackageName(), 0);
			versionName = info.versionName;
		} catch (Exception e) {
			// The failure is only printed to standard error, so a caller cannot tell the fallback
			// apart from a real lookup.
			e.printStackTrace();
		}
		return versionName;
	}

	public static String getIP(String ip , String port){
		return "http://" + ip
				+ ":" + port+"/"+SERVER_INTERFACE + "/"
				+ SERVER_INTERFACE_CON;
	}
}
