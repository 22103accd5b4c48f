/*
 * Runs the appointment-restaurant list screen: a pull-to-refresh restaurant list, three filter
 * buttons (sort, taste, whole city) that open panels inside a curtain view, a draggable floating
 * button, and a search overlay. onCreate binds views, reads the city id and saved coordinates,
 * builds the adapter, then wires listeners and requests the first page through hooks that are
 * empty here (getRestaurantList, getArealist, upListFirst, upListLast, start_serarch). Results
 * come back through update(Object, int), which switches on a request code to page restaurants into
 * mRestaurantInfoList, fill the area and taste lists, or show search results and error views. The
 * field type records the open panel, and the isclick flags record which button shows its
 * highlighted icons.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.appoint.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.animation.ViewAnimators;
import com.lordator.android.view.RoundImageView;
import com.lordator.android.view.animimageview.FlipImageView;
import com.lordator.android.view.animimageview.FlipImageView.OnFlipListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.Mode;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.home.citylist.entity.CityResponse;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainManager;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.AllCityAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.AppointRestrantListAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.SearchAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.entity.GetAppointRestaurantListInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.AppointRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.SearchRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.view.CurtainView;
import com.lordator.cat.opview.publicld.entity.ResTaste;
import com.lordator.cat.opview.publicld.entity.SearchRestaurantGlo;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

public class AppointRestrantBaseActivity extends BaseActivity
		implements OnTouchListener, OnFlipListener {

	public static final String Tag = "OrderRestrantBaseActivity";

	/**
	 * Default city, replaced in initMode only when the launching intent carries a non-empty
	 * "CityId" extra.
	 */
	protected String CityId = "4246";// 城市ID
	/**
	 * Read from shared preferences key "Lots" in onCreate, with 0 if the key is absent; Lats uses
	 * key "Lats" the same way.
	 */
	protected float Lots; // 用户坐标经度
	protected float Lats; // 用户坐标纬度

	protected List<AppointRestaurantInfo> mRestaurantInfoList = new ArrayList<AppointRestaurantInfo>();// 存放餐厅对象信息

	protected List<City> aresLists; // 存放区的列表
	protected List<RestaurantTaste> restaurantTasteList; // 存放口味列表
	protected List<SearchRestaurant> searchRestaurantList; // 存放搜索餐厅列表

	/**
	 * When true, the next restaurant-list result (code 36956) empties mRestaurantInfoList before
	 * appending; update resets it to false after every such result.
	 */
	protected boolean isClear = false;
	/**
	 * Page counters: update sets the active one to 2 after a pull-from-start result and increments
	 * it otherwise; isScreen picks getScreenRestaurantcount over getRestaurantcount.
	 */
	protected int getRestaurantcount = 1;
	protected int getScreenRestaurantcount = 1;

	protected int xiala = 0;
	protected int shangla = 0;

	protected static final int GETRESTAURANT_SUCCED = 0;
	protected static final int GETRESTAURANT_FALSE = 1;
	protected static final int GETAREALIST_SUCCED = 2;
	protected static final int GETTASTE_SUCCED = 3;

	protected static final int GETSEARCHLIST_SUCCED = 4;
	protected static final int GETSEARCHLIST_FALSE = 5;

	protected String tasteCategory = "";// 口味分类
	protected String defaultOrder = "";// 默认排序
	protected String sendPrice = "";// 起送价格
	protected String scArea = "";// 商圈
	/**
	 * Read only in update, where it chooses which page counter to advance.
	 */
	protected boolean isScreen = false;

	boolean isInit = false;
	boolean mAnimate = false;
	/**
	 * True while the search overlay is shown; onBackPressed and onTouch check it.
	 */
	private boolean isSearch = false;

	// 当前展开的筛选面板：1 排序，2 口味，3 全城，-1 无
	private int type = -1;

	private PullToRefreshListView lv_ordermenu;
	private TextView tv_restrantlist_title;
	private AppointRestrantListAdapter omlist;

	/**
	 * Scratch slot that reyle and regle_bitmap use while recycling a row's logo bitmap; set back
	 * to null after each recycle.
	 */
	private Bitmap mBitmap;

	private CurtainView rela_layout;

	private ListView lv_res_area; // 全城列表
	private ListView lv_res_as; // 区列表
	private AllCityAdapter allCityAdapter; // 全城的区列表
	private AllCityAdapter areaAdapter; // 区列表

	/**
	 * The order matters: findview binds lv_ordermenu and the title view before initTableSelection
	 * uses them; initMode sets CityId before the first getRestaurantList call; initTableSelection
	 * creates omlist before listeners() attaches it; the buttons are found before initBtn paints
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.lordator.cat.R.layout.activity_appoint_restaurant);
		phone.addActivity(AppointRestrantBaseActivity.this);
		fb = LdkjBitmap.create(AppointRestrantBaseActivity.this);// 实例化异步操作bitmap
		shared = new SharedConfig(AppointRestrantBaseActivity.this)
				.GetConfig();
		Lots = shared.getFloat("Lots", 0f);
		Lats = shared.getFloat("Lats", 0f);

		imm = (InputMethodManager) this.getSystemService(AppointRestrantBaseActivity.this.INPUT_METHOD_SERVICE); // 输入法

		findview();
		rela_layout_search = (RelativeLayout) findViewById(com.lordator.cat.R.id.rela_layout_search);
		initMode();
		omOnCreate(savedInstanceState);
		initTableSelection();
		listeners();

		// The screen size in pixels is what onTouch uses to keep the floating button near the
		// right and bottom edges.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenx = dm.widthPixels;
		screeny = dm.heightPixels;

		initBtn();

	}

	/**
	 * Paints each filter button with its normal left icon and an arrow chosen by its click flag;
	 * all flags start false, so every button gets the unselected arrow at startup.
	 */
	private void initBtn() {
		if (restrant_list_defal != null)
			initViews_Button(restrant_list_defal, R.drawable.restaurant_list_click, isclick_one);
		if (btn_restrant_type != null)
			initViews_Button(btn_restrant_type, R.drawable.restrant_taste_click, isclick_two);
		if (btn_restrant_allcity != null)
			initViews_Button(btn_restrant_allcity, R.drawable.restaurant_allcity_click, isclick_three);
	}

	/**
	 * Attaches the adapter and adds three listeners: one that recycles row logos, one that
	 * throttles image loading while scrolling, and one that opens the booking screen for a tapped
	 * row.
	 */
	private  void listeners()
	{
		lv_ordermenu.setAdapter(omlist);
		setPullList(lv_ordermenu);

		// 获得继承自View的mListView
		ListView lv = lv_ordermenu.getRefreshableView();
		// When a row view goes to the scrap heap, its logo image is cleared and its bitmap
		// recycled through reyle.
		lv.setRecyclerListener(new AbsListView.RecyclerListener() {
			@Override
			public void onMovedToScrapHeap(View view) {
				RoundImageView iv_restrant_bg = (RoundImageView) view
						.findViewById(R.id.iv_restrant_bg);
				ImageView imageview = (ImageView) iv_restrant_bg;
				reyle(imageview);
			}
		});
		// 设置ListView滑动监听器
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Pauses image loading only during a fling; any other scroll state resumes it and
				// reloads logos for the rows recorded by onScroll.
				omlist.setInte(true);
				if (scrollState == SCROLL_STATE_FLING) {
					fb.pauseWork(true);

				} else {
					fb.pauseWork(false);
				}

				// Rows are found by tag equal to their position, and each logo is loaded from the
				// matching mRestaurantInfoList entry; a failure on one row is printed and the loop
				// moves on. The loop advances start_index itself, so a second state change with no
				// onScroll in between loads nothing.
				while (start_index < end_index) {
					RoundImageView img = (RoundImageView) lv.findViewWithTag(start_index);
					ImageView iv = (ImageView) img;
					try {
						fb.display(iv, mRestaurantInfoList.get(start_index).getLogoPath());
					} catch (Exception e) {
						e.printStackTrace();
					}

					start_index++;
				}
			}

			@Override
			public void onScroll(AbsListView paramAbsListView,
					int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: first=3, visible=5, total=20 gives start 3 and end 8, so rows 3 to 7
				// reload; with total=8, end is cut to 7 and rows 3 to 6 reload.
				start_index = firstVisibleItem;
				end_index = firstVisibleItem + visibleItemCount;
				if (end_index >= totalItemCount) {
					end_index = totalItemCount - 1;
				}
			}

		});

		// 餐厅列表、点击事件
		lv_ordermenu
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View v, int index,
							long arg3) {
						// The fast-double-click guard stops a double tap from opening two booking
						// screens.
						if (!OnClickUtil.isFastDoubleClick()) {
							phone.setOrderType(2);
							Intent intent = new Intent(AppointRestrantBaseActivity.this, PreordainManager.class);
							// The list position is one ahead of the data index, so tapping
							// position 1 sends mRestaurantInfoList entry 0.
							intent.putExtra("restaurant",mRestaurantInfoList.get(index - 1));

							startActivity(intent);
						}
					}

				});
	}

	/**
	 * Sets the left icon at its own minimum size and the right arrow at the sai_w by sai_h
	 * dimensions, using the selected arrow drawable when isclick is true.
	 */
	private void initViews_Button(Button tv, int icon, boolean isclick) {
		Drawable drawable = getResources().getDrawable(icon);
		Drawable drawable_right;
		if (isclick) {
			drawable_right = getResources().getDrawable(R.drawable.restaurant_sai_clicked);
		} else {
			drawable_right = getResources().getDrawable(R.drawable.restaurant_sai_click);
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight()/* 最小高度 */);
		drawable_right.setBounds(0, 0, (int) getResources()
				.getDimension(R.dimen.sai_w), (int) getResources().getDimension(
				R.dimen.sai_h));
		tv.setCompoundDrawables(drawable, null, drawable_right, null);
	}

	/**
	 * Puts the three filter buttons back to their default label strings.
	 */
	private void initSx() {

		btn_restrant_type.setText(getString(R.string.discount_type));
		restrant_list_defal.setText(getString(R.string.restrant_list_defal));
		btn_restrant_allcity.setText(getString(R.string.discount_allcity));

	}

	/**
	 * Must run after findview, because it sets text on tv_restrantlist_title. It also creates
	 * omlist and fires the first list and area requests.
	 */
	public void initTableSelection() {
		btn_restrant_type = (Button) findViewById(com.lordator.cat.R.id.btn_type);
		restrant_list_defal = (Button) findViewById(com.lordator.cat.R.id.btn_list);
		btn_restrant_allcity = (Button) findViewById(com.lordator.cat.R.id.btn_allcity);
		restaurantlistener();
		tv_restrantlist_title.setText("预约 · 餐厅");

		omlist = new AppointRestrantListAdapter(
				getApplicationContext());
		getRestaurantList(true);
		getArealist();
	}

	protected void getArealist() {

	}

	/**
	 * Clears the image, then recycles the bitmap from the view's drawable if one is still live,
	 * and empties both caches of a LdkjBitmap instance.
	 */
	private void reyle(ImageView iv) {
		iv.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
		mBitmap = drawable.getBitmap();
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			LdkjBitmap fb = LdkjBitmap
					.create(AppointRestrantBaseActivity.this);
			fb.clearMemoryCache();
			fb.clearCache();
			mBitmap = null;
			System.gc();
		}
	}
	
	protected void getRestaurantList(boolean isShowing){
		
	}

	/**
	 * Each button highlights only itself when it was not highlighted, and clears all three
	 * highlights when it already was; it then hands off to type, list or allcity, which open or
	 * close the matching panel.
	 */
	private void restaurantlistener() {

		btn_restrant_type.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isclick_two) {
					sai_Close(false,true,false);
				}else{
					sai_Close(false,false,false);
				}
				type(v);
			}
		});

		restrant_list_defal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isclick_one) {
					sai_Close(true,false,false);
				}else{
					sai_Close(false,false,false);
				}
				list(v);
			}
		});

		btn_restrant_allcity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isclick_three) {
					sai_Close(false,false,true);
				}else{
					sai_Close(false,false,false);
				}
				allcity(v);
			}
		});

	}

	/**
	 * The adapter is told to release its images and is flagged as destroyed before the lists are
	 * cleared and the activity unregisters itself.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (omlist != null) {
			omlist.reyle();
			omlist.setIsOndestry(1);
		}
		destry();
		phone.removeActivity(AppointRestrantBaseActivity.this);
	}

	/**
	 * Empties every data list that exists, recycles logos of the visible rows, clears the bitmap
	 * memory cache and requests garbage collection.
	 */
	public void destry() {
		if (mRestaurantInfoList != null)
			mRestaurantInfoList.clear();
		if (aresLists != null)
			aresLists.clear();
		if (restaurantTasteList != null)
			restaurantTasteList.clear();
		if (searchRestaurantList != null)
			searchRestaurantList.clear();
		regle_bitmap();

		LdkjBitmap fb = LdkjBitmap.create(AppointRestrantBaseActivity.this);
		fb.clearMemoryCache();
		System.gc();
	}

	private void regle_bitmap() {
		ListView lv = lv_ordermenu.getRefreshableView();
		// Example: first visible 2 and last visible 7 give v=5, so the loop runs for i=0..3 and
		// covers positions 2 to 5. It builds each row with omlist.getView and stops at the first
		// null or already recycled bitmap.
		int v = lv.getLastVisiblePosition() - lv.getFirstVisiblePosition();
		int first = lv.getFirstVisiblePosition();
		for (int i = 0; i < v - 1; i++) {
			if (omlist == null) {
				break;
			}

			View v2 = omlist.getView(first + i, null, null);
			if (v2 == null) {
				continue;
			}
			RoundImageView iv_restrant_bg = (RoundImageView) v2
					.findViewById(R.id.iv_restrant_bg);
			if (iv_restrant_bg == null) {
				continue;
			}
			iv_restrant_bg.setImageBitmap(null);
			BitmapDrawable drawable = (BitmapDrawable) iv_restrant_bg
					.getDrawable();
			mBitmap = drawable.getBitmap();
			if (mBitmap == null || mBitmap.isRecycled()) {
				break;
			}
			mBitmap.recycle();
			LdkjBitmap fb = LdkjBitmap
					.create(AppointRestrantBaseActivity.this);
			fb.clearMemoryCache();
			fb.clearCache();
			mBitmap = null;
			System.gc();
		}

	}

	private void findview() {
		// 点击无事件处理
		rela_lt_search = (RelativeLayout) findViewById(R.id.rela_lt_search);
		// The empty listener makes this layout consume taps, so they do not reach the views
		// beneath it.
		rela_lt_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		tv_jiazai = (ProgressBar) findViewById(com.lordator.cat.R.id.tv_jiazai);
		move_btn = (FlipImageView) findViewById(com.lordator.cat.R.id.move_btn);
		move_btn.setOnFlipListener(this);
		f_move = (RelativeLayout) findViewById(com.lordator.cat.R.id.f_move);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Starting position of the floating button; onTouch later writes the same -250 right and
		// bottom margins on every move.
		layoutParams.topMargin = 250;
		layoutParams.leftMargin = 250;
		layoutParams.bottomMargin = -250;
		layoutParams.rightMargin = -250;
		move_btn.setLayoutParams(layoutParams);
		move_btn.setOnTouchListener(this);

		TextView tv_bg = (TextView) findViewById(com.lordator.cat.R.id.tv_bg);
		rela_layout = (CurtainView) findViewById(com.lordator.cat.R.id.fra_layout);
		rela_layout.setViewbg(tv_bg);
		edt_dis_search = (EditText) findViewById(com.lordator.cat.R.id.edt_dis_search); // 搜索文本框
		
		//调整输入法按钮，控制输入法
		edt_dis_search.setOnEditorActionListener(new OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				// Only the keyboard's search action starts a search and reports the event handled;
				// other actions return false and keep their default behaviour.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					start_serarch(v);
					flag = true;
				}
				return flag;
			}
		});
		
		fra_layout_search = (FrameLayout) findViewById(com.lordator.cat.R.id.fra_layout_searchs); // 遮盖层

		lv_dish_search = (ListView) findViewById(com.lordator.cat.R.id.lv_dish_search); // 搜索列表
		fa_search = (FrameLayout) findViewById(com.lordator.cat.R.id.fa_search);
		fa_normal = (FrameLayout) findViewById(com.lordator.cat.R.id.fa_normal);
		tv_restrantlist_title = (TextView) findViewById(com.lordator.cat.R.id.tv_title);
		lv_ordermenu = (PullToRefreshListView) findViewById(com.lordator.cat.R.id.lv_ordermenu);

		btn_close_search = (Button) findViewById(com.lordator.cat.R.id.btn_close_search);
		btn_close_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeSearch();
			}
		});

		lv_ordermenu
				.setOnRefreshListener(new OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Keeps the pull direction so update can tell a refresh from the top (page
						// counter reset to 2) from a load at the end (counter incremented).
						mCurrentMode = refreshView.getCurrentMode();
						if (mCurrentMode == Mode.PULL_FROM_END) {
							upListLast();
						} else if (mCurrentMode == Mode.PULL_FROM_START) {
							upListFirst();
						}
					}
				});

		// Tapping the dim background behind the curtain closes it, clears all button highlights
		// and marks no panel open.
		tv_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rela_layout.onRopeClick();
				sai_Close(false,false,false);
				type = -1;

			}
		});

		lv_ordermenu
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
					}
				});

		ListView actualListView = lv_ordermenu.getRefreshableView();
		actualListView.setCacheColorHint(0);
		registerForContextMenu(actualListView);

		// Flips between BOTH and PULL_FROM_START; update later sets the mode again from the size
		// of each page it receives.
		lv_ordermenu.setMode(lv_ordermenu.getMode() == Mode.BOTH ? Mode.PULL_FROM_START
				: Mode.BOTH);
		lv_ordermenu.setScrollingWhileRefreshingEnabled(!lv_ordermenu
				.isScrollingWhileRefreshingEnabled());

		fra_layout_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeSearch();
			}
		});
	}

	/**
	 * Stores the three highlight flags and repaints every button with the clicked or plain icon
	 * pair that matches its flag.
	 */
	private void sai_Close(boolean one,boolean two,boolean three) {
		isclick_one = one;
		isclick_two = two;
		isclick_three = three;
		if (isclick_one) {
			initViews_Button(restrant_list_defal, R.drawable.restaurant_list_clicked, isclick_one);
		}else{
			initViews_Button(restrant_list_defal, R.drawable.restaurant_list_click, isclick_one);
		}
		if (isclick_two) {
			initViews_Button(btn_restrant_type, R.drawable.restrant_taste_clicked, isclick_two);
		}else{
			initViews_Button(btn_restrant_type, R.drawable.restrant_taste_click, isclick_two);
		}
		if (isclick_three) {
			initViews_Button(btn_restrant_allcity, R.drawable.restaurant_allcity_clicked, isclick_three);
		}else{
			initViews_Button(btn_restrant_allcity, R.drawable.restaurant_allcity_click, isclick_three);
		}
	}

	/**
	 * Shows the search layer and floating button, hides the normal layer and the no-result view,
	 * closes any open filter panel, then focuses the text box and toggles the soft keyboard before
	 * the slide-in animation.
	 */
	public void search(View v) {
		f_move.setVisibility(View.VISIBLE);
		fa_normal.setVisibility(View.GONE);
		fa_search.setVisibility(View.VISIBLE);
		move_btn.setVisibility(View.VISIBLE);
		fra_layout_search.setVisibility(View.VISIBLE);
		lv_dish_search.setVisibility(View.VISIBLE);
		rela_layout_search.setVisibility(View.GONE);

		if (rela_layout != null && rela_layout.isOpen()) {
			rela_layout.onRopeClick();
			sai_Close(false, false, false);
			type = -1;
		}

		//自动获取输入框焦点，弹出输入法
		edt_dis_search.setFocusable(true);
		edt_dis_search.setFocusableInTouchMode(true);
        edt_dis_search.requestFocus();
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		
		isSearch = true;
		startAnim(fa_search);
	}

	private void startAnim(FrameLayout fa) {
		ViewAnimators viewAnimators = new ViewAnimators(200);
		viewAnimators.search_Anim_in(fa, AppointRestrantBaseActivity.this);
	}

	// 搜索框点击X号
	public void closeSearch() {
		edt_dis_search.setText(""); // 恢复文本框内容
		fra_layout_search.setVisibility(View.GONE);
		isSearch = false;
		edt_dis_search.setFocusable(false);
		if (searchAdapter != null) {
			searchAdapter.setData_search(null); // 清除数组
			searchAdapter.notifyDataSetChanged(); // 更新数据
		}
		imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(),	0);
		
		move_btn.setVisibility(View.GONE);
		fa_normal.setVisibility(View.VISIBLE);
		fa_search.setVisibility(View.GONE);
		f_move.setVisibility(View.GONE);
	}

	/**
	 * Back closes the search overlay first, then an open curtain, and only then leaves the screen.
	 */
	@Override
	public void onBackPressed() {
		if (isSearch) {
			closeSearch();
		} else if (rela_layout.isOpen()) {
			rela_layout.onRopeClick();
			sai_Close(false, false, false);
			type = -1;
		} else {
			super.onBackPressed();
		}
	}

	public void onback(View v) {
		finish();
	}

	protected void omOnCreate(Bundle savedInstanceState) {
	}

	/**
	 * Opens the curtain only; it never closes it.
	 */
	public void oPpoint(View v) {
		if (!rela_layout.isOpen()) {
			rela_layout.onRopeClick();
		}
	}

	/**
	 * First tap (type not 1) shows the sort panel, hides the city and taste panels and opens the
	 * curtain; a tap while type is already 1 calls onRopeClick again and resets type to -1. The
	 * sort panel is looked up once and cached.
	 */
	public void list(View v) {
		if (type != 1) {
			type = 1;

			if (lil_lsipop == null)
				lil_lsipop = (LinearLayout) findViewById(R.id.lil_lsipop);
			if (lil_city != null)
				lil_city.setVisibility(View.GONE);
			if (lv_res_type != null)
				lv_res_type.setVisibility(View.GONE);
			if (lil_lsipop != null)
				lil_lsipop.setVisibility(View.VISIBLE);

			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
			}
		} else {
			rela_layout.onRopeClick();
			type = -1;
		}

	}

	/**
	 * Same toggle as list with type 2 for the taste list, which may already be bound by
	 * initTasteAdapter.
	 */
	public void type(View v) {
		if (type != 2) {
			type = 2;
			if (lil_lsipop != null)
				lil_lsipop.setVisibility(View.GONE);
			if (lil_city != null)
				lil_city.setVisibility(View.GONE);

			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
			}
			if (lv_res_type == null)
				lv_res_type = (ListView) findViewById(R.id.lv_res_type);
			if (lv_res_type != null)
				lv_res_type.setVisibility(View.VISIBLE);
		} else {
			rela_layout.onRopeClick();
			type = -1;
		}
	}

	/**
	 * Same toggle with type 3; opening goes through initViewsAllCity, which shows the city panel
	 * and the curtain.
	 */
	public void allcity(View v) {

		if (type != 3) {
			type = 3;
			if (lil_lsipop != null)
				lil_lsipop.setVisibility(View.GONE);
			if (lv_res_type != null)
				lv_res_type.setVisibility(View.GONE);
			initViewsAllCity();
		} else {
			rela_layout.onRopeClick();
			type = -1;
		}

	}

	/**
	 * Keeps the default CityId when there is no intent or when the extra is null or empty.
	 */
	private void initMode() {
		Intent intent = getIntent();
		if (intent != null) {
			String cityid = intent.getStringExtra("CityId");
			if (!TextUtils.isEmpty(cityid)) {
				CityId = cityid;
			}
		}

	}

	public void upListLast() {

	}

	public void upListFirst() {

	}

	/**
	 * Each sort option copies the tapped view's text onto the sort button and closes the curtain
	 * through setView_Visible.
	 */
	public void restrant_list_defal(View v) {
		setView_Visible();
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());
	}

	public void restrant_list_salesvolume(View v) {
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());
		setView_Visible();
	}

	public void restrant_list_moneylow(View v) {
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());
		setView_Visible();
	}

	public void restrant_list_ontime(View v) {
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());
		setView_Visible();

	}

	public void restrant_list_san(View v) {
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());
		setView_Visible();
	}

	public void restrant_list_room(View v) {
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());
		setView_Visible();
	}

	/**
	 * Binds the city panel and both area lists on first use. The adapter and click listener for
	 * lv_res_as are created only once, guarded by the null check on lv_res_as.
	 */
	void initViewsAllCity() {
		if (lil_city == null)
			lil_city = (LinearLayout) findViewById(R.id.lil_city);
		if (lil_city != null)
			lil_city.setVisibility(View.VISIBLE);

		if (!rela_layout.isOpen()) {
			rela_layout.onRopeClick();
		}
		if (lv_res_area == null) {
			lv_res_area = (ListView) findViewById(R.id.lv_res_area);
		}
		if (lv_res_as == null) {
			lv_res_as = (ListView) findViewById(R.id.lv_res_as);
			areaAdapter = new AllCityAdapter(this);
			lv_res_as.setAdapter(areaAdapter);

			lv_res_as.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View v, int index,
										long arg3) {
					// A tap marks the chosen row in the adapter, scrolls toward position 6, closes
					// the curtain and resets type; it leaves the button highlights as they were.
					lv_res_as.smoothScrollToPosition(6);
					areaAdapter.setSelectPosition(index);
					areaAdapter.notifyDataSetChanged();
					rela_layout.onRopeClick(); // 选择区列表关闭
					type = -1;
				}
			});
		}
	}

	/**
	 * Offset between the touch point and the button's margins, taken at ACTION_DOWN so the button
	 * keeps its grab point while dragged.
	 */
	private int _xDelta;
	private int _yDelta;
	private int screenx;
	private int screeny;
	/**
	 * Raw touch position at ACTION_DOWN, used at ACTION_UP to tell a tap from a drag.
	 */
	private float Start_X = 0;
	private float Start_Y = 0;
	private LinearLayout lil_lsipop, lil_city;
	private ListView lv_res_type;

	private SharedPreferences shared;
	private LdkjBitmap fb;
	private FlipImageView move_btn;
	private RelativeLayout f_move;

	private RelativeLayout rela_lt_search;

	private PullToRefreshBase.Mode mCurrentMode;

	protected EditText edt_dis_search; // 搜索文本框

	private SearchAdapter searchAdapter; // 搜索栏适配器

	private InputMethodManager imm; // 输入法

	private RelativeLayout rela_layout_search; // 暂无结果界面
	private FrameLayout fra_layout_search; // 遮盖层
	private ListView lv_dish_search; // 搜索列表
	private FrameLayout fa_search;
	private FrameLayout fa_normal;
	private Button btn_close_search; // 关闭按钮

	private Button restrant_list_defal;
	private Button btn_restrant_type;
	private Button btn_restrant_allcity;
	private Button btn_restrant_song;

	/**
	 * Visible row range written by onScroll and consumed by the scroll-state handler.
	 */
	private int start_index, end_index;

	float startX;
	float startY;
	int startScrollX;
	int startScrollY;
	float nowX;
	float nowY;

	private boolean isStart = false;

	protected ProgressBar tv_jiazai; // 加载ProgressBar

	/**
	 * Highlight flags for the sort, taste and whole-city buttons, in that order; written only
	 * through sai_Close.
	 */
	private boolean isclick_one = false;
	private boolean isclick_two = false;
	private boolean isclick_three = false;
	private boolean islist_click = false;

	// 口味列表适配器
	private AllCityAdapter typeAdapter;

	/**
	 * Drags the floating button by rewriting its margins. Example: a down at X=300 over leftMargin
	 * 250 gives _xDelta 50, and a move to X=500 sets leftMargin 450. Within 80 px of the right or
	 * bottom edge the margin snaps to screen size minus the disnace dimension; a negative result
	 * is held at 0. An up that moved at most 50 px on both axes counts as a tap and starts a
	 * search. The method always returns false.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int X = (int) event.getRawX();
		final int Y = (int) event.getRawY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				Start_X = event.getRawX();
				Start_Y = event.getRawY();
				// Touching the button while searching hides the keyboard first.
				if (isSearch && edt_dis_search.isFocusable())
					imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(),0);
				RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v
						.getLayoutParams();
				_xDelta = X - lParams.leftMargin;
				_yDelta = Y - lParams.topMargin;
				break;
			case MotionEvent.ACTION_UP:
				if (Math.abs(X - Start_X) > 50 || Math.abs(Y - Start_Y) > 50) {
				} else {
					start_serarch(v);
				}
				return false;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
						.getLayoutParams();
				if (screenx - X < 80) {
					layoutParams.leftMargin = screenx
							- (int) getResources().getDimension(
							R.dimen.disnace_right);
				} else {
					if (X - _xDelta > 0) {
						layoutParams.leftMargin = X - _xDelta;
					} else {
						layoutParams.leftMargin = 0;
					}
				}
				if (screeny - Y < 80) {
					layoutParams.topMargin = screeny
							- (int) getResources().getDimension(
							R.dimen.disnace_bottom);
				} else {
					if (Y - _yDelta > 0) {
						layoutParams.topMargin = Y - _yDelta;
					} else {
						layoutParams.topMargin = 0;
					}
				}
				layoutParams.rightMargin = -250;
				layoutParams.bottomMargin = -250;
				v.setLayoutParams(layoutParams);
				break;
		}

		f_move.invalidate();
		return false;
	}

	public void start_serarch(View v) {

	}

	/**
	 * Dispatches network results by request code, after the base class has handled them.
	 */
	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
			case 12: // 搜索结果

				// The previous results are cleared and the field takes the response's list; the
				// item listener reads the field when tapped, so it always sees the latest results.
				SearchRestaurantGlo resp = (SearchRestaurantGlo) id;
				if (searchRestaurantList != null)
					searchRestaurantList.clear();
				searchRestaurantList = resp.getRestaurantList();

				// The adapter and its click listener are created once; later searches only swap
				// the data.
				if (searchAdapter == null) {
					searchAdapter = new SearchAdapter(this);
					lv_dish_search.setAdapter(searchAdapter);

					lv_dish_search
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> arg0,
														View v, int index, long arg3) {

									if (!OnClickUtil.isFastDoubleClick()) {
										phone.setOrderType(2);
										SearchRestaurant searchRestaurant = searchRestaurantList.get(index);
										// A search hit carries only name and id, so the other
										// fields are set to empty strings and a 0 score before the
										// booking screen opens.
										AppointRestaurantInfo restaurantInfo = new AppointRestaurantInfo();
										restaurantInfo.setRestaurantAddr("");
										restaurantInfo.setRestaurantName(searchRestaurant.getRestaurantName());
										restaurantInfo.setRestaurantId(searchRestaurant.getRestaurantId());
										restaurantInfo.setScore(0.0f);
										restaurantInfo.setTel("");
										restaurantInfo.setStartTime("");
										restaurantInfo.setEndTime("");
										Intent intent = new Intent(AppointRestrantBaseActivity.this,PreordainManager.class);
										intent.putExtra("restaurant",restaurantInfo);
										startActivity(intent);
										
									}
								}
							});
				}

				lv_dish_search.setVisibility(View.VISIBLE);

				// An empty result list shows the no-result view over the search list.
				if (searchRestaurantList.size() > 0) {
					rela_layout_search.setVisibility(View.GONE);
				} else {
					rela_layout_search.setVisibility(View.VISIBLE);
				}

				searchAdapter.setData_search(searchRestaurantList);
				searchAdapter.notifyDataSetChanged();

				break;

			case 13: // 搜索无结果
				rela_layout_search.setVisibility(View.VISIBLE);
				break;
			case 33696: // 区列表
				CityResponse area = (CityResponse) id;
				aresLists = area.getAreaList();
				initAreaAdapter();

				break;

			case 63696: // 口味列表
				ResTaste taste = (ResTaste) id;
				restaurantTasteList = taste.getTasteList();
				initTasteAdapter();
				break;

			case 36956: // 预约餐厅列表
				GetAppointRestaurantListInfo res = (GetAppointRestaurantListInfo) id;
				// Example: getRestaurantcount 1 and a load at the end give 2, the next load gives
				// 3, and a pull from the top puts it back at 2. While mCurrentMode is still null,
				// the first result increments the counter.
				if (isScreen) {
					if (mCurrentMode == Mode.PULL_FROM_START) {
						getScreenRestaurantcount = 2;

					} else {
						getScreenRestaurantcount++;
					}

					if (isClear) {
						mRestaurantInfoList.clear();
					}

				} else {
					if (mCurrentMode == Mode.PULL_FROM_START) {
						getRestaurantcount = 2;

					} else {
						getRestaurantcount++;
					}

					if (isClear) {
						mRestaurantInfoList.clear();
					}

				}
				isClear = false;

				List<AppointRestaurantInfo> outRestList = res.getRestaurantList();
				for (AppointRestaurantInfo RestaurantInfo : outRestList) {
					mRestaurantInfoList.add(RestaurantInfo);
				}

				RelativeLayout rela = (RelativeLayout) findViewById(R.id.rela_layout_empty);
				rela.setVisibility(View.GONE);

				// With no restaurants, the overlay that swallows taps is shown over the list.
				if (mRestaurantInfoList != null) {
					if (mRestaurantInfoList.size() > 0) {
						rela_lt_search.setVisibility(View.GONE);
					} else {
						rela_lt_search.setVisibility(View.VISIBLE);
					}
				}

				lv_ordermenu.onRefreshComplete();
				// A page of at least 10 items enables pulling from the end for the next page; a
				// shorter page allows only a refresh from the top.
				if (res != null && res.getRestaurantList().size() >= 10) {
					lv_ordermenu.setMode(Mode.BOTH);
				} else {
					lv_ordermenu.setMode(Mode.PULL_FROM_START);
				}
				// The list is hidden while the adapter takes the new data and shown again after
				// the notify.
				lv_ordermenu.setVisibility(View.GONE);
				omlist.setData_order(mRestaurantInfoList);
				omlist.setInte(false);
				omlist.notifyDataSetChanged();
				lv_ordermenu.setVisibility(View.VISIBLE);

				tv_jiazai.setVisibility(View.GONE);
				break;

			// A failed load swaps both lists for the empty view and stops the loading spinner.
			case 56868: // 获取餐厅列表失败

				RelativeLayout rela1 = (RelativeLayout) findViewById(R.id.rela_layout_empty);
				rela1.setVisibility(View.VISIBLE);
				lv_ordermenu.setVisibility(View.GONE);
				lv_dish_search.setVisibility(View.GONE);
				tv_jiazai.setVisibility(View.GONE);
				break;

			case 100001: // 网络不可用
				RelativeLayout rela2 = (RelativeLayout) findViewById(R.id.rela_layout_empty);
				rela2.setVisibility(View.VISIBLE);
				lv_ordermenu.setVisibility(View.GONE);
				lv_dish_search.setVisibility(View.GONE);
				showToast(getString(R.string.message_error_net_disable));
				tv_jiazai.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	/**
	 * Builds a new area adapter on every call and routes taps to seletcAreaItemListtener.
	 */
	protected void initAreaAdapter() {
		lv_res_area = (ListView) findViewById(R.id.lv_res_area);

		allCityAdapter = new AllCityAdapter(AppointRestrantBaseActivity.this);
		lv_res_area.setAdapter(allCityAdapter);
		allCityAdapter.setData_allcity(aresLists);
		allCityAdapter.notifyDataSetChanged();

		lv_res_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				seletcAreaItemListtener(parent, view, position, id);
			}
		});
	}

	/**
	 * Position 0 is the whole-city entry, and position n maps to aresLists index n-1, so position
	 * 3 shows aresLists entry 2. A null or empty area name leaves the button text unchanged.
	 */
	protected void seletcAreaItemListtener(AdapterView<?> parent, View view, int position, long id) {
		setView_Visible();
		if (position == 0) {
			btn_restrant_allcity.setText("全城");
		} else {
			if (!"".equals(aresLists.get(position - 1).getAreaName())
					&& aresLists.get(position - 1).getAreaName() != null) {
				btn_restrant_allcity.setText(aresLists.get(position - 1).getAreaName());
			}
		}
	}

	/**
	 * Same setup for the taste list; position 0 of the taste list is the "no taste limit" entry.
	 */
	protected void initTasteAdapter() {
		lv_res_type = (ListView) findViewById(R.id.lv_res_type);
		typeAdapter = new AllCityAdapter(AppointRestrantBaseActivity.this);
		typeAdapter.setData_type(restaurantTasteList);
		typeAdapter.notifyDataSetChanged();
		lv_res_type.setAdapter(typeAdapter);

		lv_res_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				seletcTasteItemListtener(parent, view, position, id);
			}
		});
	}

	/**
	 * Position n maps to restaurantTasteList index n-1, and only a non-empty name replaces the
	 * taste button's text.
	 */
	protected void seletcTasteItemListtener(AdapterView<?> parent, View view, int position, long id) {
		setView_Visible();
		if (position == 0) {
			btn_restrant_type.setText("口味不限");
		} else {
			if (!"".equals(restaurantTasteList.get(position - 1).getTasteName())
					&& restaurantTasteList.get(position - 1).getTasteName() != null) {
				btn_restrant_type.setText(restaurantTasteList.get(position - 1).getTasteName());
			}
		}
	}

	/**
	 * Closes the curtain, clears the highlights and resets type, but only when the curtain is
	 * open.
	 */
	private void setView_Visible() {
		if (rela_layout.isOpen()) {
			rela_layout.onRopeClick();
			sai_Close(false, false, false);
			type = -1;
		}
	}

	public void getList(View v) {

	}

	/**
	 * Sets the flip to a 500 ms overshoot rotation around the X axis only.
	 */
	@Override
	public void onClick(FlipImageView v) {
		move_btn.setInterpolator(new OvershootInterpolator());
		move_btn.setDuration(500);
		move_btn.setRotationXEnabled(true);
		move_btn.setRotationYEnabled(false);
		move_btn.setRotationZEnabled(false);
		move_btn.setRotationReversed(false);
	}

	@Override
	public void onFlipStart(FlipImageView view) {

	}

	@Override
	public void onFlipEnd(FlipImageView view) {

	}

	/**
	 * Pairs a title string, stored in the field city, with an int value.
	 */
	public static class CityArea {
		final String city;
		final int content;

		public CityArea(String title, int content) {
			this.city = title;
			this.content = content;
		}
	}
}
