/*
 * A concrete GridAdapter that shows each string as a centred, padded black TextView on
 * R.drawable.search_itemsbg. It reports clicks to an optional listener together with the cell's
 * working-array index.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordator.cat.R;

/**
 * @className:GridViewAdapter
 * @description:GridView的填充Adapter
 */
public class GridViewAdapter extends GridAdapter {
	private Context mContext = null;

	public GridViewAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent, String str) {

		// A new TextView is made on each call; convertView is ignored, so nothing is reused
		// between builds.
		TextView text1 = new TextView(mContext);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		text1.setLayoutParams(params);

		text1.setBackgroundResource(R.drawable.search_itemsbg);

		text1.setGravity(Gravity.CENTER);
		text1.setTextSize(15.0f);
		text1.setTextColor(Color.BLACK);
		text1.setPadding(20, 20, 20, 20);

		text1.setText(str);

		text1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The listener is read at click time, so setting it after the build still reaches
				// existing cells. While it is null, clicks are ignored.
				if (mListener != null) {
					// position is the working-array index. After a setStrPosition offset of 8, the
					// first cell reports 0, not 8.
					mListener.onClickItemsListener(v, position);
				}

			}
		});

		return text1;
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	public interface OnClickItemsListener {
		public abstract void onClickItemsListener(View viw, int position);
	}

	public OnClickItemsListener mListener = null;

	public void setOnClickItemsListener(OnClickItemsListener mListener) {
		this.mListener = mListener;
	}
}
