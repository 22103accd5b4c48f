/*
 * Specialises the about-me screen for a signed-in user. After the base activity has read the
 * restaurant and desk ids and built the list, it posts them with the user id to fetch the about-me
 * data, or opens the login screen first when no usable user name exists. Taps on controls inside a
 * row come here from the adapter and are routed by row type: most open a detail screen, and a
 * coupon row sends a coupon-use request whose result the base class's update handles.
 */
package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.active.MyAppointDetailOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessScanCodeActivity extends ScanCodeWithMimeActivity {
    @Override
    protected void BuonCreate(Bundle arg0) {
        // Runs at the end of onCreate, after restaurantId and tableId are read and mAdapter
        // exists, so the request in getAboutInfo has its ids and the response has an adapter to
        // fill.
        super.BuonCreate(arg0);
        getAboutInfo();
    }

    /**
     * Set once the login screen has been started and never cleared. From then on every onRestart
     * fetches again, and a user name that is still missing does not open login a second time.
     */
    private boolean loginRequested;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Until a login has been requested, restarts keep the list already shown. Afterwards each
        // restart fetches again, which picks up a user who may have just logged in.
        if (loginRequested) {
            getAboutInfo();
        }
    }

    /**
     * Called from BuonCreate, and again from onRestart when coming back from the login screen
     * opened here. The login screen is opened at most once.
     */
    private void getAboutInfo() {
        // The user counts as missing when the name is blank, equals the Stringnull resource, or is
        // the literal text "null". Any of the three leads to login instead of a request without a
        // real user.
        if (phone.getUsers().getUserName().trim().length() == 0
                || phone.getUsers().getUserName().equals(getResources()
                .getString(R.string.Stringnull))
                || "null".equals(phone.getUsers().getUserName())) {
            if (!loginRequested) {
                loginRequested = true;
                startActivity(new Intent(this, OperationLoginActivity.class));
            }
        } else {
            // Posts the restaurant and desk ids taken from the launching intent, together with the
            // current user id.
            MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
            postParams.add("restaurantId", restaurantId);
            postParams.add("deskId", tableId);
            postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
            doTask(RequestFactory.ABOUTME, postParams, false);
        }
    }

    /**
     * Receives actions fired inside a row, which the adapter forwards here. The adapter's row type
     * picks the target; section title types 4 to 6 match no case and do nothing.
     */
    @Override
    public void nowUserPackage(View v, int position) {
        super.nowUserPackage(v, position);
        // Type 0 covers the restaurant header and also any position the adapter places in no
        // section.
        int type = mAdapter.getItemViewType(position);
        switch (type) {
            case 0:
                Intent intent_restaurant = new Intent();
                intent_restaurant.setClass(this, RestaurantDetail.class);
                intent_restaurant.putExtra("restrantId",
                        String.valueOf(restaurant.getRestaurantId()));
                startActivity(intent_restaurant);
                break;
            case 1:
                Intent intent_order = new Intent(this, OderdetailActivity.class);
                // getOrderRealyLocation subtracts the header and the order title row, so adapter
                // position 2 maps to orderList index 0.
                intent_order.putExtra(
                        "orderId",
                        String.valueOf(orderList.get(
                                mAdapter.getOrderRealyLocation(position))
                                .getOrderId()));
                startActivity(intent_order);
                break;
            case 2:
                // Action type 0 opens the appointment screen with the raw preordain id. Any other
                // value opens the business order detail in ORDER mode, with the same id passed as
                // a string.
                if (preordainOrderList.get(
                        mAdapter.getAppointRealyLocation(position))
                        .getActionType() == 0) {
                    Intent intent_appoint = new Intent(this,
                            MyAppointDetailOpearActivity.class);
                    intent_appoint.putExtra("preordainId",
                            preordainOrderList.get(mAdapter.getAppointRealyLocation(position))
                                    .getPreordainId());
                    intent_appoint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_appoint);
                } else {
                    Intent intent_orders = new Intent(this,
                            BusinessOrderDetailsActivity.class);
                    intent_orders.putExtra("preordainId",
                            String.valueOf(preordainOrderList.get(mAdapter.getAppointRealyLocation(position)).getPreordainId()));
                    intent_orders.putExtra("OrderDetailsBaseActivity.mode.key", OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
                    intent_orders.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_orders);
                }
                break;
            case 3:
                // Stores the coupon's ticketList index in the shared position field before sending
                // the request, because startAc reads that field when the coupon-use result reaches
                // update.
                this.position = mAdapter.getDiscountRealyLocation(position);
                MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
                postParams.add("userId", "" + phone.getUsers().getUserId());
                postParams.add("couponsId", ""
                        + ticketList.get(this.position).getCouponsId());
                postParams.add("restaurantId", "" + restaurantId);
                doTask(RequestFactory.USETICKET, postParams, true);
                break;
        }
    }
}
