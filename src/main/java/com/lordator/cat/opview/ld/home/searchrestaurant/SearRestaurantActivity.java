/*
 * Drives a restaurant search screen made of a search box with an animated cancel button, a stored
 * search history list, a grid of taste categories, and a pull-to-refresh result list. Searching
 * and paging go through start_serarch, upListFirst and upListLast, which are empty here, so a
 * subclass overriding them issues the requests. Results arrive in update, which either replaces or
 * extends searchRestaurantList according to the xiala and shangla flags and switches which panel
 * is visible. History is one comma-joined preference string; initStr reloads it into listStrings,
 * and setSaveHistory rewrites it with the newest term first.
 */
package com.lordator.cat.opview.ld.home.searchrestaurant;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AbsListView.RecyclerListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.Mode;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.active.view.GridViewInfoItems;
import com.lordator.cat.opview.ld.home.home.adapter.GridViewAdapter.OnClickItemsListener;
import com.lordator.cat.opview.ld.home.home.adapter.SearchRestrantListAdapter;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.SearchAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

public class SearRestaurantActivity extends BaseActivity {
	protected static final int GETSEARCHLIST_FALSE = 7;
	protected static final int GETSEARCHLIST_SUCCED = 6;

	/**
	 * Rows shown by searchAdapter. update clears it unless shangla is nonzero, then appends the
	 * response, and a row click reads it at position minus one.
	 */
	protected List<OrderRestaurantInfo> searchRestaurantList = new ArrayList<OrderRestaurantInfo>();
	/**
	 * Read from the preference keys "Lats" and "Lots" in onCreate, and 0 when a key is absent.
	 */
	protected float Lats = 0, Lots = 0;
	protected String tasteCategory = "", restaurant_Name = "";
	/**
	 * Page counter plus two flags. After a response with xiala == 1 the counter becomes 2;
	 * otherwise it grows by one, so 1 becomes 2 and then 3. A nonzero shangla makes the next
	 * response append instead of replace, and update resets both flags to 0.
	 */
	protected int getRestaurantcount = 1, xiala = 0, shangla = 0;

	private Bitmap mBitmap;
	private PullToRefreshBase.Mode mCurrentMode;
	protected SharedPreferences shared;
	/**
	 * Visible row range recorded by onScroll and consumed by onScrollStateChanged, which advances
	 * start_index up to end_index.
	 */
	private int end_index, start_index;
	private RelativeLayout search_rela;
	private SearchAdapter historyAdapter;
	private ListView history_list;
	protected EditText search_edt;
	private TextView btn_cancle;
	private PullToRefreshListView search_list;
	private GridViewInfoItems search_gvif;
	private LinearLayout lil_history;
	private Animation alphaAnimation_end_et;
	private Animation alphaAnimation_start_et;
	private Animation alphaAnimation_startbtn;
	private SearchRestrantListAdapter searchAdapter;
	/**
	 * list_taste stays null until init_Taste parses it, so parsing happens once. strs holds the
	 * raw history array from the last initStr call, or null when none is stored.
	 */
	private String[] list_taste, strs;
	private TextView tv_empty;

	/**
	 * Filtered history that backs historyAdapter and is indexed by history row clicks.
	 */
	private List<String> listStrings = new ArrayList<String>();
	private List<RestaurantTaste> restaurantTasteList = new ArrayList<RestaurantTaste>();

	protected LdkjBitmap fb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_layout);
		fb = LdkjBitmap.create(this);
		// shared is set before initStr and init_Taste read from it. initViews must run before
		// init_Taste, which uses search_gvif and search_edt, and the mainOnCreate hook runs last
		// so that every view already exists.
		shared = new SharedConfig(this).GetConfig();

		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
		initStr();
		initViews();
		init_Taste();
		mainOnCreate();
	}

	private void initStr() {

		// Null when the stored string is empty, for example right after setHistoryEmpty.
		strs = getSearch_NameHistory();

		if (listStrings.size() > 0) {
			listStrings.clear();
		}
		// Entries equal to "" or "null" are dropped, so an empty query saved through
		// setSaveHistory never appears as a row.
		if (strs != null) {
			for (String string : strs) {
				if (!string.equals("") && !string.equals("null")) {
					listStrings.add(string);
				}
			}
			// Null on the first call from onCreate because initViews has not built the adapter
			// yet, which is why initViews pushes listStrings itself.
			if (historyAdapter != null) {
				historyAdapter.setData_history(listStrings);
				historyAdapter.notifyDataSetChanged();
			}
		}

	}

	protected void mainOnCreate() {

	}

	public void start_serarch(String str) {

	}

	private void initViews() {
		tv_empty = (TextView) findViewById(R.id.tv_empty);

		tv_empty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the stored string makes initStr return a null strs. The history and
				// no-result panels are then hidden and the taste grid is shown again.
				setHistoryEmpty();
				initStr();
				lil_history.setVisibility(View.GONE);
				search_rela.setVisibility(View.GONE);
				search_gvif.setVisibility(View.VISIBLE);
			}
		});

		lil_history = (LinearLayout) findViewById(R.id.lil_history);
		history_list = (ListView) findViewById(R.id.history_list);
		historyAdapter = new SearchAdapter(SearRestaurantActivity.this);
		history_list.setAdapter(historyAdapter);

		history_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (!OnClickUtil.isFastDoubleClick()) {
					// The bound check keeps a stale row position from indexing past listStrings.
					if (strs != null && position < listStrings.size()) {
						start_serarch(listStrings.get(position));
					}
				}
			}

		});
		// First fill of the adapter, because initStr ran before the adapter existed.
		historyAdapter.setData_history(listStrings);
		historyAdapter.notifyDataSetChanged();

		btn_cancle = (TextView) findViewById(R.id.sear_tv_cancle);

		btn_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cancel button is not hidden here; endAnim's listener sets it to GONE when
				// the search box animation finishes.
				if (btn_cancle.getVisibility() == View.VISIBLE) {
					btn_EndAnim(btn_cancle);
					endAnim(search_edt);
				}
				if (search_list != null) {
					search_list.setVisibility(View.GONE);
				}
				if (strs != null) {
					lil_history.setVisibility(View.GONE);
				}

				search_rela.setVisibility(View.GONE);

				search_gvif.setVisibility(View.VISIBLE);
			}
		});

		search_edt = (EditText) findViewById(R.id.search_edt);
		search_edt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only runs while cancel is hidden; btn_StartAnim's listener makes it visible at
				// the end of its animation.
				if (btn_cancle.getVisibility() == View.GONE) {
					btn_StartAnim(btn_cancle);
					startAnim(search_edt);
				}
				if (search_list != null) {
					search_list.setVisibility(View.GONE);
				}
				if (strs != null) {
					lil_history.setVisibility(View.VISIBLE);
				}
			}
		});

		search_edt.addTextChangedListener(mTextWatcher);

		search_edt.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The trimmed text is saved to history before the search starts, and returning
				// true consumes the search action.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					setSaveHistory(search_edt.getText().toString().trim());

					start_serarch(search_edt.getText().toString().trim());
					return true;
				}
				return false;
			}

		});

		search_gvif = (GridViewInfoItems) findViewById(R.id.search_gvif);

		search_list = (PullToRefreshListView) findViewById(R.id.search_list);
		searchAdapter = new SearchRestrantListAdapter(getApplicationContext());
		search_list.setAdapter(searchAdapter);
		setPullList(search_list);
		search_list.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {

				// Pulling from the end loads the next page through upListLast, and pulling from
				// the start reloads through upListFirst.
				mCurrentMode = refreshView.getCurrentMode();
				if (mCurrentMode == Mode.PULL_FROM_END) {
					upListLast();
				} else if (mCurrentMode == Mode.PULL_FROM_START) {
					upListFirst();
				}
			}
		});

		search_list
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {

					}
				});

		final ListView actualListView = search_list.getRefreshableView();

		// 注册上下文菜单
		registerForContextMenu(actualListView);

		// 添加模式选择
		search_list.setMode(search_list.getMode() == Mode.BOTH ? Mode.PULL_FROM_START
				: Mode.BOTH);
		// Both this call and setMode flip whatever the view currently has rather than setting
		// fixed values.
		search_list
				.setScrollingWhileRefreshingEnabled(!search_list
						.isScrollingWhileRefreshingEnabled());
		final ListView lv = search_list.getRefreshableView();

		lv.setRecyclerListener(new RecyclerListener() {

			@Override
			public void onMovedToScrapHeap(View view) {
				// Row images are released through reyle as soon as the list moves a row to its
				// scrap heap.
				RoundImageView iv_restrant_bg = (RoundImageView) view
						.findViewById(R.id.iv_restrant_bgsearch);
				ImageView iv = iv_restrant_bg;
				reyle(iv);
			}
		});

		lv.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// update sets this flag back to false after new data is loaded.
				searchAdapter.setInte(true);
				// Image loading in fb is paused during a fling and resumed on any other scroll
				// state.
				if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
					fb.pauseWork(true);
				} else {
					fb.pauseWork(false);
				}
				// Rows are found by a tag equal to their position. With first 3, visible 5 and
				// total 20, positions 3 to 7 get fb.display; any exception is printed and that row
				// is skipped.
				while (start_index < end_index) {
					RoundImageView img = (RoundImageView) lv
							.findViewWithTag(start_index);
					ImageView iv = img;
					try {
						fb.display(iv, searchRestaurantList.get(start_index)
								.getLogoPath());
					} catch (Exception e) {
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
				// end_index is clamped to totalItemCount - 1.
				if (end_index >= totalItemCount) {
					end_index = totalItemCount - 1;
				}
			}

		});
		search_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 列表有一个头部，位置需减一
				int index = position - 1;
				if (!OnClickUtil.isFastDoubleClick()) {
					// The restaurant id goes as a String under "restrantId" and the name under
					// "RestaurantName".
					Intent intent = new Intent();
					intent.setClass(SearRestaurantActivity.this,
							OperationResrantActivity.class);
					intent.putExtra("restrantId",
							String.valueOf(searchRestaurantList.get(index)
									.getRestaurantId()));
					intent.putExtra("RestaurantName",
							searchRestaurantList.get(index)
									.getRestaurantName());
					startActivity(intent);
				}
			}
		});

		search_rela = (RelativeLayout) findViewById(R.id.search_rela);

	}

	public void upListLast() {
	}

	public void upListFirst() {
	}

	private void init_Taste() {
		if (list_taste == null) {
			// Expects comma-separated "id:name" pairs, so "3:Spicy,5:Sweet" gives two tastes. An
			// entry with a non-numeric id or no colon throws and is skipped, so an empty
			// preference yields an empty list.
			list_taste = shared.getString("tasteList", "").split(",");
			for (String str : list_taste) {
				try {
					RestaurantTaste ta = new RestaurantTaste();
					ta.setTasteId(Integer.valueOf(str.split(":")[0]));
					ta.setTasteName(str.split(":")[1]);
					restaurantTasteList.add(ta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (restaurantTasteList != null) {
				// Names keep the list order, so a grid position maps directly to the index in
				// restaurantTasteList.
				String[] string = new String[restaurantTasteList.size()];
				int j = 0;
				for (RestaurantTaste ss : restaurantTasteList) {
					string[j] = ss.getTasteName();
					j++;
				}
				search_gvif
						.setOnClickItemsListener(new OnClickItemsListener() {
							@Override
							public void onClickItemsListener(View v, int position) {
								if (!OnClickUtil.isFastDoubleClick()) {
									if (restaurantTasteList != null) {
										TextView tv = (TextView) v;
										search_edt.setText(tv.getText()
												.toString().trim());
										// A taste tap puts its name in the box, stores its id in
										// tasteCategory, saves the name to history and then
										// searches with an empty string.
										tasteCategory = String
												.valueOf(restaurantTasteList
														.get(position)
														.getTasteId());
										setSaveHistory(String
												.valueOf(restaurantTasteList
														.get(position)
														.getTasteName()));
										start_serarch("");
									}
								}
							}
						});
				search_gvif.setChild_BackgroundColor(Color.WHITE);
				search_gvif.setDiv_Color_v(0xFFDDDDDD);
				search_gvif.setDiv_Color_h(0xFFDDDDDD);
				search_gvif.setRows(0);
				search_gvif.setStrPosition(0);
				search_gvif.setData(0, string);
			}
		}
	}

	private void setSaveHistory(String str) {

		// Reloads first so strs and listStrings match the stored string. Every entry equal to str
		// is removed, so saving "b" over "a,b,c" stores "b,a,c".
		initStr();
		if (strs != null) {
			for (String string : strs) {
				if (string.equals(str)) {
					listStrings.remove(string);
				}
			}
		}
		String[] newStrings = new String[listStrings.size() + 1];
		for (int i = 0; i < newStrings.length; i++) {
			if (i == 0) {
				newStrings[i] = str;
			} else {
				newStrings[i] = listStrings.get(i - 1);
			}
		}
		saveSearch_NameHistory(newStrings);
	}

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
			// Both branches are empty, so typing has no effect until the search action fires.
			String content = s.toString().trim();

			if ("".equals(content)) {
				// 没有内容
			} else {
				// 有内容
			}
		}
	};

	/**
	 * The public View parameter lets this be bound as a click handler from a layout.
	 */
	public void onback(View v) {
		finish();
	}

	// 开始显示取消按钮
	private void btn_StartAnim(View v) {

		// The animation is loaded once and reused. The listener is replaced on each call, and when
		// the animation ends it shows cancel and cancels the search box shrink animation.
		if (alphaAnimation_startbtn == null) {
			alphaAnimation_startbtn = AnimationUtils.loadAnimation(this,
					R.anim.orderdetails_btn_in);
			alphaAnimation_startbtn.setDuration(500);
		}
		v.startAnimation(alphaAnimation_startbtn);
		alphaAnimation_startbtn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				btn_cancle.setVisibility(View.VISIBLE);
				if (alphaAnimation_start_et != null) {
					alphaAnimation_start_et.cancel();
				}
			}
		});
	}

	// 取消显示取消按钮
	private void btn_EndAnim(View v) {
		// A new fade-out is loaded on every call and has no listener; the button's visibility is
		// changed by endAnim.
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.orderdetails_btn_out);
		alphaAnimation.setDuration(500);
		v.startAnimation(alphaAnimation);
	}

	// 搜索框还原动画，结束后隐藏取消按钮
	private void endAnim(View v) {
		// Loaded once and kept at 400 ms; the listener set below is replaced on each call.
		if (alphaAnimation_end_et == null) {
			alphaAnimation_end_et = AnimationUtils.loadAnimation(this,
					R.anim.search_ed_da);
			alphaAnimation_end_et.setDuration(400);
		}
		v.startAnimation(alphaAnimation_end_et);

		alphaAnimation_end_et.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				btn_cancle.setVisibility(View.GONE);
			}
		});

	}

	// 把搜索框收缩
	private void startAnim(View v) {
		// Loaded once and kept at 480 ms. btn_StartAnim cancels it when the cancel button finishes
		// appearing.
		if (alphaAnimation_start_et == null) {
			alphaAnimation_start_et = AnimationUtils.loadAnimation(this,
					R.anim.search_ed_suo);
			alphaAnimation_start_et.setDuration(480);
		}
		v.startAnimation(alphaAnimation_start_et);
	}

	/**
	 * 注册回调
	 * 
	 * @param bean
	 *            返回实体
	 * @param requestState
	 *            实体返回码
	 */
	@Override
	public void update(Object bean, int requestState) {
		// The parent handles the callback first, and then the request code selects success or
		// failure handling.
		super.update(bean, requestState);
		switch (requestState) {
		case 96963:
			GetRestaurantGlobalResponse response = (GetRestaurantGlobalResponse) bean;
			// After a pull-from-start reload the counter becomes 2, the next page to request.
			if (xiala == 1) {
				getRestaurantcount = 2;
			} else {
				getRestaurantcount++;
			}

			if (shangla == 0) {
				if (searchRestaurantList != null) {
					searchRestaurantList.clear();
				}
			}

			if (searchRestaurantList == null) {
				searchRestaurantList = new ArrayList<OrderRestaurantInfo>();
			}

			List<OrderRestaurantInfo> RestList = response.getRestaurantList();
			for (OrderRestaurantInfo RestaurantInfo : RestList) {
				searchRestaurantList.add(RestaurantInfo);
			}
			// The search saved a new term, so the history rows are reloaded.
			initStr();
			search_list.setVisibility(View.VISIBLE);
			search_gvif.setVisibility(View.GONE);

			// A non-empty result shows the list. An empty one hides the list, grid and history and
			// shows search_rela.
			if (searchRestaurantList.size() > 0) {
				search_rela.setVisibility(View.GONE);
				lil_history.setVisibility(View.GONE);
			} else {
				search_gvif.setVisibility(View.GONE);
				search_list.setVisibility(View.GONE);
				lil_history.setVisibility(View.GONE);
				search_rela.setVisibility(View.VISIBLE);
			}

			searchAdapter.setData_order(searchRestaurantList);
			searchAdapter.setInte(false);
			searchAdapter.notifyDataSetChanged();
			// Ends the pull indicator for either pull direction.
			search_list.onRefreshComplete();
			xiala = 0;
			shangla = 0;
			break;
		// Failure code. It stops the refresh, shows search_rela and resets both flags so the next
		// response replaces the list.
		case 63636:
			search_list.onRefreshComplete();
			search_gvif.setVisibility(View.GONE);
			search_list.setVisibility(View.GONE);
			search_rela.setVisibility(View.VISIBLE);
			xiala = 0;
			shangla = 0;
			break;
		default:
			break;
		}
	}

	public void destry() {
		if (searchRestaurantList != null) {
			searchRestaurantList.clear();
		}
		regle_bitmap();
		// This local fb shadows the field. The memory and disk caches are cleared after the
		// visible rows have released their bitmaps.
		LdkjBitmap fb = LdkjBitmap.create(this);
		fb.clearMemoryCache();
		fb.clearCache();
		System.gc();
	}

	private void regle_bitmap() {

		ListView lv = search_list.getRefreshableView();
		// With first 2 and last 7, the count is 5 and the loop below visits positions 2 to 5.
		int visibleItemCount = lv.getLastVisiblePosition()
				- lv.getFirstVisiblePosition();
		int first = lv.getFirstVisiblePosition();

		for (int i = 0; i < visibleItemCount - 1; i++) {

			if (searchAdapter != null) {
				// Each row is rebuilt through getView with no convertView. The loop returns at the
				// first row whose bitmap is null or already recycled, so later rows are not
				// processed.
				View v = (View) searchAdapter.getView(first + i, null, null);
				if (v != null) {
					RoundImageView iv_restrant_bg = (RoundImageView) v
							.findViewById(R.id.iv_restrant_bg);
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

	// 内存回收
	private void reyle(ImageView iv) {
		// The drawable is read after the image is cleared. The method returns early when the
		// bitmap is null or already recycled; otherwise it recycles the bitmap, clears both
		// LdkjBitmap caches and requests garbage collection.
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

	private void saveSearch_NameHistory(String[] history) {
		if (shared == null) {
			shared = new SharedConfig(getApplicationContext()).GetConfig();
		}
		Editor editor = shared.edit();
		// Entries are joined with commas under "restaurant_historylist", the key that
		// getSearch_NameHistory splits and setHistoryEmpty clears.
		String histoty = StringUtils.join(history, ",");
		editor.putString("restaurant_historylist", histoty);
		editor.commit();
	}

	private String[] getSearch_NameHistory() {
		if (shared == null) {
			shared = new SharedConfig(getApplicationContext()).GetConfig();
		}
		String history = shared.getString("restaurant_historylist", "");

		// An empty stored string returns null, so callers test for null instead of an empty array,
		// and "a,b" returns the array a, b.
		if (history == null) {
			return null;
		} else if (!history.equals("")) {
			return (history.split(","));
		} else {
			return null;
		}
	}

	private void setHistoryEmpty() {
		if (shared == null) {
			shared = new SharedConfig(getApplicationContext()).GetConfig();
		}
		Editor editor = shared.edit();
		// Storing "" makes getSearch_NameHistory return null, which initStr treats as no history.
		editor.putString("restaurant_historylist", "");
		editor.commit();
	}

}
