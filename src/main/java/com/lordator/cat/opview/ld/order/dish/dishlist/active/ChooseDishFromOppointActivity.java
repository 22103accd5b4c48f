/*
 * Dish picking inside a reservation, where the selection must reach a minimum order amount before
 * the confirm button appears. getIntents reads that amount into orderDeposit, setAppOintTxt
 * compares it with the current total and swaps the shortfall row for the confirm button, and a
 * successful save hands orderId and the remark back to the caller with RESULTCODE and closes the
 * screen.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;

/**
 * 在预定中的点菜 ---在订单中有
 */

public class ChooseDishFromOppointActivity extends BusinessDishActivity {

    /**
     * Starts at 100, but getIntents replaces it with the orderDeposit extra, or with 0 when the
     * extra is absent.
     */
    private float orderDeposit = 100;
    public static final int RESULTCODE = 2046;
    private TextView tv_o, tv_t;

    @Override
    protected void bdOnCreate(Bundle savedInstanceState) {
        super.bdOnCreate(savedInstanceState);
        tv_o = (TextView) findViewById(R.id.tv_o);
        tv_t = (TextView) findViewById(R.id.tv_t);
        tv_o.setText("起订金额还差");
        tv_t.setText("元");
    }


    @Override
    public void dish_check(View v) {
        super.dish_check(v);
        if (!OnClickUtil.isFastDoubleClick()) {
            sendCommend(dladapter.getMenuCurrent(), 13, 1231);
            mMenuCurrent = dladapter.getMenuCurrent();
            if (mMenuCurrent.getPrice() == 0 && mMenuCurrent.getCount() == 0) {
                showToast("亲,请点餐...");
            } else {
                // The button text picks the action: "选好了" opens myMenu and "确定" saves; any other
                // text does nothing.
                if (btn_dish_check.getText().toString().equals("选好了")) {
                    myMenu(v);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void SaveOrder_Succed() {
        tijiaodialog.dismiss();
        Intent aintent = new Intent();
        aintent.putExtra("orderId", orderId);
        if (ed_remak==null) {
            aintent.putExtra("remark", remark);
        }else {
            aintent.putExtra("remark",ed_remak.getText().toString().trim());
        }
        setResult(RESULTCODE, aintent);
        finish();
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }


    @Override
    public void getIntents() {
        super.getIntents();
        orderDeposit = getIntent().getFloatExtra("orderDeposit", 0);
    }

    @Override
    public void setAppOintTxt(float count) {
        super.setAppOintTxt(count);
        // Example: deposit 100 and count 60 give 40, so the shortfall row shows "40.0" and the
        // button is hidden; a count of 100 or more gives 0 or less and shows the button.
        float cou = orderDeposit - count;
        if (cou > 0) {
            lil_out.setVisibility(View.VISIBLE);
            btn_dish_check.setVisibility(View.GONE);
            tv_dish_outcount.setText(String.valueOf(cou));
        } else {
            lil_out.setVisibility(View.GONE);
            btn_dish_check.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void findview() {
        super.findview();
        // For order type 2 the full deposit is shown as the shortfall until setAppOintTxt
        // recomputes it; other types show the confirm button at once.
        if (phone.getOrderType() == 2) {
            lil_out.setVisibility(View.VISIBLE);
            btn_dish_check.setVisibility(View.GONE);
            tv_dish_outcount.setText(String.valueOf(orderDeposit));
        } else {
            btn_dish_check.setVisibility(View.VISIBLE);
        }

    }


}
