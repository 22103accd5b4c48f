/*
 * Drives the unpaid takeaway order screen on top of NoPayBaseActivity, using its inherited order
 * id, restaurant id, user holder and loaded detail. getInfomation fetches the detail when a user
 * name is present, sending the user's coordinates or saved fallback ones; otherwise it opens the
 * login screen. cancleOutOrder picks a reaction from the detail's takeaway status: a phone dialog,
 * the cancel screen, or a toast.
 */
package com.lordator.cat.opview.ld.order.orderdetails.takeaway.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.tools.dialog.DialogNoTitleTwoButton;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class NoPayBusinessActivity extends NoPayBaseActivity {

	private DialogNoTitleTwoButton confirmDialog;
	private SharedPreferences shared;
	/**
	 * Saved fallback coordinates, 0 when the preference keys are missing.
	 */
	private float Lats,Lots;

	@Override
	protected void onNBCreate(Bundle savedInstanceState) {
		super.onNBCreate(savedInstanceState);
		// The subclass hook runs before the preferences are read, so Lats and Lots are still 0
		// inside it.
		onNOCreate(savedInstanceState);
		shared=new SharedConfig(this).GetConfig();
		Lats=shared.getFloat("Lats", 0);
		Lots=shared.getFloat("Lots", 0);
	}

	protected void onNOCreate(Bundle savedInstanceState) {
		
	}

	@Override
	protected void getInfomation(boolean isShowing) {
		super.getInfomation(isShowing);
		// A user counts as logged in when the trimmed name is non-empty and equals neither the
		// Stringnull resource nor the literal "null".
		if ( (phone.getUsers().getUserName().trim().length() != 0&&!phone.getUsers().getUserName().equals(this.getResources().getString(R.string.Stringnull)) &&! ("null").equals(phone.getUsers().getUserName()))) {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("restaurantId", String.valueOf(restaurantId));
			postParams.add("takeawayId", String.valueOf(takeawayId));
			postParams.add("userId",String.valueOf(phone.getUsers().getUserId()));
			// User coordinates are used only when both are non-null; otherwise both come from
			// preferences.
			if (phone.getUsers().getLats() != null
					&& phone.getUsers().getLots() != null) {
				postParams.add("lat",
						String.valueOf(phone.getUsers().getLats()));
				postParams.add("lng",
						String.valueOf(phone.getUsers().getLots()));
			} else {
				postParams.add("lat",
						String.valueOf( Lats));
				postParams.add("lng",
						String.valueOf( Lots));
			}
			doTask(RequestFactory.GETMYOUTORDERDETAIlLIST, postParams, false);
		} else {
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
	}

	@Override
	protected void getOutorder() {
		super.getOutorder();
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("userId",String.valueOf(phone.getUsers().getUserId()));
		postParams.add("takeawayId", ""+takeawayId);
		postParams.add("takeawayStatus", "1");
		doTask(RequestFactory.SUBMITOUTORDER, postParams, true);
	}

	@Override
	public void cancleOutOrder(View v) {
		super.cancleOutOrder(v);
		// Needs the detail to have been loaded; get_response is read with no null check.
		int state = get_response.getTakeawayStatus();
		switch (state) {
		case 8:
			showConfirmDialog(get_response.getTel());
			break;
		case 3:
			showConfirmDialog(get_response.getTel());
			break;
		case 6:
			showConfirmDialog(get_response.getTel());
			break;
		// Statuses 2 and 7 open CancleTakeAwayOrder with request code 1; the extra keys must match
		// the ones it reads, and the detail must be a MyOutOrderDetailResponse because it is cast
		// to that type there.
		case 2:
			Intent intent = new Intent(this, CancleTakeAwayOrder.class);
			intent.putExtra("takeawayId", String.valueOf(takeawayId));
			intent.putExtra("OutOrderDetail", get_response);
			startActivityForResult(intent, 1);
			break;
		case 9:
			// A duration of 1 is Toast.LENGTH_LONG.
			Toast.makeText(this, "该订单已经被商家决绝受理，自动取消。", 1).show();
			break;
		case 0:
			Toast.makeText(this, "该订单超时未付款，已自动取消。", 1).show();
			break;
		case 7:
			Intent i = new Intent(this, CancleTakeAwayOrder.class);
			i.putExtra("takeawayId", String.valueOf(takeawayId));
			i.putExtra("OutOrderDetail", get_response);
			startActivityForResult(i, 1);
			break;

		default:
			Log.d("test", "位置订单状态");
			break;
		}
	}

	private void showConfirmDialog(String tel) {
		// Because the dialog is built once, later calls show it again with the tel from the first
		// call and ignore the new one.
		if (confirmDialog == null) {
			// 确认弹框只需要实例化一次
			confirmDialog = new DialogNoTitleTwoButton(this,
					R.style.transparentFrameWindowStyle, tel);
			Window window = confirmDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
			confirmDialog.onWindowAttributesChanged(wl);
			confirmDialog.setCanceledOnTouchOutside(true);
			confirmDialog.show();

			WindowManager m = getWindowManager();
			Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用 设置宽度
			// Width is set after show to the full display width, overriding the MATCH_PARENT set
			// above.
			confirmDialog.getWindow().setLayout(d.getWidth() * 1,
					WindowManager.LayoutParams.WRAP_CONTENT);

		} else {
			confirmDialog.show();
		}
	}
}
