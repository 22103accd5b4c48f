/*
 * Pager with exactly one page: an ImageView loads url through LdkjBitmap, or shows the nopic
 * drawable when there is no usable url. destroyItem releases the page's bitmap and removes the
 * view. After destroys, the loader is null, so no page may be built again.
 */
package com.lordator.cat.opview.ld.discount.details.active.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;

public class DiscountViewPagerAdapter extends PagerAdapter {
	Context mContext;
	String url;
	LdkjBitmap fb;
	private Bitmap mBitmap;

	public DiscountViewPagerAdapter(Context mContext, String url) {
		this.mContext = mContext;
		this.url = url;
		fb = LdkjBitmap.create(mContext);
	}

	@Override
	public int getCount() {
		// Always one page, whatever url holds.
		return 1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ImageView imageView = (ImageView) object;
		reyle(imageView);
		container.removeView(imageView);
		super.destroyItem(container, position, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// A null url, the text "null", or the Stringnull resource value all count as no image.
		if (url == null || "null".equals(url) || mContext.getResources().getString(R.string.Stringnull).equals(url)) {
			imageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nopic));
		} else {
			fb.display(imageView, url);
		}
		container.addView(imageView);
		return imageView;
	}

	/**
	 * 释放内存
	 */
	private void reyle(ImageView imageView) {
		System.out.println("@#@#@#@#@#@#@#");
		imageView.setImageBitmap(null);
		BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
		mBitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
		// Only recycles a bitmap that has not already been recycled, so calling this twice does
		// not recycle twice.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap = null;
			System.gc();
		}

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view itself, so identity is the match.
		return arg0 == arg1;
	}

	/**
	 * Call only when the pager is finished: mContext and fb become null, and later instantiateItem
	 * or destroys calls would dereference them.
	 */
	protected void destroys() {
		mContext = null;
		fb.clearMemoryCache();
		fb = null;
		System.gc();
		System.out.println("12@#@#@#@#@#@#@#");
	}

	/**
	 * The new url takes effect only when the page is next instantiated.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
