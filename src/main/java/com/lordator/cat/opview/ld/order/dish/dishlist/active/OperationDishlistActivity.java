/*
 * Dish picking inside a confirmed order, where confirming saves the order directly rather than
 * opening a menu review.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.active;

import android.os.Bundle;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;

/**
 * 正式订单里面的点菜
 */
public class OperationDishlistActivity extends BusinessDishActivity {

    @Override
    protected void bdOnCreate(Bundle savedInstanceState) {
        super.bdOnCreate(savedInstanceState);
    }

    @Override
    public void dish_check(View v) {
        super.dish_check(v);
        if (!OnClickUtil.isFastDoubleClick()) {
            mMenuCurrent = dladapter.getMenuCurrent();
            // The selection counts as empty only when price and count are both 0 and dishlist_has
            // holds no earlier dishes.
            if (mMenuCurrent.getPrice() == 0 && mMenuCurrent.getCount() == 0 && (dishlist_has == null || dishlist_has.size() <= 0)) {

                showToast("亲,请选择商品...");
            } else if (phone.getOrderType() == 1 && preordainId != 0 && isDishes == 0 && !isPreordain && !isOrderDetails) {
                showisPreordainId();
            } else {
                if (btn_dish_check.getText().toString().equals("选好了")) {
                    SaveOrder();
                } else if (btn_dish_check.getText().toString().equals("确定")) {
                    SaveOrder();
                }
            }
        }

    }

    @Override
    protected void OperaListener() {
        super.OperaListener();
    }

    @Override
    protected void sAveOrder() {
        super.sAveOrder();
        SaveOrder();
    }
}
