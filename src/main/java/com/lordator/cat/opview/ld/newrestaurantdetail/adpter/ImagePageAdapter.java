/*
 * Pages through a list of image strings, one full-size ImageView per page. instantiateItem builds
 * the page, shows the notus drawable and then asks LdkjBitmap to load the string for that
 * position. destroyItem removes the page again. setData keeps the list by reference, so remove()
 * also clears the caller's list.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePageAdapter extends PagerAdapter {

	Context mContext;
	private List<String> activesList = new ArrayList<String>();
	private LdkjBitmap fb;
	
	
	public ImagePageAdapter(Context mContext) {
		this.mContext = mContext;
		fb = LdkjBitmap.create(mContext);
	}

	@Override
	public int getCount() {
		return activesList==null?0:activesList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page's key object is the ImageView that instantiateItem returns.
		return arg0 == arg1;
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
		// so no page shows an image after remove().
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView ima = new ImageView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The drawable is set before any load is requested, and the same drawable is passed to
		// configLoadfailImage below.
		ima.setImageResource(R.drawable.notus);
		ima.setScaleType(ImageView.ScaleType.FIT_XY);
		ima.setLayoutParams(params);
		if (activesList.size()>=1) {
			if (fb == null) {
				fb = LdkjBitmap.create(mContext);
			}
			fb.configLoadfailImage(R.drawable.notus);
			fb.display(ima, activesList.get(position));
		}
		container.addView(ima);
		return ima;
	}
	
	public void setData(List<String> activesList) {
		this.activesList=activesList;
	}
	
	public void remove() {
		activesList.clear();
		notifyDataSetChanged();
	}

}
