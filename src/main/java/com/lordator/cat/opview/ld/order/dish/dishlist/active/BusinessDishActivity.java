/*
 * Dish-ordering activity that loads the restaurant's dish data and submits the chosen dishes as an
 * order. On creation it runs the base setup, then the bdOnCreate hook for subclasses, then the
 * dish request; getList sends the same request again. SaveOrder turns mMenuCurrent into a JSON
 * order and posts it, or opens the login screen when there is no usable user name.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.google.gson.Gson;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.form.MenuSubmit;
import com.lordator.cat.opview.ld.order.form.MenuSubmitTijiao;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessDishActivity extends ChooseDishBaseActivity {





    @Override
    protected void cdOnCreate(Bundle savedInstanceState) {
        super.cdOnCreate(savedInstanceState);
        // The hook runs before getDishInfo, so views a subclass finds in it already exist before
        // the dish request is started.
        bdOnCreate(savedInstanceState);
        getDishInfo();

    }



    /**
     * 如果子activity还有要OnCreate的东西，放在这
     *
     * @param savedInstanceState
     */
    protected void bdOnCreate(Bundle savedInstanceState) {


    }


    @Override
    protected void getDishInfo() {
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("restaurantId", RestaurantId);
        // classificationId is always sent empty, and userId is empty unless a user is logged in;
        // getList builds the same five parameters.
        postParams.add("classificationId", "");
        postParams.add("comefrom", phone.getOrderType() + "");
        postParams.add("orderId", orderId + "");
        if (phone.getUsers().isLogined()) {
            postParams.add("userId", phone.getUsers().getUserId() + "");
        } else {
            postParams.add("userId", "");
        }
        doTask(RequestFactory.GETDISHINFOZIP, postParams, true);
    }





    @Override
    protected void SaveOrder() {

        // A user name that is blank, equals the placeholder "暂无数据", or is the text "null" counts
        // as no user, and the else branch opens OperationLoginActivity instead of saving.
        if (phone.getUsers().getUserName().trim().length() != 0 &&
                !phone.getUsers().getUserName().equals("暂无数据") && !"null".equals(phone.getUsers().getUserName())) {
            showingLoading();
            try {
                mMenuCurrent.getCount();

                mMenuCurrent.reflushMenu();
                MenuSubmit ms = new MenuSubmit(mMenuCurrent);
                MenuSubmitTijiao map= new MenuSubmitTijiao();
                map.setDishesList(ms.getDishesList());
                map.setComefrom(phone.getOrderType());
                map.setOrderId(orderId);
                // With no remark field the comment is sent as an empty string rather than left
                // out.
                if (ed_remak==null){
                    map.setComment("");
                }else {
                    map.setComment(ed_remak.getText().toString().trim());
                }
                map.setPhone(phone.getUsers().getMobileNo());
                map.setUserId(phone.getUsers().getUserId());
                // Integer.valueOf throws NumberFormatException for a non-numeric RestaurantId or
                // preId, for example "12a"; the catch below then reports the error text in debug
                // builds and sends command 13 with 23232.
                map.setRestaurantId(Integer.valueOf(RestaurantId));
                map.setPreordainId(Integer.valueOf(preId));
                Gson g = new Gson();
                String jsonStr = g.toJson(map);
                MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
                // The whole order goes as one JSON string under orderAttributeMap, built by Gson
                // from the fields of MenuSubmitTijiao.
                postParams.add("orderAttributeMap", jsonStr);
                System.out.println(jsonStr);
                doTask(RequestFactory.MENUPOSTWORKAPPEND, postParams, false);
            } catch (Exception e) {
                if (LogUtils.isDebug()) {
                    sendCommend(e.getMessage(), 6);
                }
                sendCommend(null, 13, 23232);
            }
        } else {
            startActivity(new Intent(this, OperationLoginActivity.class));
        }


    }


    @Override
    protected void getList(View v) {
        super.getList(v);
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("restaurantId", RestaurantId);
        postParams.add("classificationId", "");
        postParams.add("comefrom", phone.getOrderType() + "");
        postParams.add("orderId", orderId + "");
        if (phone.getUsers().isLogined()) {
            postParams.add("userId", phone.getUsers().getUserId() + "");
        } else {
            postParams.add("userId", "");
        }
        doTask(RequestFactory.GETDISHINFOZIP, postParams, true);
    }


}
