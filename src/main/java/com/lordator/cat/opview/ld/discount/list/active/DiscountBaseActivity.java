/*
 * A base screen for a pull-to-refresh list of discount tickets, with a search overlay, a draggable
 * floating button and three filter buttons that open a curtain panel. onCreate reads two stored
 * floats, binds views in findview, runs the dconCreate hook, then wires listeners and the initial
 * button icons. Data arrives through update(Object, int), whose arg code decides how the payload
 * is applied: search results, the taste list, the area list, a ticket page or a no-network state.
 * The fields type, isclick_one/two/three and isSearch are shared across the handlers. The hooks
 * refresh, upListFirst, upListLast, btn_wlan and dconCreate do little or nothing here, so loading
 * is left to subclasses that override them.
 */
package com.lordator.cat.opview.ld.discount.list.active;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView.RecyclerListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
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
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.discount.list.entity.DiscountListResponse;
import com.lordator.cat.opview.ld.discount.list.entity.Tickets;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.home.citylist.entity.CityResponse;
import com.lordator.cat.opview.ld.home.home.active.MainTabHostActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.AllCityAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.SearchAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.SearchRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.view.CurtainView;
import com.lordator.cat.opview.publicld.entity.ResTaste;
import com.lordator.cat.opview.publicld.entity.SearchRestaurantGlo;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DiscountBaseActivity extends BaseActivity implements
		OnTouchListener, OnFlipListener {
	protected static final int Refresh_DISCOUNT_LIST_SUCCED = 0X000004;
	protected static final int GETTASTE_SUCCED = 0X000003;
	protected static final int GETAREALIST_SUCCED = 0X000002;
	protected static final int GETSEARCHLIST_SUCCED = 0X000005;
	protected static final int GETSEARCHLIST_FALSE = 0X000006;
	/**
	 * Backing list for disAdapter. A 23142 result appends each ticket to it, clearing it first
	 * only when isClear is set, and item clicks index into it.
	 */
	protected List<Tickets> ticket_list = new ArrayList<Tickets>();
	/**
	 * Set to 2 after a pull-from-start result and incremented after any other result while
	 * isScreen is false. After a top pull it is 2, and one bottom pull makes it 3.
	 */
	protected int getRestaurantcount = 1;// 刷新的当前页数
	/**
	 * Advanced by the same rule as getRestaurantcount, but only when isScreen is true.
	 */
	protected int getScreenRestaurantcount = 1;// 筛选的页数
	/**
	 * Chooses which page counter update advances when a ticket page arrives.
	 */
	protected boolean isScreen = false;// 是否是筛选后的刷新
	/**
	 * Reset to false after every ticket page, so each clear must be requested again.
	 */
	protected boolean isClear = false;// 是否清空集合
	protected int xiala = 0;// 下拉次数(当前页)
	protected int shangla = 0;// 上拉次数（当前页）
	boolean isInit = false;
	boolean mAnimate = false;
	protected ProgressBar tv_jiazai;
	protected TextView notice;
	private ImageView iv_empty;
	private ImageView iv_empty_two;
	private Button btn_wlan;
	private ImageButton ib_search;
	private PullToRefreshListView lv_discount;
	private Button btn_restrant_type;
	private ListView lv_res_type;
	private LinearLayout lil_city;
	private ListView lv_res_area;
	private ListView lv_res_as;
	private LinearLayout lil_lsipop;
	private Button restrant_list_defal;
	private Button btn_restrant_allcity;
	/**
	 * 浮动图层
	 */
	private FlipImageView move_btn;
	private RelativeLayout f_move;
	private boolean isSearch = false;
	private SearchAdapter searchAdapter;
	protected List<SearchRestaurant> searchRestaurantList;
	protected List<RestaurantTaste> restaurantTasteList;
	private AllCityAdapter typeAdapter;
	private AllCityAdapter allCityAdapter;
	protected List<City> aresLists;
	private Button btn_close_search;
	protected EditText edt_dis_search;
	private FrameLayout fra_layout_search;
	private CurtainView rela_layout;
	private FrameLayout fa_search;
	private FrameLayout fa_normal;
	/**
	 * Mode of the last pull, saved in onRefresh and read when a ticket page arrives. It stays null
	 * until the first pull, so an earlier load counts as a continuation and advances the counter
	 * from 1 to 2.
	 */
	private Mode mCurrentMode;
	private InputMethodManager imm;
	private ListView lv_dish_search;
	private DiscountAdapter disAdapter;
	private DiscountAdapter disAdapter_search;
	/**
	 * Panel shown in the curtain: 1 for list(), 2 for type(), 3 for allCity(), -1 for none.
	 * Pressing the button of the panel already shown closes the curtain instead.
	 */
	private int type = -1;
	private SharedPreferences shared;
	/**
	 * Read from shared preferences in onCreate, and 0.0 when nothing was stored.
	 */
	protected float Lats = 0.0f;
	protected float Lots = 0.0f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);
		shared = new SharedConfig(DiscountBaseActivity.this).GetConfig();
		Lats = shared.getFloat("Lats", 0.0f);
		Lots = shared.getFloat("Lots", 0.0f);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// findview must run first because listener dereferences lv_discount, btn_close_search and
		// rela_layout. dconCreate sits between them, so a subclass sees bound views before the
		// listeners are attached.
		findview();
		dconCreate(savedInstanceState);
		listener();
		// Screen size in pixels is kept for onTouch, which clamps the floating button's margins
		// against it.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenx = dm.widthPixels;// 屏幕宽
		screeny = dm.heightPixels;// 屏幕高
		initBtn();

	}

	/**
	 * Each button gets its left icon and a right indicator. All isclick flags are still false
	 * here, so every button starts in its unpressed look.
	 */
	private void initBtn() {

		if (restrant_list_defal != null) {
			initViews_Button(restrant_list_defal, R.drawable.restaurant_list_click,
					isclick_one);
		}
		if (btn_restrant_type != null) {
			initViews_Button(btn_restrant_type, R.drawable.restrant_taste_click,
					isclick_two);
		}
		if (btn_restrant_allcity != null) {
			initViews_Button(btn_restrant_allcity, R.drawable.restaurant_allcity_click,
					isclick_three);
		}

	}

	private void listener() {

		disAdapter = new DiscountAdapter(getApplicationContext());
		// The refresh hook runs once with false before the adapter is attached to the list.
		refresh(Boolean.FALSE);
		lv_discount.setAdapter(disAdapter);
		setPullList(lv_discount);
		ListView lv = lv_discount.getRefreshableView();
		// The same adapter also listens to scrolling of the inner ListView.
		lv.setOnScrollListener(disAdapter);

		lv_discount.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rapid repeat taps are ignored, so one tap opens one details screen.
				if (!OnClickUtil.isFastDoubleClick()) {
					// List positions are one ahead of ticket_list indexes, so position 1 reads
					// ticket 0.
					int i = position - 1;
					Intent intent = new Intent();
					intent.putExtra("packageId", ticket_list.get(i)
							.getCouponsId());
					intent.putExtra("restaurantId", ticket_list.get(i)
							.getRestaurantId());
					intent.setClass(DiscountBaseActivity.this, OpearDisDetailsActivity.class);
					startActivity(intent);

				}
			}
		});

		btn_close_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeSearch();
			}
		});

		// tv_bg is handed to the curtain. Tapping it closes the curtain, resets all three button
		// icons and clears type, so the next filter press reopens a panel.
		TextView tv_bg = (TextView) findViewById(R.id.tv_bg);

		rela_layout.setViewbg(tv_bg);
		rela_layout.setontimeText("领取数量");
		tv_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rela_layout.onRopeClick();
				sai_Close(false, false, false);
				type = -1;
			}
		});

		// Tapping the search overlay's background dismisses search the same way the close button
		// does.
		fra_layout_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeSearch();

			}
		});

	}

	private void findview() {
		// iv_empty,iv_empty_two,btn_wlan
		iv_empty = (ImageView) findViewById(R.id.iv_empty);
		iv_empty_two = (ImageView) findViewById(R.id.iv_empty_two);
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		btn_wlan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_wlan();
			}
		});
		ib_search = (ImageButton) findViewById(R.id.ib_search);
		ib_search.setVisibility(View.GONE);
		tv_jiazai = (ProgressBar) findViewById(R.id.tv_jiazai);
		restrant_list_defal = (Button) findViewById(R.id.btn_list);
		btn_restrant_type = (Button) findViewById(R.id.btn_type);
		btn_restrant_allcity = (Button) findViewById(R.id.btn_allcity);
		move_btn = (FlipImageView) findViewById(R.id.move_btn);
		move_btn.setOnFlipListener(this);
		f_move = (RelativeLayout) findViewById(R.id.f_move);
		// The floating button starts at 200x200 px with 200 px left and top margins. The -250
		// right and bottom margins set here are applied again on every drag in onTouch.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				200, 200);
		layoutParams.leftMargin = 200;
		layoutParams.topMargin = 200;
		layoutParams.bottomMargin = -250;
		layoutParams.rightMargin = -250;

		move_btn.setLayoutParams(layoutParams);
		move_btn.setOnTouchListener(this);

		fra_layout_search = (FrameLayout) findViewById(R.id.fra_layout_search);
		rela_layout = (CurtainView) findViewById(R.id.fra_layout);
		fa_search = (FrameLayout) findViewById(R.id.fa_search);
		fa_normal = (FrameLayout) findViewById(R.id.fa_normal);
		btn_close_search = (Button) findViewById(R.id.btn_close_search);
		edt_dis_search = (EditText) findViewById(R.id.edt_dis_search);
		lv_discount = (PullToRefreshListView) findViewById(R.id.lv_discount);
		lv_dish_search = (ListView) findViewById(R.id.lv_dish_search);
		/**
		 * 提示信息展示
		 */
		notice = (TextView) findViewById(R.id.tv_wlan);

		ListView lv = lv_discount.getRefreshableView();
		// When a row is moved to the scrap heap, its iv_restrant_bg image is passed to reyle. Each
		// row layout must therefore contain a RoundImageView with that id.
		lv.setRecyclerListener(new RecyclerListener() {

			@Override
			public void onMovedToScrapHeap(View view) {

				RoundImageView iv_restrant_bg = (RoundImageView) view
						.findViewById(R.id.iv_restrant_bg);
				ImageView imageview=iv_restrant_bg;
				reyle(imageview);

			}
		});

		// The pull direction picks the hook: pulling from the end calls upListLast, pulling from
		// the start calls upListFirst. The mode is stored for update to read later.
		lv_discount.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {

				mCurrentMode = refreshView.getCurrentMode();

				if (mCurrentMode == Mode.PULL_FROM_END) {
					upListLast();
				} else if (mCurrentMode == Mode.PULL_FROM_START) {
					upListFirst();
				}

			}
		});

		lv_discount.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {

			}
		});
		ListView actualListView = lv_discount.getRefreshableView();

		registerForContextMenu(actualListView);

		// Toggles the mode: a list that starts as BOTH becomes PULL_FROM_START, and any other mode
		// becomes BOTH. The result therefore depends on the mode set in the layout.
		lv_discount
				.setMode(lv_discount.getMode() == Mode.BOTH ? Mode.PULL_FROM_START
						: Mode.BOTH);

		// Flips scrolling-while-refreshing to the opposite of its current setting.
		lv_discount
				.setScrollingWhileRefreshingEnabled(!lv_discount
						.isScrollingWhileRefreshingEnabled());

	}
	
	/**
	 * Restores the default labels of the three filter buttons, undoing labels that earlier
	 * selections copied onto them.
	 */
	private void initSx() {
		btn_restrant_type.setText(getString(R.string.discount_type));
		restrant_list_defal.setText(getString(R.string.restrant_list_defal));
		btn_restrant_allcity.setText(getString(R.string.discount_allcity));
	}

	/**
	 * Runs from the btn_wlan button's click listener and does nothing here.
	 */
	protected void btn_wlan() {
	
	}

	public void upListLast() {

	}

	/**
	 * Runs on a pull from the start and from getList. Here it only resets the filter labels.
	 */
	public void upListFirst() {
	
		initSx();
	}

	/**
	 * Layout-bound handler that swaps the normal header for the search header and shows the
	 * floating button. It also focuses the input and toggles the soft keyboard.
	 */
	public void search(View v) {
		fa_normal.setVisibility(View.GONE);
		f_move.setVisibility(View.VISIBLE);
		move_btn.setVisibility(View.VISIBLE);
		edt_dis_search.setFocusable(true);
		edt_dis_search.setFocusableInTouchMode(true);
		edt_dis_search.requestFocus();
		// 强制打开键盘
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		fa_search.setVisibility(View.VISIBLE);

		fra_layout_search.setVisibility(View.VISIBLE);
		// An open curtain is closed first, so the search overlay and a filter panel are never
		// shown together by this path.
		if (rela_layout != null && rela_layout.isOpen()) {
			rela_layout.onRopeClick();
			sai_Close(false, false, false);
			type = -1;
		}
		// isSearch makes Back close the search and lets onTouch hide the keyboard while dragging.
		isSearch = true;
		FrameLayout fa = fa_search;
		startAnim(fa);

	}

	/**
	 * Slides the search header in over 200 ms. getParent() is the hosting activity, or null when
	 * this one is not embedded.
	 */
	private void startAnim(FrameLayout fa) {
		ViewAnimators animators = new ViewAnimators(200);

		animators.search_Anim_in(fa, getParent());

	}

	/**
	 * Undoes search(): clears the text so the next search starts empty, hides the keyboard, and
	 * restores the normal header. It also makes the input unfocusable, which stops onTouch from
	 * hiding the keyboard.
	 */
	public void closeSearch() {
		edt_dis_search.setText("");
		fra_layout_search.setVisibility(View.GONE);
		isSearch = false;
		// With focusable false, the isFocusable check in onTouch fails until search() enables
		// focus again.
		edt_dis_search.setFocusable(false);
		imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0);
		move_btn.setVisibility(View.GONE);
		fa_normal.setVisibility(View.VISIBLE);
		fa_search.setVisibility(View.GONE);
		f_move.setVisibility(View.GONE);
	}

	protected void dconCreate(Bundle savedInstanceState) {

	}

	// 退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled in priority order: first an open search, then an open curtain, and only
		// then finishing the screen. A held Back key (repeat count above 0) with nothing open, and
		// any other key, falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && isSearch) {
			closeSearch();
		} else if (keyCode == KeyEvent.KEYCODE_BACK && rela_layout.isOpen()) {
			rela_layout.onRopeClick();
			sai_Close(false, false, false);
			type = -1;
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * 双击退出函数
	 */
	private static Boolean isExit = false;

	/**
	 * The first call sets isExit, and a Timer clears it after 2000 ms. A second call inside that
	 * window calls phone.unRegistPush(), finishes MainTabHostActivity.group and ends the process
	 * with System.exit(0).
	 */
	private void exitBy2Click() {
		if (!isExit) {
			isExit = true; // 准备退出
			showToast("再按一次返回键退出小懒猫");
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
		} else {
			phone.unRegistPush();

			MainTabHostActivity.group.finish();
			System.exit(0);
		}
	}

	/**
	 * Called on a tap of the floating button. If the search list has no adapter yet, it gets an
	 * empty DiscountAdapter. A later code-12 result in update can replace it with a SearchAdapter.
	 */
	public void start_serarch(View v) {
		if (lv_dish_search.getAdapter() == null) {
			disAdapter_search = new DiscountAdapter(getApplicationContext());
			lv_dish_search.setAdapter(disAdapter_search);
		}
		lv_dish_search.setVisibility(View.VISIBLE);
	}

	/***********************************************************************
	 * 
	 * 点击移动图层方法
	 */

	private int _xDelta;
	/**
	 * _xDelta and _yDelta are the offsets between the finger and the button's left and top margins
	 * at touch-down, so the button keeps its grip point while it moves.
	 */
	private int _yDelta;
	private int screenx;
	private int screeny;
	float nowX;
	float nowY;
	int startScrollX;
	int startScrollY;
	float startX;
	float startY;

	/**
	 * Raw touch-down position, compared on release to tell a tap from a drag.
	 */
	private float Start_X = 0;
	private float Start_Y = 0;

	/**
	 * Returns false in every branch, so the view's own touch handling still runs after this
	 * listener.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		final int X = (int) event.getRawX();
		final int Y = (int) event.getRawY();

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:

			Start_X = event.getRawX();
			Start_Y = event.getRawY();

			// Dragging while the search input is focusable hides the keyboard.
			if (isSearch && edt_dis_search.isFocusable()) {

				imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0); // 强制隐藏键盘
			}

			LayoutParams lParams = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			// With the finger at raw X 350 and leftMargin 200, _xDelta is 150. A later move to X
			// 500 then sets leftMargin to 350.
			_xDelta = X - lParams.leftMargin;
			_yDelta = Y - lParams.topMargin;
			break;
		case MotionEvent.ACTION_UP:

			// Moving more than 50 px on either axis counts as a drag. Anything shorter counts as a
			// tap and shows the search list.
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

			// Within 80 px of the right edge the button is pinned at screenx - 200, its own width.
			// On a 1080 px wide screen, X 1020 gives 60 < 80, so leftMargin becomes 880. A
			// computed margin at or below 0 becomes 0.
			if ((screenx - X) < 80) {
				layoutParams.leftMargin = screenx - 200;
			} else if ((screenx - X) >= 80 && (X - _xDelta) > 0) {
				layoutParams.leftMargin = X - _xDelta;
			} else {
				layoutParams.leftMargin = 0;
			}

			// Within 300 px of the bottom, topMargin is pinned at screeny - 400. On a 1920 px tall
			// screen, Y 1700 gives 220 < 300, so topMargin becomes 1520. Otherwise the margin
			// follows the finger, but not below 0.
			if ((screeny - Y) < 300) {
				layoutParams.topMargin = screeny - 400;
			} else if ((screeny - Y) > 100 && (Y - _yDelta) > 0) {
				layoutParams.topMargin = Y - _yDelta;
			} else {
				layoutParams.topMargin = 0;
			}

			layoutParams.rightMargin = -250;
			layoutParams.bottomMargin = -250;
			v.setLayoutParams(layoutParams);

			break;
		}

		f_move.invalidate();

		return false;
	}

	// 三按钮的点击事件的操作

	private boolean isclick_one = false;
	/**
	 * Pressed flags for the button icons. isclick_one drives btn_restrant_type, isclick_two drives
	 * btn_restrant_allcity, and isclick_three drives restrant_list_defal.
	 */
	private boolean isclick_two = false;
	private boolean isclick_three = false;

	/**
	 * Sets all three flags at once and redraws each button in its pressed or unpressed look.
	 * Calling it with all false resets all three buttons.
	 */
	private void sai_Close(boolean one, boolean two, boolean three) {
		isclick_one = one;
		isclick_two = two;
		isclick_three = three;

		if (isclick_one) {
			initViews_Button(btn_restrant_type,
					R.drawable.restrant_taste_clicked, isclick_one);
		} else {
			initViews_Button(btn_restrant_type, R.drawable.restrant_taste_click,
					isclick_one);
		}
		if (isclick_two) {
			initViews_Button(btn_restrant_allcity,
					R.drawable.restaurant_allcity_clicked, isclick_two);
		} else {
			initViews_Button(btn_restrant_allcity,
					R.drawable.restaurant_allcity_click, isclick_two);
		}
		if (isclick_three) {
			initViews_Button(restrant_list_defal,
					R.drawable.restaurant_list_clicked, isclick_three);
		} else {
			initViews_Button(restrant_list_defal,
					R.drawable.restaurant_list_click, isclick_three);
		}
	}

	/**
	 * The left icon is sized to its minimum size and the right indicator to the sai_w and sai_h
	 * dimensions. Bounds must be set first because setCompoundDrawables draws each drawable at its
	 * existing bounds.
	 */
	private void initViews_Button(Button tv, int icon, boolean isclick) {
		Drawable drawable = getResources().getDrawable(icon); // 位置在左
		Drawable drawable_right;
		if (isclick) {
			drawable_right = getResources().getDrawable(
					R.drawable.restaurant_sai_clicked); // 位置在右
		} else {
			drawable_right = getResources().getDrawable(
					R.drawable.restaurant_sai_click); // 位置在右
		}

		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		drawable_right.setBounds(0, 0, (int) getResources().getDimension(
				R.dimen.sai_w),
				(int) getResources().getDimension(R.dimen.sai_h));
		tv.setCompoundDrawables(drawable, null, drawable_right, null); // 设置左右图标

	}

	/**
	 * First press: isclick_three is false, so the button turns pressed, type goes from -1 to 1,
	 * lil_lsipop is shown and the curtain opens. Second press: all flags are cleared and, since
	 * type is 1, setView_Visible closes the curtain and sets type back to -1.
	 */
	public void list(View v) {

		if (!isclick_three) {
			sai_Close(false, false, true);
		} else {
			sai_Close(false, false, false);
		}

		// Switching from another panel hides lil_city and lv_res_type first, so only one panel is
		// visible inside the curtain.
		if (type != 1) {
			type = 1;
			if (lil_lsipop == null) {
				lil_lsipop = (LinearLayout) findViewById(R.id.lil_lsipop);
			}
			if (lil_city != null) {
				lil_city.setVisibility(View.GONE);
			}
			if (lv_res_type != null) {
				lv_res_type.setVisibility(View.GONE);
			}
			if (lil_lsipop != null) {
				lil_lsipop.setVisibility(View.VISIBLE);
			}
			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
			}
		} else {
			setView_Visible();
		}

	}

	/**
	 * Same toggle pattern as list() with type 2, showing lv_res_type. That view is looked up
	 * lazily if initTasteAdapter has not set it yet.
	 */
	public void type(View v) {
		if (!isclick_one) {
			sai_Close(true, false, false);
		} else {
			sai_Close(false, false, false);
		}
		if (type != 2) {
			type = 2;
			if (lil_lsipop != null) {
				lil_lsipop.setVisibility(View.GONE);
			}
			if (lil_city != null) {
				lil_city.setVisibility(View.GONE);
			}
			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
			}
			if (lv_res_type == null) {
				lv_res_type = (ListView) findViewById(R.id.lv_res_type);
			}

			if (lv_res_type != null) {
				lv_res_type.setVisibility(View.VISIBLE);
			}

		} else {
			setView_Visible();
		}

	}

	/**
	 * Same toggle pattern with type 3. Showing the area views and opening the curtain are left to
	 * initViewsAllCity.
	 */
	public void allCity(View v) {

		if (!isclick_two) {
			sai_Close(false, true, false);
		} else {
			sai_Close(false, false, false);
		}
		if (type != 3) {
			type = 3;
			if (lil_lsipop != null) {
				lil_lsipop.setVisibility(View.GONE);

			}
			if (lv_res_type != null) {
				lv_res_type.setVisibility(View.GONE);
			}
			initViewsAllCity();

		} else {
			setView_Visible();
		}

	}

	/**
	 * Holds a bitmap only for the duration of a reyle call.
	 */
	private Bitmap mBitmap;

	/**
	 * Clears the image first, then, if the view's drawable yields a bitmap that is not yet
	 * recycled, recycles it, clears LdkjBitmap's memory cache and requests garbage collection.
	 */
	private void reyle(ImageView iv) {

		iv.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
		mBitmap = drawable.getBitmap();
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();

			LdkjBitmap fb = LdkjBitmap.create(DiscountBaseActivity.this);
			fb.clearMemoryCache();
			mBitmap = null;
			System.gc();
		}

	}

	/**
	 * Layout-bound sort choice. v must be a TextView, and its text becomes the label of
	 * restrant_list_defal after the curtain closes.
	 */
	public void restrant_list_defal(View v) {

		setView_Visible();

		TextView tv = (TextView) v;

		restrant_list_defal.setText(tv.getText().toString());

	}

	/**
	 * Same effect as restrant_list_defal(View), with the label set before the curtain closes.
	 */
	public void restrant_list_salesvolume(View v) {
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());

		setView_Visible();

	}

	/**
	 * Coming back to this screen closes a curtain left open and resets the buttons and type.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (rela_layout != null) {
			if (rela_layout.isOpen()) {
				rela_layout.onRopeClick();
				sai_Close(false, false, false);
				type = -1;
			}

		}

	}

	/**
	 * Another sort choice: copies v's text onto restrant_list_defal and closes the curtain.
	 */
	public void restrant_list_moneylow(View v) {
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());
		setView_Visible();
	}

	/**
	 * Another sort choice with the same label-copy-and-close behavior.
	 */
	public void restrant_list_ontime(View v) {
		TextView tv = (TextView) v;
		restrant_list_defal.setText(tv.getText().toString());
		setView_Visible();
	}

	/**
	 * 选择地区的布局
	 * */
	void initViewsAllCity() {

		// Views are looked up only once and then reused. lv_res_area is looked up again by
		// initAreaAdapter when the area list arrives.
		if (lil_city == null) {
			lil_city = (LinearLayout) findViewById(R.id.lil_city);
		}
		if (lil_city != null) {
			lil_city.setVisibility(View.VISIBLE);
		}
		if (!rela_layout.isOpen()) {
			rela_layout.onRopeClick();
		}
		if (lv_res_area == null) {
			lv_res_area = (ListView) findViewById(R.id.lv_res_area);
		}
		if (lv_res_as == null) {
			lv_res_as = (ListView) findViewById(R.id.lv_res_as);
		}

	}

	/**
	 * Called from area list clicks. Position 0 is the fixed whole-city entry, and position n reads
	 * aresLists[n-1]. Position 3, for example, uses aresLists.get(2). A blank or null name leaves
	 * the label unchanged.
	 */
	protected void seletcAreaItemListtener(AdapterView<?> parent, View view,
			int position, long id) {
		setView_Visible();
		if (position == 0) {
			btn_restrant_allcity.setText("全城");
		} else {
			if ("".equals(aresLists.get(position - 1).getAreaName())
					|| aresLists.get(position - 1).getAreaName() == null) {

			} else {
				btn_restrant_allcity.setText(aresLists.get(position - 1)
						.getAreaName());
			}
		}

	}

	/**
	 * Taste counterpart of the area handler: position 0 sets the unrestricted label, and position
	 * n reads restaurantTasteList[n-1]. A blank or null name is skipped.
	 */
	protected void seletcTasteItemListtener(AdapterView<?> parent, View view,
			int position, long id) {
		setView_Visible();
		if (position == 0) {

			btn_restrant_type.setText("口味不限");
		} else {
			if ("".equals(restaurantTasteList.get(position - 1).getTasteName())
					|| restaurantTasteList.get(position - 1).getTasteName() == null) {

			} else {
				btn_restrant_type.setText(restaurantTasteList.get(position - 1)
						.getTasteName());
			}

		}

	}
	
	
	/**
	 * Closes the curtain and resets the flags and type only when the curtain is open. It does
	 * nothing when the curtain is closed.
	 */
	private void setView_Visible(){
		if (rela_layout.isOpen()) {
			rela_layout.onRopeClick();
			sai_Close(false, false, false);
			type = -1;
		}
	}

	/**
	 * Hook called once from listener with false. It does nothing here.
	 */
	protected void refresh(boolean isShow) {

	}

	/**
	 * Layout-bound reload: shows the progress bar, then runs upListFirst. A ticket page or a
	 * no-network result in update hides the bar again.
	 */
	public void getList(View v) {
		tv_jiazai.setVisibility(View.VISIBLE);
		upListFirst();
	}

	/**
	 * Each click configures the flip as a 500 ms overshooting rotation around the X axis only.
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
	public void onFlipStart(FlipImageView v) {

	}

	@Override
	public void onFlipEnd(FlipImageView view) {

	}

	public void onback(View v) {
		finish();
	}

	/**
	 * Both status layouts are looked up again on each call, and the arg code selects the branch.
	 * Any code not listed does nothing beyond super.update.
	 */
	@Override
	public void update(Object o, int arg) {
		super.update(o, arg);

		RelativeLayout rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		RelativeLayout rela_layout_search = (RelativeLayout) findViewById(R.id.rela_layout_search);

		switch (arg) {
		// The old result list is cleared, then the field is pointed at the new list. The click
		// listener reads the field at click time, so it always indexes the latest results.
		case 12:
			SearchRestaurantGlo search = (SearchRestaurantGlo) o;
			if (searchRestaurantList != null) {
				searchRestaurantList.clear();
			}
			searchRestaurantList = search.getRestaurantList();

			// The adapter and its click listener are created only on the first result and reused
			// after that.
			if (searchAdapter == null) {
				searchAdapter = new SearchAdapter(this);
				lv_dish_search.setAdapter(searchAdapter);
				lv_dish_search.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Intent intent = new Intent();
						intent.setClass(DiscountBaseActivity.this,
								OperationResrantActivity.class);
						intent.putExtra("restrantId",
								String.valueOf(searchRestaurantList.get(
										position).getRestaurantId()));
						intent.putExtra("RestaurantName",
								searchRestaurantList.get(position)
										.getRestaurantName());
						startActivity(intent);
					}
				});
			}
			// An empty result shows rela_layout_search in place of the list.
			if (searchRestaurantList.size() > 0) {
				rela_layout_search.setVisibility(View.GONE);
				lv_dish_search.setVisibility(View.VISIBLE);
			} else {
				rela_layout_search.setVisibility(View.VISIBLE);
				lv_dish_search.setVisibility(View.GONE);
			}
			searchAdapter.setData_search(searchRestaurantList);
			searchAdapter.notifyDataSetChanged();
			break;
		// Shows rela_layout_search and hides the search list.
		case 13:
			rela_layout_search.setVisibility(View.VISIBLE);
			lv_dish_search.setVisibility(View.GONE);

			break;
		// The taste payload replaces restaurantTasteList, and a new adapter is built over it.
		case 63696:
			ResTaste taste = (ResTaste) o;

			restaurantTasteList = taste.getTasteList();

			// 初始化口味列表
			initTasteAdapter();

			break;
		// The area payload replaces aresLists, and a new adapter is built over it.
		case 33696:
			CityResponse response = (CityResponse) o;
			aresLists = response.getAreaList();

			// 初始化城市服务列表
			initAreaAdapter();

			break;

		case 23142:

			DiscountListResponse discou = (DiscountListResponse) o;

			
			// isScreen picks which counter advances. With isScreen false, a pull from the start
			// sets getRestaurantcount to 2, and a following bottom pull raises it to 3.
			if (isScreen) {
				if (mCurrentMode == Mode.PULL_FROM_START) {
					getScreenRestaurantcount = 2;

				} else {
					getScreenRestaurantcount++;
				}

				if (isClear) {
					ticket_list.clear();
				}
			} else {
				if (mCurrentMode == Mode.PULL_FROM_START) {
					getRestaurantcount = 2;
				} else {
					getRestaurantcount++;
				}

				if (isClear) {
					ticket_list.clear();
				}

			}

			// isClear is reset whatever its value was, so the next page appends unless a clear is
			// requested again.
			isClear = false;
			for (Tickets tickets : discou.getPackageList()) {
				// Each element passes through ObjectUtils.isEmpty with Tickets.class, and the
				// returned object is what gets stored.
				Tickets ticket = (Tickets) ObjectUtils.isEmpty(tickets,
						Tickets.class);
				ticket_list.add(ticket);
			}

			// The list is hidden, then shown again only when tickets exist. Otherwise the nohas
			// image and the discount notice text are shown.
			lv_discount.setVisibility(View.INVISIBLE);
			
			if (ticket_list != null) {
				disAdapter.setData_list(ticket_list);
			
				disAdapter.notifyDataSetChanged();

				if (ticket_list.size() > 0) {
					lv_discount.setVisibility(View.VISIBLE);
					rela_layout_empty.setVisibility(View.GONE);
				} else {
					iv_empty_two.setImageResource(R.drawable.nohas);
					notice.setText(getResources().getString(
							R.string.notice_discount));
					rela_layout_empty.setVisibility(View.VISIBLE);
					lv_discount.setVisibility(View.GONE);
				}

			}
			// The progress bar is hidden and the pull is completed in every case here, so an empty
			// page still releases the refresh header.
			tv_jiazai.setVisibility(View.GONE);
			lv_discount.onRefreshComplete();

			break;

		// No-network state. It uses iv_empty, not the iv_empty_two used for an empty page, and
		// leaves any pull-to-refresh header as it is.
		case 100001:
			tv_jiazai.setVisibility(View.GONE);
			lv_discount.setVisibility(View.GONE);
			iv_empty.setImageResource(R.drawable.wlanfalse);
			notice.setText(getResources().getString(R.string.nonet));
			rela_layout_empty.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}


	/**
	 * Builds a new adapter each time a taste list arrives, and routes clicks to the overridable
	 * seletcTasteItemListtener.
	 */
	protected void initTasteAdapter() {
		lv_res_type = (ListView) findViewById(R.id.lv_res_type);
		typeAdapter = new AllCityAdapter(this);
		typeAdapter.setData_type(restaurantTasteList);
		typeAdapter.notifyDataSetChanged();
		lv_res_type.setAdapter(typeAdapter);

		lv_res_type.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				seletcTasteItemListtener(parent, view, position, id);
			}
		});

	}

	/**
	 * Builds a new adapter each time an area list arrives, and routes clicks to
	 * seletcAreaItemListtener.
	 */
	protected void initAreaAdapter() {
		lv_res_area = (ListView) findViewById(R.id.lv_res_area);

		allCityAdapter = new AllCityAdapter(this);
		lv_res_area.setAdapter(allCityAdapter);
		// The data is set after the adapter is attached, and the notify call that follows makes
		// the list redraw with it.
		allCityAdapter.setData_allcity(aresLists);
		allCityAdapter.notifyDataSetChanged();

		lv_res_area.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				seletcAreaItemListtener(parent, view, position, id);
			}
		});

	}

}
