/*
 * Uses the business favourites screen unchanged, since its hook override only calls the parent's
 * empty hook.
 */
package com.lordator.cat.opview.ld.my.restrant.active;

import android.os.Bundle;

/** 运营版超市收藏界面 */
public class MyOperationRestrantActivity extends MyBusinessRestrantActivity {

	@Override
	protected void mbOnCreate(Bundle savedInstanceState) {
		super.mbOnCreate(savedInstanceState);

	}

}
