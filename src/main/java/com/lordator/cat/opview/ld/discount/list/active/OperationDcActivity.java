/*
 * Subclass that only overrides the bdconCreate hook and forwards it unchanged to
 * BusinessDcActivity.
 */
package com.lordator.cat.opview.ld.discount.list.active;

import android.os.Bundle;

/**
 * 操作逻辑混入 :业务数据内容(继承) * &发现
 * */
public class OperationDcActivity extends BusinessDcActivity {

	@Override
	public void bdconCreate(Bundle savedInstanceState) {
		super.bdconCreate(savedInstanceState);
	}
}
