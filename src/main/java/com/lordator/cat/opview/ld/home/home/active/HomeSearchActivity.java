/*
 * Runs a restaurant search overlay on top of HomeMainActivity. search(View) loads the taste
 * entries once, fades in fa_search and slides fra_layout_search in while scv_home slides away; the
 * keyboard's search action or a tap on a taste in gv sets restaurant_Name or tasteCategory and
 * calls start_serarch. Results come back through the two update callbacks, which fill
 * searchRestaurantList, hand it to searchAdapter and show either the pull-to-refresh list, gv or
 * the empty-result layout rela_layout_search. The back key, onback and onResume run the closing
 * path, and the list's scroll and recycler listeners load or release row logos.
 */
package com.lordator.cat.opview.ld.home.home.active;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.android.view.RoundImageView;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.Mode;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.active.view.GridViewInfoItems;
import com.lordator.cat.opview.ld.home.home.adapter.GridViewAdapter;
import com.lordator.cat.opview.ld.home.home.adapter.SearchRestrantListAdapter;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends HomeMainActivity {
	private Button btn_close_search;
	protected EditText edt_dis_search;

	/**
	 * Taste id of the last tapped taste entry, kept as a string; stays set after a later text
	 * search.
	 */
	protected String tasteCategory = "";

	/**
	 * Trimmed text from the last keyboard search; emptied when a taste is tapped, and shown as the
	 * result title via tv_ti.
	 */
	protected String restaurant_Name = "";

	/**
	 * Rows shared by both update callbacks, the adapter and the click and scroll listeners; the
	 * closing paths set it to null, and update(bean, requestState) creates it again when that
	 * happens.
	 */
	protected List<OrderRestaurantInfo> searchRestaurantList = new ArrayList<OrderRestaurantInfo>();

	private LinearLayout fa_search;

	private InputMethodManager imm;
	private GridViewInfoItems gv;
	private PullToRefreshListView lv_dish_search;
	private SearchRestrantListAdapter searchAdapter;
	/**
	 * Mode of the last pull gesture, read in onRefresh to pick the paging direction.
	 */
	private Mode mCurrentMode;
	/**
	 * Raw comma-separated entries from shared preferences; staying non-null after the first parse
	 * makes init_Taste run its body only once.
	 */
	String[] list_taste;
	private LinearLayout lil_ti;
	private TextView tv_ti;
	private RelativeLayout rela_layout_search;
	private FrameLayout fra_layout_search;
	/**
	 * Scratch reference used by regle_bitmap and reyle while recycling a row bitmap; set back to
	 * null after recycling.
	 */
	private Bitmap mBitmap;
	/**
	 * First adapter position whose logo the next scroll-state change will load; onScroll resets it
	 * and the loading loop advances it.
	 */
	private int start_index;
	/**
	 * Exclusive end of that loading range, clamped by onScroll to totalItemCount - 1.
	 */
	private int end_index;
	@Override
	protected void mainOnCreate() {
		super.mainOnCreate();
		// Kept for fratoRight, which hides the soft keyboard when the overlay slides out.
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hook for subclasses; empty here.
		mainBnOnCreate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is told it is being destroyed before the list and image caches are cleared
		// in destry.
		if (searchAdapter != null)
		{
			searchAdapter.reyle();
			searchAdapter.setIsOndestry(1);
		}
		destry();
	}
	
	/**
	 * Empties the result list, recycles bitmaps of the rows in view, then clears both LdkjBitmap
	 * caches and asks for a garbage collection.
	 */
	public void destry() {
		if (searchRestaurantList != null)
		{
			searchRestaurantList.clear();
		}
		regle_bitmap();
		LdkjBitmap fb = LdkjBitmap.create(this);
		fb.clearMemoryCache();
		fb.clearCache();
		System.gc();
	}

	/**
	 * Builds a fresh row view for positions starting at the first visible one and recycles the
	 * bitmap in its logo view. With first 2 and last 6, visibleItemCount is 4 and the loop visits
	 * positions 2, 3 and 4. The first row whose bitmap is null or already recycled ends the whole
	 * method, not just that row.
	 */
	private void regle_bitmap() {
		ListView lv = lv_dish_search.getRefreshableView();
		int visibleItemCount = lv.getLastVisiblePosition()
				- lv.getFirstVisiblePosition();
		int first = lv.getFirstVisiblePosition();
		for (int i = 0; i < visibleItemCount - 1; i++) {
			if (searchAdapter != null) {
				// A null convertView makes the adapter build a new view rather than reuse a
				// visible one.
				View v = searchAdapter.getView(first + i, null, null);
				if (v != null) {
					RoundImageView iv_restrant_bg = ((RoundImageView) v
							.findViewById(R.id.iv_restrant_bg));
					if (iv_restrant_bg != null) {

						iv_restrant_bg.setImageBitmap(null);
						BitmapDrawable drawable = (BitmapDrawable) iv_restrant_bg
								.getDrawable();
						mBitmap = drawable.getBitmap();
						if (mBitmap == null || mBitmap.isRecycled()) {
							return;
						}
						mBitmap.recycle();
						LdkjBitmap fb = LdkjBitmap.create(this);
						fb.clearMemoryCache();
						fb.clearCache();
						mBitmap = null;
						System.gc();
					}
				}
			}
		}
	}

	@Override
	protected void findview() {
		super.findview();
		gv = (GridViewInfoItems) findViewById(R.id.gvif);
		lil_ti = (LinearLayout) findViewById(R.id.lil_ti);
		tv_ti = (TextView) findViewById(R.id.tv_ti);
		lv_dish_search = (PullToRefreshListView) findViewById(R.id.lv_newhome_search);
		searchAdapter = new SearchRestrantListAdapter(getApplicationContext());

		lv_dish_search.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The pull direction decides the paging call: pulling from the end goes to
				// upListLast, from the start to upListFirst; both are empty hooks here.
				mCurrentMode = refreshView.getCurrentMode();
				if (mCurrentMode == Mode.PULL_FROM_END) {
					upListLast();
				}

				else if (mCurrentMode == Mode.PULL_FROM_START) {
					upListFirst();
				}
			}

		});

		// Add an end-of-list listener
		lv_dish_search
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
					}
				});

		// Need to use the Actual ListView when registering for Context Menu
		ListView actualListView = lv_dish_search.getRefreshableView();
		registerForContextMenu(actualListView);
		// Toggles the mode: BOTH becomes PULL_FROM_START, any other mode becomes BOTH.
		lv_dish_search.setMode(lv_dish_search.getMode() == Mode.BOTH ? Mode.PULL_FROM_START
				: Mode.BOTH);
		// Flips whatever scrolling-while-refreshing setting the view currently has.
		lv_dish_search
				.setScrollingWhileRefreshingEnabled(!lv_dish_search
						.isScrollingWhileRefreshingEnabled());
		setPullList(lv_dish_search);
		fra_layout_search = (FrameLayout) findViewById(R.id.fra_layout_searchs);
		// An empty listener makes the overlay clickable, so taps on its blank area are consumed by
		// it.
		fra_layout_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

			}
		});

		btn_close_search = (Button) findViewById(R.id.btn_close_search);
		btn_close_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Clearing the text fires mTextWatcher, which brings gv back and drops the close
				// icon.
				edt_dis_search.setText("");

			}
		});
		edt_dis_search = (EditText) findViewById(R.id.edt_dis_search);
		edt_dis_search.addTextChangedListener(mTextWatcher);
		edt_dis_search
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						boolean flag = false;

						// Only the IME search action is handled and consumed; other editor actions
						// return false so default handling continues.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							restaurant_Name = edt_dis_search.getText()
									.toString().trim();

							start_serarch(v);
							flag = true;

						}

						return flag;
					}
				});

		fa_search = (LinearLayout) findViewById(R.id.fa_search);
		rela_layout_search = (RelativeLayout) findViewById(R.id.rela_layout_search);
		listeners();
	}

	/**
	 * Parses "tasteList" from shared preferences, where entries are comma-separated "id:name"
	 * pairs, e.g. "3:Spicy" gives id 3 and name Spicy. An entry with no colon or a non-numeric id
	 * throws, is printed and skipped, so restaurantTasteList and the names passed to gv keep the
	 * same order and a tapped position indexes both.
	 */
	private void init_Taste() {
		if (list_taste == null) {
			list_taste = shared.getString("tasteList", "").split(",");
			for (String taste : list_taste) {
				try {
					RestaurantTaste ta = new RestaurantTaste();
					ta.setTasteId(Integer.valueOf(taste.split(":")[0]));
					ta.setTasteName(taste.split(":")[1]);
					restaurantTasteList.add(ta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (restaurantTasteList != null) {
				String[] string = new String[restaurantTasteList.size()];
				int j = 0;
				for (RestaurantTaste ss : restaurantTasteList) {
					string[j] = ss.getTasteName();
					j++;
				}
				gv.setOnClickItemsListener(new GridViewAdapter.OnClickItemsListener() {

					@Override
					public void onClickItemsListener(View v, int position) {
						// Rapid repeat taps are ignored via OnClickUtil.
						if (!OnClickUtil.isFastDoubleClick()) {
							if (restaurantTasteList != null) {
								TextView tv = (TextView) v;
								edt_dis_search
										.setText(tv.getText().toString().trim());
								Editable etext = edt_dis_search.getText();
								// Puts the caret after the inserted taste name.
								Selection.setSelection(etext, etext.length());
								tasteCategory = String
										.valueOf(restaurantTasteList.get(
												position).getTasteId());
								// A taste search drops any typed restaurant name, so the result
								// title falls back to blank spaces.
								restaurant_Name = "";
								start_serarch(v);
							}
						}
					}

				});
				gv.setChild_BackgroundColor(Color.WHITE);
				gv.setDiv_Color_v(0xffdddddd);
				gv.setDiv_Color_h(0xffdddddd);
				gv.setRows(0);
				gv.setStrPosition(0);
				// gv gets the taste names, in the same order as restaurantTasteList.
				gv.setData(0, string);
			}
		}
	}

	public void upListLast() {
		// 上拉
	}

	public void upListFirst() {
		// 下拉刷新

	}

	protected void mainBnOnCreate() {

	}

@Override
	public void search(View v) {
		super.search(v);
		init_Taste();

		startAnim(fa_search);
		fratoLeft(fra_layout_search);

	}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back is always consumed: it closes the overlay when fra_layout_search is visible and
	// otherwise goes to exitBy2Click; other keys go to the superclass.
	boolean flag = true;
	// Auto-repeat events from a held back key are ignored.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
		if (fra_layout_search.getVisibility() == View.VISIBLE) {
			if (!OnClickUtil.isFastDoubleClick()) {
				if (searchAdapter != null)
				{
					searchRestaurantList = null;
				}
				endAnim(fa_search);
				closeSearch();
			}
		} else {
			exitBy2Click();
		}
	} else {
		flag = super.onKeyDown(keyCode, event);
	}
	return flag;
}
	
	/**
	 * Switches the view on whether the trimmed text is empty: empty shows gv and hides the results
	 * and empty-result layout with only the search icon; non-empty adds a close icon on the right.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String content = s.toString().trim();
			if ("".equals(content)) {
				gv.setVisibility(View.VISIBLE);
				rela_layout_search.setVisibility(View.GONE);
				lv_dish_search.setVisibility(View.GONE);

				gv.setVisibility(View.VISIBLE);
				Drawable drawable = getResources().getDrawable(
						R.drawable.search_small);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				edt_dis_search.setCompoundDrawables(drawable, null, null, null);
			} else {
				Drawable drawable = getResources().getDrawable(
						R.drawable.search_small);
				Drawable drawable_right = getResources().getDrawable(
						R.drawable.search_close);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				// The close icon is sized with the search icon's minimum width and height, so both
				// icons match.
				drawable_right.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				edt_dis_search.setCompoundDrawables(drawable, null,
						drawable_right, null);
			}
		}
	};

	private List<RestaurantTaste> restaurantTasteList = new ArrayList<RestaurantTaste>();

	@Override
	public void start_serarch(View v) {
		super.start_serarch(v);

	}



	/**
	 * 模块的listeners
	 */
	private void listeners() {

		// Sets up the adapter, image recycling, logo loading on scroll state changes and opening a
		// restaurant on tap.
		lv_dish_search.setAdapter(searchAdapter);
		final ListView lv = lv_dish_search.getRefreshableView();
		// When a row leaves the screen and goes to the scrap heap, its logo bitmap is released
		// through reyle.
		lv.setRecyclerListener(new AbsListView.RecyclerListener() {

			@Override
			public void onMovedToScrapHeap(View view) {
				RoundImageView iv_restrant_bg = ((RoundImageView) view
						.findViewById(R.id.iv_restrant_bgsearch));
				ImageView imageview = iv_restrant_bg;
				reyle(imageview);
			}
		});
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				searchAdapter.setInte(true);
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					// pauseWork receives true while the list is flinging and false for every other
					// scroll state.
					fb.pauseWork(true);
				} else {
					fb.pauseWork(false);
				}
				// Loads the logos from start_index up to end_index, exclusive, finding each image
				// view by its position tag. With first 3, visible 5 and total 6, onScroll sets
				// end_index to 5, so positions 3 and 4 load. A failed load is printed and the loop
				// moves on; because start_index is advanced, a second state change before the next
				// onScroll loads nothing.
				while (start_index < end_index) {

					RoundImageView img = (RoundImageView) lv
							.findViewWithTag(start_index);
					ImageView iv = img;
					try {
						fb.display(iv,
								searchRestaurantList.get(start_index)
										.getLogoPath());
					} catch (final Exception e) {
						e.printStackTrace();
					}
					start_index++;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				start_index = firstVisibleItem;
				end_index = firstVisibleItem + visibleItemCount;
				// Keeps end_index inside the list: it can be at most totalItemCount - 1.
				if (end_index >= totalItemCount) {
					end_index = totalItemCount - 1;
				}

			}
		});
		lv_dish_search.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The clicked position is moved down by one before indexing searchRestaurantList,
				// so list position 1 reads element 0.
				position--;
				if (!OnClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent();
					intent.setClass(HomeSearchActivity.this,
							OperationResrantActivity.class);
					// The restaurant's id is passed as a string under "restrantId", with its name
					// under "RestaurantName".
					intent.putExtra("restrantId",
							String.valueOf(searchRestaurantList.get(position)
									.getRestaurantId()));
					intent.putExtra("RestaurantName",
							searchRestaurantList.get(position)
									.getRestaurantName());
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * 关闭搜索栏
	 */
	public void closeSearch() {

		// Resets the bar: empties the text, which fires mTextWatcher, makes the field unfocusable
		// and hides fa_search at once.
		edt_dis_search.setText("");
		edt_dis_search.setFocusable(false);
		fa_search.setVisibility(View.GONE);

	}

	/**
	 * 搜索按钮的动画
	 */
	private void startAnim(View fa) {
		Animation alphaAnimation = AnimationUtils
				.loadAnimation(this, R.anim.fade_in);
		// The fade-in is forced to 100 ms whatever the resource sets; the listener is attached
		// after the animation starts, before it can finish.
		alphaAnimation.setDuration(100);
		fa.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only once the fade ends does the bar show and title_main hide.
				fa_search.setVisibility(View.VISIBLE);
				title_main.setVisibility(View.GONE);
			}

		});

	}

	/**
	 * Fades fa_search out, then slides the result frame out, hides it and fades title_main back
	 * in.
	 */
	private void endAnim(View fa) {

		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_out);
		alphaAnimation.setDuration(100);
		fa.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				fratoRight(fra_layout_search);
				fra_layout_search.setVisibility(View.GONE);
				Animation alphaAnimation_main = AnimationUtils.loadAnimation(
						HomeSearchActivity.this, R.anim.fade_in);
				alphaAnimation_main.setDuration(100);
				title_main.startAnimation(alphaAnimation_main);
				title_main.setVisibility(View.VISIBLE);

			}

		});

	}

	/**
	 * Slides fa out to the right while scv_home slides back in, then resets the result area, gives
	 * searchRestaurantList to the adapter and hides the keyboard.
	 */
	private void fratoRight(View fa) {
		fa.setVisibility(View.VISIBLE);
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.lefttoright);
		alphaAnimation.setDuration(300);
		fa.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				lil_ti.setVisibility(View.GONE);
				gv.setVisibility(View.VISIBLE);
				lv_dish_search.setVisibility(View.GONE);

				gv.setVisibility(View.VISIBLE);
				if (searchAdapter != null)
				{
				// setInte(true) is passed here on close, while both update callbacks pass false
				// when they show results.
				searchAdapter.setData_order(searchRestaurantList);
				searchAdapter.setInte(true);
				searchAdapter.notifyDataSetChanged();
				}
				imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0);

			}

		});
		Animation alphaAnimation_main = AnimationUtils.loadAnimation(this,
				R.anim.maintoright);
		alphaAnimation_main.setDuration(300);
		scv_home.startAnimation(alphaAnimation_main);

	}

	/**
	 * Slides fa in from the right while scv_home slides left; when the slide ends, the text field
	 * becomes focusable and takes focus.
	 */
	private void fratoLeft(View fa) {
		fa.setVisibility(View.VISIBLE);
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.righttoleft);
		alphaAnimation.setDuration(300);
		fa.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				fra_layout_search.setVisibility(View.VISIBLE);
				rela_layout_search.setVisibility(View.GONE);
				edt_dis_search.setFocusable(true);
				edt_dis_search.setFocusableInTouchMode(true);
				edt_dis_search.requestFocus();

			}

		});
		Animation alphaAnimation_main = AnimationUtils.loadAnimation(this,
				R.anim.maintoleft);
		alphaAnimation_main.setDuration(300);
		scv_home.startAnimation(alphaAnimation_main);

	}

	@Override
	public void update(Object id) {
		super.update(id);
		if (id instanceof Integer) {
			Integer code = (Integer) id;
			switch (code) {
			case 6:
				lv_dish_search.setVisibility(View.VISIBLE);
				gv.setVisibility(View.GONE);
				if ("".equals(restaurant_Name)) {
					tv_ti.setText("     ");
				} else {
					tv_ti.setText(restaurant_Name);
				}
				// A non-empty list shows rows on a white background; an empty or null list shows
				// only rela_layout_search.
				if (searchRestaurantList != null && searchRestaurantList.size() > 0) {
					rela_layout_search.setVisibility(View.GONE);
					fra_layout_search.setBackgroundColor(Color.WHITE);
				} else {
					gv.setVisibility(View.GONE);
					lv_dish_search.setVisibility(View.GONE);
					rela_layout_search.setVisibility(View.VISIBLE);
				}
				searchAdapter.setData_order(searchRestaurantList);
				searchAdapter.setInte(false);
				searchAdapter.notifyDataSetChanged();
				lv_dish_search.onRefreshComplete();
				break;
			case 7:
				lv_dish_search.onRefreshComplete();
				gv.setVisibility(View.GONE);
				lv_dish_search.setVisibility(View.GONE);
				gv.setVisibility(View.GONE);
				rela_layout_search.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
	
	/**
	 * The toolbar back button runs the same closing path as the hardware back key in onKeyDown.
	 */
	@Override
	public void onback(View v)
	{
		super.onback(v);
		if (!OnClickUtil.isFastDoubleClick()) {
			if (searchAdapter != null)
			{
			searchRestaurantList = null;
			}
			endAnim(fa_search);
			closeSearch();
		}
	}
	
	/**
	 * Clears the image view and recycles its bitmap, then empties both LdkjBitmap caches; it
	 * returns early when the bitmap is null or already recycled.
	 */
	private void reyle(ImageView iv) {
		iv.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
		mBitmap = drawable.getBitmap();
		if (mBitmap == null || mBitmap.isRecycled()) {
			return;
		}
		mBitmap.recycle();
		LdkjBitmap fb = LdkjBitmap.create(this);
		fb.clearMemoryCache();
		fb.clearCache();
		mBitmap = null;
		System.gc();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Unless phone reports the search-restaurant flag as set, resuming resets the overlay to
		// its closed state. The flag is then always cleared, so the next resume resets again
		// unless the flag is set once more in between.
		if (!phone.isSearcchRestauRant())
		{
			if (searchAdapter != null)
			{
			searchRestaurantList = null;
			}
			fra_layout_search.setVisibility(View.GONE);
			title_main.setVisibility(View.VISIBLE);
			lil_ti.setVisibility(View.GONE);
			gv.setVisibility(View.VISIBLE);
			lv_dish_search.setVisibility(View.GONE);
			if (searchAdapter != null)
			{
			searchAdapter.setData_order(searchRestaurantList);
			searchAdapter.setInte(true);
			searchAdapter.notifyDataSetChanged();
			}
			closeSearch();
		}
		phone.setSearcchRestauRant(false);
	}

	@Override
	public void update(Object bean , int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		// State 96963 carries a GetRestaurantGlobalResponse. If xiala is 1, getRestaurantcount is
		// set to 2; otherwise it is incremented, e.g. 3 becomes 4. If shangla is 0, the old rows
		// are cleared first, so the response replaces them; otherwise the new rows are added to
		// the end.
		case 96963:
			GetRestaurantGlobalResponse response = (GetRestaurantGlobalResponse) bean;
			if (xiala == 1) {
				getRestaurantcount = 2;
			} else {
				getRestaurantcount++;
			}
			if (shangla == 0 && searchRestaurantList != null) {
				searchRestaurantList.clear();
			}
			// After back, onback or onResume set the list to null, a new list is created here
			// before the rows are added.
			if (searchRestaurantList == null) {
				searchRestaurantList = new ArrayList<OrderRestaurantInfo>();
			}
			List<OrderRestaurantInfo> RestList = response
					.getRestaurantList();
			for (OrderRestaurantInfo RestaurantInfo : RestList) {
				searchRestaurantList.add(RestaurantInfo);
			}
			lv_dish_search.setVisibility(View.VISIBLE);
			gv.setVisibility(View.GONE);
			if ("".equals(restaurant_Name)) {
				tv_ti.setText("     ");
			} else {
				tv_ti.setText(restaurant_Name);
			}
			if (searchRestaurantList.size() > 0) {
				rela_layout_search.setVisibility(View.GONE);
				fra_layout_search.setBackgroundColor(Color.WHITE);
			} else {
				gv.setVisibility(View.GONE);
				lv_dish_search.setVisibility(View.GONE);
				rela_layout_search.setVisibility(View.VISIBLE);
			}
			searchAdapter.setData_order(searchRestaurantList);
			searchAdapter.setInte(false);
			searchAdapter.notifyDataSetChanged();
			lv_dish_search.onRefreshComplete();
			// Both flags return to 0 after every handled state, so the next response replaces rows
			// unless shangla is set again.
			xiala = 0;
			shangla = 0;
			break;
		// State 63636 ends the refresh animation and shows only the empty-result layout, clearing
		// both flags.
		case 63636:
			lv_dish_search.onRefreshComplete();
			gv.setVisibility(View.GONE);
			lv_dish_search.setVisibility(View.GONE);
			gv.setVisibility(View.GONE);
			rela_layout_search.setVisibility(View.VISIBLE);

			xiala = 0;
			shangla = 0;
			break;
		}
	}

}
