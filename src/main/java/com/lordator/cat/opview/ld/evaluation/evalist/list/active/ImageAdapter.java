/*
 * Adapter that shows a list of comment images as square thumbnails, each one sixth of the screen
 * width, and loads each image through LdkjBitmap. The caller sets the images with setImgList and
 * must then refresh the view that uses the adapter.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.list.active;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.opview.ld.evaluation.evalist.list.entity.CommentList;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Integer> data;
	List<CommentList.Img> imgList;
	private LdkjBitmap fb;

	private int width;

	public ImageAdapter(Context context) {
		this.context = context;

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		fb = LdkjBitmap.create(context);
		width = wm.getDefaultDisplay().getWidth();

	}

	@Override
	public int getCount() {
		// Reports no items while imgList has not been set.
		return imgList!=null?imgList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView iv;
		if (convertView == null) {
			iv = new ImageView(context);
			
			iv.setBackgroundColor(0xff7c7c7c);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);

			// Example: on a 1080-pixel-wide screen each cell is 180 by 180 pixels.
			AbsListView.LayoutParams p = new AbsListView.LayoutParams(width / 6, width / 6);

			iv.setLayoutParams(p);

			convertView = iv;
		} else {
			iv = (ImageView) convertView;
			// A reused cell is cleared first, so it does not show the previous image while the new
			// one loads.
			iv.setImageBitmap(null);
		}
		iv = (ImageView) convertView;
		
		// position is within imgList because getCount returns its size.
		fb.display(iv, imgList.get(position).getImg());
		return convertView;
	}
	public List<CommentList.Img> getImgList() {
		return imgList;
	}

	public void setImgList(List<CommentList.Img> imgList) {
		this.imgList = imgList;
	}

}
