/*
 * Business dish detail screen reused as is; its setup hook only defers to the parent's empty one.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.active;

import android.os.Bundle;

/**
 * 运营点菜
 */
public class OperationDishDetialActivity extends BusinessDishDetialActivity {

    @Override
    protected void bdOnCreate(Bundle savedInstanceState) {
        super.bdOnCreate(savedInstanceState);


    }

}
