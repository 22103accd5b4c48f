/*
 * Supplies one pager page per Iamgeurl, inflated from appoint_viewpage, and hands a non-empty URL
 * to LdkjBitmap to load into the page's image. Pages are added to the container when instantiated
 * and removed when destroyed. The page view itself serves as the key object, so isViewFromObject
 * is an identity check.
 */
package com.lordator.cat.opview.ld.order.appointment.image.active;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.appointment.image.entity.Iamgeurl;

import java.util.List;

public class AppointViewPagerAdapter extends PagerAdapter {

	private Context mContext; // 上下文

	private LdkjBitmap fb;

	private List<Iamgeurl> deskList;

	public AppointViewPagerAdapter(Context mContext, List<Iamgeurl> deskList) {
		this.mContext = mContext;
		fb = LdkjBitmap.create(this.mContext);
		this.deskList = deskList;
	}

	@Override
	public int getCount() {
		return deskList == null ? 0 : deskList.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		((Activity) mContext).getLayoutInflater();

		// The context must be an Activity, since the cast just above throws ClassCastException
		// otherwise. A null or empty URL leaves the ImageView with the layout's own content.
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.appoint_viewpage, null);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_appoint_image);

		if (deskList != null) {
			Iamgeurl deskurl = deskList.get(position);

			if (!(deskurl.getMidImg() == null || ("")
					.equals(deskurl.getMidImg()))) {
				fb.display(iv, deskurl.getMidImg());
			}
		}
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void setDate(List<Iamgeurl> deskList) {
		this.deskList = deskList;
	}

}
