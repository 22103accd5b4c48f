/*
 * Pages through a comment's images, one per page. instantiateItem inflates a page, loads the image
 * URL into it, adds it to the container and returns the view itself as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes the same view again. The
 * context must be an Activity, since instantiateItem casts it to one.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.image.active;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.view.SmoothImageView;
import com.lordator.cat.opview.ld.evaluation.evalist.list.entity.CommentList;

import java.util.List;

public class EvaViewPagerAdapter extends PagerAdapter {

	private Context mContext;

	private SmoothImageView imageViews;
	private LdkjBitmap fb;
	private int mLocationX = 0;
	private int mLocationY = 0;
	private int mWidth = 0;
	private int mHeight = 0;
	private List<CommentList.Img> imgList;

	/**
	 * The location and size values are only stored here; imgList must not be null because getCount
	 * reads its size directly.
	 */
	public EvaViewPagerAdapter(Context context, List<CommentList.Img> imgList, int mLocationX,
			int mLocationY, int mWidth, int mHeight) {
		mContext = context;
		this.mLocationX = mLocationX;
		this.mLocationY = mLocationY;
		this.mWidth = mWidth;
		this.mHeight = mHeight;
		fb = LdkjBitmap.create(mContext);
		this.imgList = imgList;
	}

	@Override
	public int getCount() {
		return imgList.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		((Activity) mContext).getLayoutInflater();
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.appoint_viewpage, null);
		ImageView riv = (ImageView) view.findViewById(R.id.iv_appoint_image);
		CommentList.Img deskurl = imgList.get(position);
		// Null or empty URLs are skipped, leaving the ImageView as it was inflated.
		if (deskurl.getImg() != null && !"".equals(deskurl.getImg()))
			fb.display(riv, deskurl.getImg());
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	public  void finishs(){
	}

}
