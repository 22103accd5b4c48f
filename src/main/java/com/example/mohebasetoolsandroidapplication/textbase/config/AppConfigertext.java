package com.example.mohebasetoolsandroidapplication.textbase.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * app配置类 版本号相关在这
 * 
 */
public class AppConfigertext {
    /**
     * Despite its name, this is a version string, and getVersion returns it when the package
     * lookup fails.
     */
    public static final String COPYRIGHT = "1.0.7";

    /**
     * The host, the port and the interface path are private and are only used through the
     * concatenated OUTLINE_IP, USER_IP and upload constants below, so changing one of them moves
     * every URL at once.
     */
    private static final String SERVER_HOST = "http://203.0.113.10";

    /**
     * Joined after a colon, giving OUTLINE_IP the form host + ":1577/".
     */
    private static final int SERVER_PORT = 1577;

    /**
     * The first path segment under OUTLINE_IP for the client API and for both upload URLs.
     */
    private static final String SERVER_INTERFACE = "repastmanage";

    /**
     * 版本号相关
     */
    public static final String VERSION = "version.json";
    /**
     * This and VERSION are bare file names with no host or path, like every ".json" constant in
     * this class.
     */
    public static final String VERSIONSUGGEST = "versionSuggest.json";

    /**
     * 是否发布的APP
     */
    public static final boolean ISOUTLOG = true;

    /**
     * 收发HTTP报文时是否为明文
     */
    public static final boolean isText = false;

    /**
     * The second path segment, added after SERVER_INTERFACE and a slash only in USER_IP.
     */
    private static final String SERVER_INTERFACE_CON = "clientAPI";
    /**
     * OUTLINE_IP ends with "/", so the constants built from it add the next segment with no
     * leading slash; adding one would produce a double slash.
     */
    public static final String OUTLINE_IP = SERVER_HOST + ":" + SERVER_PORT + "/";//外网接口
    /**
     * The result is OUTLINE_IP + "repastmanage/clientAPI" with no trailing slash, so anything
     * joined to it must supply its own separator.
     */
    public static final String USER_IP = OUTLINE_IP + SERVER_INTERFACE + "/" + SERVER_INTERFACE_CON;

    /**
     * This URL skips SERVER_INTERFACE_CON and goes straight to "repastmanage/upload/imgUpload"
     * under the same host and port.
     */
    public static final String USER_UPLOAD_IP = OUTLINE_IP + SERVER_INTERFACE + "/upload/imgUpload";//上传图片接口
    public static final String USER_HEADICON_UPLOAD = OUTLINE_IP + SERVER_INTERFACE + "/userImg/pathImg";// 上传头像接口(注:需要拼接头像名称)

    /**
     * 注册
     */
    public static final String REGISTER = "register.json";

    /**
     * The endpoint name for the takeaway restaurant list, kept apart from the order list in
     * RESTAURANTLIST.
     */
    public static final String SENDRESTAURANT = "takeawayRestaurantList.json";
    /**
     * 登录
     */
    public static final String LOGON = "logon.json";

    /**
     * 校验
     */
    public static final String VALIDATEREGISTER = "validateRegister.json";

    /**
     * 验证码
     */
    public static final String VALIDATECODE = "validateCode.json";

    /**
     * 查询餐厅列表页
     */
    public static final String RESTAURANTLIST = "orderRestaurantList.json";
    /**
     * 搜索餐厅列表页
     */
    public static final String SEARCHRESTAURANTLIST = "searchRestaurantList.json";
    /**
     * 收藏餐厅列表页
     */
    public static final String DISPLAYRESTAURANTLIST = "getCollection.json";
    /**
     * 预约餐厅列表页
     */
    public static final String PREORDAINRESTAURANTLIST = "preordainRestaurantList.json";
    /**
     * 预约时间页
     */
    public static final String PREORDAINTIME = "preordainTime.json";
    /**
     * 保存预约信息
     */
    public static final String SAVEORDER = "saveOrder.json";
    /**
     * 响应扫码
     */
    public static final String SCANCODE = "scanCode.json";
    /**
     * 关于页面的连接
     */
    public static final String CONDITION = "condition.json";
    /**
     * 检查扫码
     */
    public static final String CHECKSCANCODE = "checkScanCode.json";
    /**
     * 退出接口
     */
    public static final String LOGOUT = "cancllation.json";

    /**
     * 保存收藏餐厅
     */
    public static final String SAVECOLLECTRESTAURANT = "saveCollectRestaurant.json";
    /**
     * 饭店队列
     */
    public static final String DESKOFSORT = "deskSortList.json";
    /**
     * 取消饭排队
     */
    public static final String CANCELRESTAURANT = "cancelRestaurant.json";

    /**
     * 查看订单
     */
    public static final String ORDERDETAIL = "orderDetail.json";

    /**
     * 取消预约
     */
    public static final String DELETE = "cancelOrder.json";

    /**
     * 更新我的资料
     */
    public static final String UPDATE_USER = "updateUser.json";
    /**
     * 更新用户头像
     */
    public static final String UPDATE_HEADICON = "saveUserPhoto.json";
    /**
     * 地址列表
     */
    public static final String ADDRESSLIST = "addressList.json";
    /**
     * 获取城市列表
     */
    public static final String GETCITY = "getCity.json";
    /**
     * The street or community lookup, grouped with ADDSTREET and DELSTREET.
     */
    public static final String QUERYSTREET = "queryStreet.json";
    /**
     * 添加小区
     */
    public static final String ADDSTREET = "addStreet.json";
    /**
     * 获得我的优惠券
     */
    public static final String GET_MY_DISCOUNT = "getMyTicket.json";
    /**
     * 获得优惠券详情
     */
    public static final String GET_TICKETS_DETAIL = "ticketDetail.json";
    /**
     * 获取所有优惠券
     */
    public static final String GET_DISCOUNT_LIST = "ticketList.json";
    /**
     * 获取所有套餐券
     */
    public static final String GET_PACKAGE = "packageList.json";

    /**
     * 添加优惠券
     */
    public static final String GET_TICKET = "getTicket.json";
    /**
     * 会员积分
     */
    public static final String GETSPACE = "getSpace.json";
    /**
     * 提交评语
     */
    public static final String COMMENT = "comment.json";
    /**
     * A second registration endpoint, separate from REGISTER and THIRDREGISTER.
     */
    public static final String EASYREGISTER = "easyregister.json";
    /**
     * 获取城市下所有的超市
     */
    public static final String INFO4CITY = "info4City.json";

    /**
     * 餐厅详情
     */
    public static final String RESTAURANTDETAIL = "restaurantDetail.json";
    /**
     * 判断是否餐厅
     */
    public static final String CHECKRESTAURANTWIFI = "checkRestaurantWifi.json";
    /**
     * 保存支付信息
     */
    public static final String PAYMESSAGE = "payMessage.json";

    /**
     * Fetches payment details. It sits apart from PAYMESSAGE, which saves payment info, and from
     * PAY, which gets prepayment info.
     */
    public static final String PAYDETAIL = "getPayDetail.json";
    /**
     * 获得预支付信息
     */
    public static final String PAY = "pay.json";
    /**
     * The payment status check. GETCOLLECTION just below has the same value as
     * DISPLAYRESTAURANTLIST, so both names reach one endpoint.
     */
    public static final String PAYSTATUS = "payStatus.json";
    /**
     * 获得个人中心收藏列表
     */
    public static final String GETCOLLECTION = "getCollection.json";

    /**
     * 删除小区
     */
    public static final String DELSTREET = "delStreet.json";
    /**
     * 获得餐厅列表
     */
    public static final String GETRESTAURANTQUERY = "getRestaurantQuery.json";
    /**
     * 获得饭店所有味型列表
     */
    public static final String GETRESTAURANTTASTE = "getrestauranttaste.json";

    /**
     * 获取点的菜列表
     */
    public static final String GETDISHEDLIST = "getDishesList.json";

    /**
     * 获取菜列表
     */
    public static final String GETMENULIST = "getMenuList.json";
    /**
     * A plain phone number string and not an endpoint name, although it sits among the ".json"
     * constants.
     */
    public static final String COMPANYPHONE = "4001234567";
    /**
     * Saves an order paid with a package ticket, as opposed to SAVEORDER.
     */
    public static final String SAVE_PACKAGE_ORDER = "saveOrder4Ticket.json";
    /**
     * Marks a ticket as used.
     */
    public static final String USE_TICKET = "userTicket.json";
    /**
     * 关于我们
     */
    public static final String ABOUTME = "aboutMe.json";

    /**
     * 未支付订单信息
     */
    public static final String NOPAY_ORDER = "notPayMessage.json";

    /**
     * 定位餐桌
     */
    public static final String LOCATETABLE = "locateTable.json";

    /**
     * Cancels a ticket.
     */
    public static final String CANCEL_TICKET = "cancelTicket.json";
    //    第三方注册
    public static final String THIRDREGISTER = "thirdRegister.json";
    //  外卖
    /**
     * 获取外卖订单
     */
    public static final String TAKEAWAYORDERLIST = "takeawayOrderList.json";
    /**
     * 修改备注
     */
    public static final String UPDATE_REMARK = "remark.json";
    /**
     * 外卖到达
     */
    public static final String ARRIVEDORDER = "arrivedOrder.json";
    /**
     * 再次选菜页面
     */
    public static final String GETORDER = "getOrder.json";
    /**
     * Despite its name, this maps to the restaurant latitude/location endpoint.
     */
    public static final String RESTARANTEINFO = "restaurantLat.json";
    /**
     * 菜品属性列表
     */
    public static final String DISHES_ATTRIBUTE = "getDishesAttribute.json";
    /**
     * 菜品口味
     */
    public static final String GET_MENU_TASTE = "getDishesTaste.json";
    /**
     * 菜品详情
     */
    public static final String GET_MENU_DITAIL = "getDishesInformation.json";
    /**
     * 菜品做法
     */
    public static final String GET_MENU_PRACTICE = "getDishesPractice.json";
    /**
     * 菜品食材
     */
    public static final String GET_MENU_DIET = "getDishesDiet.json";

    /**
     * 订单菜品详情
     */
    public static final String GETORDERDISHES4C = "orderDishesDetail.json";
    /**
     * 提交外卖订单
     */
    public static final String CONFIRMTAKEAWAY = "confirmTakeAway.json";
    /**
     * 取消外卖订单
     */
    public static final String CANCLETAKEAWAY = "cancleTakeAway.json";

    /**
     * 手机端客户端查询所有预约信息
     */
    public static final String GET_MY_APPOINT = "getPreordain.json";

    /**
     * Submits a refund request.
     */
    public static final String REFUND_APPLY = "refundApply.json";
    /**
     * 获取对应预约信息
     */
    public static final String GET_MYOPPINT_DETAIL = "getMyPreordainDetail.json";
    /**
     * 获取已完成的外卖
     */
    public static final String GET_MY_OUTORDER = "myTakeawayOrderList.json";
    /**
     * 获取已完成的外卖详细页面
     */
    public static final String MY_OUTORDER_DETAIL = "getTakeawayDetail.json";
    /**
     * 修改外卖订单状态
     */
    public static final String UPDATE_OUTORDER_STATUS = "updateTakeawayStatus.json";
    /**
     * 还没评价的
     */
    public static final String NO_EVALUATE = "notAppraise.json";
    /**
     * Fetches push message text.
     */
    public static final String PUSHTEXT = "pushText.json";
    /**
     * 口味筛选查询
     */
    public static final String TASTELIST = "tasteList.json";

    public static String getVersion(Context mContext) {
        String version = COPYRIGHT;
        try {
            PackageManager manager = mContext.getPackageManager();
            // Looks up the app's own package name, so this normally succeeds; the catch handles
            // NameNotFoundException or any other failure.
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);

            version = info.versionName;
        } catch (Exception e) {
            // The error is only printed, and execution continues to return the fallback.
            e.printStackTrace();
        }
        return version;
    }
}
