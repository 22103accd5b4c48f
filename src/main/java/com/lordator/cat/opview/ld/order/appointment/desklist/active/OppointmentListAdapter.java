/*
 * Binds a list of DeskSort entries to reusable row views, greying out a row and showing a reason
 * in tv_t when its booking cannot go ahead. setData supplies the list that getCount and getView
 * read. setOnclickImageListener registers the callback fired when a row's image is tapped. Today's
 * year, zero-based month and day are taken once in the constructor and compared on every bind
 * against AppointMentBaseAcivity's static fields. The private helpers turn "HH:mm:ss" strings into
 * seconds and half-hour steps, and recycle() releases the last decoded bitmap along with the held
 * list and context.
 */
package com.lordator.cat.opview.ld.order.appointment.desklist.active;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.DealDate;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.appointment.businessdata.DeskSort;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OppointmentListAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater listContainer;

	private List<DeskSort> deskSortList;

	/**
	 * Public, and also set by setOnclickImageListener; while it is null, image taps do nothing.
	 */
	public onImageListener mListener = null;

	/**
	 * Holds the most recently decoded placeholder; each bind that shows an image replaces it, and
	 * recycle() frees whatever it holds last.
	 */
	private Bitmap roomPhoto;
	private String format;
	Date currentdata;
	/**
	 * Four-digit year, taken by formatting a fresh Date with the pattern yyyy.
	 */
	int yc;
	/**
	 * Date.getMonth() is zero-based, so January gives 0 and December gives 11.
	 */
	int mc;
	int dc;

	/**
	 * The three date parts are captured once here and never refreshed, so every later bind
	 * compares against the day the adapter was built.
	 */
	public OppointmentListAdapter(Context context) {
		mContext = context;
		listContainer = LayoutInflater.from(context);
		format = mContext.getString(R.string.appoint_content);
		currentdata = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy");
		yc = Integer.valueOf(df.format(new Date()));// 年
		mc = (currentdata.getMonth());// 月
		dc = currentdata.getDate();// 天

	}

	@Override
	public int getCount() {
		// Zero until setData supplies a non-null list, and zero again after recycle().
		return deskSortList != null ? deskSortList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row has its views looked up once and cached as its tag; a reused row takes that
		// holder and is cleared first, so text from its previous position does not linger.
		final ViewHolder holder;
		if (convertView == null) {
			convertView = listContainer
					.inflate(R.layout.oppoint_listitems, null);
			holder = new ViewHolder();
			holder.ral_appoint_image = (RelativeLayout) convertView
					.findViewById(R.id.ral_appoint_image);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_t = (TextView) convertView.findViewById(R.id.tv_ts);
			holder.tv_oppoint_title = (TextView) convertView
					.findViewById(R.id.tv_oppoint_title);

			holder.tv_oppoint_content = (TextView) convertView
					.findViewById(R.id.tv_oppoint_content);
			holder.iv_oppoint_content = (ImageView) convertView
					.findViewById(R.id.iv_oppoint_content);
			holder.book_time = (TextView) convertView
					.findViewById(R.id.tv_book_time);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			clearHolder(holder);
		}
		// 设置数据
		if (deskSortList != null) {
			DeskSort desks = deskSortList.get(position);

			// The rest of the binding reads desks1, the value ObjectUtils.isEmpty returns for this
			// entry, while the grey-out test reads the list entry directly.
			DeskSort desks1 = (DeskSort) ObjectUtils.isEmpty(desks, DeskSort.class);

			// 已过期、今天即将关闭或不可预约时显示为灰色
			if ((AppointMentBaseAcivity.y < yc
					|| (AppointMentBaseAcivity.y == yc && (AppointMentBaseAcivity.m < mc
							|| (AppointMentBaseAcivity.m == mc && AppointMentBaseAcivity.d < dc))))
					|| (AppointMentBaseAcivity.isToday
							&& AppointMentBaseAcivity.y == yc
							&& AppointMentBaseAcivity.m == mc
							&& AppointMentBaseAcivity.d == dc && DealDate
								.discrepancyByHour(
										DealDate.getDate("HH:mm:ss"),
										deskSortList.get(position)
												.getCloseTime() + ":00") <= 0.5)
					|| deskSortList.get(position).getIsPreordain() == 0) {
				// Reached when AppointMentBaseAcivity.y, m, d compare below yc, mc, dc (year
				// first, then month, then day); when isToday is set, they equal today, and
				// discrepancyByHour between the current HH:mm:ss and the close time plus ":00" is
				// at most 0.5; or when getIsPreordain() is 0. 0xCCCCCCCC is translucent light grey
				// in ARGB.
				holder.tv_oppoint_title.setTextColor(0xCCCCCCCC);
				holder.tv_oppoint_content.setTextColor(0xCCCCCCCC);
				holder.tv_time.setTextColor(0xCCCCCCCC);
				holder.book_time.setTextColor(0xCCCCCCCC);
				holder.tv_t.setVisibility(View.VISIBLE);
				// A zero getIsPreordain() takes priority, so a row that is both full and past its
				// time shows the full-seat message.
				if (deskSortList.get(position).getIsPreordain() == 0) {
					holder.tv_t.setText("座位已经满了");
				} else {
					holder.tv_t.setText("预约时间过了");// 预约时间过了
				}
				// Both branches load the same image_empty drawable; they differ only in the text
				// colours and the tv_t message.
				if (desks1.getHasImg() == 1) {
					roomPhoto = readBitMap(mContext, R.drawable.image_empty);
					holder.iv_oppoint_content.setImageBitmap(roomPhoto);
					holder.iv_oppoint_content.setVisibility(View.VISIBLE);
				} else {
					holder.iv_oppoint_content.setVisibility(View.GONE);
				}
			} else {
				holder.tv_oppoint_title.setTextColor(0xff4c4847);
				holder.tv_oppoint_content.setTextColor(0xffc4925d);
				holder.tv_time.setTextColor(0xff4c4847);
				holder.book_time.setTextColor(0xff4c4847);
				if (desks1.getHasImg() == 1) {
					roomPhoto = readBitMap(mContext, R.drawable.image_empty);
					holder.iv_oppoint_content.setImageBitmap(roomPhoto);
					holder.iv_oppoint_content.setVisibility(View.VISIBLE);
				} else {
					holder.iv_oppoint_content.setVisibility(View.GONE);
				}

			}

			// The title reads like "<name>(最多可容纳4人)" for an accommodate value of 4, and the
			// content is 预付押金 plus the deposit's String.valueOf text plus 元.
			holder.tv_oppoint_title.setText(desks1.getDeskSortName() + "(最多可容纳"
					+ desks1.getAccommodate() + "人)");
			holder.tv_oppoint_content.setText("预付押金"
					+ String.valueOf(desks1.getDeposit()) + "元");
			if (desks1.getHasImg() == 1) {
				holder.iv_oppoint_content.setVisibility(View.VISIBLE);
			} else {
				holder.iv_oppoint_content.setVisibility(View.GONE);
			}
			try {
				// substring(0, 5) keeps "HH:mm", so "09:30:00" becomes "09:30". A null or shorter
				// time throws, the exception is printed, and tv_time keeps the text it already
				// had.
				String opentime = desks1.getOpenTime().substring(0, 5);
				String oendtime = desks1.getCloseTime().substring(0, 5);

				holder.tv_time.setText(opentime + "-" + oendtime);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// A new listener is attached on every bind, so the captured final position always matches
		// the row's current data.
		holder.iv_oppoint_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onImagelistener(v, position);
				}
			}
		});

		return convertView;
	}

	/**
	 * Colours need no reset here because every bind that has a list sets them in both branches.
	 */
	private void clearHolder(ViewHolder holder) {
		holder.tv_time.setText(null);
		holder.tv_oppoint_title.setText(null);

		holder.tv_oppoint_content.setText(null);
		holder.iv_oppoint_content.setVisibility(View.GONE);
		holder.tv_t.setVisibility(View.GONE);
	}

	/**
	 * Splits on ':', so "12:30:00" gives {"12","30","00"}, and a string without colons gives one
	 * element.
	 */
	public String[] StringToshuz(String text) {
		String[] list = text.split(":");
		return list;
	}

	/**
	 * Converts "HH:mm:ss" to seconds since midnight, so "01:30:15" gives 3600 + 1800 + 15 = 5415.
	 * Any other part count returns -1, and a non-numeric part makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	private int getTime(String time) {
		String[] times = StringToshuz(time);
		int result = (-1);
		if (times.length != 3) {
			return result;
		}

		int hour = Integer.valueOf(times[0]);

		int min = Integer.valueOf(times[1]);

		int sec = Integer.valueOf(times[2]);

		result = hour * 60 * 60 + min * 60 + sec;

		return result;
	}

	/**
	 * Adds count half-hours to "HH:mm:ss" and returns zero-padded "HH:mm", or null if there are
	 * not three parts. For "10:45:00" with count 1, the minutes become 75 and carry to "11:15".
	 * Hours are not wrapped, so "23:45:00" gives "24:15".
	 */
	private String getTime(String time, int count) {
		String[] times = StringToshuz(time);
		String result = null;
		if (times.length != 3) {
			return result;
		}

		int hour = Integer.valueOf(times[0]);

		int min = Integer.valueOf(times[1]);

		int sec = Integer.valueOf(times[2]);

		min += count * 30;

		if (min >= 60) {
			int hour_c = min / 60;
			hour += hour_c;
			min = min % 60;
		}
		String hours = String.valueOf(hour);

		String mins = String.valueOf(min);

		String secs = String.valueOf(sec);

		if (hours.length() == 1) {
			hours = "0" + hours;
		}

		if (mins.length() == 1) {
			mins = "0" + mins;
		}

		if (secs.length() == 1) {
			secs = "0" + secs;
		}

		result = hours + ":" + mins;

		return result;
	}

	/**
	 * Counts whole 30-minute slots from openTime to closeTime. "09:00:00" to "11:15:00" is 8100
	 * seconds / 1800 = 4, with the remainder dropped; a non-positive difference returns -1.
	 */
	private int TimeCount(String openTime, String closeTime) {
		int openTimes = (-1);

		int closeTimes = (-1);

		int differTime = (-1);

		openTimes = getTime(openTime);
		closeTimes = getTime(closeTime);

		differTime = closeTimes - openTimes;

		if (differTime <= 0) {
			return -1;
		}

		return differTime / (30 * 60);
	}

	public void setOnclickImageListener(onImageListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * The reference is kept as given and nothing is refreshed here, so the caller notifies the
	 * list after setting it.
	 */
	public void setData(List<DeskSort> deskSortList) {
		this.deskSortList = deskSortList;
	}

	/**
	 * Receives the tapped image view and the row position it belongs to.
	 */
	public interface onImageListener {
		public void onImagelistener(View v, int position);
	}

	static class ViewHolder {
		TextView tv_time;
		TextView tv_t;
		TextView tv_oppoint_title;
		TextView tv_oppoint_content;
		ImageView iv_oppoint_content;
		ImageView iv_restrant_bg;
		TextView tv_restrant_message;
		android.widget.TextView book_time;
		RelativeLayout ral_appoint_image;
	}

	/**
	 * Decodes a raw resource as RGB_565, two bytes per pixel against four for ARGB_8888. The
	 * finally block closes the stream even if decoding throws, and a failure to close is only
	 * printed.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565; // 表示16位位图
														// 565代表对应三原色占的位数
		opt.inPurgeable = true;// 设置图片可以被回收
		opt.inInputShareable = true;// 设置图片可以被回收
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Frees the bitmap last held in roomPhoto and drops the list and context, after which getCount
	 * returns 0; System.gc() only requests a collection.
	 */
	public void recycle() {
		if (roomPhoto != null && !roomPhoto.isRecycled()) {
			roomPhoto.recycle();
			roomPhoto = null;
		}
		this.deskSortList = null;
		this.mContext = null;
		System.gc();
	}
}
