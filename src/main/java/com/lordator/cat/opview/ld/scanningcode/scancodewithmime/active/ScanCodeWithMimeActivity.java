/*
 * Reads the restaurant and desk ids from the launching intent and sets up one ListView backed by
 * ScanCodeAdapter. It then calls the BuonCreate hook so a subclass can request data. Responses
 * arrive in update: the about-me result fills the shared lists and the adapter, and the coupon-use
 * result opens the dish editor for the coupon whose index is held in position. A tap on a whole
 * row opens a detail screen chosen by row type, while actions inside a row go through the
 * nowUserPackage hook, which is empty here.
 */
package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.home.home.entity.Order;
import com.lordator.cat.opview.ld.my.discount.entity.Ticket;
import com.lordator.cat.opview.ld.my.oppoint.entity.Oppint;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.DishEditBaseActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.OperaDishEditActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.entity.AboutMeResponse;
import com.lordator.cat.tools.activity.BaseActivity;

import java.util.List;

/**
 * 显示与我相关信息（餐厅、订单、预约、优惠券）
 */
public class ScanCodeWithMimeActivity extends BaseActivity {
    protected final static int GETABOUT_SUCCED = 0;
    protected final static int GETABOUT_FALSE = 1;
    protected final static int GETPAY_SUCCED = 4;
    protected final static int GETPAY_FALSE = 5;
    protected final static int USE_TICKET_SUCCED = 6;

    /**
     * getIntents replaces these defaults, and getStringExtra returns null when an extra is absent,
     * so both ids can be null afterwards.
     */
    protected String restaurantId = "";// 餐厅id
    protected String tableId = "";// 桌台id
    protected String preordainId = "";// 预约id
    protected String orderId = "";// 订单id
    protected int payId = 0;
    protected int payStatus = 0;
    /**
     * Holds a ticketList index that has already been converted from an adapter position. It is set
     * before a coupon-use request and read by startAc when the result arrives.
     */
    protected int position = 0;// 使用的优惠券在列表中的位置
    protected float payMoney = 0;// 支付金额
    protected OrderRestaurant restaurant;// 餐厅信息
    /**
     * After an about-me response these lists are either null or non-empty, never empty, so the
     * adapter can treat null as "no section".
     */
    protected List<Order> orderList;// 订单列表
    protected List<Oppint> preordainOrderList;// 预约列表
    protected List<Ticket> ticketList;// 优惠券列表
    private ListView lv_scanmime_list;
    protected ScanCodeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_scanwithmime);
        phone.addActivity(this);
        // The order matters: the ids are read and the adapter is created before BuonCreate,
        // because subclass requests use the ids and their responses fill mAdapter.
        getIntents();
        findview();
        BuonCreate(arg0);
    }

    /**
     * 获取intent
     */
    private void getIntents() {
        Intent intent = getIntent();
        if (intent != null) {
            restaurantId = intent.getStringExtra("restaurantId");
            tableId = intent.getStringExtra("deskId");
        }
    }

    /**
     * findview
     */
    private void findview() {
        lv_scanmime_list = (ListView) findViewById(R.id.lv_scanmime_list);
        mAdapter = new ScanCodeAdapter(this);
        lv_scanmime_list.setAdapter(mAdapter);
        lv_scanmime_list
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Routes whole-row taps by the same row types as the subclass's
                        // nowUserPackage, but with targets of its own. Section titles (types 4 to
                        // 6) do nothing.
                        int type = mAdapter.getItemViewType(position);
                        switch (type) {
                            case 0:
                                Intent intent_restaurant = new Intent();
                                intent_restaurant.setClass(
                                        ScanCodeWithMimeActivity.this,
                                        RestaurantDetail.class);
                                intent_restaurant.putExtra("resturantId",
                                        String.valueOf(restaurant.getRestaurantId()));
                                startActivity(intent_restaurant);
                                break;
                            case 1:

                                Intent intent_order = new Intent(
                                        ScanCodeWithMimeActivity.this,
                                        OderdetailActivity.class);

                                intent_order
                                        .putExtra(
                                                "orderId",
                                                String.valueOf(orderList.get(
                                                        mAdapter.getOrderRealyLocation(position))
                                                        .getOrderId()));
                                startActivity(intent_order);
                                break;
                            case 2:

                                // Action type 0 opens the appointment detail with both the
                                // preordain id and the restaurant id. Any other value opens the
                                // order detail keyed only by the preordain id.
                                if (preordainOrderList.get(
                                        mAdapter.getAppointRealyLocation(position))
                                        .getActionType() == 0) {
                                    Intent intent_appoint = new Intent(ScanCodeWithMimeActivity.this, AppointmentDetailActivity.class);
                                    intent_appoint.putExtra("preordainId",
                                            String.valueOf(preordainOrderList.get(mAdapter.getAppointRealyLocation(position))
                                                    .getPreordainId()));
                                    intent_appoint.putExtra("restaurantId",
                                            String.valueOf(preordainOrderList.get(mAdapter.getAppointRealyLocation(position))
                                                    .getRestaurantId()));
                                    intent_appoint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent_appoint);
                                } else {
                                    Intent intent_pre_order = new Intent(ScanCodeWithMimeActivity.this, OderdetailActivity.class);
                                    intent_pre_order.putExtra("preordainId",
                                            String.valueOf(preordainOrderList.get(mAdapter.getAppointRealyLocation(position)).getPreordainId()));
                                    startActivity(intent_pre_order);
                                }

                                break;
                            case 3:
                                Intent intent_discount = new Intent();
                                // The coupon id is sent under the key packageId.
                                intent_discount
                                        .putExtra(
                                                "packageId",
                                                ticketList
                                                        .get(mAdapter
                                                                .getDiscountRealyLocation(position))
                                                        .getCouponsId());
                                intent_discount
                                        .putExtra(
                                                "restaurantId",
                                                ticketList
                                                        .get(mAdapter
                                                                .getDiscountRealyLocation(position))
                                                        .getRestaurantId());
                                intent_discount.setClass(
                                        ScanCodeWithMimeActivity.this,
                                        OpearDisDetailsActivity.class);
                                // setFlags replaces the intent's flags rather than adding to them;
                                // this intent has none before this point.
                                intent_discount.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent_discount);
                                break;
                        }
                    }
                });
    }

    /**
     * Empty hook run last in onCreate, after the intent is read and the list is set up. Subclasses
     * override it to start their first request.
     */
    protected void BuonCreate(Bundle arg0) {

    }

    public void onBack(View v) {
        finish();
    }

    /**
     * Empty hook that the adapter calls when an action inside a row fires. Subclasses override it
     * to route the action.
     */
    public void nowUserPackage(View v, int position) {

    }

    @Override
    public void update(Object bean, int requestState) {
        super.update(bean, requestState);
        // Looked up on every response, but hidden only when about-me data arrives.
        FrameLayout empty = (FrameLayout) findViewById(R.id.empty);
        switch (requestState) {
            case 111223:// 获取与我相关信息
                AboutMeResponse response = (AboutMeResponse) bean;
                restaurant = response.getRestaurant();
                orderList = response.getOrderList();
                preordainOrderList = response.getPreordainOrderList();
                ticketList = response.getTicketList();
                // Empty lists become null because the adapter adds a title row for any non-null
                // list. Left as empty lists, the sections would show a title with no items under
                // it.
                if (orderList == null || orderList.size() == 0) {
                    orderList = null;
                }
                if (preordainOrderList == null || preordainOrderList.size() == 0) {
                    preordainOrderList = null;
                }
                if (ticketList == null || ticketList.size() == 0) {
                    ticketList = null;
                }

                mAdapter.setOrderList(orderList);
                mAdapter.setPreordainOrderList(preordainOrderList);
                mAdapter.setTicketList(ticketList);
                mAdapter.setRestaurant(restaurant);
                // The adapter keeps these same list references, so later changes to the lists also
                // need a notify.
                mAdapter.notifyDataSetChanged();
                empty.setVisibility(View.GONE);
                break;
            case 2126:// 使用优惠券获取状态
                // Uses the coupon index that was stored in position when the request was sent.
                startAc(position);
                break;
        }
    }

    void startAc(int position) {
        // ticketList is null when the last about-me response had no coupons. In that case only a
        // failure message is passed to sendCommend.
        if (ticketList != null) {
            Intent intent = new Intent(this,
                    OperaDishEditActivity.class);
            // Opens the dish editor in DISCOUNT mode, prefilled with the coupon's images, name,
            // price, id and restaurant.
            intent.putExtra("DishEditBaseActivity.mode.key",
                    DishEditBaseActivity.DishEditMode.DISCOUNT.name());
            intent.putExtra("imgPath", ticketList.get(position).getImgList());
            intent.putExtra("packagename", ticketList.get(position).getTicketName());
            intent.putExtra("packageprice", ticketList.get(position).getDiscountPrice());
            intent.putExtra("packageId", ticketList.get(position).getCouponsId());
            System.out.println("******" + ticketList.get(position).getCouponsId());
            intent.putExtra("restaurantId", ticketList.get(position).getRestaurantId());
            startActivity(intent);
        } else {
            sendCommend("饭票使用失败", USE_TICKET_SUCCED);
        }
    }

}
