/*
 * Multi-select picture picker. actionFilterDataLaunch starts it with a limit, which onCreate reads
 * (1 when the extra is absent). loadImages fills images with file paths from the media store,
 * newest first, and the grid marks the chosen ones. A tap toggles a path in selected, refusing new
 * picks at the limit. The button returns selected, in tap order, as the "Picture" list with
 * RESULT_OK.
 */
package com.lordator.cat.tools.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lordator.cat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选：最多选maxCount张，完成后以请求码200返回选中图片路径的列表"Picture"
 */
public class TestPicActivity extends Activity {

	public static final int REQUEST_CODE = 200;
	private static final String MAX_COUNT = "maxCount";

	private int maxCount;
	private List<String> images = new ArrayList<String>();
	/**
	 * Holds paths in the order they were picked; the adapter checks it to draw each mark.
	 */
	private ArrayList<String> selected = new ArrayList<String>();
	private Button bt;

	public static void actionFilterDataLaunch(Activity activity, int maxCount) {
		Intent intent = new Intent(activity, TestPicActivity.class);
		intent.putExtra(MAX_COUNT, maxCount);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		maxCount = getIntent().getIntExtra(MAX_COUNT, 1);
		loadImages();
		final ImageAdapter adapter = new ImageAdapter(this);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String image = images.get(position);
				// A selected image can always be removed, even at the limit. With maxCount 3 and
				// three already picked, a tap on a fourth image only shows the toast.
				if (selected.contains(image)) {
					selected.remove(image);
				} else if (selected.size() < maxCount) {
					selected.add(image);
				} else {
					Toast.makeText(TestPicActivity.this, "最多选择" + maxCount + "张图片",
							Toast.LENGTH_SHORT).show();
				}
				showCount();
				// Redraws every cell so the marks follow the change.
				adapter.notifyDataSetChanged();
			}
		});
		bt = (Button) findViewById(R.id.bt);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putStringArrayListExtra("Picture", selected);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		// Must run after bt is assigned, since showCount writes to it; for a limit of 9 it shows
		// 完成(0/9).
		showCount();
	}

	private void showCount() {
		bt.setText("完成(" + selected.size() + "/" + maxCount + ")");
	}

	/** 相册里的图片，新的在前 */
	private void loadImages() {
		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// query may return null, and the grid then stays empty.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				images.add(cursor.getString(0));
			}
			cursor.close();
		}
	}

	private class ImageAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		ImageAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_image_grid, parent, false);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.image);
			ImageView isselected = (ImageView) convertView.findViewById(R.id.isselected);
			String path = images.get(position);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at one eighth of the width and height, e.g. a 4000 by 3000 photo as 500 by
			// 375, to keep thumbnail memory small; this runs on each getView call.
			options.inSampleSize = 8;
			image.setImageBitmap(BitmapFactory.decodeFile(path, options));
			// Recycled views must have the mark set both ways, or a reused cell would keep the
			// previous image's mark.
			isselected.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
