/*
 * Builds a popup that lists the dishes whose count text is above zero, taking row views from a
 * DishListAdapter and stacking them in a scrolling column under a tappable title. The constructor
 * creates the fixed views and calls init once; init can be called again later to rebuild the list
 * from the adapter. showinit must run before the popup is shown, since it is what sets the content
 * view and fixes the height from a measurement. Tapping the title or pressing the menu key
 * dismisses it.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.mymenu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.dish.adapter.DishListAdapter;

import java.util.Set;

@SuppressLint("ViewConstructor")
public class MyOrderPopupMenu extends PopupWindow {
	private Context context;
	private int screenWidth = 0;
	private LinearLayout linearLayout;
	/**
	 * A 3-pixel grey strip placed between the title and the list; init re-adds it on every rebuild
	 * after clearing linearLayout.
	 */
	private RelativeLayout divisionLayout;
	private TextView title;
	/**
	 * linearLayouts holds the dish rows and their separators and sits inside scroolview, which in
	 * turn is the last child of linearLayout.
	 */
	private LinearLayout linearLayouts;
	private ScrollView scroolview;

	/**
	 * Creates the outer column, the row column, the scroll view, the title and the separator
	 * before calling init, because init adds all of these to one another.
	 */
	public MyOrderPopupMenu(final Context context, DishListAdapter dladapter) {
		super(context);
		this.context = context;
		linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		linearLayouts = new LinearLayout(context);
		linearLayouts.setOrientation(LinearLayout.VERTICAL);
		linearLayouts.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		scroolview = new ScrollView(context);
		scroolview.setVerticalScrollBarEnabled(false);
		scroolview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		divisionLayout = new RelativeLayout(context);
		divisionLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, 3));
		divisionLayout.setBackgroundColor(0xfff2f2f4);
		title = new TextView(context);
		title.setText(context.getString(R.string.dish_mymenu));
		title.setPadding(0, 10, 0, 10);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(20);
		init(dladapter);
		// Focus on the window plus setFocusableInTouchMode on the root lets the key listener below
		// receive the menu key while the popup is showing.
		this.setFocusable(true);
		linearLayout.setFocusableInTouchMode(true);
		linearLayout.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only the menu key is consumed, and only while showing; every other key returns
				// false and goes on to normal handling.
				if (keyCode == KeyEvent.KEYCODE_MENU && isShowing()) {
					dismiss();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Asks the adapter for a fresh view for each position in getViews, passing null as convertView
	 * and parent so no recycled view is offered. It hides the parts not wanted here and keeps only
	 * rows whose tv_dish_count holds a positive number.
	 */
	public void init(DishListAdapter dladapter) {
		Set<Integer> views = dladapter.getViews();
		// Clearing innermost first detaches linearLayouts, then scroolview, title and the
		// separator from their parents, so re-adding them below does not hit addView's rule that a
		// child may have only one parent.
		linearLayouts.removeAllViewsInLayout();
		scroolview.removeAllViewsInLayout();
		linearLayout.removeAllViewsInLayout();
		title.setTextColor(0xff552c18);
		linearLayout.addView(title);
		title.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		linearLayout.addView(divisionLayout);
		// Rows appear in the popup in the iteration order of the Set returned by getViews.
		for (Integer c_p : views) {
			View v = dladapter.getView(c_p, null, null);
			RoundImageView iv_restrantdetail_bg = null;
			if (iv_restrantdetail_bg == null) {
				iv_restrantdetail_bg = (RoundImageView) v
						.findViewById(R.id.iv_restrantdetail_bgs);
			}
			LinearLayout lil_dish_v = null;
			if (lil_dish_v == null) {
				lil_dish_v = (LinearLayout) v.findViewById(R.id.lil_dish_v);
			}
			TextView tv_huo = null;
			if (tv_huo == null) {
				tv_huo = (TextView) v.findViewById(R.id.tv_huo);
			}
			LinearLayout title = null;
			if (title == null) {
				title = (LinearLayout) v.findViewById(R.id.titles);
			}
			// Shows only the lil_dish_v part of each row; the four lookups are used unchecked, so
			// the row layout must contain all four ids or a NullPointerException follows.
			iv_restrantdetail_bg.setVisibility(View.GONE);
			tv_huo.setVisibility(View.GONE);
			lil_dish_v.setVisibility(View.VISIBLE);
			title.setVisibility(View.GONE);
			TextView tv_count = (TextView) v.findViewById(R.id.tv_dish_count);
			// 只添加点菜数量大于0的菜品
			if (tv_count.getText() == null
					|| tv_count.getText().toString().equals("")) {
				continue;
			} else {
				// Integer.valueOf throws NumberFormatException on text that is not a bare integer,
				// so the count view must hold digits only; "0" or "-3" skip the row.
				if (Integer.valueOf(tv_count.getText().toString()) <= 0) {
					continue;
				}
			}
			linearLayouts.addView(v);
			// Each kept row gets its own FrameLayout separator, since one view cannot be added to
			// two parents; this local hides the field of the same name.
			FrameLayout divisionLayout = new FrameLayout(context);
			divisionLayout.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, 3));
			divisionLayout.setBackgroundColor(0xfff2f2f4);
			linearLayouts.addView(divisionLayout);
		}
		// The scroll view goes last in the outer column, so the title stays fixed above the
		// scrolling rows.
		scroolview.addView(linearLayouts);
		linearLayout.addView(scroolview);
	}

	/**
	 * Measures linearLayout without limits, then caps the height at the display height minus
	 * R.dimen.myorder_heigh. Example: on a 1920-pixel display with that dimension at 200, a
	 * 2500-pixel list gets 1720 and scrolls, while a 900-pixel list keeps 900.
	 */
	public void showinit() {
		int h = getHeigh(linearLayout);
		setContentView(linearLayout);
		setWidth(LayoutParams.MATCH_PARENT);
		// The cast means showinit needs an Activity context, whereas the constructor works with
		// any Context.
		WindowManager m = ((Activity) context).getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		if (h > d.getHeight()
				- (int) context.getResources().getDimension(
						R.dimen.myorder_heigh)) {

			setHeight(d.getHeight()
					- (int) context.getResources().getDimension(
							R.dimen.myorder_heigh));
		} else {
			setHeight(h);
		}
	}

	/**
	 * UNSPECIFIED in both directions ignores the 0 sizes, so the result is the full natural height
	 * of every row with no cap.
	 */
	private int getHeigh(LinearLayout la) {
		int w = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int h = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		la.measure(w, h);
		int Heigh = la.getMeasuredHeight();
		return Heigh;
	}

}
