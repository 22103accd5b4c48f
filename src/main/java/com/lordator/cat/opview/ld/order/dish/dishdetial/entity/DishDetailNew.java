/*
 * Frame view that inflates one full-size image layout and shows a single dish picture in it.
 * initBitmap takes the first entry of a MenuDetail's midImgPathList and passes it, with the inner
 * ImageView, to an LdkjBitmap loader; recycle clears the ImageView when the view is closed.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DishDetailNew extends FrameLayout {


	private ImageView imageView;

	private String url = "";

	public DishDetailNew(Context context) {
		super(context);
		setupViews();
	}

	public DishDetailNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	/**
	 * 初始化控件
	 */
	private void setupViews() {
		// Inflated with a null parent, so the layout root's own layout parameters are dropped and
		// addView gives it default ones.
		View view = LayoutInflater.from(getContext()).inflate(R.layout
				.max_imagevbg, null);
		imageView = (ImageView) view.findViewById(R.id.image_maxbg);
		addView(view);
	}


	/**
	 * 关闭回收
	 */
	public void recycle() {

		imageView.setImageBitmap(null);

		BitmapDrawable drawable = (BitmapDrawable) imageView
				.getDrawable();
		Bitmap mBitmap = drawable == null ? null : drawable.getBitmap();
		// The isRecycled check keeps an already recycled bitmap from being recycled a second time.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			System.gc();
		}
	}



	/**
	 * 给图片
	 *
	 * @param menuDetail
	 */
	public void initBitmap(MenuDetail menuDetail,
	                       LdkjBitmap fb) {
		try {

			List<String> imgPaths = menuDetail.getMidImgPathList();
			// An empty list makes getString(0) throw JSONException, which is caught below, so no
			// image is requested and url keeps its previous value.
			JSONArray jArray = new JSONArray(imgPaths);
			url = jArray.getString(0);
			ImageView imageview = imageView;
			if (url != null) {
				fb.display(imageview, url);
			}

			System.gc();

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


}
