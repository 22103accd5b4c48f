/*
 * Drives a restaurant list screen: it settles on a delivery location, shows restaurants in a
 * pull-to-refresh list, and offers sort, taste and delivery filter panels plus a search overlay.
 * The location comes from stored coordinates, then the user's default address, an address passed
 * in the intent, or a location client whose callback fills the address label. onCreate must bind
 * views before it builds the adapter and listeners, and then asks for the first page. Loading
 * hooks such as getRestaurantList, upListFirst, upListLast and start_serarch have empty bodies
 * here, and update() turns responses into list, search and taste-list changes by request state.
 * The fields type and isclick_* together record which filter panel is open in the CurtainView and
 * which button is highlighted.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.outorder.active;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.AbsListView.OnScrollListener;
import android.widget.AbsListView.RecyclerListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.animation.ViewAnimators;
import com.lordator.android.view.RoundImageView;
import com.lordator.android.view.animimageview.FlipImageView;
import com.lordator.android.view.animimageview.FlipImageView.OnFlipListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.Location;
import com.lordator.cat.opview.ld.baidumap.addressManager.active.AdressManageActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.AllCityAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.OutOrderRestrantListAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.SearchAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OutRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.SearchRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.entity.GetOutRestaurantGlobalResponse;
import com.lordator.cat.opview.ld.order.restaurant.list.view.CurtainView;
import com.lordator.cat.opview.ld.setting.OtherActivity;
import com.lordator.cat.opview.publicld.entity.ResTaste;
import com.lordator.cat.opview.publicld.entity.SearchRestaurantGlo;
import com.lordator.cat.opview.publicld.imp.MyBDLocationListener;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

/*
 * 外部餐厅列表Activity
 */
@SuppressLint("HandlerLeak")
public class OutOrderRestrantBaseActivity extends BaseActivity implements
		OnTouchListener, OnFlipListener {

	/**
	 * Appended to the log message in setTextLocation when the location string cannot be split as
	 * expected.
	 */
	public static final String Tag = "OrderRestrantBaseActivity";
	/**
	 * Request code for the address manager screen; onActivityResult acts only on results that
	 * carry this code.
	 */
	public static final int REQUESTCODE = 111;

	/**
	 * Delivery filter panel, looked up lazily the first time song() opens it.
	 */
	private LinearLayout lil_lissong;
	int startScrollX;
	int startScrollY;
	float startX;
	float startY;
	protected static final int GETRESTAURANT_SUCCED = 0x00;// 获取外部餐厅列表成功
	protected static final int GETRESTAURANT_FALSE = 0x01;// 获取外部餐厅列表失败
	protected static final int GETAREALIST_SUCCED = 0x02;
	protected static final int GETTASTE_SUCCED = 0x03;
	protected static final int GETSEARCHLIST_SUCCED = 0x04;
	protected static final int GETSEARCHLIST_FALSE = 0x05;

	private LinearLayout fa_tiele_order;
	private LinearLayout fa_tiele_outorder;
	/**
	 * Direction of the last pull. update() reads it: a pull from start resets the page counter to
	 * 2, and any other mode advances it by one.
	 */
	private PullToRefreshBase.Mode mCurrentMode; // 拉取方式
	private FrameLayout fa_search;
	private FrameLayout fa_normal;
	private CurtainView rela_layout;
	private FrameLayout fra_layout_search;	// 搜索框上层布局(除搜索框外布局，负责点击事件)
	private RelativeLayout rela_layout_search; //搜索框布局
	private LinearLayout rela_lt_search;  //搜索框维持布局
	private ListView lv_dish_search;
	private Button btn_close_search;
	private ListView lv_res_type;
	protected EditText edt_dis_search;
	private TextView tv_restrant_location;	//地址显示
	private TextView tv_restrantlist_title;
	private InputMethodManager imm;
	private PullToRefreshListView lv_ordermenu;
	private Button restrant_list_defal;
	private Button btn_restrant_type;
	private Button btn_restrant_song;
	private OutOrderRestrantListAdapter omlist;
	private SearchAdapter searchAdapter;
	protected ProgressBar tv_jiazai;
	private Handler handlers;
	protected	List<SearchRestaurant> searchRestaurantList;
	protected	List<RestaurantTaste> restaurantTasteList;
	/**
	 * Default city id, replaced in initMode when the launching intent carries a non-empty "CityId"
	 * extra.
	 */
	protected String CityId = "4246";	//城市ID
	/**
	 * Holds every restaurant page loaded so far. update() appends to it unless isClear is set, and
	 * destry() clears it and drops the reference.
	 */
	protected	List<OutRestaurantInfo> outRestaurantInfoList = new ArrayList<OutRestaurantInfo>();
	private AllCityAdapter typeAdapter;
	/**
	 * Page counters, one for the normal list and one for the screened list. After a
	 * pull-from-start response the counter becomes 2, and each load-more response adds one: 2,
	 * then 3, then 4.
	 */
	protected int getRestaurantcount = 1;
	protected int getScreenRestaurantcount = 1;

	private FlipImageView move_btn;
	private RelativeLayout f_move;

	protected int xiala = 0;
	protected int shangla = 0;

	protected String tasteCategory = "",defaultOrder = "",sendPrice = "",
			scArea = "";
	/**
	 * isScreen picks which page counter update() advances. isClear makes the next list response
	 * replace the list instead of appending to it, and is then reset to false.
	 */
	protected boolean isScreen = false;
	protected boolean isClear = false;

	boolean isInit = false;
	boolean mAnimate = false; //开关 动画
	private boolean isSearch = false;
	/**
	 * Open filter panel: -1 for none, 1 for sort, 2 for taste, 3 for delivery. Pressing the button
	 * of the panel already open closes the curtain and sets it back to -1.
	 */
	private int type = -1;
	
	/**
	 * Highlight flags for the sort, taste and delivery buttons. Only sai_Close writes them, and
	 * initViews_Button paints from them.
	 */
	private boolean isclick_one = false;
	private boolean isclick_two = false;
	private boolean isclick_three = false;


	/**
	 * False for the first onResume, so the load started in onCreate is not repeated. Every later
	 * resume reloads the first page.
	 */
	private boolean refresh = false;

	private SharedPreferences shared;
	/**
	 * Latitude and longitude, first read from shared preferences with 0 as the default. The
	 * default address, the location callback or an address-manager result may replace them.
	 */
	protected float Lats;
	protected float Lots;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restrant);
		phone.addActivity(this);
		fb = LdkjBitmap.create(this);
		shared = new SharedConfig(this).GetConfig();		//初始化sp
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
		// The screen size is kept for onTouch, which clamps the floating search button inside
		// these bounds.
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		screenx = dm.widthPixels; // 获得屏幕的宽
		screeny = dm.heightPixels; // 获得屏幕的高
		// The handler is created before any location request starts.
		inithandler();
		//查询是否有默认地址，有默认地址使用默认地址，没有默认地址使用百度定位
		if (isHas()) {
			if (phone.getUsers().getDefaultAddress().getLat().equals("暂无数据")&&phone.getUsers().getDefaultAddress().getLat().equals("")) {
				LoadAddress();
			} else {
				// Parses the default address coordinates. A non-numeric value throws and falls
				// back to starting the location client. Without a "frome_address" extra the label
				// is also filled by location.
				try {
					Lats = Float.valueOf(phone.getUsers().getDefaultAddress().getLat());
					Lots = Float.valueOf(phone.getUsers().getDefaultAddress().getLng());
					// The label is looked up here because findview has not run yet.
					// initTableSelection looks it up again later.
					if (tv_restrant_location == null) {
						tv_restrant_location = (TextView)findViewById(R.id.tv_restrant_location);
					}
					if (TextUtils.isEmpty(getIntent().getStringExtra("frome_address"))) {
						LoadAddress();
					}else {
						tv_restrant_location.setText(getIntent().getStringExtra("frome_address"));
					}
				}catch (Exception e) {
					LoadAddress();
				}
			}
		}else {
			// With no default address, location always starts. An intent address is shown at once,
			// but the callback overwrites the label as soon as it yields a non-empty address.
			LoadAddress();
			if (!TextUtils.isEmpty(getIntent().getStringExtra("frome_address"))) {
				if (tv_restrant_location == null) {
					tv_restrant_location = (TextView)findViewById(R.id.tv_restrant_location);
				}
				tv_restrant_location.setText(getIntent().getStringExtra("frome_address"));
			}
		}
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The order matters. findview binds the title and header views that initTableSelection
		// uses, and initTableSelection creates the omlist adapter that listeners() attaches before
		// the first load.
		findview();
		rela_layout_search = (RelativeLayout) findViewById(R.id.rela_layout_search);
		initMode();
		omOnCreate(savedInstanceState);
		initTableSelection();
		listeners();
		initBtn();
		getRestaurantList(true);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (refresh) {
			upListFirst(true);
		}
		refresh = true;
	}


	private LdkjBitmap fb;
	private Location location;

	/**
	 * 加载定位信息
	 */
	private void LoadAddress() {
		// Creates the location client only once, so repeated calls never start a second one. It is
		// set for GPS, bd09ll coordinates, a 1000 ms scan span and full address text.
		if (location == null) {
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setPriority(2);
			option.setProdName("XiaoLanMao");
			option.setScanSpan(1000);
			option.setAddrType("all");// 设置地址信息，仅设置为“all”时有地址信息，默认无地址信息
			location = new Location(getApplicationContext(), option,
					listener);
		}
	}

	/**
	 * 是否有默认地址
	 * @return
	 */
	private boolean isHas() {
		// Checks only that a user, a default address and its latitude exist. It does not check
		// whether the latitude holds a usable value.
		return phone.getUsers() != null && phone.getUsers().getDefaultAddress() != null && phone.getUsers().getDefaultAddress().getLat() != null;
	}

	/**
	 * Paints the three filter buttons in their starting state. All isclick flags are false at this
	 * point, so every button gets the gray, unselected look.
	 */
	private void initBtn() {
		if (restrant_list_defal != null) {
			initViews_Button(restrant_list_defal,
					R.drawable.restaurant_list_click,isclick_one);
		}
		if (btn_restrant_type != null) {
			initViews_Button(btn_restrant_type,
					R.drawable.restrant_taste_click,isclick_two);
		}
		if (btn_restrant_song != null) {
			initViews_Button(btn_restrant_song,
					R.drawable.restaurant_song_click,isclick_three);
		}

	}

	/**
	 * 一些监听
	 */
	private void listeners() {
		// omlist must already exist here; initTableSelection creates it.
		lv_ordermenu.setAdapter(omlist);
		setPullList(lv_ordermenu);
		final ListView lv = this.lv_ordermenu.getRefreshableView();
		// When a row moves to the scrap heap, its logo view is handed to reyle so the image can be
		// released.
		lv.setRecyclerListener(new RecyclerListener() {
			@Override
			public void onMovedToScrapHeap(View view) {

				RoundImageView iv_restrant_bg = (RoundImageView) view
						.findViewById(R.id.iv_restrant_bg);
				ImageView imageview = (ImageView)iv_restrant_bg;
				reyle(imageview);

			}
		});
		// Image loading pauses during a fling and resumes on any other scroll state. On each state
		// change the loop loads logos for rows tagged with their position, from start_index up to
		// end_index. The loop advances start_index itself, and a failing row is only printed and
		// skipped.
		lv.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				omlist.setInte(true);
				if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
					fb.pauseWork(true);
				} else {
					fb.pauseWork(false);
				}
				for (; start_index < end_index; start_index++) {
					RoundImageView img = (RoundImageView)lv
							.findViewWithTag(start_index);
					ImageView iv = (ImageView)img;
					try {
						fb.display(iv,
								outRestaurantInfoList.get(start_index).getLogoPath());
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Records the visible window and clamps its end to the last item. For example,
				// first=5, count=8, total=10 gives 13, which is clamped to 9.
				start_index = firstVisibleItem;
				end_index = firstVisibleItem + visibleItemCount;
				if (end_index >= totalItemCount) {
					end_index = totalItemCount - 1;
				}

			}

		});
		// Positions run one ahead of outRestaurantInfoList, so position 1 maps to index 0. Only
		// restaurants whose takeaway switch is non-zero open the detail screen, with order type 3
		// and the current deliveryAddressId.
		lv_ordermenu.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (!OnClickUtil.isFastDoubleClick()) {
					if (outRestaurantInfoList
							.get(position - 1)
							.getTakeawaySwitch() != 0) {
						phone.setOrderType(3);
						Intent intent_ordertail = new Intent();
						intent_ordertail.setClass(
								OutOrderRestrantBaseActivity.this,
								OrderAndRestaurantActivity.class);

						intent_ordertail
								.putExtra(
										"restaurant",
										outRestaurantInfoList
												.get(position - 1));
						intent_ordertail.putExtra("deliveryAddressId", deliveryAddressId);

						startActivity(intent_ordertail);
					}

				}

			}
		});
	}

	/**
	 * Sets the button's left icon at its minimum size and a right indicator sized by sai_w and
	 * sai_h, using the clicked or unclicked variant and an orange or gray text color. The
	 * setBounds calls are required because setCompoundDrawables draws using the bounds already set
	 * on each drawable.
	 */
	private void initViews_Button(Button tv ,int e ,boolean isclick) {
		Drawable drawable = getResources().getDrawable(e);
		Drawable drawable_right;
		if (isclick) {
			drawable_right = getResources().getDrawable(R.drawable.restaurant_sai_clicked);
			tv.setTextColor(getResources().getColor(R.color.orange_normal));
		}else {
			drawable_right = getResources().getDrawable(R.drawable.restaurant_sai_click);
			tv.setTextColor(getResources().getColor(R.color.gray));
		}
		
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		drawable_right.setBounds(0, 0, (int)getResources().getDimension(R.dimen.sai_w), 
				(int)getResources().getDimension(R.dimen.sai_h));
		tv.setCompoundDrawables(drawable, null, drawable_right, null);
	}

	/**
	 * Binds the three filter buttons before ourestaurantlistener attaches handlers to them. It
	 * also shows the outorder header in place of the order header and creates the list adapter.
	 */
	public void initTableSelection() {
		btn_restrant_song = (Button) findViewById(R.id.btn_song);
		btn_restrant_type = (Button) findViewById(R.id.btn_taste);
		restrant_list_defal = (Button) findViewById(R.id.btn_defal);
		ourestaurantlistener();
		fa_tiele_order.setVisibility(View.GONE);
		fa_tiele_outorder.setVisibility(View.VISIBLE);
		tv_restrant_location = (TextView)findViewById(R.id.tv_restrant_location);
		tv_restrantlist_title.setText("小懒猫");
		omlist = new OutOrderRestrantListAdapter(getApplicationContext());
		//地址栏点击事件
		tv_restrant_location.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!OnClickUtil.isFastDoubleClick()) {   //是否快速点击
					// A blank user name, one equal to the Stringnull resource, or the literal
					// "null" counts as not logged in and opens login. Otherwise the address
					// manager opens for a result, given the current label unless it still shows
					// the locating text.
					if (phone.getUsers().getUserName().trim().length() == 0
							|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
							|| "null".equals(phone.getUsers().getUserName())) {
						startActivity(new Intent(OutOrderRestrantBaseActivity.this, OperationLoginActivity.class));
					}else {
						Intent intent = new Intent(OutOrderRestrantBaseActivity.this, AdressManageActivity.class);
						String adress = tv_restrant_location.getText().toString();
						if (!adress.equals(getString(R.string.locationing))) {
							intent.putExtra("AdressManageActivity.code", adress);
						}
						startActivityForResult(intent, REQUESTCODE);
					}
				}
			}
		});
	}

	protected void getArealist() {
	}

	/**
	 * 回收bitmap
	 */
	private Bitmap mBitmap;
	/**
	 * Clears the view's image. If the view still yields a bitmap that is not yet recycled, it
	 * recycles that bitmap and empties both LdkjBitmap caches.
	 */
	private void reyle(ImageView iv) {
		iv.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
		mBitmap = drawable.getBitmap();
		if (mBitmap != null&&!mBitmap.isRecycled()) {
			mBitmap.recycle();

			LdkjBitmap fb = LdkjBitmap.create(this);
			fb.clearMemoryCache();
			fb.clearCache();
			mBitmap = null;
			System.gc();
		}
	}

	protected void getRestaurantList(boolean isShowing) {
	}

	/**
	 * Each filter button highlights only itself when it was not selected and clears every
	 * highlight when it was. It then toggles its panel. For example, pressing taste while delivery
	 * is open gives sai_Close(false,true,false), and type() switches the curtain to the taste
	 * list.
	 */
	private void ourestaurantlistener() {
		btn_restrant_type.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isclick_two) {
					sai_Close(false, true, false); 
				}else {
					sai_Close(false, false, false); 
				}
				type(v); 
			}
		});
		btn_restrant_song.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick( View v) {
				if (!isclick_three) {
					sai_Close(false, false, true);
				}else {
					sai_Close(false, false, false);
				}
				song(v);
			}
		});
		restrant_list_defal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isclick_one) {
					sai_Close(true, false, false);
				}else {
					sai_Close(false, false, false); 
				}
				list(v);
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Teardown: location updates stop, the adapter is told to release its images, the data
		// lists are emptied, and the activity is unregistered from the phone object.
		super.onDestroy();
		if (location != null) {
			location.onDestroy();
		}
		if(omlist != null) {
			omlist.reyle();
			omlist.setIsOndestry(1);
		}
		destry();
		phone.removeActivity(this);
		if (location != null) {
			location.onDestroy();
		}
	}

	/**
	 * 销毁
	 */
	public void destry() {
		// outRestaurantInfoList is both cleared and nulled. The taste and search lists are only
		// cleared.
		if (outRestaurantInfoList != null) {
			outRestaurantInfoList.clear();
			outRestaurantInfoList = null;
		}
		if (restaurantTasteList != null) {
			restaurantTasteList.clear();
		}
		if (searchRestaurantList != null) {
			searchRestaurantList.clear();
		}
		handlers = null;
		regle_bitmap();
		LdkjBitmap fb = LdkjBitmap.create(this);
		fb.clearMemoryCache();
		System.gc();
	}

	/**
	 * Asks the adapter for fresh row views at the visible positions and recycles their bitmaps,
	 * stopping at the first row with no live bitmap. With first=3 and last=8 the count is 5, so i
	 * runs from 0 to 3 and covers positions 3 to 6.
	 */
	private void regle_bitmap() {
		ListView lv = this.lv_ordermenu.getRefreshableView();
		int visibleItemCount = lv.getLastVisiblePosition()
				- lv.getFirstVisiblePosition();
		int first = lv.getFirstVisiblePosition();
		for (int i = 0; i < visibleItemCount - 1; i++) {
			if(omlist != null) {
				View v = omlist.getView(first + i, null, null);
				if (v!=null) {
					RoundImageView iv_restrant_bg = (RoundImageView)v
							.findViewById(R.id.iv_restrant_bg);
					if (iv_restrant_bg != null) {
						ImageView imageview = (ImageView)iv_restrant_bg;
						imageview.setImageBitmap(null);

						BitmapDrawable drawable = (BitmapDrawable) imageview
								.getDrawable();
						mBitmap = drawable.getBitmap();
						if (mBitmap != null&&!mBitmap.isRecycled()) {
							mBitmap.recycle();

							LdkjBitmap fb = LdkjBitmap.create(this);
							fb.clearMemoryCache();
							fb.clearCache();
							mBitmap = null;
							System.gc();
						}else {
							break;
						}
					}
				}
			}
		}
	}



	private int screenx;
	private int screeny;
	/**
	 * 初始化控件
	 */
	private void findview() {
		// The empty listener makes this layout clickable, so taps on it are consumed and do not
		// reach the views below.
		rela_lt_search = (LinearLayout) findViewById(R.id.rela_lt_search);
		rela_lt_search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		tv_jiazai = (ProgressBar)findViewById(R.id.tv_jiazai);
		// A floating button the user can drag. Its negative right and bottom margins let it keep
		// its size when dragged near the right or bottom edge.
		move_btn = (FlipImageView) findViewById(R.id.move_btn);
		move_btn.setOnFlipListener(this);
		f_move = (RelativeLayout) findViewById(R.id.f_move);
		LayoutParams layout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout.topMargin = 250;
		layout.leftMargin = 250;
		layout.bottomMargin = -250;
		layout.rightMargin = -250;
		move_btn.setLayoutParams(layout);
		move_btn.setOnTouchListener(this);
		TextView tv_bg = (TextView) findViewById(R.id.tv_bg);
		rela_layout = (CurtainView) findViewById(R.id.fra_layout);
		rela_layout.setViewbg(tv_bg);
		edt_dis_search = (EditText) findViewById(R.id.edt_dis_search);
		// Only the keyboard's search action starts a search. Other actions return false and get
		// default handling.
		edt_dis_search.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					start_serarch(v);
					return true;
				}
				return false;
			}
		});

		fra_layout_search = (FrameLayout) findViewById(R.id.fra_layout_searchs);
		lv_dish_search = (ListView) findViewById(R.id.lv_dish_search);
		fa_search = (FrameLayout) findViewById(R.id.fa_search);
		fa_normal = (FrameLayout) findViewById(R.id.fa_normal);
		tv_restrantlist_title = (TextView)findViewById(R.id.tv_title);
		fa_tiele_outorder = (LinearLayout)findViewById(R.id.fa_tiele_outorder);
		fa_tiele_order = (LinearLayout)findViewById(R.id.fa_tiele_order);
		lv_ordermenu = (PullToRefreshListView) findViewById(R.id.lv_ordermenu);
		btn_close_search = (Button) findViewById(R.id.btn_close_search);
		btn_close_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeSearch();
			}
		});
		// A pull from the end asks for the next page and a pull from the start reloads. The mode
		// is saved so update() knows which case it is answering.
		lv_ordermenu
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						mCurrentMode = refreshView.getCurrentMode();
						if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_END) {
							upListLast();
						} else if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
							upListFirst();
						}
					}
				});
		// tv_bg is the backdrop handed to the CurtainView. Tapping it closes the curtain, clears
		// all highlights and sets type back to -1.
		tv_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rela_layout.onRopeClick();
				sai_Close(false, false, false);
				type = -1;
			}
		});

		lv_ordermenu
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {

					}
				});

		ListView actualListView = lv_ordermenu.getRefreshableView();
		// Need to use the Actual ListView when registering for Context Menu
		registerForContextMenu(actualListView);
		// Flips the mode: BOTH becomes PULL_FROM_START and any other mode becomes BOTH. update()
		// sets the mode again from each page's size.
		lv_ordermenu
				.setMode(lv_ordermenu.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START
						: PullToRefreshBase.Mode.BOTH);
		// Inverts whatever scrolling-while-refreshing setting the list currently has.
		lv_ordermenu
				.setScrollingWhileRefreshingEnabled(!lv_ordermenu
						.isScrollingWhileRefreshingEnabled());
		// A tap anywhere on the overlay around the search box closes the search.
		fra_layout_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeSearch();
			}
		});
	}

	/**
	 * 点开list 散开 按钮选中控件
	 * @param one boolean 默认排序
	 * @param two boolean 类型按钮
	 * @param three boolean 配送按钮
	 */
	private void sai_Close(boolean one , boolean two,boolean three) {
		// Stores the three flags and repaints all three buttons, each with its clicked or
		// unclicked icon. Calling it with all false resets every button.
		isclick_one = one;
		isclick_two = two;
		isclick_three = three;
		if (isclick_one) {
			initViews_Button(restrant_list_defal,
					R.drawable.restaurant_list_clicked,one);
		}else {
			initViews_Button(restrant_list_defal,
					R.drawable.restaurant_list_click,one);
		}
			
		if (isclick_three) {
			initViews_Button(btn_restrant_song,
					R.drawable.restaurant_song_clicked,three);
		}else {
			initViews_Button(btn_restrant_song,
					R.drawable.restaurant_song_click,three);
		}
		if (isclick_two) {
			initViews_Button(btn_restrant_type,
					R.drawable.restrant_taste_clicked,two);
		}else {
			initViews_Button(btn_restrant_type,
					R.drawable.restrant_taste_click,two);
		}
	}


	public void feedback(View v) {

		Intent intent = new Intent(this, OtherActivity.class);
		intent.putExtra("OtherActivity.mode.key", OtherActivity.OtherMode.SUGGEST
				.name());
		startActivity(intent);
	}

	/**
	 * Replaces the normal header with the search header and shows the drag button and result
	 * overlay. It closes any open filter curtain first, then focuses the input and forces the
	 * keyboard up. isSearch makes the back key close the search.
	 */
	public void search(View v) {
		f_move.setVisibility(View.VISIBLE);
		fa_normal.setVisibility(View.GONE);
		fa_search.setVisibility(View.VISIBLE);
		move_btn.setVisibility(View.VISIBLE);
		fra_layout_search.setVisibility(View.VISIBLE);
		lv_dish_search.setVisibility(View.VISIBLE);
		rela_layout_search.setVisibility(View.GONE);
		

		if (rela_layout != null) {
			if (rela_layout.isOpen()) {			//是否打开list
				rela_layout.onRopeClick();
				sai_Close(false, false, false);
				type = -1;
			}
		}
		
		edt_dis_search.setFocusable(true);
		edt_dis_search.setHintTextColor(Color.LTGRAY);
		edt_dis_search.setFocusableInTouchMode(true);
		edt_dis_search.requestFocus();
		imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
		isSearch = true;
		startAnim(fa_search); 
	}
	private void startAnim(FrameLayout v) {
		ViewAnimators viewAnimators = new ViewAnimators(200);
		viewAnimators.search_Anim_in(v,this);
	}
	
	/**
	 * Undoes search(): it clears the input text and the adapter data (set to null), hides the
	 * keyboard and restores the normal header.
	 */
	public void closeSearch() {
		edt_dis_search.setText("");
		fra_layout_search.setVisibility(View.GONE);
		isSearch = false;
		edt_dis_search.setFocusable(false);	//不获焦
		if (searchAdapter != null) {
			searchAdapter.setData_search(null);
			searchAdapter.notifyDataSetChanged();
		}
		imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0);    //软键盘隐藏
		move_btn.setVisibility(View.GONE);
		fa_normal.setVisibility(View.VISIBLE);
		fa_search.setVisibility(View.GONE);
		f_move.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// The back key closes, in order, the search, then an open curtain, and only then the
		// screen.
		if (isSearch) {
			closeSearch();
		}else if(rela_layout.isOpen()){
			rela_layout.onRopeClick();
			sai_Close(false, false, false);
			type = -1;
		}else {
			super.onBackPressed();			// 点击返回键
		}
	}
	/**
	 * Finishes the screen directly, whether or not the search or the curtain is open.
	 */
	public void onback(View v) {
		finish();
	}

	protected void omOnCreate(Bundle savedInstanceState) {
	}

	/**
	 * 弹 popwindow
	 * @param v
	 */
	public void oPpoint(View v) {
		// Only opens the curtain; it never closes it.
		if (!rela_layout.isOpen()) {
			rela_layout.onRopeClick();
		}
	}

	/**
	 * list btn 种类按钮
	 * @param v
     */
	public void list(View v) {
		// Sort panel (type 1). It hides the other panels, looks up the sort panel on first use and
		// opens the curtain if closed. A second press closes the curtain.
		if (type != 1) {
			type = 1;
			if (lil_lsipop == null) {
				lil_lsipop = (LinearLayout)findViewById(R.id.lil_lsipop);
			}
			if (lil_city != null) {
				lil_city.setVisibility(View.GONE);
			}
			if (lil_lissong != null) {
				lil_lissong.setVisibility(View.GONE);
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
		}else {
			rela_layout.onRopeClick();
			type = -1;
		}

	}

	private LinearLayout lil_lsipop;

	private LinearLayout lil_city;

	/**
	 * type btn 类型 （收缩，开启动画，按钮状态）
	 * @param v
     */
	public void type(View v) {
		if (type != 2) {		//普通页面，判断是否在其他状态
			type = 2;
			if (lil_lsipop != null) {
				lil_lsipop.setVisibility(View.GONE);
			}
			if (lil_city != null) {
				lil_city.setVisibility(View.GONE);
			}
			if (lil_lissong != null) {
				lil_lissong.setVisibility(View.GONE);
			}
			
			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
			}
			// lv_res_type is also bound by initTasteAdapter. This lookup covers the case where no
			// taste response has arrived yet.
			if (lv_res_type == null) {
				lv_res_type = (ListView) findViewById(R.id.lv_res_type);
			}
			if (lv_res_type != null) {
				lv_res_type.setVisibility(View.VISIBLE);
			}
			
		}else {					//如果是type 状态，再次点击恢复普通页面
			rela_layout.onRopeClick();
			type = -1;
		}
	}

	/**
	 * song btn 配送按钮
	 * @param v
     */
	public void song(View v) {
		// Delivery panel (type 3). It shows its layout, hides the sort and taste views and opens
		// the curtain. Pressing it again closes the curtain.
		if (type != 3) {				//普通页面
			type = 3;
			if (lil_lissong == null) {
				lil_lissong = (LinearLayout)findViewById(R.id.lil_lissong);
			}
			if (lil_lissong != null) {
				lil_lissong.setVisibility(View.VISIBLE);
			}
			
			if (lil_lsipop != null) {
				lil_lsipop.setVisibility(View.GONE);
			}
			if (lv_res_type != null) {
				lv_res_type.setVisibility(View.GONE);
			}
			
			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
			}
		}else {							//除去普通页面后状态
			rela_layout.onRopeClick();
			type = -1;
		}

	}
	/**
	 * Visible row window written by onScroll and consumed by onScrollStateChanged.
	 */
	private int start_index ;
	private int end_index ;
	/**
	 * Immutable pair holding a city name, passed in as title, and an int content value.
	 */
	public static class CityArea {
		public CityArea(final String title, final int content) {
			this.city = title;
			this.content = content;
		}

		final int content;
		final String city;
	}

	/**
	 * Takes the city id from the intent's "CityId" extra. A missing or empty value keeps the
	 * default.
	 */
	private void initMode() {
		final Intent intent = getIntent();
		if (intent != null) {
			final String cityid = intent.getStringExtra("CityId");
			if (!TextUtils.isEmpty(cityid)) {
				this.CityId = cityid;
			}
		
		}

	}
	public void upListLast() {
	}

	public void upListFirst() {
	}
	public void upListFirst(boolean reInitRestantbase) {
	}

	/**
	 * Each sort option copies its own label onto the sort button and closes the curtain if it is
	 * open.
	 */
	public void restrant_list_defal(View v) {
		setView_Visible();
		TextView tv = (TextView)v;
		restrant_list_defal.setText(tv.getText()
				.toString());
	}

	public void restrant_list_salesvolume(View v) {
		TextView tv = (TextView)v;
		restrant_list_defal.setText(tv.getText()
				.toString());
		
		setView_Visible();
	}

	public void restrant_list_moneylow(View v) {
		TextView tv = (TextView)v;
		restrant_list_defal.setText(tv.getText()
				.toString());
		setView_Visible();
	}

	public void restrant_list_ontime(View v) {
		TextView tv = (TextView)v;
		restrant_list_defal.setText(tv.getText()
				.toString());
		setView_Visible();
	}

	/**
	 * Each delivery option copies its own label onto the delivery button when that button is
	 * bound, then closes the curtain.
	 */
	public void unlimited(View v) {
		Button btn = (Button)v;
		if (btn_restrant_song != null) {
			btn_restrant_song.setText(btn.getText()
					.toString());
		}
		
		setView_Visible();
	}

	public void free(View v) {
		Button btn = (Button)v;
		if (btn_restrant_song != null) {
			btn_restrant_song.setText(btn.getText()
					.toString());
		}
		
		setView_Visible();
	}

	public void noney(View v) {
		Button btn = (Button)v;
		if (btn_restrant_song != null) {
			btn_restrant_song.setText(btn.getText()
					.toString());
		}
		
		setView_Visible();
	}
	

	
	private void inithandler() {
		
		// Only message 1 is handled; its obj goes to setTextLocation, and every other message is
		// ignored.
		this.handlers = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					setTextLocation(msg.obj);
					break;
				default:
					break;
				
			}
			}
			};
	}
	

	//设置地址
	private void setTextLocation(Object obj) {
		if (tv_restrant_location == null) {
			tv_restrant_location = (TextView) findViewById(R.id.tv_restrant_location);
		}
		try {
			// Expects a comma-separated String and shows the second field, so "a,b,c" shows "b".
			// Text with no comma, or an object that is not a String, throws; the exception is
			// caught and logged.
			String city = (String)obj;
			String[] locat = city.split(",");
			tv_restrant_location.setText(locat[1]);
			
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.paintD("setTextLocation(obj) 数组越界" + Tag, this);
		}
		
	}
//拖动页面初始化页面
	float nowX, nowY;
	/**
	 * Drag state: the raw touch-down point and the finger's offset from the button's margins.
	 */
	private float Start_X = 0, Start_Y = 0;
	private int _xDelta;
	private int _yDelta;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Drags the floating button by rewriting its margins. A release close to the touch-down
		// point counts as a tap and starts a search. The method always returns false.
		final int X = (int) event.getRawX();
		final int Y = (int) event.getRawY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			Start_X = event.getRawX();
			Start_Y = event.getRawY();
			if(isSearch) {
				if (edt_dis_search.isFocusable()) {
					imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0);    //软键盘隐藏	
				}
			}
			final RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			// For example, a finger at X=400 on a button with leftMargin 250 gives _xDelta 150.
			// Moving the finger to 500 then sets leftMargin to 350.
			_xDelta = X - lParams.leftMargin;
			_yDelta = Y - lParams.topMargin;

			break;
		case MotionEvent.ACTION_UP:
			// Movement over 50 px on either axis is treated as a drag, so no search starts.
			if (((Math.abs(X - Start_X) > 50))
					|| ((Math.abs(Y - Start_Y) > 50))) {
				return false;
			}
			start_serarch(v);
			return false;
		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			// make sure the view doesn't go beyond the left/right/top/bottom
			// bounds

			if ((screenx - X) < 80) {
				layoutParams.leftMargin = screenx
						- (int) getResources().getDimension(R.dimen.disnace_right);
			} else if ((X - _xDelta) > 0) {
				layoutParams.leftMargin = X - _xDelta;
			} else {
				layoutParams.leftMargin = 0;
			}
			if ((screeny - Y) < 80) {
				layoutParams.topMargin = screeny
						- (int) getResources().getDimension(R.dimen.disnace_bottom);
			} else if ((Y - _yDelta) > 0) {
				layoutParams.topMargin = Y - _yDelta;
			} else {
				layoutParams.topMargin = 0;
			}
			layoutParams.rightMargin = -250;
			layoutParams.bottomMargin = -250;
			v.setLayoutParams(layoutParams);
			break;
		}
		// Redraws the container so the moved margins show.
		f_move.invalidate();
		return false;
	}

	public void start_serarch(View v) {
		
	}

	@Override
	public void update(Object id, int requestState) {
		// Handles responses by request state after the base class has seen them.
		super.update(id, requestState);
		switch (requestState) {
		case 12: //搜索请求成功
		{
			// Search results replace the previous list. The adapter and its click handler are
			// created only once, on the first result.
			SearchRestaurantGlo resp = (SearchRestaurantGlo)id;
			if(searchRestaurantList != null) {
				searchRestaurantList.clear();
			}
			searchRestaurantList = resp
					.getRestaurantList();
			if(searchAdapter == null) {
				searchAdapter = new SearchAdapter(OutOrderRestrantBaseActivity.this);
				lv_dish_search.setAdapter(searchAdapter);
				lv_dish_search
						.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(
									AdapterView<?> parent, View view,
									int position, long id) {
								if (!OnClickUtil.isFastDoubleClick()) {
									phone.setOrderType(3);
									SearchRestaurant searchRestaurant = searchRestaurantList.get(position);
									// A search hit carries only an id and a name, so the other
									// fields are filled with empty text or zero before the detail
									// screen opens.
									OutRestaurantInfo info = new OutRestaurantInfo();
									info.setRestaurantId(searchRestaurant.getRestaurantId());
									info.setRestaurantName(searchRestaurant.getRestaurantName());
									info.setRestaurantAddr("");
									info.setTel("");
									info.setScore(0);
									info.setSendFreePrice(0);
									info.setSendPrice(0);
									info.setMinPrice(0);
									Intent intent = new Intent(OutOrderRestrantBaseActivity.this,OrderAndRestaurantActivity.class);
									intent.putExtra("restaurant", info);
									intent.putExtra("deliveryAddressId", deliveryAddressId);
									startActivity(intent);
								}
							}
						});
			}
			lv_dish_search.setVisibility(View.VISIBLE);
			// The no-result layout is hidden only when there are hits. An empty result leaves it
			// as it was.
			if(searchRestaurantList.size() >0) {
				rela_layout_search.setVisibility(View.GONE);
			}
			searchAdapter.setData_search(searchRestaurantList);
			searchAdapter.notifyDataSetChanged();
		}
			break;
		case 13:
			rela_layout_search.setVisibility(View.VISIBLE);
			break;
		// Both states show the empty layout and hide the lists and the spinner. Only 100001 also
		// shows the network-disabled message.
		case 56868:
		case 100001:
			((RelativeLayout) findViewById(R.id.rela_layout_empty))
					.setVisibility(View.VISIBLE);
			lv_ordermenu.setVisibility(View.GONE);
			lv_dish_search.setVisibility(View.GONE);
			if (requestState == 100001) {
				showToast(getString(R.string.message_error_net_disable));
			}
			tv_jiazai.setVisibility(View.GONE);
			break;
		case 36956: {


			// List page: the counter chosen by isScreen is reset to 2 on a pull from start and
			// otherwise advanced. If isClear is set, the old rows are dropped before the new ones
			// are appended.
			GetOutRestaurantGlobalResponse res = (GetOutRestaurantGlobalResponse) id;

			if (isScreen) {
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
					getScreenRestaurantcount = 2;
				} else {
					getScreenRestaurantcount++;
				}
				if(isClear) {
					outRestaurantInfoList.clear();
				}
			} else {
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
					getRestaurantcount = 2;
				} else {
					getRestaurantcount++;
				}
				if(isClear) {
					outRestaurantInfoList.clear();
				}
			}
			isClear = false;
			List<OutRestaurantInfo> outRestList = res.getRestaurantList();
			for (OutRestaurantInfo outRestaurantInfo : outRestList) {
				outRestaurantInfoList.add(outRestaurantInfo);
			}

			((RelativeLayout) findViewById(R.id.rela_layout_empty))
					.setVisibility(View.GONE);
				
			if (outRestaurantInfoList != null) {
				if (outRestaurantInfoList.size() > 0) {
					rela_lt_search.setVisibility(View.GONE);
				}else {
					rela_lt_search.setVisibility(View.VISIBLE);
				}
			}
			lv_ordermenu.onRefreshComplete();
			
			// A page of 10 or more rows keeps load-more available (BOTH). A shorter page, say 7
			// rows, allows only pull from start.
			if (res!=null&&res.getRestaurantList().size() >= 10) {
				lv_ordermenu.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				lv_ordermenu.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			// The list is hidden while the adapter gets the new data and then shown again.
			lv_ordermenu.setVisibility(View.GONE);
			omlist.setData_out(outRestaurantInfoList);
			omlist.setInte(false);
			omlist.notifyDataSetChanged();
			lv_ordermenu.setVisibility(View.VISIBLE);
			tv_jiazai.setVisibility(View.GONE);
			
		}
		break;

		    case 63696:
			  // A taste response rebuilds the taste adapter from the new list.
			  ResTaste taste = (ResTaste)id;
			  restaurantTasteList = taste.getTasteList();
		      initTasteAdapter();
			  
			break;

		default:
			break;
		}
	}
	
	/**
	 * Position 0 is the fixed all-types entry. Other positions map one lower into
	 * restaurantTasteList, and a null or empty taste name leaves the button text unchanged.
	 */
	protected void seletcTasteItemListtener(AdapterView<?> parent, View view,
											int position, long id) {
		setView_Visible();
		if (position == 0) {
			btn_restrant_type.setText("全部类型");
		} else {
			if (!"".equals(restaurantTasteList.get(
					position - 1).getTasteName())
					&& restaurantTasteList
					.get((position - 1))
					.getTasteName() != null) {
				
				btn_restrant_type.setText(restaurantTasteList.get(
						position - 1).getTasteName());
			}
		}
	}

	/**
	 * Closes the curtain and resets highlights and type, but only when the curtain is open.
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


	@Override
	public void onClick(FlipImageView v) {
		move_btn.setInterpolator(new OvershootInterpolator());
		move_btn.setDuration(500);
		// enable rotation on x axis of view
		move_btn.setRotationXEnabled(true);
		// disable rotation on y axis of view
		move_btn.setRotationYEnabled(false);
		// disable rotation on z axis of view
		move_btn.setRotationZEnabled(false);
		// having rotation reversed. This needed to do if you use rotation on z
		// axis
		move_btn.setRotationReversed(false);
	}

	@Override
	public void onFlipStart(FlipImageView v) {
	}


	@Override
	public void onFlipEnd(FlipImageView v) {
	} 

	/**
	 * Empty until the address manager returns result code 1, and passed to the detail screen with
	 * every restaurant opened.
	 */
	private String deliveryAddressId = "";


	/**
	 * 定位回调返回地址
	 */
	private MyBDLocationListener listener = new MyBDLocationListener(){
		@Override
		public void onReceiveLocation(BDLocation loc) {
			final String address = loc.getAddrStr();
			Lots = (float) loc.getLongitude();
			Lats = (float) loc.getLatitude();
			if (Lats >=0&&Lots >=0) {
				phone.getUsers().setLats(Lats);
				phone.getUsers().setLots(Lots);
			}
			if (!TextUtils.isEmpty(address)) {
				tv_restrant_location.setText(address);
				location.onDestroy();
			}
		}
	};




	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUESTCODE:
				if (resultCode == 222) {
                     String address = data.getStringExtra("address");
					if (!address.equals("请选择送餐地址")) {
						tv_restrant_location.setText(address);
					}
				}
				if (resultCode == 1) {
					try {
						Lats = Float.valueOf(data.getStringExtra("lat"));
						Lots = Float.valueOf(data.getStringExtra("lng"));
					}catch (Exception e) {

					}

                    String address = data.getStringExtra("address");
					deliveryAddressId = data.getStringExtra("deliveryAddressId");
                    tv_restrant_location.setText(address);
					upListFirst();
				}
				break;
		}
	}
	/**
	 * Builds a new adapter on each call, rebinds the taste list view and sends item taps to
	 * seletcTasteItemListtener.
	 */
	protected void initTasteAdapter() {
		lv_res_type = (ListView) findViewById(R.id.lv_res_type);
		typeAdapter = new AllCityAdapter(OutOrderRestrantBaseActivity.this);
		typeAdapter.setData_type(restaurantTasteList);
		typeAdapter.notifyDataSetChanged();
		lv_res_type
				.setAdapter(typeAdapter);
		lv_res_type
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,
											View view, int position,
											long id) {

						seletcTasteItemListtener(parent,
								view, position, id);
					}
				});
	}

}
