/*
 * Groups the integer status codes for ordering, payment, coupons, reservations and takeaway as
 * static final constants, nested by domain inside one holder class. These are compile-time
 * constants, so Java copies their values into each calling class when it compiles, and changing
 * one requires recompiling every user. ReturnString keeps its own literal switches for the order,
 * takeaway and reservation codes, so its labels must be edited alongside any change here.
 */
package com.lordator.cat.tools.dishtools;

public class StatusVariable {

    /**
     * 优惠券的使用状态
     */
    public static final int TICKET_IS_USELESS_VARIABLE = 0;//未使用
    /**
     * The three coupon codes sit directly on StatusVariable rather than in a nested class, and
     * ReturnString.getUseStatus labels only the first two.
     */
    public static final int TICKET_IS_USELESS_USE = 1;//已使用
    public static final int TICKET_IS_USELESS_PAST = 2;//已过期

    /**
     * 支付状态
     */
    public static final class PayState {
        public static final int faile = 0;
        public static final int success = 1;

    }

    /**
     * 订单状态
     */
    public static class OrderType {
        /**
         * Values match the cases of ReturnString.getOrderStatus from 0 to 7; the two-digit numbers
         * in these comments are one higher than the values.
         */
        public static final int reserve = 0;// 01 预定

        public static final int alone = 1;// 02 落单
        public static final int account = 2;// 03 结单
        public static final int unAlone = 3;// 04 开台

        public static final int closeOrder = 4;// 05 订单取消
        public static final int noAlone = 5;// 06 未落单
        public static final int noAlone4Web = 6;// 07 未下单
        public static final int finished = 7;//使用完毕
    }

    /**
     * 付款状态
     */
    public static final class PayStatus {
        /**
         * Same 0 and 1 values as PayTypeState.getValue, which supplies the display names for them.
         */
        public static final int deposit = 0; // 定金支付
        public static final int payOrder = 1; // 订单支付
    }

    /**
     * 付款的方式
     */
    public static final class PayType {
        public static final int arrivePay = 0;
        public static final int payOnline = 1;
    }

    public static final class cancelReasonCode {
        public static final int planchange = 0;// 计划变化
        public static final int restaurantchange = 1;// 餐厅有变
        public static final int other = 2;// 其他原因

    }

    /**
     * 订单来源
     */
    public static final class ComeForm {
        /**
         * Numbering starts at 1 here, unlike most groups in this class, which start at 0.
         */
        public static final int order = 1; // 订单
        public static final int preordain = 2; // 预约
        public static final int takeaway = 3;//外卖
        public static final int packagecoupons = 4;//团购
    }

    /**
     * 第三方支付类型
     */
    public static final class ThirdPaySort {
        public static final int aliPay = 1; // 支付宝支付
        public static final int weChat = 2; // 微信支付
    }


    public static final class TakeawayStatus {
        /**
         * The numbers in the trailing comments are one-based positions, while the constant values
         * are zero-based and are the ones ReturnString.getOutOrderStatus switches on.
         */
        public static final int faile = 0;//   1.订单超时
        public static final int doing = 1;//   2.未完成
        public static final int doneUnpay = 2;//   3.未付款
        public static final int done = 3;//   4.已下单
        public static final int finished = 4;//   5.待评价
        public static final int allDone = 5;//   6.已完成
        public static final int sendint = 6;  //7.配送中
        public static final int noExamine = 7;  //8.等待接单
        public static final int saveApply = 8;  //9.卖家接单
        public static final int unsave = 9;  //10.拒绝受理
        public static final int quitApply = 10;  //11.申请退款
        public static final int unquit = 11;  //12.拒绝退款
        public static final int quit = 12;  //13.退款成功
        public static final int usercancle = 13;  //14.用户取消
        public static final int storecancle = 14;  //15.商家取消
    }

    /**
     * 预订状态
     */
    public static final class PreordainStatus {
        /**
         * Runs from 0 to 13 with no gaps, one case more than ReturnString.getOppointStatus
         * handles.
         */
        public static final int faile = 0;//预约失败
        public static final int doing = 1;//预约中
        public static final int doneUnpay = 2;//预约成功
        public static final int done = 3;//已预约
        public static final int arrived = 4;//到店
        public static final int finished = 5;//完成
        public static final int allDone = 6;//评价完毕
        public static final int quit = 7;//退订
        public static final int overdue = 8;//已过期
        public static final int saveApply = 9;//等待受理
        public static final int unsave = 10;//拒绝受理
        public static final int quitApply = 11;//申请退订
        public static final int unquit = 12;//拒绝退订
        public static final int cancle = 13;//取消订单
    }

}
