/*
 * Shows a pull-to-refresh list of restaurants, with a pull-down curtain of filters for sort order,
 * taste and area, a search overlay opened by a draggable flip button, QR-scan entry points, and a
 * bottom bar for an order already in progress. onCreate wires the views and then calls hooks that
 * do nothing here (getRestaurantList, getArealist, omOnCreate); subclasses override them and the
 * paging and search hooks to send requests. Results come back through update(Object, int), keyed
 * by request-state numbers. update fills the shared lists (restaurants, areas, tastes, search
 * hits) and their adapters, and the curtain state lives in type and the three isclick flags.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.order.active;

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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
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
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.animation.ViewAnimators;
import com.lordator.android.view.RoundImageView;
import com.lordator.android.view.animimageview.FlipImageView;
import com.lordator.android.view.animimageview.FlipImageView.OnFlipListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.home.citylist.entity.CityResponse;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OrderRestaurantActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.AllCityAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.OrderRestrantListAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.SearchAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.SearchRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;
import com.lordator.cat.opview.ld.order.restaurant.list.view.CurtainView;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active.BusinessScanCodeActivity;
import com.lordator.cat.opview.publicld.entity.ResTaste;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.opview.publicld.entity.SearchRestaurantGlo;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the touch listener for dragging move_btn and as the flip listener for its taps.
 */
public class OrderRestrantBaseActivity extends BaseActivity implements OnTouchListener, OnFlipListener {
	/**
	 * Action codes from a scan result, matched in scanCodeToAction against actiontype.
	 */
	private static final int ABOUTME = 4;
	private static final int DISCOUNTDETAILS = 3;
	private static final int ORDERDETAILS = 2;
	private static final int ORDER = 1;
	/**
	 * Visible row range written by onScroll and used by onScrollStateChanged. That loop advances
	 * start_index up to end_index, so a second state change with no onScroll in between loads no
	 * images.
	 */
	private int start_index;
	private int end_index;

	/**
	 * Named request results; update matches its own literal request states such as 12, 13 and 111
	 * rather than these names.
	 */
	protected static final int GETRESTAURANT_FALSE = 1;
	protected static final int GETRESTAURANT_SUCCED = 0;

	protected static final int GETAREALIST_SUCCED = 2;

	protected static final int GETTASTE_SUCCED = 3;

	protected static final int GETSEARCHLIST_SUCCED = 4;
	protected static final int GETSEARCHLIST_FALSE = 5;
	protected static final int SCAN_SUCCED = 7;
	protected static final int SCAN_FALSE = 8;
	/**
	 * Request code that pairs ScanCode's startActivityForResult with the branch in
	 * onActivityResult.
	 */
	public static final int REQUESTCODE = 11111; 
	protected SharedPreferences shared;
	public static final String Tag = "OrderRestrantBaseActivity";
	/**
	 * Stored coordinates read from preferences in onCreate, 0 when absent.
	 */
	protected float Lats;
	protected float Lots;

	protected ProgressBar tv_jiazai;
	private Button btn_close_search;
	protected String arriveRestaurantName;
	protected int orderId;
	protected List<City> aresLists;
	protected List<RestaurantTaste> restaurantTasteList;

	protected List<SearchRestaurant> searchRestaurantList;
	protected OrderRestaurant restaurant;

	private PullToRefreshBase.Mode mCurrentMode;
	/**
	 * Replaced by initMode from the city bean before the first list request.
	 */
	protected String CityId = "4246"; // 城市ID
	/**
	 * Restaurant rows shown by omlist; pages from update are appended, and it is emptied only when
	 * isClear is set or in destry.
	 */
	protected List<OrderRestaurantInfo> mRestaurantInfoList = new ArrayList<OrderRestaurantInfo>();

	protected String restaurantId = "";
	protected String tableId = "";
	protected int actiontype = -1;
	protected int couponsId = 0;

	protected EditText edt_dis_search;
	private FrameLayout fra_layout_search;
	private Button btn_restrant_type;
	private Button btn_restrant_song;
	private Bitmap mBitmap;
	private LdkjBitmap fb;
	private Button restrant_list_defal;
	private Button btn_restrant_allcity;
	private PullToRefreshListView lv_ordermenu;
	/**
	 * 适配器
	 */
	private OrderRestrantListAdapter omlist;
	/**
	 * Page counters: update sets one to 2 after a pull-from-start load and adds 1 after any other
	 * load, choosing the screened or plain counter by isScreen.
	 */
	protected int getRestaurantcount = 1;
	protected int getScreenRestaurantcount = 1;

	protected int xiala = 0;

	protected int shangla = 0;

	protected String tasteCategory = "";

	protected String defaultOrder = "";

	protected String scArea = "";

	/**
	 * isScreen picks which page counter update advances; isClear makes the next restaurant result
	 * replace the list instead of extending it.
	 */
	protected boolean isScreen = false;
	protected boolean isClear = false;
	/**
	 * True while the search overlay is shown; back and touch handling check it first.
	 */
	private boolean isSearch = false;
	private Button btn_wlan;
	private Button btn_order;
	private TextView tv_order;
	private TextView tv_ordered;
	private LinearLayout lil_order;
	private LinearLayout fa_tiele_order;
	private LinearLayout fa_tiele_outorder;
	private FrameLayout fa_search;
	private LinearLayout lil_lsipop;
	private FrameLayout fa_normal;

	private ListView lv_res_type;
	private ListView lv_dish_search;
	private LinearLayout lil_city;
	private LinearLayout lil_lissong;
	private ListView lv_res_area;
	private ListView lv_res_as;

	private com.lordator.cat.opview.ld.order.restaurant.list.adapter.AllCityAdapter allCityAdapter;
	private com.lordator.cat.opview.ld.order.restaurant.list.adapter.AllCityAdapter typeAdapter;
	private com.lordator.cat.opview.ld.order.restaurant.list.adapter.AllCityAdapter areaAdapter;
	private SearchAdapter searchAdapter;
	private int screenx;
	private int screeny;
	private RelativeLayout rela_layout_search;
	private TextView tv_restrantlist_title;
	private LinearLayout rela_lt_search;// 点击列表筛选搜不到
	private FlipImageView move_btn;
	private RelativeLayout f_move;
	public View mBottomBar;

	private CurtainView rela_layout;
	private InputMethodManager imm;
	/**
	 * list, type, allcity and song compare against this, so pressing the same filter twice closes
	 * the curtain and resets it to -1.
	 */
	private int type = -1; // -1收缩 1列表筛 2口味 3地区
	/**
	 * Pairs a title string with an int.
	 */
	public static class CityArea {
		@SuppressWarnings("unused")
		final String city;
		@SuppressWarnings("unused")
		final int content;
		public CityArea(String title, int content) {
			city = title;
			this.content = content;
		}
	}
	/**
	 * Which filter button shows its clicked arrow; sai_Close writes all three together, so after
	 * each of its calls at most one is true.
	 */
	private boolean isclick_one=false;
	private boolean isclick_two=false;
	private boolean isclick_three=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// findview must run before initTableSelection (which hides fa_tiele_outorder and sets the
		// title) and listeners (which needs lv_ordermenu, and omlist created in
		// initTableSelection).
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restrant);
		// Only when started for ordering is the activity registered with phone; onDestroy removes
		// it under the same check.
		if (getIntent().getBooleanExtra("isorder", false)) {
			phone.addActivity(this);
		}
		
		fb = LdkjBitmap.create(this);
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		findview();
		rela_layout_search = (RelativeLayout) findViewById(R.id.rela_layout_search);

		// CityId is set here so the subclass's getRestaurantList request below can use it.
		initMode();
		omOnCreate(savedInstanceState);
		initTableSelection();
		listeners(); // 设置列表适配器和监听

		// Screen size is kept for onTouch, which pins the drag button near the right and bottom
		// edges.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenx = dm.widthPixels;
		screeny = dm.heightPixels;
		initBtn();
		getRestaurantList(true); // 获得餐厅列表
		getArealist();
	}
	/**
	 * Paints each filter button with its unclicked icon and arrow, since the isclick flags start
	 * false.
	 */
	private void initBtn(){
		if(restrant_list_defal!=null){
			initViews_Button(restrant_list_defal, R.drawable.restaurant_list_click,isclick_one);
		}
		if(btn_restrant_type!=null){
			initViews_Button(btn_restrant_type, R.drawable.restrant_taste_click,isclick_two);
		}
		if(btn_restrant_allcity!=null){
			initViews_Button(btn_restrant_allcity, R.drawable.restaurant_allcity_click,isclick_three);
		}
	}
	private void listeners() {
		lv_ordermenu.setAdapter(omlist);
		setPullList(lv_ordermenu);
		final ListView lv = lv_ordermenu.getRefreshableView();
		// When a row leaves the screen, its logo ImageView is cleared and its bitmap recycled
		// through reyle.
		lv.setRecyclerListener(new RecyclerListener() {
			@Override
			public void onMovedToScrapHeap(View view) {
				RoundImageView iv_restrant_bg = (RoundImageView) view.findViewById(R.id.iv_restrant_bg);
				ImageView imageview=iv_restrant_bg;
					reyle(imageview);
			}
			
		});
		lv.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 将可见项的imageView设置为要显示的图片
				omlist.setInte(true);
				if (scrollState==SCROLL_STATE_FLING) {
					fb.pauseWork(true); 
				} else {
					fb.pauseWork(false); 
				}
				// Exceptions for an index without a tagged view or list item are caught and
				// printed, so the loop goes on to the next row.
				for (; start_index < end_index; start_index++) {
					// 根据tag找到对应图片ImageView
					RoundImageView img = (RoundImageView) lv.findViewWithTag(start_index);
					ImageView iv=img;
					// 为ImageView设置图片
					try {
						fb.display((ImageView)iv, mRestaurantInfoList.get(start_index).getLogoPath());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: first visible 5, 6 visible, 11 in total gives end_index 11, clamped to
				// 10.
				start_index = firstVisibleItem;
				end_index = firstVisibleItem + visibleItemCount;
				// The bottom bar only reacts to scrolling once update has seen a nonzero orderId.
				if (orderId!=0) {
					changeBottomViewState(view);
				}
				
				if (end_index >= totalItemCount) {
					end_index = totalItemCount - 1;
				}
			}

		});
		lv_ordermenu.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!OnClickUtil.isFastDoubleClick()) {
					// Shifted by one so the leading header row of the pull-to-refresh list maps
					// row 1 to list index 0.
					position--;
					// Ordering mode opens the dish screen with the whole restaurant object;
					// otherwise the detail screen gets only the id as a string.
					if (getIntent().getBooleanExtra("isorder", false)) {
						phone.setOrderType(1);
						
						Intent intent = new Intent(OrderRestrantBaseActivity.this, OrderRestaurantActivity.class);
						intent.putExtra("restaurant", mRestaurantInfoList.get(position));
						startActivity(intent);
							}else{
						 Intent intent = new Intent(OrderRestrantBaseActivity.this,RestaurantDetail.class);
						 intent.putExtra("resturantId", String.valueOf(mRestaurantInfoList.get(position)
						 .getRestaurantId()));
						 startActivity(intent);
						
					}
				}
			}
		});
	}

	/**
	 * Sets the left icon at its intrinsic size and the right arrow, clicked or not, at the sai_w
	 * by sai_h dimensions; setCompoundDrawables draws only drawables whose bounds have been set.
	 */
	private void initViews_Button(Button tv,int icon,boolean isclick){
		Drawable drawable = getResources().getDrawable(icon);
		Drawable drawable_right;
		if(isclick){
			drawable_right=getResources().getDrawable(R.drawable.restaurant_sai_clicked);
			}else{
		drawable_right = getResources().getDrawable(R.drawable.restaurant_sai_click);}
		drawable.setBounds(0, 0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
		drawable_right.setBounds(0, 0, (int)getResources().getDimension(R.dimen.sai_w),(int)getResources().getDimension(R.dimen.sai_h));
		// 设置左右图片
		tv.setCompoundDrawables(drawable, null,drawable_right, null);
	}

	/**
	 * Restores the three filter buttons' default captions.
	 */
	private void initSx() {
		btn_restrant_type.setText(getString(R.string.discount_type));
		restrant_list_defal.setText(getString(R.string.restrant_list_defal));
		btn_restrant_allcity.setText(getString(R.string.discount_allcity));
	}

	/**
	 * Finds the three filter buttons, wires their toggles, shows the ordering title bar, and
	 * creates the list adapter that listeners attaches.
	 */
	public void initTableSelection() {
		btn_restrant_type = (Button) findViewById(R.id.btn_type);
		restrant_list_defal = (Button) findViewById(R.id.btn_list);
		btn_restrant_allcity = (Button) findViewById(R.id.btn_allcity);
		restaurantlistener();
		fa_tiele_outorder.setVisibility(View.GONE);
		fa_tiele_order.setVisibility(View.VISIBLE);
		// Both branches set the same title text.
		if (getIntent().getBooleanExtra("isorder", false)) {
			tv_restrantlist_title.setText("超市");//点餐进来
		} else {
		
			tv_restrantlist_title.setText("超市");//外卖进来
		}

		omlist = new OrderRestrantListAdapter(getApplicationContext());
	}

	/**
	 * 得到获得列表
	 */
	protected void getArealist() {
	}

	/**
	 * Clears the view, then recycles the bitmap taken from its drawable if it has one that is not
	 * yet recycled, clears a new LdkjBitmap's memory cache and cache, and asks for garbage
	 * collection.
	 */
	private void reyle(ImageView iv) {
		iv.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable)iv.getDrawable();
		mBitmap = drawable.getBitmap();
		if (mBitmap != null && !mBitmap.isRecycled()) {
			 mBitmap.recycle();
			 LdkjBitmap fb = LdkjBitmap.create(this);
			fb.clearMemoryCache();
			fb.clearCache();
			 mBitmap = null;
			 System.gc();
		}
	}
	/**
	 * @param isShowing
	 *            是否显示progres
	 **/
	protected void getRestaurantList(boolean isShowing) {
	}

	/**
	 * Each button marks only itself clicked if it was not, or clears all three if it was, then
	 * opens or closes its own panel through type, list or allcity.
	 */
	private void restaurantlistener() {
		btn_restrant_type.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isclick_two){	
					sai_Close(false, true, false);}else{
						sai_Close(false, false, false);
					}
				type(v);
			}
		});
		restrant_list_defal.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isclick_one){
					sai_Close(true, false, false);}else{
						sai_Close(false, false, false);
					}
				list(v);
				
			}
		});
		btn_restrant_allcity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isclick_three){
					sai_Close(false, false, true);}else{
						sai_Close(false, false, false);
					}
				allcity(v);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is told it is being destroyed before the lists it reads are emptied in
		// destry.
		if (omlist != null) {
			omlist.reyle();
			omlist.setIsOndestry(1);
		}
		destry();
		// 首页界面活动管理回收
		if(getIntent().getBooleanExtra("isorder", false)){
		phone.removeActivity(this);
		}
	}

	/**
	 * Empties every shared data list, releases row bitmaps, and clears the image memory cache.
	 */
	public void destry() {
		if (mRestaurantInfoList != null) {
			mRestaurantInfoList.clear();
		}
		if (aresLists != null) {
			aresLists.clear();
		}
		if (restaurantTasteList != null) {
			restaurantTasteList.clear();
		}
		if (searchRestaurantList != null) {
			searchRestaurantList.clear();
		}
		regle_bitmap();
		LdkjBitmap fb = LdkjBitmap.create(this);
		fb.clearMemoryCache();
		System.gc();
	}
	/**
	 * Walks the visible span using views freshly built by the adapter with no convertView.
	 * Example: first 3, last 8 gives i = 5, so k runs 0 to 3 over positions 3 to 6.
	 */
	private void regle_bitmap() {
		ListView lv = lv_ordermenu.getRefreshableView();
		int i = lv.getLastVisiblePosition() - lv.getFirstVisiblePosition();
		int j = lv.getFirstVisiblePosition();
		for (int k = 0; k < i - 1; k++) {
			if (omlist != null) {
				View v = omlist.getView(j + k, null, null);
				if (v != null) {
					RoundImageView iv_restrant_bg = (RoundImageView) v.findViewById(R.id.iv_restrant_bg);
					if (iv_restrant_bg !=null) {
						ImageView imageview=iv_restrant_bg;
						 imageview.setImageBitmap(null);
						BitmapDrawable drawable = (BitmapDrawable) imageview.getDrawable();
						mBitmap = drawable.getBitmap();
						// The walk stops at the first row whose logo has no live bitmap, so later
						// rows are not visited.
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

	private void findview() {
		 // The back button is shown only when the caller passed the isback extra.
		 if(getIntent().getBooleanExtra("isback", false)){
			 findViewById(R.id.back).setVisibility(View.VISIBLE);
		 }else{
			 findViewById(R.id.back).setVisibility(View.GONE);
		 }
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		// This button reloads from the first page through the upListFirst hook.
		btn_wlan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 网络操作
				upListFirst();
			}
		});
		rela_lt_search = (LinearLayout) findViewById(R.id.rela_lt_search);
		// A click listener makes the no-results panel clickable, so taps on it stop there.
		rela_lt_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		btn_order = (Button) findViewById(R.id.btn_order);
		tv_order = (TextView) findViewById(R.id.tv_order);
		tv_ordered = (TextView) findViewById(R.id.tv_ordered);
		lil_order = (LinearLayout) findViewById(R.id.lil_order);
		// Opens the order details only when tv_ordered is visible, which update arranges when it
		// sees a nonzero orderId.
		lil_order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// 跳转订单详情
				if (tv_ordered.getVisibility() == View.VISIBLE) {
					Intent intent = new Intent(OrderRestrantBaseActivity.this, BusinessOrderDetailsActivity.class);
					intent.putExtra("orderId", String.valueOf(orderId));
					intent.putExtra("preordainId", "");
					intent.putExtra("comfrom", 1);
					intent.putExtra("OrderDetailsBaseActivity.mode.key", OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
					startActivity(intent);
				}
			}
		});

		tv_jiazai = (ProgressBar) findViewById(R.id.tv_jiazai);

		move_btn = (FlipImageView) findViewById(R.id.move_btn);
		move_btn.setOnFlipListener(this);

		f_move = (RelativeLayout) findViewById(R.id.f_move);

		// Starting position of the flip button; onTouch later rewrites left and top and resets
		// right and bottom to the same -250.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = 250;
		layoutParams.bottomMargin = -250;
		layoutParams.rightMargin = -250;
		layoutParams.leftMargin = 250;
		move_btn.setLayoutParams(layoutParams);
		move_btn.setOnTouchListener(this);


		TextView tv_bg = (TextView) findViewById(R.id.tv_bg);
		rela_layout = (CurtainView) findViewById(R.id.fra_layout);
		rela_layout.setViewbg(tv_bg);
		
		
		//*******************用户搜索模块***************************
		 edt_dis_search = (EditText) findViewById(R.id.edt_dis_search);
		 // The keyboard's search action runs the start_serarch hook; other actions go on to
		 // default handling.
		 edt_dis_search.setOnEditorActionListener(new OnEditorActionListener() {  
			 
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					 // 结束搜索   
			        if(actionId==EditorInfo.IME_ACTION_SEARCH){
			        	start_serarch(v);
	                    return true; 
			        } 
			        return false;
				}
		    });  
		fra_layout_search = (FrameLayout) findViewById(R.id.fra_layout_searchs);
		lv_dish_search = (ListView) findViewById(R.id.lv_dish_search);
		

		
		//*******************用户搜索模块***************************
		fa_search = (FrameLayout) findViewById(R.id.fa_search);
		fa_normal = (FrameLayout) findViewById(R.id.fa_normal);
		tv_restrantlist_title = (TextView) findViewById(R.id.tv_title);
		fa_tiele_outorder = (LinearLayout) findViewById(R.id.fa_tiele_outorder);
		fa_tiele_order = (LinearLayout) findViewById(R.id.fa_tiele_order);
		lv_ordermenu = (PullToRefreshListView) findViewById(R.id.lv_ordermenu);
		btn_close_search = (Button) findViewById(R.id.btn_close_search);
		btn_close_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeSearch();
			}
		});
		// The direction of the pull is stored in mCurrentMode, which update later reads to choose
		// between resetting and advancing the page counter.
		lv_ordermenu.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				mCurrentMode = refreshView.getCurrentMode();
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_END) {
					upListLast();
				} else if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
					upListFirst();
				}
			}
		});

		// Tapping the dimmed background closes the curtain and clears every filter state.
		tv_bg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				rela_layout.onRopeClick();
				sai_Close(false, false, false);
				type = -1;
			}
		});
		lv_ordermenu.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
			}
		});
		final ListView actualListView = lv_ordermenu.getRefreshableView();
		registerForContextMenu(actualListView);
		// Flips the list's mode: BOTH becomes PULL_FROM_START and any other mode becomes BOTH;
		// update later sets it again from the size of each page.
		lv_ordermenu.setMode(lv_ordermenu.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
		// Inverts whatever scrolling-while-refreshing setting the list had.
		lv_ordermenu.setScrollingWhileRefreshingEnabled(!lv_ordermenu.isScrollingWhileRefreshingEnabled());
		fra_layout_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeSearch();
			}
		});
//*******************用户搜索模块***************************
	}

	private int oldFirstVisibleItem = 0;

	/**
	 * A higher first visible position than last time means the list moved down and hides the bar;
	 * a lower one shows it.
	 */
	private void changeBottomViewState(AbsListView view) {
		if (view != null) {
			if (view.getFirstVisiblePosition() > oldFirstVisibleItem) {
				hideBottomBar();
			} else if (view.getFirstVisiblePosition() < oldFirstVisibleItem) {
				showBottomBar();
			}
		}
		oldFirstVisibleItem = view.getFirstVisiblePosition();
	}

	/**
	 * Skips unless the bar exists and is VISIBLE and OnClickUtil.isFastDoubleClick() is false. It
	 * goes INVISIBLE at once and GONE when the 800 ms slide ends, so a second hide during the
	 * animation is ignored.
	 */
	public void hideBottomBar() {

		if (mBottomBar == null || mBottomBar.getVisibility() != View.VISIBLE || OnClickUtil.isFastDoubleClick()) {
			return;
		}
		mBottomBar.setVisibility(View.INVISIBLE);
		Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.down);
		alphaAnimation.setInterpolator(new OvershootInterpolator(0.6f));
		alphaAnimation.setDuration(800);
		mBottomBar.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mBottomBar.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Needs the bar to be GONE, which it only becomes after a hide animation ends; it turns
	 * VISIBLE when the 300 ms slide-up finishes.
	 */
	private void showBottomBar() { // 显示底部菜单
		if (mBottomBar == null || mBottomBar.getVisibility() != View.GONE || OnClickUtil.isFastDoubleClick()) {
			return;
		}
		Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.up);
		alphaAnimation.setInterpolator(new OvershootInterpolator(0.6f));
		alphaAnimation.setDuration(300);
		mBottomBar.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mBottomBar.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * update passes lil_order here so that scrolling hides and shows the order bar.
	 */
	public void setBottomBar(ViewGroup bottomBar) {

		this.mBottomBar = bottomBar;
	}

	/**
	 * Opens the capture screen with CLEAR_TOP; its reply arrives in onActivityResult under
	 * REQUESTCODE.
	 */
	public void ScanCode(View v) {
		Intent intent=new Intent();
		intent.setClass(this,MipcaActivityCapture.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 设置不要刷新将要跳到的界面
		startActivityForResult(intent,REQUESTCODE);
	}
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        switch(requestCode){  
            case REQUESTCODE:
            	 // Only result code 111 is handled; a "Scan_Hand" result carries ready-made extras
            	 // and goes straight to scanCodeToAction.
            	 if (resultCode == 111) {
            		String result = data.getStringExtra("result");
            		if(result.equals("Scan_Hand")){
            			orderId=data.getIntExtra("orderId", 0);
            			couponsId=data.getIntExtra("couponsId", 0);
            			actiontype=data.getIntExtra("actiontype", -1);
            			restaurant=(OrderRestaurant)data.getSerializableExtra("restaurant");
            			restaurantId=data.getStringExtra("restaurantId");
            			tableId=data.getStringExtra("tableId");
            			scanCodeToAction(actiontype);
            		}else{
            		// Non-hand scans are read as a URL query. For "x?restaurantId=12&tableId=5"
            		// this gives restaurantId "12" and tableId "5". If the string has no "?",
            		// indexOf gives -1 and the whole string is split. A key that is present with
            		// nothing after "=" gives an empty id.
            		int res=result.indexOf("?");
            		String[] date = result.substring(res+1).split("&");  
					restaurantId = "";
					tableId = "";
					for (String names : date) {  
						if (names.startsWith("restaurantId")) {  
							restaurantId= names.split("=", -1)[1];  
						}  
						if (names.startsWith("tableId")) {  
							tableId= names.split("=", -1)[1];  
						} 
					}
					// Both ids are written to preferences before the empty check.
					SharedPreferences shared =new SharedConfig(this).GetConfig();
					SharedPreferences.Editor editor=shared.edit();
					editor.putString("restaurantId", restaurantId);
					editor.putString("tableId", tableId);
					editor.commit();
					if("".equals(restaurantId)||"".equals(tableId)){
						showToast("请扫面桌台上的二维码...");
					}else{
						this.doTaskScanCodes();
					}
            		}
				 }
            // The REQUESTCODE case falls through to default, which only breaks.
            default:  
                break;  
        }  
    } 
	/** 扫码得到餐厅和桌台后调用，由子类实现 */
	protected void doTaskScanCodes() {

	}

	/**
	 * Routes a scan result by action code: ORDER opens the dish list from restaurant's fields,
	 * ORDERDETAILS opens the order in a new task, DISCOUNTDETAILS opens a package only when
	 * couponsId is nonzero, and ABOUTME passes the ids, with tableId as deskId. An actiontype of
	 * -1 does nothing.
	 */
	private void scanCodeToAction(int actiontype) {
		if(actiontype!=-1){
		switch (actiontype) {
		case ORDER:
			Intent intent_order = new Intent();
			intent_order.setClass(this, OperationDishlistActivity.class);
			intent_order.putExtra("RestaurantName", restaurant.getRestaurantName());
			intent_order.putExtra("restrantId", String.valueOf(restaurant.getRestaurantId()));
			intent_order.putExtra("RestaurantAddress", restaurant.getRestaurantAddr());
			intent_order.putExtra("tel", restaurant.getTel());
			startActivity(intent_order);
			break;
		case ORDERDETAILS:
			Intent intent_orderdeta = new Intent(this, BusinessOrderDetailsActivity.class);
			intent_orderdeta.putExtra("orderId", String.valueOf(orderId));
			intent_orderdeta.putExtra("OrderDetailsBaseActivity.mode.key",OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
			intent_orderdeta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent_orderdeta);
			break;
		case DISCOUNTDETAILS:
			if(couponsId!=0){
				Intent intent=new Intent();
				intent.putExtra("packageId", couponsId);
				intent.putExtra("restaurantId", restaurant.getRestaurantId());
				intent.setClass(this, OpearDisDetailsActivity.class);
			startActivity(intent);}
			break;
		case ABOUTME:
			Intent intent = new Intent(this, BusinessScanCodeActivity.class);
			intent.putExtra("restaurantId", restaurantId);
			intent.putExtra("deskId", tableId);
			startActivity(intent);
			break;
			default:
				break;
		}
		}
	}
	/**
	 * Stores the three flags and repaints each button with its clicked or unclicked icon and
	 * arrow; passing all false resets every button.
	 */
	private void sai_Close(boolean one,boolean two,boolean three) {
		isclick_one=one;
		isclick_two=two;
		isclick_three=three;
		if(isclick_one){	
			initViews_Button(restrant_list_defal, R.drawable.restaurant_list_clicked,isclick_one);
		}else{
			initViews_Button(restrant_list_defal, R.drawable.restaurant_list_click,isclick_one);
		}
		if(isclick_two){	
		initViews_Button(btn_restrant_type, R.drawable.restrant_taste_clicked,isclick_two);
		}else{
		initViews_Button(btn_restrant_type, R.drawable.restrant_taste_click,isclick_two);
		}
		if(isclick_three){	
			initViews_Button(btn_restrant_allcity, R.drawable.restaurant_allcity_clicked,isclick_three);
		}else{
		initViews_Button(btn_restrant_allcity, R.drawable.restaurant_allcity_click,isclick_three);
		}
	}

	// 将搜索界面显示出来
	public void search(View v) {
		// Swaps the normal header for the search header and shows the overlay list. The curtain is
		// closed first if open, and the edit box takes focus and toggles the keyboard.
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
		
			edt_dis_search.setFocusable(true);
			edt_dis_search.setFocusableInTouchMode(true);
			edt_dis_search.requestFocus();
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			isSearch = true;
			startAnim(fa_search);
	}

	// 开始动画
	private void startAnim(FrameLayout fa) {
		ViewAnimators viewAnimators = new ViewAnimators(200);
		viewAnimators.search_Anim_in(fa, this);
	}

	// 关闭搜索
	public void closeSearch() {
		edt_dis_search.setText("");
		fra_layout_search.setVisibility(View.GONE);
		isSearch = false;
		edt_dis_search.setFocusable(false);
		if (searchAdapter != null) {
			searchAdapter.setData_search(null);
			searchAdapter.notifyDataSetChanged();
		}
		imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0);
		move_btn.setVisibility(View.GONE);
		fa_normal.setVisibility(View.VISIBLE);
		fa_search.setVisibility(View.GONE);
		f_move.setVisibility(View.GONE);

	}

	@Override
	public void onBackPressed() {
		// Back closes the search overlay first, then an open curtain, and only then leaves the
		// activity.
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

	/**
	 * Subclass hook, run after the views are found and before the filter buttons are wired.
	 */
	protected void omOnCreate(Bundle savedInstanceState) {

	}

	/**
	 * Opens the curtain if closed; never closes it.
	 */
	public void oPpoint(View v) {
		if (!rela_layout.isOpen()) {
			rela_layout.onRopeClick();
		}
	}

	/**
	 * The first press shows the sort panel (found on first use), hides the other panels already
	 * looked up, and opens the curtain. A press while type is 1 toggles the curtain and resets
	 * type.
	 */
	public void list(View v) {
		if(type!=1){
			type = 1;
			if(lil_lsipop==null){
				lil_lsipop = (LinearLayout)findViewById(R.id.lil_lsipop);
				}
			if(lil_city!=null){
				lil_city.setVisibility(View.GONE);
				}
			if(lil_lissong!=null){
				lil_lissong.setVisibility(View.GONE);
				}
			if(lv_res_type!=null){
				lv_res_type.setVisibility(View.GONE);
				}
			if(lil_lsipop!=null){
				lil_lsipop.setVisibility(View.VISIBLE);
				}
			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
			}
		}else{
			rela_layout.onRopeClick();
			type = -1;
			}
	}

	/**
	 * Same toggle pattern for the taste list, type 2.
	 */
	public void type(View v) {
		if(type!=2){
			type = 2;
			if(lil_lsipop!=null){
				lil_lsipop.setVisibility(View.GONE);
				}
			if(lil_city!=null){
				lil_city.setVisibility(View.GONE);
				}
			if(lil_lissong!=null){
				lil_lissong.setVisibility(View.GONE);
				}
			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
			}
			
			if(lv_res_type==null){
				lv_res_type = (ListView)findViewById(R.id.lv_res_type);
				}
			if(lv_res_type!=null){
				lv_res_type.setVisibility(View.VISIBLE);
				}
		}else{
			rela_layout.onRopeClick();
			type = -1;
			}
	}

	/**
	 * Shares type 3 with song; lil_lissong is shown only if song has already looked it up, and
	 * initViewsAllCity opens the curtain.
	 */
	public void allcity(View v) {
		if(type!=3){
			type = 3;
			if(lil_lissong!=null){
				lil_lissong.setVisibility(View.VISIBLE);
				}
			if(lil_lsipop!=null){
				lil_lsipop.setVisibility(View.GONE);
				}
			if(lv_res_type!=null){
				lv_res_type.setVisibility(View.GONE);
				}
			initViewsAllCity();
		}else{
			rela_layout.onRopeClick();
			type = -1;
			}
	}

	/**
	 * Also uses type 3, so pressing allcity after song is treated as a second press and closes the
	 * curtain.
	 */
	public void song(View v) {
		if(type!=3){
			type = 3;
			if(lil_lissong==null){
				lil_lissong = (LinearLayout)findViewById(R.id.lil_lissong);
				}
			if(lil_lissong!=null){
				lil_lissong.setVisibility(View.VISIBLE);
				}
			if(lil_lsipop!=null){
				lil_lsipop.setVisibility(View.GONE);
				}
			if(lv_res_type!=null){
				lv_res_type.setVisibility(View.GONE);
				}
			if (!rela_layout.isOpen()) {
				rela_layout.onRopeClick();
				}
			}else{
				rela_layout.onRopeClick();
				type = -1;
				}
	}
	private void initMode() {
		CityId = phone.getCityBean().getCityId()+"";
	}

	/**
	 * Subclass hooks: the next page on pull from the end, the first page on pull from the start or
	 * the refresh button.
	 */
	public void upListLast() {
	}

	public void upListFirst() {
	}

	/**
	 * Each sort option copies the tapped view's text onto the sort button and closes the curtain.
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

	/**
	 * These options copy the tapped button's text onto btn_restrant_song when that field is set,
	 * then close the curtain.
	 */
	public void unlimited(View v) {
		Button btn = (Button) v;
		if (btn_restrant_song != null) {
			btn_restrant_song.setText(btn.getText().toString());
		}
		setView_Visible();
	}

	public void free(View v) {
		Button btn = (Button) v;
		if (btn_restrant_song != null) {
			btn_restrant_song.setText(btn.getText().toString());
		}
		setView_Visible();
	}

	public void noney(View v) {
		Button btn = (Button) v;
		if (btn_restrant_song != null) {
			btn_restrant_song.setText(btn.getText().toString());
		}
		setView_Visible();
	}

	// 初始化全城适配器
	void initViewsAllCity() {
		if(lil_city==null){
			lil_city = (LinearLayout)findViewById(R.id.lil_city);
			}
		if(lil_city!=null){
			lil_city.setVisibility(View.VISIBLE);
			}
		if (!rela_layout.isOpen()) {
			rela_layout.onRopeClick();
		}
		if(lv_res_area==null){
			lv_res_area = (ListView)findViewById(R.id.lv_res_area);
			}
		if(lv_res_as==null){
			lv_res_as = (ListView) findViewById(R.id.lv_res_as);
			areaAdapter = new AllCityAdapter(this);
			lv_res_as.setAdapter(areaAdapter);
			lv_res_as.setOnItemClickListener(new ListView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Picking an area scrolls toward row 6, marks the row as selected, and closes
					// the curtain.
					lv_res_as.smoothScrollToPosition(6);
					areaAdapter.setSelectPosition(position);
					areaAdapter.notifyDataSetChanged();
					rela_layout.onRopeClick();
					type = -1;
				}
			});
			}
	}
	/**
	 * Drag state: the offset between finger and margins, and the raw point where the press began.
	 */
	private int _xDelta;
	private int _yDelta;
	private float Start_X = 0;
	private float Start_Y = 0;

	/**
	 * DOWN stores the offset, so MOVE sets margins to finger minus offset. Example: down at (300,
	 * 400) with margins (250, 250) gives offset (50, 150); moving to (500, 600) sets margins to
	 * (450, 450). Left and top are clamped at 0, and within 80 px of the right or bottom edge they
	 * snap to the screen size minus a dimension.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int X = (int) event.getRawX();
		final int Y = (int) event.getRawY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			Start_X = event.getRawX();
			Start_Y = event.getRawY();
			if(isSearch&&edt_dis_search.isFocusable()){
				imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0);
			}
			RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
			_xDelta = X - lParams.leftMargin;
			_yDelta = Y - lParams.topMargin;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			// A release within 50 px of the start on both axes counts as a tap and runs the
			// search; a longer move only drags.
			boolean dORu = Math.abs(X - Start_X) > 50;// 横向移动超过50
			boolean dORu2 = Math.abs(Y - Start_Y) > 50;// 纵向移动超过50
			if(dORu||dORu2){}else{
			start_serarch(v);}
			return false;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
			if (screenx - X < 80) {
				layoutParams.leftMargin = screenx - (int)getResources().getDimension(R.dimen.disnace_right);
			} else if (X - _xDelta > 0) {
				layoutParams.leftMargin = X - _xDelta;
			} else {
				layoutParams.leftMargin = 0;
			}
			if (screeny - Y < 80) {
				layoutParams.topMargin = screeny - (int)getResources().getDimension(R.dimen.disnace_bottom);
			} else if (Y - _yDelta > 0) {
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
	/**
	 * Subclass hook run by the keyboard's search action and by a tap on the flip button.
	 */
	public void start_serarch(View v) {
		
	}
	@Override
	public void update(Object id, int requestState) {
		// Dispatches on the request state that came back.
		super.update(id, requestState);
		switch (requestState) {
		// Search results replace searchRestaurantList. The adapter and its click handler are
		// created on the first result only.
		case 12:
			SearchRestaurantGlo searchRestaurantGlo = (SearchRestaurantGlo) id;
			if (searchRestaurantList != null) {
				searchRestaurantList.clear();
			}
			searchRestaurantList = searchRestaurantGlo.getRestaurantList();
			if (searchAdapter == null) {
				searchAdapter = new SearchAdapter(this);
				lv_dish_search.setAdapter(searchAdapter);
				lv_dish_search.setOnItemClickListener(new ListView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						if (!OnClickUtil.isFastDoubleClick()) {
							phone.setOrderType(1);
							// Search rows have no header, so position indexes the list directly.
							// The restaurant passed on has only name and id set, with empty
							// address and phone and a score of 0.
							SearchRestaurant searchRestaurantInfo = searchRestaurantList.get(position);
							OrderRestaurantInfo OrderRestaurantInfo = new OrderRestaurantInfo();
							OrderRestaurantInfo.setRestaurantName(searchRestaurantInfo.getRestaurantName());
							OrderRestaurantInfo.setRestaurantAddr("");
							OrderRestaurantInfo.setTel("");
							OrderRestaurantInfo.setRestaurantId(searchRestaurantInfo.getRestaurantId());
							OrderRestaurantInfo.setScore(0);
							Intent intent = new Intent(OrderRestrantBaseActivity.this, OrderRestaurantActivity.class);
							intent.putExtra("restaurant", OrderRestaurantInfo);
							startActivity(intent);

						}

					}
				});
			}
			lv_dish_search.setVisibility(View.VISIBLE);
			// An empty result shows the no-result panel over the list.
			if(searchRestaurantList.size()>0){
				rela_layout_search.setVisibility(View.GONE);
			}else{
				rela_layout_search.setVisibility(View.VISIBLE);
			}
			searchAdapter.setData_search(searchRestaurantList);
			searchAdapter.notifyDataSetChanged();
			break;
		case 13:
			rela_layout_search.setVisibility(View.VISIBLE);
			break;
		case 33696:
			CityResponse areaList = (CityResponse) id;
			aresLists = areaList.getAreaList();
			initAreaAdapter();
			break;
		// A page of restaurants: the counter for the current mode is reset or advanced, the list
		// is emptied if isClear asked for it, and the new rows are appended.
		case 36956:// 餐厅列表
			GetRestaurantGlobalResponse response = (GetRestaurantGlobalResponse) id;

			if (isScreen) {
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
					getScreenRestaurantcount = 2;
				} else {
					getScreenRestaurantcount++;
				}
				if (isClear) {
					mRestaurantInfoList.clear();
				}
				
			} else {
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
					getRestaurantcount = 2;
				} else {
					getRestaurantcount++;
				}
				if (isClear) {
					mRestaurantInfoList.clear();
				}
			}
			isClear = false;
			arriveRestaurantName = response.getArriveRestaurantName();
			orderId = response.getOrderId();
			List<OrderRestaurantInfo> oRestList = response.getRestaurantList();
			for (OrderRestaurantInfo RestaurantInfo : oRestList) {
				mRestaurantInfoList.add(RestaurantInfo);
			}
			((RelativeLayout) findViewById(R.id.rela_layout_empty)).setVisibility(View.GONE);
			lv_ordermenu.setVisibility(View.GONE);
			
			if(mRestaurantInfoList!=null){
				if(mRestaurantInfoList.size()>0){
					rela_lt_search.setVisibility(View.GONE);
				}else{
					rela_lt_search.setVisibility(View.VISIBLE);
				}
			}
			// A nonzero orderId from the server shows the bar saying which restaurant the user is
			// dining at, and it is hidden again while scrolling.
			if (orderId != 0) {
				lil_order.setVisibility(View.VISIBLE);
				tv_ordered.setText("您正在" + arriveRestaurantName + "就餐");
				btn_order.setVisibility(View.GONE);
				tv_ordered.setVisibility(View.VISIBLE);
				tv_order.setVisibility(View.GONE);
			}
			lv_ordermenu.onRefreshComplete();
			// A page with 10 or more rows allows pulling from the end for more; with 7 rows only
			// pull-from-start stays, so paging stops.
			if (response != null && response.getRestaurantList().size() >= 10) {
				lv_ordermenu.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				lv_ordermenu.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			omlist.setData_order(mRestaurantInfoList);
			omlist.setInte(false);
			omlist.notifyDataSetChanged();
			lv_ordermenu.setVisibility(View.VISIBLE);
			setBottomBar(lil_order);
			
			lv_ordermenu.onRefreshComplete();
			if (response != null && response.getRestaurantList().size() >= 10) {
				lv_ordermenu.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				lv_ordermenu.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			tv_jiazai.setVisibility(View.GONE);
			break;

		// Failure: shows the empty panel and hides both lists and the loading bar.
		case 56868:
			((RelativeLayout) findViewById(R.id.rela_layout_empty)).setVisibility(View.VISIBLE);
			lv_ordermenu.setVisibility(View.GONE);
			lv_dish_search.setVisibility(View.GONE);
			tv_jiazai.setVisibility(View.GONE);
			break;
		
		case 63696:
			ResTaste response3 = (ResTaste) id;
			restaurantTasteList = response3.getTasteList();
			initTasteAdapter();
			break;

		// Network error: same screen as the failure case plus a toast.
		case 100001:
			((RelativeLayout) findViewById(R.id.rela_layout_empty)).setVisibility(View.VISIBLE);
			lv_ordermenu.setVisibility(View.GONE);
			lv_dish_search.setVisibility(View.GONE);
			showToast(getString(R.string.message_error_net_disable));
			tv_jiazai.setVisibility(View.GONE);
			break;
			
		// Server-side scan lookup; its fields feed the same routing as a hand scan.
		case 111:
			ScanGlobalResponse scanResponse = (ScanGlobalResponse) id;
			orderId = scanResponse.getOrderId();
			couponsId = scanResponse.getCouponsId();
			actiontype = scanResponse.getActiontype();
			restaurant = scanResponse.getRestaurant();
			scanCodeToAction(actiontype);
			break;
		case 222:
			showToast("请重新扫描桌台");
			break;
		default:
			break;
		}
	}

	// 口味适配器
	protected void initTasteAdapter() {
		lv_res_type = (ListView) findViewById(R.id.lv_res_type);
		typeAdapter = new AllCityAdapter(this);
		typeAdapter.setData_type(restaurantTasteList);
		typeAdapter.notifyDataSetChanged();
		lv_res_type.setAdapter(typeAdapter);
		lv_res_type.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				seletcTasteItemListtener(parent, view, position, id);
			}
		});
	}

	// 地区适配器
	protected void initAreaAdapter() {

		lv_res_area = (ListView) findViewById(R.id.lv_res_area);
		allCityAdapter = new AllCityAdapter(this);
		lv_res_area.setAdapter(allCityAdapter);
		allCityAdapter.setData_allcity(aresLists);
		allCityAdapter.notifyDataSetChanged();
		lv_res_area.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				seletcAreaItemListtener(parent, view, position, id);
			}
		});
	}

	/**
	 * Row 0 is the "all city" entry and rows after it map one lower into aresLists; row 3 reads
	 * aresLists.get(2). An empty or null name leaves the caption unchanged.
	 */
	protected void seletcAreaItemListtener(AdapterView<?> parent, View view, int position, long id) {
		setView_Visible();
		if (position == 0) {
			btn_restrant_allcity.setText("全城");
		} else {
			if (!"".equals(aresLists.get(position - 1).getAreaName()) && !(aresLists.get(position - 1).getAreaName() == null)) {
				btn_restrant_allcity.setText(aresLists.get(position - 1).getAreaName());
			}
		}
	}

	// 口味选择点击事件
	protected void seletcTasteItemListtener(AdapterView<?> parent, View view, int position, long id) {
		setView_Visible();
		if (position == 0) {
			btn_restrant_type.setText("口味不限");
		} else {
			if (!"".equals(restaurantTasteList.get(position - 1).getTasteName()) && !(restaurantTasteList.get(position - 1).getTasteName() == null)) {
				btn_restrant_type.setText(restaurantTasteList.get(position - 1).getTasteName());
			}
		}
	}

	public void getList(View v) {
	}

	/**
	 * Closes the curtain and resets the filter buttons and type, but only if the curtain is open.
	 */
	private void setView_Visible() {
		if (rela_layout.isOpen()) {
			rela_layout.onRopeClick();
			sai_Close(false, false, false);
			type = -1;
		}

	}

	/**
	 * Each tap configures the next flip: an overshoot curve over 500 ms, rotating on the X axis
	 * only.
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
	 * Every startActivity in this class passes through here; when the activity is hosted in a
	 * parent, the parent applies the slide-left transition.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

		if (getParent() != null)
			getParent().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);// 界面的缓慢移动效果
	}
}
