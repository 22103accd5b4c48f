/*
 * Shows a list of share targets built from a fixed MoreInfo array, and sends a tap on a row, by
 * its position, to one of six handler methods.
 */
package com.lordator.cat.opview.ld.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

/**
 * @Package com.lordator.cat.opview.ld.setting
 * @The name of the document:{@link ShareActivity}
 */
public class ShareActivity extends BaseActivity{
	private ListView lv_share;
	
	
	
	/**
	 * These codes are list positions and must match the order of the entries in mores.
	 */
	private static final int MESSAGE	= 0;
	private static final int WEIXIN		= 1;
	private static final int FRIEND		= 2;
	private static final int QQWB		= 3;
	private static final int WB			= 4;
	private static final int RR			= 5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		findview();
		initViewsShare();
	}
	private void findview() {
		lv_share = (ListView) findViewById(R.id.lv_share);
	}
	
	private void initViewsShare() {
		// The adapter gets the application context rather than this activity.
		ShareAdapter ShareAdapter = new ShareAdapter(getApplicationContext(), mores);
		lv_share.setAdapter(ShareAdapter);
		lv_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				onListItemClick(position);
			}
		});
	}
	
	/**
	 * A position outside 0 to 5 falls to default and does nothing.
	 */
	private void onListItemClick(int index) {
		switch (index) {
		case MESSAGE:
			doMESSAGE();
			break;
		case WEIXIN:
			doWEIXIN();
			break;
		case FRIEND:
			doFRIEND();
			break;
		case QQWB:
			doQQWB();
			break;
		case WB:
			doWB();
			break;
		case RR:
			doRR();
			break;
		default:
			break;
		}
	}



	private void doRR() {
	}
	private void doWB() {
	}
	private void doQQWB() {
	}
	private void doFRIEND() {
	}
	private void doWEIXIN() {
	}
	private void doMESSAGE() {
	}
	
	
	/**
	 * Array order sets each row's position: message, weixin, friend, qqwb, wb, rr, each with a
	 * string id, a drawable and two nulls.
	 */
	private static final MoreActivity.MoreInfo[] mores = {
		new MoreActivity.MoreInfo(R.string.share_message, null, R.drawable.mess,null),
		new MoreActivity.MoreInfo(R.string.share_weixin, null, R.drawable.wec,null),
		new MoreActivity.MoreInfo(R.string.share_fried, null, R.drawable.fri,null),
		new MoreActivity.MoreInfo(R.string.share_qqwb, null, R.drawable.teng,null),
		new MoreActivity.MoreInfo(R.string.share_wb, null, R.drawable.sina,null),
		new MoreActivity.MoreInfo(R.string.share_rr, null, R.drawable.ren,null)
	};
	
	/**
	 * Closes the screen; the View parameter gives it the signature a layout onClick handler needs.
	 */
	public void onBack(View v) {
		finish();
	}
}
