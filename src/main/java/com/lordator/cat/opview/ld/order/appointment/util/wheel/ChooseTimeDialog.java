/*
 * Builds the half-hour booking slots of a desk category and shows them on a wheel. Callers set the
 * listener and call setData before initAdapter, because initAdapter reads the category's hours and
 * the day. 确定 passes the category and the selected slot text to the listener but leaves the dialog
 * open. 取消 dismisses it, and every dismissal calls the listener's dismiss.
 */
package com.lordator.cat.opview.ld.order.appointment.util.wheel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lee.wheel.widget.WheelView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.appointment.businessdata.DeskSort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择预约时间: a wheel of the desk category's half-hour slots from its opening to its closing
 * time. On today's date only the slots still ahead are offered. 确定 hands the chosen "HH:mm" on.
 */
public class ChooseTimeDialog extends Dialog {

	private ChooseOnclickListener mListener;
	private DeskSort mDeskSort;
	private int mDay;
	private WheelView mWheel;
	private TextView mTitle;
	/**
	 * The slot texts are kept in wheel order, so the wheel's selected position indexes the chosen
	 * time directly.
	 */
	private final List<String> mTimes = new ArrayList<String>();

	public ChooseTimeDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.appoint_choosetime);
		mWheel = (WheelView) findViewById(R.id.wheel_time);
		mTitle = (TextView) findViewById(R.id.tv_title);
		findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int pos = mWheel.getSelectedItemPosition();
				// The size check covers an empty slot list, for which initAdapter also disables
				// the button.
				if (mListener != null && pos < mTimes.size()) {
					mListener.BtnYesOnClickListener(v, mDeskSort, mTimes.get(pos));
				}
			}
		});
		findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (mListener != null) {
					mListener.dismiss();
				}
			}
		});
	}

	public void setChooseOnClickListener(ChooseOnclickListener listener) {
		mListener = listener;
	}

	public void setData(DeskSort deskSort, int day) {
		mDeskSort = deskSort;
		// The day is a day of the month. Only that number is compared with today's, not the month.
		mDay = day;
	}

	public void initAdapter() {
		mTimes.clear();
		int open = minutes(mDeskSort.getOpenTime());
		int close = minutes(mDeskSort.getCloseTime());
		Calendar now = Calendar.getInstance();
		// from is the current minute of today when the day matches, else -1 so that every slot
		// passes m > from. At 11:10, from is 670. With hours 10:00 to 14:00 (600 to 840), slots
		// 10:00, 10:30 and 11:00 are dropped, and 11:30 to 13:30 are kept.
		int from = now.get(Calendar.DAY_OF_MONTH) == mDay
				? now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) : -1;
		// An unreadable opening time (-1) gives no slots, and an unreadable closing time (-1) ends
		// the loop at once. The closing time itself is never offered, and a slot equal to the
		// current minute is dropped.
		for (int m = open; open >= 0 && m < close; m += 30) {
			if (m > from) {
				mTimes.add(String.format("%02d:%02d", m / 60, m % 60));
			}
		}
		mTitle.setText(mDeskSort.getDeskSortName());
		mWheel.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.appo_choose_items, mTimes));
		// The selection is reset to the first slot each time the slots are rebuilt.
		mWheel.setSelection(0);
		findViewById(R.id.btn_yes).setEnabled(!mTimes.isEmpty());
	}

	/** "HH:mm:ss" or "HH:mm" to minutes since midnight; -1 when it cannot be read. */
	private static int minutes(String time) {
		try {
			// "09:30:00" gives 9*60+30 = 570, and seconds are ignored. A null string or one with
			// no colon throws, which the catch turns into -1.
			String[] parts = time.split(":");
			return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
		} catch (Exception e) {
			return -1;
		}
	}

	public interface ChooseOnclickListener {
		public void dismiss();

		public void BtnYesOnClickListener(View v, DeskSort desks, String time);
	}
}
