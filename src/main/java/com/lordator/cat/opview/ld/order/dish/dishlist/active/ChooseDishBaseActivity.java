/*
 * Runs the dish-choosing screen. It reads restaurant and order details from the launching intent,
 * binds and sizes the views, and then lets an overriding class start work through cdOnCreate and
 * the other empty hooks. Server results come back through update(), keyed by request state. The
 * full dish-list response builds the category list, splits the existing order's lines into
 * editable ones (dishlist) and fixed ones (dishlist_has), seeds a MenuCurrent and creates the
 * DishListAdapter that most later methods depend on. The cart panel is rebuilt by init() from the
 * adapter's selected rows plus the fixed lines, and it opens and closes from myMenu, an upward
 * drag on the bar, or the back key. On leaving, the adapter's selections are written to
 * SharedPreferences under keys built from order type, restaurant id and user id.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.active;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.animation.ViewAnimators;
import com.lordator.android.view.RoundImageView;
import com.lordator.android.view.panel.EasingType;
import com.lordator.android.view.panel.ElasticInterpolator;
import com.lordator.android.view.panel.Panel;
import com.lordator.android.view.panel.Panel.OnPanelListener;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OppointPopupwind;
import com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.active.OperationOutConfirmaActivity;
import com.lordator.cat.opview.ld.order.dish.adapter.DishListAdapter;
import com.lordator.cat.opview.ld.order.dish.adapter.DishSearchListAdapter;
import com.lordator.cat.opview.ld.order.dish.adapter.DishTypeAdapter;
import com.lordator.cat.opview.ld.order.dish.adapter.DishesAttributeToString;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.DishRestaurant;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.dish.businessdata.type.MenuTypes;
import com.lordator.cat.opview.ld.order.dish.dishdetial.active.OperationDishDetialActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.view.PinnedHeaderListView;
import com.lordator.cat.opview.ld.order.dish.dishlist.entity.DishSearchInfo;
import com.lordator.cat.opview.ld.order.dish.dishlist.entity.GetDishInfoGlobalResponse;
import com.lordator.cat.opview.ld.order.dish.dishlist.entity.SearchDishInfoGlobalResponse;
import com.lordator.cat.opview.ld.order.dish.dishlist.imp.OnDishDeleteListener;
import com.lordator.cat.opview.ld.order.dish.edit.active.DishEditBaseActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.OperaDishEditActivity;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.GetOrderInfo;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.dialog.IsPeroDialog;
import com.lordator.cat.tools.dialog.TijiaoProgressDialog;
import com.lordator.cat.tools.ldtools.MyThread;
import com.lordator.cat.tools.ldtools.NetManager;
import com.lordator.cat.tools.ldtools.NetWorkTask;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Suppresses the lint hint about HashMap with Integer keys, which typeTotalMap, mMenuSimpleMap and
 * adapterView use. The activity is also its own panel listener, which keeps the check button's
 * text in step with the panel. It is its own touch listener for drag-to-open on the list and bar,
 * and its own delete listener for the adapter's clear-cart request.
 */
@SuppressLint("UseSparseArrays")
public class ChooseDishBaseActivity extends BaseActivity implements OnPanelListener,OnTouchListener , OnDishDeleteListener
{
	
	/**订单的id*/
	protected int orderId = 0;

	private Button btn_wlan;
	public  static final String Tag="ChooseDishBaseActivity";
	/**
	 * Static, so the value set by one instance stays for the next one. getIntents only replaces it
	 * when the intent carries a non-empty restrantId. It feeds request parameters, saved-order
	 * keys and the extras passed to other screens.
	 */
	public static String RestaurantId = "";
	/**
	 * Request state for which update() takes the returned MenuCurrent and hands it to the adapter
	 * through Save_date.
	 */
	public static final int SAVEORDER = 1231;
	private Panel bottomPanel;
	protected PinnedHeaderListView lv_dish_infolist;
	
	private LayoutInflater listContainer;
	// 点菜经过处理的数据list
	protected List<MenuSimple> dishesList;
	protected List<MenuSimple> dishesList_Search;
	// 更新服务器的数据
	protected List<Dishlists> dishlist;
	/**
	 * Category list, rebuilt on each dish-list response from runs of equal classificationId in
	 * dishesList. Its indexes match the positions passed by the category adapter's click callback.
	 */
	protected List<MenuTypes> menutypeList;
	/**
	 * Created only when the dish-list response (state 2322) arrives. Until then, getMenuCurrent,
	 * init and the category click handler have no adapter to call.
	 */
	protected DishListAdapter dladapter;
	protected DishTypeAdapter dtadapter;
	protected DishRestaurant resautrant;
	protected GetOrderInfo orderInfo;

	
	protected ListView lv_dish_type;
	private FrameLayout fl_dish_type;
	// title:
	private TextView dish_title;

	protected TextView tv_heji;
	private ImageView iv_close;
	private  TextView tv_appoint_ti;
	private RelativeLayout rela_layout_search;
	/**商品列表 */
	private FrameLayout fra_layout;
	/**订餐列表 */
	private LinearLayout lil_resevn;

	private ImageView addiv;


	/**
	 * 搜索框
	 */
	private FrameLayout fa_search;
	private FrameLayout fa_normal;
	private EditText edt_dis_search;
	private Button btn_start_search;
	protected Button btn_close_search;
	private ListView lv_dish_search;
	private FrameLayout fra_layout_search;
	private DishSearchListAdapter dladapter_Search;
	private String dishesName;
	protected Button btn_dish_check;
	/**
	 * Check button size in pixels, set in findview from the screen width and also passed to the
	 * order-type-3 confirmation screen.
	 */
	protected int check_w,check_h;

	public static final int GETDISHTYPE_SUCCED = 0;
	public static final int GETDISHTYPE_FALSE = 1;
	public static final int GETDISH_SUCCED = 2;
	public static final int GETDISH_FALSE = 3;
	public static final int REQUEST_CODE = 4;
	public static final float JIA_WIDTH = 173;
	public static final float JIA_HEIGH = 58;
	public static final int SAVEORDER_SUCCED = 5;
	public static final int SAVEORDER_FALSE = 6;

	private NetManager netManager;

	protected String closeTime;
	protected String openTime;

	public static final float TYPE_WIDTH = 160.0f;
	public static final float TYPE_ITEM_WIDTH = 114.0f;
	public static final float TYPE_ITEM_HEIGH = 46.0f;
	public static final float shop_width = 63.0f;
	
	public static final float check_save_width=163.0f;
	public static final float check_save_heigh=60.0f;
	protected static final int GETLAT_SUCCED = 7;
	/**
	 * Per-category totals keyed by classificationId. initMap sets each entry to 0, and setMap
	 * swaps in a new map and redraws the category list.
	 */
	public Map<Integer, Integer> typeTotalMap = new HashMap<>();
	
	
	protected LinearLayout panelHandle;
	private LinearLayout panelContent;
	private  ScrollView scroolview;
	private RelativeLayout li_b;
	protected TextView tv_dish_total, tv_dish_count,tv_dish_outcount;
	protected MenuCurrent mMenuCurrent;
	private List<String> listString;
	protected String RestaurantName = "";
	private FrameLayout fra_resevn;// 订餐多少钱考虑
	private LinearLayout lil_app; // 订餐超出外面
	protected RelativeLayout relas;// 显示空空如也
	private ImageView img_shop;//显示外卖最小起送金额的icon
	private TextView tv_panle;

	/**
	 * Maps dish id to MenuSimple. It is rebuilt from the full dish list on state 2322 and handed
	 * to a new MenuCurrent; state 2323 replaces it with an empty map.
	 */
	protected HashMap<Integer, MenuSimple> mMenuSimpleMap = null;// 菜单responser数据的商品id和类型的Map

	protected ImageButton delete_button;
	// 外卖基本数据
	protected float minPrice = 0.0f;
	/** 地址ID-(外卖必填) */
	protected String deliveryAddressId = "";

	/**
	 * Copied from the dish-list response's isDishes value.
	 */
	protected int isDishes = 0;// 是否有菜品 0:没有 1:有
	/** preordainId */
	protected int preordainId = 0;
	protected String phoneTel = "";
	protected String remark = "";
	protected String sendPrice = "0";
	protected int total_crash = 0;

	/**
	 * True when the screen is entered for a reservation. In that case back does not save, the
	 * response's preordainId is ignored, and the cart is emptied after the adapter is built.
	 */
	protected boolean isPreordain = false;
	protected LinearLayout lil_out;
	/**
	 * MenuCurrent passed in by intent. It is applied through updateMenuCurrent only after the
	 * adapter exists, so it overrides the counts seeded from the order.
	 */
	private MenuCurrent menuCurrent;

	/**
	 * Becomes true only when a search bar's fade-in ends, and false when search closes. While it
	 * is set, back closes search first and the add-to-cart flying marker is skipped.
	 */
	private boolean isSearch = false;
	/**
	 * Set once an order save succeeds (state 12322). It lets back from the order-details entry
	 * save the selections.
	 */
	private boolean isSaveS = false;
	boolean isFirst = true;
	private HashMap<Integer, View> adapterView = new HashMap<>();

	TextWatcher mTextWatcher = new TextWatcher()
	{
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
		}
	};

	/**
	 * Assumes menutypeList is set. Two types with the same classificationId leave a single key.
	 */
	private void initMap()
	{
		for (MenuTypes menutype : menutypeList)
		{
			typeTotalMap.put(menutype.getClassificationId(), 0);
		}
	}

	public Map<Integer, Integer> getMap()
	{
		return typeTotalMap;
	}

	/**
	 * Replaces the whole map and redraws the category list, so dtadapter must already exist;
	 * findview creates it.
	 */
	public void setMap(Map<Integer, Integer> map)
	{
		this.typeTotalMap = map;
		dtadapter.notifyDataSetChanged();
	}

	public String getRestaurantAddress()
	{
		return RestaurantAddress;
	}

	public String getTel()
	{
		return tel;
	}

	public String getScore()
	{
		return score;
	}

	public String getRestaurantName()
	{
		return RestaurantName;
	}

	protected SharedPreferences shared;

	/**
	 * The order matters here. getIntents fills RestaurantName, minPrice and the other fields
	 * before findview reads them, and cdOnCreate runs last so an overriding class sees bound
	 * views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dishnew);
		shared = new SharedConfig(this).GetConfig();
		// Order type 3 shows a processing message; every other type shows the saving-order
		// message.
		if (phone.getOrderType() == 3)
		{
			tijiaodialog = new TijiaoProgressDialog(this,
					R.style.transparentFrameWindowStyle, "订单正在处理中,请稍后...");
		}
		else
		{
			tijiaodialog = new TijiaoProgressDialog(this,
					R.style.transparentFrameWindowStyle, "正在为您保存订单,请稍后...");
		}
		tijiaodialog.setCanceledOnTouchOutside(false);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		listContainer = LayoutInflater.from(this);
		viewAnimators = new ViewAnimators(100);
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels; findview sizes several views as fixed fractions of it.
		width = wm.getDefaultDisplay().getWidth();

		netManager = new NetManager(this);
		// Entries opened with istab set to true are not added to phone's activity list. onDestroy
		// removes this activity either way.
		if(!getIntent().getBooleanExtra("istab", false))
		{
			phone.addActivity(ChooseDishBaseActivity.this);
		}
	
		getIntents();
		findview();
		cdOnCreate(savedInstanceState);
	}

	IsPeroDialog isDelete;
	TijiaoProgressDialog tijiaodialog;

	public List<Dishlists> getdishList()
	{
		return dishlist;
	}

	/**
	 * Each string extra replaces its field only when it is non-empty, so defaults and the static
	 * RestaurantId survive a missing extra. Numeric extras always overwrite their fields.
	 * SendFreePrice defaults to -1, which the dish-list handler reads as no free-delivery
	 * threshold. orderId is only taken when the extra is non-zero.
	 */
	public void getIntents()
	{
		Intent intent = getIntent();
		if (intent != null)
		{
			String restaurantId = intent.getStringExtra("restrantId");
			if (!TextUtils.isEmpty(restaurantId))
			{
				RestaurantId = restaurantId;
			}
			total_crash = intent.getIntExtra("total_crash", 0);
			String restaurantName = intent.getStringExtra("RestaurantName");
			if (!TextUtils.isEmpty(restaurantName))
			{
				RestaurantName = restaurantName;
			}
			String addressId = intent.getStringExtra("deliveryAddressId");
			if (!TextUtils.isEmpty(addressId))
			{
				deliveryAddressId = addressId;
			}
			sendFreePrice = intent.getFloatExtra("SendFreePrice", -1);
			preordainId = intent.getIntExtra("preordainId", 0);
			// preId keeps the reservation id as text for the order-detail screen; a missing extra
			// gives "0".
			preId = String.valueOf(preordainId);
			minPrice = intent.getFloatExtra("minPrice", 0);
			sendPrice = intent.getStringExtra("SendPrice");
			menuCurrent = (MenuCurrent) intent
					.getSerializableExtra("menuCurrent");
			int orderid = intent.getIntExtra("orderId", 0);
			if (orderid != 0)
			{
				orderId = orderid;
			}
			isPreordain = intent.getBooleanExtra("isPreordain", false);

			String te = intent.getStringExtra("tel");
			if (!TextUtils.isEmpty(te))
			{
				tel = te;
			}
			String phT = intent.getStringExtra("phoneTel");
			if (!TextUtils.isEmpty(phT))
			{
				phoneTel = phT;
			}
			String restaurantaddress = intent.getStringExtra("RestaurantAddress");
			String sc = intent.getStringExtra("Score");
			if (!TextUtils.isEmpty(restaurantaddress))
			{
				RestaurantAddress = restaurantaddress;
			}
			if (!TextUtils.isEmpty(sc))
			{
				score = sc;
			}
			isOrderDetails = intent.getBooleanExtra("isOrderDetails", false);
		}

	}

	/**已有菜品数据 */
	private LinearLayout linearLayout;

	/**已有菜品 */
	private LinearLayout linearLayout_hai;

	/**
	 * Creates the containers that init fills (linearLayout inside scroolview) and wires the bottom
	 * panel. It runs in the dish-list handler before init(false), because init needs both
	 * containers.
	 */
	private void initpopwind()
	{
		linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
		scroolview = new ScrollView(this);
		scroolview.setVerticalScrollBarEnabled(false);
		scroolview.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		panelHandle = (LinearLayout) findViewById(R.id.panelHandle);
		panelContent = (LinearLayout) findViewById(R.id.panelContent);

		Panel panel = (Panel) findViewById(R.id.bottomPanel);
		bottomPanel = panel;
		panel.setOnPanelListener(this);

		// The panel opens and closes with an elastic ease-out.
		panel.setInterpolator(new ElasticInterpolator(EasingType.Type.OUT,
				1.0f, 0.3f));
	}
	private LinearLayout lil_title;

	/**
	 * Binds every view and listener and sizes several views from width. At 720 px the check button
	 * is (int)(720*0.2546875)=183 wide and (int)(183.375*0.36809817)=67 high. The category column
	 * is 180 wide, and the search button is 128 by 51.
	 */
	protected void findview()
	{
		noTitle_searchlayout = (FrameLayout) this.findViewById(R.id.notitle_layout);
		noTitle_searchedit = (EditText) this.findViewById(R.id.notitle_search_edit);
		noTitle_searchedit.addTextChangedListener(mTextWatcher);
		noTitle_close_edit = (Button) this.findViewById(R.id.notitle_edit_del);
		noTitle_close_edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeNoTitleSearch();
			}
		});
		fra_layout = (FrameLayout) findViewById(R.id.fra_layout);
		view_bg = findViewById(R.id.view_bgs);
		view_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the dim layer closes the search box chosen by the hideTitle extra, and
				// only if that box is showing.
				if (getIntent().getBooleanExtra("hideTitle", false)) {
					if (noTitle_searchlayout.getVisibility() == View.VISIBLE) {
						closeNoTitleSearch();
					}
				} else {
					if (fa_search.getVisibility() == View.VISIBLE) {
						closeSearch();
					}
				}
			}
		});
		tv_tasteevn = (TextView) findViewById(R.id.tv_tasteevns);
		tv_speedevn = (TextView) findViewById(R.id.tv_speedevn);
		tv_serviceevn = (TextView) findViewById(R.id.tv_serviceevn);
		tv = (FrameLayout) findViewById(R.id.empty);
		// Without a title bar, the empty/loading overlay tv loses its top margin so it starts at
		// the top edge.
		if (getIntent().getBooleanExtra("hideTitle", false)) {
			findViewById(R.id.title).setVisibility(View.GONE);
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tv.getLayoutParams();
			lp.topMargin = 0;
			tv.setLayoutParams(lp);
		} else {
			findViewById(R.id.title).setVisibility(View.VISIBLE);
		}
		relas = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		relas.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

			}
		});
		lil_app = (LinearLayout) findViewById(R.id.lil_apps);
		lil_resevn = (LinearLayout) findViewById(R.id.lil_resevn);
		fra_resevn = (FrameLayout) findViewById(R.id.fra_resevn);
		if (phone.getOrderType() == 3)
		{
			fra_resevn.setVisibility(View.GONE);
		}
		
		iv_close = (ImageView) findViewById(R.id.iv_close);
		tv_appoint_ti=(TextView) findViewById(R.id.tv_appoint_ti);
		iv_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				lil_app.setVisibility(View.GONE);
			}
		});
		tv_appoint_ti.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		});
		
		// 是否显示图片
		ib_image_show = (ImageButton) findViewById(R.id.ib_image_show);
		// On a 3G connection images start hidden. The icon is picked from isShow, and ImageShowing
		// later flips both.
		if(netManager.isOpen3G())
		{
			isShow=false;
		}
		if (!isShow)
		{
			ib_image_show.setImageResource(R.drawable.dish_image_showyes);
		} 
		else
		{
			ib_image_show.setImageResource(R.drawable.dish_imge_showno);
		}
		delete_button = (ImageButton) findViewById(R.id.delete_button);
		delete_button.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Log.d("test", "delete按下");
				deleteDish(delete_button);

			}
		});
		lil_title = (LinearLayout) findViewById(R.id.lil_title);
		img_shop = (ImageView) findViewById(R.id.img_shop);
		// The minimum-order icon is square, 0.0984375 of the screen width; 720 px gives 70.
		float wshop=0.0984375f;
		int shop_w = (int) (width*wshop);
		FrameLayout.LayoutParams paramshop = new FrameLayout.LayoutParams(
				shop_w, shop_w);
		img_shop.setLayoutParams(paramshop);
		rela_layout_search=(RelativeLayout) findViewById(R.id.rela_layout_search);
		btn_dish_check = (Button) findViewById(R.id.btn_dish_check);
		float ww=0.2546875f;
		check_w = (int) (width*ww);
		check_h = (int) (width*ww*0.36809817f);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(check_w,
				check_h);
		btn_dish_check.setLayoutParams(params);
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		btn_wlan.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				getList(v);
			}
		});
		fra_layout_search = (FrameLayout) findViewById(R.id.fra_layout_search);
		lv_dish_search = (ListView) findViewById(R.id.lv_dish_search);

		
		fl_dish_type = (FrameLayout) findViewById(R.id.fl_dish_type);
		float w=0.25f;
		int newwidth = (int) (width * w);
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				newwidth, ViewGroup.LayoutParams.MATCH_PARENT);
		fl_dish_type.setLayoutParams(param);
		
		
		TextView tv_type = (TextView) findViewById(R.id.tv_type);
		LinearLayout.LayoutParams param_tv = new LinearLayout.LayoutParams(
				newwidth, ViewGroup.LayoutParams.MATCH_PARENT);
		tv_type.setLayoutParams(param_tv);
		System.out.println(newwidth+"*****newwidth");
		System.out.println(width+"*****width");
		tv_dish_total = (TextView) findViewById(R.id.tv_dish_total);
		tv_panle = (TextView) findViewById(R.id.tv_panle);
		tv_panle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myMenu(v);
			}
		});
		tv_heji = (TextView) findViewById(R.id.tv_heji);
		tv_dish_count = (TextView) findViewById(R.id.tv_dish_count);
		tv_dish_outcount = (TextView) findViewById(R.id.tv_dish_outcount);
		lil_out = (LinearLayout) findViewById(R.id.lil_out);
		// Order type 3 starts with the shortfall row showing minPrice in place of the check
		// button. setOutTxt swaps them once the total reaches minPrice.
		if (phone.getOrderType() == 3)
		{
			lil_out.setVisibility(View.VISIBLE);
			btn_dish_check.setVisibility(View.GONE);
			tv_dish_outcount.setText(String.valueOf(minPrice));

		} 
		else
		{
			btn_dish_check.setVisibility(View.VISIBLE);
		}
		lv_dish_type = (ListView) findViewById(R.id.lv_dish_type);
		
		// The header is added before setAdapter, which older ListView versions require.
		View HeaderView = getLayoutInflater().inflate(
				R.layout.dish_typeheader, lv_dish_type, false);
		lv_dish_type.addHeaderView(HeaderView);
		
		ImageButton ib = (ImageButton) findViewById(R.id.ib_dishhead);
		float ws=0.178125f;
		int w_ib = (int) (width * ws);
		float hs=width * ws * 0.40350878f;
		LinearLayout.LayoutParams param_ib = new LinearLayout.LayoutParams(
				w_ib, (int) hs);
		ib.setLayoutParams(param_ib);
		ib.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				search(v);
			}
		});
		lv_dish_infolist = (PinnedHeaderListView) findViewById(R.id.lv_dish_infolist);
		lv_dish_infolist.setLongClickable(true);
		// Touches on the list and on the bottom bar go to onTouch, which tracks vertical drag. It
		// returns false, so clicks still run.
		lv_dish_infolist.setOnTouchListener(this);
		li_b = (RelativeLayout) findViewById(R.id.li_b);
		fa_search = (FrameLayout) findViewById(R.id.fa_search);
		fa_normal = (FrameLayout) findViewById(R.id.fa_normal);
		dish_title = (TextView) findViewById(R.id.tv_title);
		lil_title.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if(!OnClickUtil.isFastDoubleClick())
				popshow();
			}

		});
		dish_title.setText(RestaurantName);
		lv_dish_type.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		dtadapter = new DishTypeAdapter(this);
		// Selecting a category scrolls the dish list to it by name and highlights it. This needs
		// dladapter, which exists only after the dish list arrives.
		dtadapter.setDishTypeItemOnClickListener(new DishTypeAdapter.dishTypeItemOnClickListener()
		{
			@Override
			public void DishTypeItemOnClickListener(View v, int position)
			{
				dladapter.setPositions(menutypeList.get(position).getName());
				dtadapter.setSelectPosition(menutypeList.get(position)
						.getName());
				dtadapter.notifyDataSetChanged();
			}
		});
		lv_dish_type.setAdapter(dtadapter);
		edt_dis_search = (EditText) findViewById(R.id.edt_dis_search);
		btn_close_search = (Button) findViewById(R.id.btn_close_search);
		btn_close_search.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeSearch();
			}
		});

		li_b.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				 myMenu(v) ;
			}
		});
		li_b.setLongClickable(true);
		li_b.setOnTouchListener(this);

		fra_layout_search.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeSearch();
			}
		});
		edt_dis_search.addTextChangedListener(mTextWatcher);
		btn_start_search = (Button) findViewById(R.id.btn_start_search);
		btn_start_search.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The search text is read from the box that is shown (the no-title one when the title
				// is hidden). The request sends an empty classificationId, and an empty userId when
				// logged out; its result arrives as 2323.
				dishesName = (getIntent().getBooleanExtra("hideTitle", false) ? noTitle_searchedit : edt_dis_search).getText().toString();
				key = dishesName;
				MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
				postParams.add("restaurantId", RestaurantId);
				postParams.add("classificationId", "");
				postParams.add("comefrom",
						String.valueOf(phone.getOrderType()));
				postParams.add("orderId", orderId + "");
				if(phone.getUsers().isLogined())
				{
					postParams.add("userId",phone.getUsers().getUserId()+"");
				}else
				{
					postParams.add("userId","");
				}
				postParams.add("dishesName", dishesName);
				doTask(RequestFactory.SEARCHDISHEDLIST, postParams, true);
			}
		});

	}


	/**
	 * The first call pins fra_layout to its measured height and records the height it would have
	 * with fra_resevn's space added. With isVisible false, the layout slides up by fra_resevn's
	 * height and then grows to fill that space. With true, it slides back, restores the height and
	 * fades lil_resevn in. For example, heights of 800 and 120 give a shift of -120 and a grown
	 * height of 920.
	 */
	private void listUpMoveAnim(boolean isVisible)
	{
		if(!isFirstUp)
		{
			isFirstUp=true;
			view_Heigh = fra_layout.getHeight();
			view_upHeigh = fra_layout.getHeight()+fra_resevn.getHeight();
			LinearLayout.LayoutParams layoutParamss = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, view_Heigh);
			fra_layout.setLayoutParams(layoutParamss);

		}
		
		if (!isVisible)
		{
			ObjectAnimator anim = ObjectAnimator.ofFloat(fra_layout,
					"translationY", -fra_resevn.getHeight());
			anim.setInterpolator(ANIMATION_INTERPOLATOR);
			// 最后数字为动画时间
			anim.setDuration(500L);
			anim.start();
			anim.addListener(new Animator.AnimatorListener()
			{

				@Override
				public void onAnimationStart(Animator animation)
				{

				}

				@Override
				public void onAnimationRepeat(Animator animation)
				{

				}

				@Override
				public void onAnimationEnd(Animator animation)
				{
					LinearLayout.LayoutParams layoutParamss = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							view_upHeigh);
					fra_layout.setLayoutParams(layoutParamss);
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{

				}
			});

		} else
		{
			ObjectAnimator anim = ObjectAnimator.ofFloat(fra_layout,
					"translationY", 0);
			anim.setInterpolator(ANIMATION_INTERPOLATOR);
			// 最后数字为动画时间
			anim.setDuration(500L);
			anim.start();
			anim.addListener(new Animator.AnimatorListener()
			{

				@Override
				public void onAnimationStart(Animator animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animator animation)
				{

				}

				@Override
				public void onAnimationEnd(Animator animation)
				{

					LinearLayout.LayoutParams layoutParamss = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, view_Heigh);
					fra_layout.setLayoutParams(layoutParamss);
					evn_InAnim();
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{

				}
			});

		}
	}

	/**
	 * Toggles the restaurant popup under the title, together with the dim layer. It does nothing
	 * until a dish-list response with restaurant data has created oppointPop. The fade-in
	 * animation is made once and reused.
	 */
	public void popshow()
	{
		if(oppointPop!=null)
     	{
     		if (oppointPop.isShowing())
     		{
     			oppointPop.dismiss();
     			view_bg.setVisibility(View.GONE);
     		} 
     		else
     		{
     			oppointPop.setAnimationStyle(android.R.style.Animation_Dialog);
     			oppointPop.showAsDropDown(findViewById(R.id.title));
     			oppointPop.isShowing();
     			
     			if(alphaAnimation==null)
     			{
     				alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
         			alphaAnimation.setDuration(200);
     			}
     			view_bg.startAnimation(alphaAnimation);
         		view_bg.setVisibility(View.VISIBLE);
     		}
     	}
	}

	/**
	 * Set on the first listUpMoveAnim call, so the heights are measured only once.
	 */
	private boolean isFirstUp = false;
	/**
	 * 
	 * 是否打开购物车-->修改
	 * */
	public void myMenu(View v)
	{
		// Toggles the cart panel. Opening requires prior-order dishes or at least one selected
		// row. onPanelOpened and onPanelClosed also keep the button text "确定"/"选好了" in step. The
		// catch covers calls made before dladapter or the panel exist. The check button's own
		// handler has already passed the double-click guard when it calls this.
		if (v == btn_dish_check || !OnClickUtil.isFastDoubleClick())
		{
			try
			{
				if (bottomPanel.isOpen())
				{
					bottomPanel.setOpen(false, true);
					if (dladapter != null)
						dladapter.notifyDataSetChanged();
					btn_dish_check.setText("选好了");
				} else
				{
					btn_dish_check.setText("确定");
					Set<Integer> views = dladapter.getViews();
					boolean ishas = false;
					if (dishlist_has != null && dishlist_has.size() > 0)
					{
						if (bottomPanel.isOpen())
						{
							// 之前打开的是我的订单
							bottomPanel.setOpen(false, true);
							panelHandle.setVisibility(View.INVISIBLE);
							if (dladapter != null)
								dladapter.notifyDataSetChanged();
						}
						ishas = true;
					}
					if (ishas || views.size() > 0)
					{
						// The contents are rebuilt before opening, so the panel shows the current
						// selection.
						init(true);
						bottomPanel.setOpen(true, true);

						panelHandle.setVisibility(View.VISIBLE);
					} 
					else
					{
						if (bottomPanel.isOpen())
						{
							bottomPanel.setOpen(false, true);
							panelHandle.setVisibility(View.INVISIBLE);
							if (dladapter != null)
								dladapter.notifyDataSetChanged();
						}
					}

				}

			} catch (Exception e)
			{
				e.printStackTrace();
				LogUtils.paintD("bottomPanel == null error:ChooseDishBaseActivity", this);
			}
		}
	}

	/**
	 * Shows how much is still missing to reach minPrice, rounded half-up to two places through a
	 * BigDecimal built from a String. For example, minPrice 20 and count 12.34 show 7.66. At or
	 * above minPrice, the check button comes back.
	 */
	public void setOutTxt(float count)
	{
		float cou = minPrice - count;
		if (cou > 0)
		{
			lil_out.setVisibility(View.VISIBLE);
			btn_dish_check.setVisibility(View.GONE);
			BigDecimal bi = new BigDecimal(String.valueOf(cou));
			float f1 = bi.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			tv_dish_outcount.setText(String.valueOf(f1));
		} else
		{
			lil_out.setVisibility(View.GONE);
			btn_dish_check.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Empty in this class; an overriding class can use it.
	 */
	public void setAppOintTxt(float count){}

	private TextView tv_speedevn;
	private TextView tv_serviceevn;
	private TextView tv_tasteevn;
	protected int view_Heigh;
	protected int view_upHeigh;
	private View view_bg;
	protected FrameLayout tv;
	private Animation alphaAnimation;
	/**
	 * init
	 */

	public void init(boolean isClosePanel)
	{
		// With isClosePanel true and neither fixed lines nor selected rows, it closes an open
		// panel and returns without rebuilding. Otherwise it empties the three containers and
		// refills them. Each selected adapter position is drawn through the adapter's getView and
		// stripped down to name, price and count, the fixed lines follow, and the stack goes back
		// into panelContent. The containers must be emptied first because a view can have only one
		// parent, so re-adding linearLayout or scroolview would fail.
		Set<Integer> views = dladapter.getViews();
		if (isClosePanel)
		{
			boolean ishas = false;
			if (dishlist_has != null && dishlist_has.size() > 0)
			{
				if (bottomPanel.isOpen())
				{
					// 之前打开的是我的订单
					bottomPanel.setOpen(false, true);
					panelHandle.setVisibility(View.INVISIBLE);
					if (dladapter != null)
						dladapter.notifyDataSetChanged();
				}
				ishas = true;
			}
			if (!ishas)
			{
				if (views.size() == 0)
				{
					if (bottomPanel.isOpen())
					{
						bottomPanel.setOpen(false, true);
						panelHandle.setVisibility(View.INVISIBLE);
						if (dladapter != null)
							dladapter.notifyDataSetChanged();
					}
					return;
				}
			}
		}
		panelContent.removeAllViewsInLayout();
		scroolview.removeAllViewsInLayout();
		linearLayout.removeAllViewsInLayout();
		// 加入点菜列表
		for (Integer c_p : views)
		{
			View v = dladapter.getView(c_p, null, null);
			RoundImageView iv_restrantdetail_bg = null;
			if (iv_restrantdetail_bg == null)
			{
				iv_restrantdetail_bg = (RoundImageView) v.findViewById(R.id.iv_restrantdetail_bgs);
			}
			View dish_view = v.findViewById(R.id.dish_view);
			dish_view.setVisibility(View.GONE);
			ImageView iv_ed = (ImageView) v.findViewById(R.id.iv_ed);
			iv_ed.setVisibility(View.GONE);
			LinearLayout lil_names = (LinearLayout) v.findViewById(R.id.lil_names);
			lil_names.setClickable(false);
			LinearLayout lil_dish_v = null;
			if (lil_dish_v == null)
			{
				lil_dish_v = (LinearLayout) v.findViewById(R.id.lil_dish_v);
			}
			TextView tv_myorder_title = null;
			if (tv_myorder_title == null)
			{
				tv_myorder_title = (TextView) v.findViewById(R.id.tv_huo);
			}
			LinearLayout title = null;
			if (title == null)
			{
				title = (LinearLayout) v.findViewById(R.id.titles);
			}

			iv_restrantdetail_bg.setVisibility(View.GONE);
			lil_dish_v.setVisibility(View.VISIBLE);
			title.setVisibility(View.GONE);
			TextView tv_myorder_content = (TextView) v.findViewById(R.id.tv_myorder_content);
			try
			{
				// The adapter stores a Boolean tag for the attribute text. With no tag the cast
				// fails, and the catch leaves the visibility as inflated.
				if ((Boolean) tv_myorder_content.getTag())
				{
					tv_myorder_content.setVisibility(View.VISIBLE);
				} else
				{
					tv_myorder_content.setVisibility(View.GONE);
				}
			} catch (Exception e)
			{

			}
			TextView tv_count = (TextView) v.findViewById(R.id.tv_dish_count);
			if (tv_count.getText() != null
					&& !tv_count.getText().toString().equals(""))
			{
				// Rows whose count text is empty or not above zero are left out. Each added row
				// gets a 3-pixel divider.
				if (Double.valueOf(tv_count.getText().toString()) > 0)
				{
					linearLayout.addView(v);
					FrameLayout divisionLayout = new FrameLayout(
							ChooseDishBaseActivity.this);
					divisionLayout.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, 3));
					divisionLayout.setBackgroundColor(0xfff2f2f4);
					linearLayout.addView(divisionLayout);
				}
			}
		}
		// The remark box is made once and keeps what the user typed. It is prefilled from remark
		// only at that moment.
		if (ed_remak == null)
		{
			ed_remak = new EditText(ChooseDishBaseActivity.this);
			if (!remark.equals(""))
			{
				ed_remak.setText(remark);
			}
			ed_remak.setHint("请输入备注");
			ed_remak.setHintTextColor(Color.GRAY);
			ed_remak.setTextSize(15f);
			ed_remak.setBackgroundResource(R.drawable.dish_editbg);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(
					(int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 
					(int) getResources().getDimension(R.dimen.appoint_choosetime_heh)/2,
					(int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 
					(int) getResources().getDimension(R.dimen.appoint_choosetime_heh)/2);
			ed_remak.setLayoutParams(params);
			ed_remak.setPadding(
					(int) getResources().getDimension(R.dimen.appoint_choosetime_heh)/2, 
					(int) getResources().getDimension(R.dimen.appoint_choosetime_heh)/2, 
					(int) getResources().getDimension(R.dimen.appoint_choosetime_heh)/2, 
					(int) getResources().getDimension(R.dimen.appoint_choosetime_heh)/2);
			ed_remak.setMinHeight((int) getResources().getDimension(R.dimen.appoint_choosetime_heh)*2);
		}
		if (dishlist_has != null && dishlist_has.size() > 0)
		{
			// Rows for the fixed lines are built once and reused on later rebuilds.
			if (linearLayout_hai == null)
			{
				linearLayout_hai = new LinearLayout(this);
				linearLayout_hai.setOrientation(LinearLayout.VERTICAL);
				linearLayout_hai.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				for (Dishlists dish : dishlist_has)
				{
					View converView = listContainer.inflate(
							R.layout.dish_my_hasorder, null);
					LinearLayout lil_dish_v = null;
					if (lil_dish_v == null)
					{
						lil_dish_v = (LinearLayout) converView.findViewById(R.id.lil_dish_v);
					}
					lil_dish_v.setVisibility(View.VISIBLE);
					TextView tv_count = (TextView) converView.findViewById(R.id.tv_dish_count);
					TextView tv_dish_name = (TextView) converView.findViewById(R.id.tv_dish_name);
					TextView tv_dish_price = (TextView) converView.findViewById(R.id.tv_dish_price);
					TextView tv_xia = (TextView) converView.findViewById(R.id.tv_xia);
					TextView tv_myorder_content = (TextView) converView.findViewById(R.id.tv_myorder_content);
					SubmitOrderschild subChild = new SubmitOrderschild(
								dish.getDishId());
					subChild.setDietList(dish.getDietList());
					subChild.setTaste(dish.getTasteList());
					subChild.setPractice(dish.getCookingPracticeList());
					subChild.setMemo(dish.getComment());
					tv_myorder_content.setText(DishesAttributeToString.dishesAttributeToString(subChild));
					// Type 1 lines not yet placed get a white background and no status label; paid
					// lines show 已支付.
					if (dish.getOrderDishesType() == 1 && dish.getIsOrder() == 0)
					{
						converView.setBackgroundColor(Color.WHITE);
						tv_xia.setVisibility(View.GONE);
					}
					if (dish.getIsPay() == 1)
					{
						tv_xia.setText("已支付");
					}
					String name = dish.getDishName();
						tv_dish_name.setText(name);
						String formats = getResources().getString(R.string.dish_menu_detials);
						String messa = String.format(formats,
								dish.getPrice());
						String unit = dish.getMeasureUnit().getName();
						tv_dish_price.setText(messa + "/" + unit);
						// The quantity is shown truncated to an int, so a total of 2.0 shows 2.
						tv_count.setText(String.valueOf((int) dish.getTotal()));
						linearLayout_hai.addView(converView);
						FrameLayout divisionLayout = new FrameLayout(
								ChooseDishBaseActivity.this);
						divisionLayout
								.setLayoutParams(new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT, 3));
						divisionLayout.setBackgroundColor(0xffffffff);
						linearLayout_hai.addView(divisionLayout);

				}
			}
		}
		if (linearLayout_hai != null)
		{
			linearLayout.addView(linearLayout_hai);
		}
		linearLayout.setBackgroundColor(Color.WHITE);
		scroolview.addView(linearLayout);
		panelContent.addView(scroolview);
	}

	/**
	 * 动画
	 */
	private void evn_InAnim()
	{
		// The bar is made visible at the start so the fade can be seen, and it stays visible at
		// the end.
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_in);
		alphaAnimation.setDuration(500);
		lil_resevn.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation arg0)
			{
				lil_resevn.setVisibility(View.VISIBLE);
				
			}
			@Override
			public void onAnimationRepeat(Animation arg0)
			{

			}
			@Override
			public void onAnimationEnd(Animation arg0)
			{
				lil_resevn.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Whether the reservation bar is shown. The scroll callback flips it only on a change, so each
	 * animation starts once per transition rather than on every scroll event.
	 */
	private boolean isAnims=true;
	private int isPayTip = 0;
	/**
	 * 动画
	 */
	private void evn_OutAnim()
	{
		// Ends with the bar INVISIBLE, which keeps its space, and then slides the list up over
		// that space.
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_out);
		alphaAnimation.setDuration(500);
		lil_resevn.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation arg0)
			{
				lil_resevn.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation arg0)
			{

			}
			@Override
			public void onAnimationEnd(Animation arg0)
			{
				lil_resevn.setVisibility(View.INVISIBLE);
				listUpMoveAnim(false);
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// Back closes things in a fixed order: an open search first, then an open cart panel, and
		// only after that it saves and leaves.
		if (isSearch)
		{
			if(getIntent().getBooleanExtra("hideTitle", false))
			{
				closeNoTitleSearch();
			}else
			{
				closeSearch();
			}
			
		} else
		{
			if (bottomPanel != null && bottomPanel.isOpen())
			{
				bottomPanel.setOpen(false, true);
				if (dladapter != null)
					dladapter.notifyDataSetChanged();
			} else
			{
				// Selections are saved when the screen was entered from neither order details nor
				// a reservation. From order details they are saved only after an order save has
				// succeeded.
				if(!isOrderDetails && !isPreordain)
				{
					saveData(orderId);
				}
				if (isOrderDetails && isSaveS)
				{
					saveData(orderId);
				}
				// Order type 2 and order details leave with a slide-down transition; other types
				// use the default back handling.
				if (phone.getOrderType()== 2 || isOrderDetails)
				{
					finish();
					overridePendingTransition(R.anim.slide_up_in,R.anim.slide_down_out);
				} else
				{
					super.onBackPressed();
				}
			}
		}

	}

	/**
	 * 子类重载
	 */
	protected void cdOnCreate(Bundle savedInstanceState){};

	// 菜单动画
	protected void dish_type_move(int distance)
	{
		// Scrolls the category column's content sideways by distance pixels; negative values
		// scroll it back.
		fl_dish_type.scrollBy(distance, 0);
	}

	private EditText noTitle_searchedit;
	private Button noTitle_close_edit;
	private FrameLayout noTitle_searchlayout;
	/**
	 * Without a title bar it hands off to the no-title search. Otherwise, once dishesList is
	 * loaded, it shows the result overlay with the last results and key and fades in the search
	 * bar.
	 */
	public void search(View v)
	{
		if(getIntent().getBooleanExtra("hideTitle", false))
		{
			showSearch();
		}else
		{
			if (dishesList != null)
			{
				fra_layout_search.setVisibility(View.VISIBLE);
				view_bg.setVisibility(View.VISIBLE);
				// The search adapter is made once and afterwards only receives new data, so the
				// list keeps a single adapter.
				if (dladapter_Search == null)
				{
					dladapter_Search = new DishSearchListAdapter(this, null,
							searchinfoList, null, dladapter);
					dladapter_Search.setKey(key);
					dladapter_Search.notifyDataSetChanged();
					lv_dish_search.setAdapter(dladapter_Search);
				} else
				{
					dladapter_Search.setSpanLocation(searchinfoList);
					dladapter_Search.setData(null, null, searchinfoList);
					dladapter_Search.setKey(key);
					dladapter_Search.notifyDataSetChanged();
				}
				startAnim();
			}
		}
	};
	/**
	 * Works like search, but for the no-title box. The overlay shows the last results, the box
	 * fades in, and focus and keyboard follow when the fade ends.
	 */
	private void showSearch() {
		if (dishesList != null) {
			view_bg.setVisibility(View.VISIBLE);
			if (dladapter_Search == null){
				dladapter_Search = new DishSearchListAdapter(this, null, searchinfoList, null, dladapter);
				dladapter_Search.setKey(key);
				dladapter_Search.notifyDataSetChanged();
				lv_dish_search.setAdapter(dladapter_Search);
			} else {
				dladapter_Search.setSpanLocation(searchinfoList);
				dladapter_Search.setData(null, null, searchinfoList);
				dladapter_Search.setKey(key);
				dladapter_Search.notifyDataSetChanged();
			}
			noTitle_searchlayout.setVisibility(View.VISIBLE);
			Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
			alphaAnimation.setDuration(200);
			noTitle_searchlayout.startAnimation(alphaAnimation);
			alphaAnimation.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {
				}
				@Override
				public void onAnimationRepeat(Animation arg0) {
				}
				@Override
				public void onAnimationEnd(Animation arg0) {
					noTitle_searchlayout.setVisibility(View.VISIBLE);
					isSearch = true;
					noTitle_searchedit.setFocusable(true);
					noTitle_searchedit.setFocusableInTouchMode(true);
					noTitle_searchedit.requestFocus();
					// Focus is requested both before and after forcing the keyboard open, so the
					// box keeps it.
					imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
					noTitle_searchedit.setFocusable(true);
					noTitle_searchedit.setFocusableInTouchMode(true);
					noTitle_searchedit.requestFocus();
				}
			});
		}
	}
	/**
	 * Swaps the normal header for the search bar. isSearch is set only when the 200 ms fade ends.
	 */
	private void startAnim()
	{
		fa_normal.setVisibility(View.GONE);
		fa_search.setVisibility(View.VISIBLE);
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_in);
		alphaAnimation.setDuration(200);
		fa_search.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation arg0)
			{

			}

			@Override
			public void onAnimationRepeat(Animation arg0)
			{

			}

			@Override
			public void onAnimationEnd(Animation arg0)
			{

				fa_search.setVisibility(View.VISIBLE);
				isSearch = true;
				edt_dis_search.setFocusable(true);
				edt_dis_search.setFocusableInTouchMode(true);
				edt_dis_search.requestFocus();
				imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
				edt_dis_search.setFocusable(true);
				edt_dis_search.setFocusableInTouchMode(true);
				edt_dis_search.requestFocus();
			}
		});
	}

	/**
	 * Fades out the given view, but when the fade ends it hides fra_layout_search, whichever view
	 * was passed.
	 */
	private void endAnim(View fa)
	{
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_out);
		alphaAnimation.setDuration(300);
		fa.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation arg0)
			{

			}

			@Override
			public void onAnimationRepeat(Animation arg0)
			{

			}

			@Override
			public void onAnimationEnd(Animation arg0)
			{
				fra_layout_search.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Shows new results: the list when there are any, and the no-result notice otherwise. It also
	 * hides the dim layer, which tells closeSearch that results were shown. The current
	 * MenuCurrent goes to the search adapter so result rows show cart counts.
	 */
	private void setData_Search( List<DishSearchInfo> searchinfoList,
			String content, int position)
	{

		if (searchinfoList != null && searchinfoList.size() > 0)
		{
			lv_dish_search.setVisibility(View.VISIBLE);

		}
		rela_layout_search.setVisibility(searchinfoList != null && searchinfoList.size() > 0 ? View.GONE : View.VISIBLE);
		fra_layout_search.setVisibility(View.VISIBLE);
		view_bg.setVisibility(View.GONE);
		if (dladapter_Search == null )
		{
			dladapter_Search = new DishSearchListAdapter(this, null,
					searchinfoList, getMenuCurrent(),dladapter);
			dladapter_Search.setKey(key);
			dladapter_Search.notifyDataSetChanged();
			lv_dish_search.setAdapter(dladapter_Search);
		} 
		else
		{
			dladapter_Search.setSpanLocation(searchinfoList);
			dladapter_Search.setData(null, getMenuCurrent(), searchinfoList);
			dladapter_Search.setKey(key);
			dladapter_Search.notifyDataSetChanged();
			lv_dish_search.setAdapter(dladapter_Search);
		}
		
	}

	/**
	 * Only clears the search text; position is not read.
	 */
	public void notify_search(int position)
	{

		edt_dis_search.setText("");

	}

	/**
	 * The last searched text, set when the search button is pressed and given to the search
	 * adapter through setKey.
	 */
	private String key;

	/**
	 * Resets the box, focus and keyboard and restores the normal header. The main list is redrawn
	 * so count changes made from the results appear, and the search adapter is rebound to the last
	 * results. The overlay fades out only when the dim layer is already hidden, which
	 * setData_Search does after results arrive.
	 */
	public void closeSearch()
	{
		edt_dis_search.setText("");
		isSearch = false;
		edt_dis_search.setFocusable(false);
		imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0);
		fa_normal.setVisibility(View.VISIBLE);
		fa_search.setVisibility(View.GONE);
		
		if (dladapter != null)
		{
			dladapter.notifyDataSetChanged();
		} 
		if (dladapter_Search == null)
		{
			dladapter_Search = new DishSearchListAdapter(this, null,
					searchinfoList, null, dladapter);
			dladapter_Search.setKey(key);
			dladapter_Search.notifyDataSetChanged();
			lv_dish_search.setAdapter(dladapter_Search);
		} else 
		{
			dladapter_Search.setSpanLocation(searchinfoList);
			dladapter_Search.setData(null, null, searchinfoList);
			dladapter_Search.setKey(key);
			dladapter_Search.notifyDataSetChanged();
		}
		if (view_bg.getVisibility() == View.GONE)
		{
			endAnim(fra_layout_search);
		}
		view_bg.setVisibility(View.GONE);
		edt_dis_search.clearFocus();
	}
	/**
	 * Works like closeSearch for the no-title box, but hides the result overlay at once.
	 */
	private void closeNoTitleSearch() {
		fra_layout_search.setVisibility(View.GONE);
		noTitle_searchedit.setText("");
		isSearch = false;
		noTitle_searchedit.setFocusable(false);
		imm.hideSoftInputFromWindow(edt_dis_search.getWindowToken(), 0);
		noTitle_searchlayout.setVisibility(View.GONE);
		if (dladapter != null)
		{
			dladapter.notifyDataSetChanged();
		} 
		if (dladapter_Search == null)
		{
			dladapter_Search = new DishSearchListAdapter(this, null,
					searchinfoList, null, dladapter);
			dladapter_Search.setKey(key);
			dladapter_Search.notifyDataSetChanged();
			lv_dish_search.setAdapter(dladapter_Search);
		} else 
		{
			dladapter_Search.setSpanLocation(searchinfoList);
			dladapter_Search.setData(null, null, searchinfoList);
			dladapter_Search.setKey(key);
			dladapter_Search.notifyDataSetChanged();
		}
		if (view_bg.getVisibility() == View.GONE)
		{
			endAnim(fra_layout_search);
		}
		view_bg.setVisibility(View.GONE);
		noTitle_searchedit.clearFocus();
	}

	/**
	 * Delegates to the adapter, so it works only after the dish list has arrived.
	 */
	public MenuCurrent getMenuCurrent()
	{
		MenuCurrent currents = dladapter.getMenuCurrent();
		return currents;
	}

	/**
	 * After the adapter releases its resources, destry clears the lists and the activity leaves
	 * phone's activity list.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (dladapter != null)
			dladapter.reyle();
		LdkjBitmap fb = LdkjBitmap.create(this);
		fb.onResume();
		destry();
		phone.removeActivity(ChooseDishBaseActivity.this);
	}

	/**
	 * 用户推出保存订单数据
	 * */
	protected void saveData(int orderId)
	{
		
		// Runs only while phone.isSave() is true. Keys join order type, restaurant id and user id
		// with no separators: type 1, restaurant "25" and user 7 give "1257", so counts are stored
		// under "dishcount1257".
		if (phone.isSave())
		{
			SharedPreferences shared = new SharedConfig(ChooseDishBaseActivity.this).GetConfig();
			SharedPreferences.Editor editor = shared.edit();
			String all_key = String.valueOf(String.valueOf(phone.getOrderType())) + RestaurantId
					+ String.valueOf(phone.getUsers().getUserId());
			String dishcount = "dishcount" + all_key;
			String dishtaste = "dishtaste" + all_key;
			String dishdiet = "dishdiet" + all_key;
			String dishprace = "dishprace" + all_key;
			String dishpackage = "dishpackage" + all_key;
			String id = "id" + all_key;
			if (dladapter != null)
			{
				mMenuCurrent = dladapter.getMenuCurrent();
				editor.putString(dishcount, dladapter.shuzToString_count());
				editor.putString(dishdiet, dladapter.shuzToString_diet());
				editor.putString(dishpackage, dladapter.shuzToString_package());
				editor.putString(dishprace, dladapter.shuzToString_prace());
				editor.putString(dishtaste, dladapter.shuzToString_taste());
				// Type 2 blanks its "oppoint" id entry, and type 3 stores orderId under "outorder"
				// plus the id key, for example "outorderid3257". Other types write only the dish
				// strings.
				switch (phone.getOrderType())
				{
				case 2:
					editor.putString("oppoint" + id, "");
					break;
				case 3:
					editor.putString("outorder" + id,
							String.valueOf(orderId));
					break;
				}
			}
			editor.commit();
			phone.setSave(true);
		}
	}

	/**
	 * Clears the lists in place, so any other holder of the same list objects, including a
	 * MenuCurrent passed between screens, sees them empty.
	 */
	public void destry()
	{
		typeTotalMap.clear();
		if (menutypeList != null)
			menutypeList.clear();
		if (listString != null)
			listString.clear();
		if (dishesList != null)
			dishesList.clear();
		if (dishlist_has != null)
			dishlist_has.clear();
		if (dishlist != null)
			dishlist.clear();
		if (mMenuSimpleMap != null)
			mMenuSimpleMap.clear();
		if (mMenuCurrent != null)
			mMenuCurrent.clear();
		if (dishesList_Search != null)
			dishesList_Search.clear();
		System.gc();

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		LdkjBitmap fb = LdkjBitmap.create(this);
		fb.onResume();

	}

	/**
	 * On each return to the screen, the LdkjBitmap instance is resumed or paused to match isShow.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		LdkjBitmap fb = LdkjBitmap.create(this);
		if (isShow)
		{
			fb.onResume();
		} else
		{
			fb.onPause();
		}


	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();

	}
	private Button btn = null;
	private boolean ismove = false;

	/**
	 * Toggles the category column. The first call remembers the pressed button. Hiding scrolls the
	 * column by the dish_type_lengh dimension, and showing scrolls it back and animates both the
	 * list and the button in.
	 */
	public void dish_type_visible(View v)
	{
		if (btn == null)
		{
			btn = (Button) v;
		}
		if (!ismove)
		{
			dish_type_move((int) getResources().getDimension(
					R.dimen.dish_type_lengh));
			lv_dish_type.setVisibility(View.GONE);

			ismove = true;
		} else
		{
			dish_type_move(-(int) getResources().getDimension(
					R.dimen.dish_type_lengh));
			lv_dish_type.setVisibility(View.VISIBLE);
			startAnimListStart(lv_dish_type);
			startAnimListStart(btn);
			ismove = false;
		}
	}
	/**
	 * Highlights the category by name and scrolls to the last index with that name, or to 0 when
	 * none matches. Any exception, such as a missing category list, is only printed.
	 */
	public void setTypePosition(String name)
	{
		try
		{
			dtadapter.setSelectPosition(name);
			int position=0;
			for (int i=0;i<menutypeList.size();i++)
			{
				if(menutypeList.get(i).getName().equals(name))
				{
					position = i;
				}
			}
			lv_dish_type.smoothScrollToPosition(position);
			dtadapter.notifyDataSetChanged();
		} catch (Exception e)
		{
			System.out.println("------------商品类别名字异常------------");
		}
	}

	private ImageButton ib_image_show;
	/**
	 * Whether dish images are shown. It starts false on 3G, is flipped by ImageShowing and is read
	 * in onResume.
	 */
	private boolean isShow=true;

	/**
	 * 搜索动画
	 */
	private ViewAnimators viewAnimators;

	private InputMethodManager imm;

	private int type = 0;

	private String RestaurantAddress = "";

	private String tel = "";

	private String score = "0";
	/**
	 * Lines of the existing order that cannot be changed here: already ordered, already paid, or
	 * no longer on the menu. They appear read-only in the cart panel and are summed into
	 * MenuCurrent's has-count and has-price.
	 */
	protected  List<Dishlists> dishlist_has=null;
	/**
	 * Set from the isOrderDetails extra; it changes how back saves and leaves.
	 */
	protected boolean isOrderDetails=false;
	/**
	 * Results of the last search, rebuilt on state 2323 and shown by the search adapter.
	 */
	private List<DishSearchInfo> searchinfoList = new ArrayList<>();

	private void startAnimListStart(View fa)
	{
		ViewAnimators viewAnimators = new ViewAnimators(600);
		viewAnimators.search_Anim_in(fa, this);
	}

	/**
	 * Screen width in pixels, set in onCreate before findview uses it.
	 */
	private int width;

	public void dish_check(View v)
	{
	}

	/**
	 * Uses the same saving rules as onBackPressed, without its search and panel steps. It always
	 * finishes, with the slide transition for order type 2 or order details.
	 */
	public void onBack(View v)
	{
		if(!isOrderDetails && !isPreordain)
		{
			saveData(orderId);
		}
		if (isOrderDetails && isSaveS)
		{
			saveData(orderId);
		}
		if (phone.getOrderType() == 2 || isOrderDetails)
		{
			finish();
			overridePendingTransition(R.anim.slide_up_in,R.anim.slide_down_out);
		} 
		else
		{
			finish();
		}
	}

	/**
	 * Dispatches a network result by requestState after the base class has seen it. id is cast to
	 * whatever type each state carries.
	 */
	@Override
	public void update(Object id, int requestState)
	{
		super.update(id, requestState);
		switch (requestState)
		{
		case SAVEORDER:
			if (id instanceof MenuCurrent)
			{
				MenuCurrent menuCur = (MenuCurrent) id;
				mMenuCurrent = menuCur;
				dladapter.Save_date(mMenuCurrent);
			}
			break;
		// Shows the empty layout and hides the image toggle.
		case 2321:
			relas.setVisibility(View.VISIBLE);
			ib_image_show.setVisibility(View.GONE);
			break;
		// Hides the loading overlay. remark and orderId take the order's values only when those
		// are present, so intent values survive an empty order.
		case 2322:
			tv.setVisibility(View.GONE);
			GetDishInfoGlobalResponse response = (GetDishInfoGlobalResponse) id;
			orderInfo=response.getOrderInfo();
			if(orderInfo!=null)
			{
				if(!TextUtils.isEmpty(orderInfo.getRemark()))
				{
					remark=orderInfo.getRemark();
				}
				if(orderInfo.getOrderId()!=0)
				{
					orderId = orderInfo.getOrderId();
				}
			}
			if (dishesList != null)
			{
				dishesList.clear();
			}
			// From here on, dishesList is the menu from this response.
			dishesList = response.getDishesList();
			resautrant = response.getResautrant();
			// A reservation entry keeps the preordainId from the intent.
			if (!isPreordain)
			{
				preordainId = response.getPreordainId();
			}
		
			isDishes = response.getIsDishes();
			if (phone.getOrderType() == 1)
			{
				if((preordainId != 0 && !isPreordain && !isOrderDetails))
				{
					lil_app.setVisibility(View.GONE);
				}
				else
				{
					lil_app.setVisibility(View.GONE);
				}

			}
			else
			{
				lil_app.setVisibility(View.GONE);
				if(phone.getOrderType()==3)
				{
					// Builds the delivery note for order type 3. sendPrice "5" with sendFreePrice
					// 30 gives 配送费5元,满30.0元免配送费。, and with -1 it gives 配送费5元。. "0" with 30 gives
					// 满30.0元免配送费。, and "0" with -1 leaves the note hidden. The note uses the
					// intent's sendPrice, read before the restaurant's value replaces it below.
					if(sendFreePrice!=-1 && Float.parseFloat(sendPrice)!=0)
					{
						tv_appoint_ti.setGravity(Gravity.LEFT|Gravity.CENTER);
						lil_app.setVisibility(View.VISIBLE);
						tv_appoint_ti.setText("配送费"+sendPrice+"元,满"+String.valueOf(sendFreePrice)+"元免配送费。");
					}
					if(sendFreePrice==-1 && Float.parseFloat(sendPrice)!=0)
					{
						tv_appoint_ti.setGravity(Gravity.LEFT);
						lil_app.setVisibility(View.VISIBLE);
						tv_appoint_ti.setText("配送费"+sendPrice+"元。");
					}
					if(sendFreePrice!=-1 && Float.parseFloat(sendPrice)==0)
					{
						tv_appoint_ti.setGravity(Gravity.LEFT);
						lil_app.setVisibility(View.VISIBLE);
						tv_appoint_ti.setText("满"+String.valueOf(sendFreePrice)+"元免配送费。");
					}
				}
			}
			if(resautrant!=null)
			{
				isPayTip = resautrant.getIsPayTip();
				RestaurantAddress=resautrant.getRestaurantAddr();
				RestaurantName=resautrant.getRestaurantName();
				lil_title.setVisibility(View.VISIBLE);
				dish_title.setText(RestaurantName);
				openTime = resautrant.getOpenTime();
				closeTime = resautrant.getCloseTime();
				lat=resautrant.getLat();
				lng=resautrant.getLng();
				//外卖
				if (phone.getOrderType() == 3)
				{
					// From here on, the restaurant's own minimum and delivery fee replace the
					// intent's values for order type 3.
					minPrice = resautrant.getMinPrice();
					sendPrice = String.valueOf(resautrant.getSendPrice());
					fra_resevn.setVisibility(View.GONE);
				}
				tv_tasteevn.setText(resautrant.getFlavorScore()+"");
				tv_speedevn.setText(resautrant.getSpeedScore()+"");
				tv_serviceevn.setText(resautrant.getServiceScore()+"");
				// A new popup is made on each response. Every handler first calls popshow, which
				// here dismisses it.
				oppointPop = new OppointPopupwind(ChooseDishBaseActivity.this);
	          	oppointPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.dish_popbg));
	          	oppointPop.setOppointTitleListener(new OppointPopupwind.OppointTitlelistener()
	          	{
	       			@Override
	       			public void onClickRestrantPhone()
	       			{
	       				popshow();
	       				showDialog(tel);
	       			}
	       			@Override
	       			public void onClickRestrantName()
	       			{
	       				popshow();
	       				// Finishes every open OperationResrantActivity before showing the
	       				// restaurant page. The cast fails for other activities, and that failure
	       				// is only printed.
	       				for (Activity ac : phone.getActivityList())
						{
	       					try
	       					{
	       						OperationResrantActivity ch=(OperationResrantActivity)ac;
	       						System.out.println("存在点餐详情页面 并且杀死 kill it--------->" + ac.getTitle());
								ch.finish();
							}catch (Exception e)
	       					{
	       						System.out.println("--------->" + ac.getTitle());
							}
						}
	       				Intent intent =new Intent();
	       				intent.setClass(ChooseDishBaseActivity.this, RestaurantDetail.class);
	       				intent.putExtra("resturantId", String.valueOf(RestaurantId));
	       				intent.putExtra("isdetail", true);
	       				startActivity(intent);
	       			}

	       			@Override
	       			public void onClickRestrantAdress()
	       			{
	       				popshow();
	       				// Both coordinates equal to 暂无数据 mean there is no address, so a toast is
	       				// shown instead of the map.
	       				if(lat.equals("暂无数据") && lng.equals("暂无数据"))
	       				{
	       					showToast("该饭店没有上传地址");
	       				}else
	       				{
	       					Intent intent =new Intent(ChooseDishBaseActivity.this,RestaurantMapActivity.class);
		       				intent.putExtra("LocationOverlay.xkey", lat);
		       				intent.putExtra("LocationOverlay.ykey", lng);
		       				intent.putExtra("restaurantName", RestaurantName);
		       				startActivity(intent);
	       				}
	       			}
					@Override
					public void onClickDismiss()
					{
						view_bg.setVisibility(View.GONE);
					}
	          	});
			}
			if (dishesList.size() > 0)
			{
				relas.setVisibility(View.GONE);
				ib_image_show.setVisibility(View.VISIBLE);
				new MyThread(new NetWorkTask() {
					@Override
					public void netWorkListener() {
						if (listString == null) {
							List<String> stringList = new ArrayList<String>();
							for (MenuSimple menuSimple : dishesList) {
								stringList.add(menuSimple.getName());
							}
							return;
						}
					}
				}).start();
				if (menutypeList == null)
				{
					menutypeList = new ArrayList<MenuTypes>();
				} 
				else
				{
					menutypeList.clear();
				}
				// Categories come from runs of equal classificationId in list order, starting from
				// -1 so the first dish opens a category. Dishes in classes 1,1,2,1 give three
				// entries, 1,2,1, so this relies on the list arriving grouped by class.
				int classificationId = -1;
				for (MenuSimple menu : dishesList)
				{
					if (classificationId != menu.getClassificationId())
					{
						MenuTypes menuty= new MenuTypes();
						menuty.setClassificationId(menu.getClassificationId());
						menuty.setName(menu.getClassificationName());
						menutypeList.add(menuty);
					}
					classificationId = menu.getClassificationId();
				}
				if(menutypeList.size()>0)
				{
					relas.setVisibility(View.GONE);
					ib_image_show.setVisibility(View.VISIBLE);
				}else
				{
					relas.setVisibility(View.VISIBLE);
					ib_image_show.setVisibility(View.GONE);
				}
				
				dtadapter.setData(menutypeList);
				dtadapter.notifyDataSetChanged();
				initMap();
			}
			else
			{
				relas.setVisibility(View.VISIBLE);
				ib_image_show.setVisibility(View.GONE);
			}
			// Keyed by dish id; a repeated id keeps the last dish.
			mMenuSimpleMap = new HashMap<Integer, MenuSimple>();
			for (MenuSimple menuSimple : dishesList)
			{
				mMenuSimpleMap.put(menuSimple.getId(), menuSimple);
			}
			if (mMenuSimpleMap != null)
			{
				mMenuCurrent = new MenuCurrent(mMenuSimpleMap);
				try{
					int hascount=0;
					double hasPrice=0;

				   if(orderInfo!=null)
				   {

						if(dishlist_has==null)
						{
							dishlist_has=new ArrayList<Dishlists>();
						}
						else
						{
							dishlist_has.clear();
						}
					   if(dishlist==null)
					   {
						   dishlist=new ArrayList<Dishlists>();
					   }
					   else
					   {
						   dishlist.clear();
					   }
					   // Type 1 lines stay editable (dishlist) only if the dish is still on the
					   // menu and is neither ordered nor paid; all others become fixed.
					   for (Dishlists dish : orderInfo.getDishlist())
						{
							if (dish.getOrderDishesType() == 1){
								boolean isHas=false;
								for (MenuSimple menu : dishesList)
								{
									if(dish.getDishId() == menu.getId()){
										isHas=true;
									}
								}
								if(isHas&&dish.getIsOrder() != 1&&dish.getIsPay() != 1)
								{
									dishlist.add(dish);
								}else
								{
									dishlist_has.add(dish);
								}
							}
					    }

					    // Type 0 lines that are ordered or paid are fixed, and those with both
					    // flags at 0 are editable. Other flag values, such as isOrder 2 with isPay
					    // 0, go to neither list.
					    for (Dishlists dish : orderInfo.getDishlist())
					   {
						   if (dish.getOrderDishesType() == 0){

							   if (dish.getIsOrder() == 1 || dish.getIsPay() == 1)
							   {
								   dishlist_has.add(dish);
							   }else if(dish.getIsOrder() == 0&&dish.getIsPay() == 0){
								   dishlist.add(dish);
							   }
						   }
					   }
						// Seeds the cart with the editable lines.
						mMenuCurrent.initOrder(dishlist);//更新MyMenuCurrent--》
						if (dishlist_has != null && dishlist_has.size() > 0)
						{
						   // Sums the fixed lines; for example, 2 at 12.5 and 1 at 8 give count 3
						   // and price 33.0. The int count keeps only the integer part of each
						   // running sum.
						   for (Dishlists dish:dishlist_has)
							{
								hascount+=dish.getTotal();
								hasPrice=hasPrice+dish.getPrice()*dish.getTotal();
						    }
						   mMenuCurrent.setHascount(hascount);
						   mMenuCurrent.setHasPrice(hasPrice);
						}
				   }
					}catch(Exception e){};
			}
			
			
			// Tells the adapter whether the existing order had any lines at all.
			boolean ishasDish=false;
			if(orderInfo !=null)
			{
				if (orderInfo.getDishlist() !=null && orderInfo.getDishlist().size()>0)
				{
					ishasDish=true;
				}
			}
			// A new adapter is created on each response, bound to the total and count labels it
			// updates.
			dladapter = new DishListAdapter(this, tv_dish_total, tv_dish_count,
						dishesList, mMenuCurrent, lv_dish_infolist, ishasDish);
			
			
			dladapter.init_PriceTatle();

			// Row callbacks; both row taps are guarded against double clicks.
			dladapter.setOnImageItemClickListener(new DishListAdapter.onImageItemClickListener() {
						@Override
						public void onRightItemClick(View v, int position) {
							if (!OnClickUtil.isFastDoubleClick()) {
								mMenuCurrent = dladapter.getMenuCurrent();
								Intent intent = new Intent(ChooseDishBaseActivity.this, OperationDishDetialActivity.class);
								intent.putExtra("menuCurrent", mMenuCurrent);
								mMenuCurrent.getmMenuSimpleMap();
								// With the panel closed, the detail screen gets the whole menu;
								// with it open, it gets the cart's list. This screen then finishes
								// rather than staying underneath.
								if (!bottomPanel.isOpen()) {
									intent.putExtra("dishlist", (Serializable) dishesList);
								} else {
									intent.putExtra("dishlist_has", mMenuCurrent.getMenuList());
								}
								intent.putExtra("flag", true);
								intent.putExtra("dishId", dishesList.get(position).getId());
								intent.putExtra("RestaurantId", RestaurantId);
								intent.putExtra("minPrice", minPrice);
								intent.putExtra("RestaurantName", RestaurantName);
								intent.putExtra("sendPrice", sendPrice);
								intent.putExtra("sendFreePrice", sendFreePrice);
								intent.putExtra("RestaurantAddress", RestaurantAddress);
								intent.putExtra("tel", tel);
								intent.putExtra("deliveryAddressId", deliveryAddressId);
								intent.putExtra("hideTitle", true);//隐藏搜索框
								intent.putExtra("istab", true);
								startActivity(intent);
								finish();
							}
						}     			
       			
       			// Opens the edit screen in package mode when the dish has isPackages 1, and in
       			// order mode otherwise.
       			@Override
       			public void onEditItemClick(View v, int position)
       			{
       				if(!OnClickUtil.isFastDoubleClick())
       				{
       					mMenuCurrent=dladapter.getMenuCurrent();
                           
	       				Intent intent = new Intent();
	       			    intent.setClass(ChooseDishBaseActivity.this,
	       						OperaDishEditActivity.class);
	       			    
	       			    intent.putExtra("menuCurrent", mMenuCurrent);
	       			    intent.putExtra("dishId",
	       			    		dishesList.get(position).getId());
	       			    intent.putExtra("practiceId", dishesList.get(position)
	       					.getPracticeSortId());
	       			    intent.putExtra("tasteId", dishesList.get(position)
	       					.getTasteSortId()); 
	       			    // RestaurantId must be numeric text here. The edit result comes back
	       			    // through onActivityResult with REQUEST_CODE.
	       			    intent.putExtra("restaurantId", Integer.valueOf(RestaurantId));
	       			    if( dishesList.get(position).getIsPackages() == 1)
	       				    intent.putExtra("DishEditBaseActivity.mode.key", DishEditBaseActivity.DishEditMode.ORDERPACKAGE.name());
	       				else
	       					intent.putExtra("DishEditBaseActivity.mode.key", DishEditBaseActivity.DishEditMode.ORDER.name());
	       			    startActivityForResult(intent, REQUEST_CODE);
       				}
       			}

					@Override
					public void startAnimListener(View arg0, int position) {
								// The flying marker runs only when not searching and with the
								// panel closed. Start and end heights are shifted up by 220/1280
								// and 250/1280 of the screen height; 1920 px gives 330 and 375.
								if (!isSearch
										&& !bottomPanel.isOpen()) {
							WindowManager wm = (WindowManager) ChooseDishBaseActivity.this
									.getSystemService(Context.WINDOW_SERVICE);
							int height = wm.getDefaultDisplay().getHeight();
							int width = wm.getDefaultDisplay().getWidth();
							Log.d("test", "height = " + height);
							Log.d("test", "width = " + width);
							int[] start_location = new int[2];
							arg0.getLocationInWindow(start_location);
							start_location[1] = start_location[1]
									- (int) (height * 220 / 1280.0);
							addiv = new ImageView(ChooseDishBaseActivity.this);
							addiv.setImageResource(R.drawable.take_outtaste_two);
							addiv.setMaxHeight(10);
							addiv.setMaxWidth(10);
							int[] end_location = new int[2];
							tv_heji.getLocationInWindow(end_location);
							end_location[1] = end_location[1]
									- (int) (height * 250 / 1280.0);
							setAnim(addiv, start_location, end_location, 800, 1);
						}
					}
							@Override
							public void jianAnimListener(View arg0, int position)
							{
							}
						});
			// The pinned header is set before the adapter.
			View HeaderView = getLayoutInflater()
					.inflate(R.layout.listview_item_header, lv_dish_infolist, false);
			lv_dish_infolist.setPinnedHeader(HeaderView);
			lv_dish_infolist.setAdapter(dladapter);
			// The image view of each row moved to the scrap heap is passed to reyle.
			lv_dish_infolist.setRecyclerListener(new AbsListView.RecyclerListener() {

				@Override
				public void onMovedToScrapHeap(View view) {

					RoundImageView iv_restrant_bg = (RoundImageView) view.findViewById(R.id.iv_restrantdetail_bgs);
					ImageView imageview = iv_restrant_bg;
					reyle(imageview);
				}
			});

			lv_dish_infolist.setOnScrollListener(dladapter);
			// For order type 3, scrolling away from the top hides the reservation bar once, and
			// returning to position 0 brings it back.
			if (phone.getOrderType() == 3) {
				dladapter.setOnscrollListener(new DishListAdapter.OnscrollListener() {
					@Override
					public void onScrolllis(int position) {
						if (position == 0) {
							if (!isAnims) {
								isAnims = true;
								listUpMoveAnim(isAnims);
							}
						} else {
							if (isAnims) {
								isAnims = false;
								evn_OutAnim();
							}
						}
					}
				});
			}
			// Must come before init(false), which fills the containers made here.
			initpopwind();

			if (dishlist != null)
			{
				dladapter.setOrderInfo();
				dladapter.notifyDataSetChanged();
			}
			// initSmple runs after the order is applied. OperaListener is an empty hook here and
			// runs once the adapter exists.
			dladapter.initSmple();
			OperaListener();
			// A reservation entry empties whatever the adapter seeded and sets both labels to
			// zero.
			if(isPreordain)//是否是预约入口
			{
				dladapter.peroOrder();
				mMenuCurrent=getMenuCurrent();
				mMenuCurrent.removeAllMenu();
				dladapter.initCount(mMenuCurrent);
				dladapter.notifyDataSetChanged();
				tv_dish_count.setText("0");
				tv_dish_total.setText("0");
			}
			// Rebuilds the panel contents without opening or closing it. After that, the intent's
			// MenuCurrent, if any, overrides the counts.
			init(false);
			dladapter.setTypeCount();
			updateMenuCurrent(menuCurrent);
			new HashViewTask().execute();
			break;
		case 2323:
			
			SearchDishInfoGlobalResponse search_response = (SearchDishInfoGlobalResponse) id;
			// dishesList keeps the menu that the main list shows; mMenuSimpleMap is empty until
			// the next full dish-list response.
			List<MenuSimple> searchList = search_response.getDishesList();
			mMenuSimpleMap = new HashMap<Integer, MenuSimple>();
			// Each result dish is wrapped so the search adapter can show it; the list is new on
			// every response.
			searchinfoList = new ArrayList<>();
			for (MenuSimple menuSimple : searchList)
			{
				DishSearchInfo dishSearchInfo = new DishSearchInfo();
				dishSearchInfo.setMenuSimple(menuSimple);
				searchinfoList.add(dishSearchInfo);
			}
			setData_Search(searchinfoList, dishesName,
					-1);
			break;
		// SaveOrder is empty here; an overriding class can send the save.
		case 10000:
			SaveOrder();
			break;
		case 10001:
			NetBean net = (NetBean)id;
			// Error 50001 sends the user to log in; the progress dialog closes in both branches.
			if(net.getError_code() == 50001)
			{
				goLogin();
				tijiaodialog.dismiss();
			} 
			else 
			{
				tijiaodialog.dismiss();
			}
			break;
		// The saved order's id replaces orderId before the follow-up screen opens.
		case 12322:
			GlobalResponse re = (GlobalResponse) id;
			isSaveS = true;
			orderId = re.getOrderId();
			SaveOrder_Succed();
			break;
		// Shows the order-ended message, triggers phone's push task and leaves.
		case 20214:
			sendCommend("对不起，您的订单已经结束...", 6);
			phone.doTaskPush(true);
			finish();
			break;
		case 23232:
			NetBean b = (NetBean) id;
			// Error code 9 starts relogin and keeps the dialog up. Anything else, including a null
			// result, closes it.
			if(b!=null && b.getError_code() == 9)
			{
				relogin();
			}else
			{
				tijiaodialog.dismiss();
			}
			break;
		case 100001:
			relas.setVisibility(View.VISIBLE);
			ib_image_show.setVisibility(View.GONE);
			break;
		}
	}

	
	protected void SaveOrder(){}

	private void goLogin()
	{
		Intent it = new Intent(this, OperationLoginActivity.class);
		startActivity(it);
	};

	/**
	 * Order types 1 and 2 blank the type-1 saved selections and open the order detail with orderId
	 * and preId, calling phone.exit() just before. Type 3 opens the confirmation screen with the
	 * cart, prices, sizes and the trimmed remark, or "" when the remark box was never made. Other
	 * types only close the dialog.
	 */
	protected void SaveOrder_Succed()
	{
		phone.setSave(true);
		tijiaodialog.dismiss();
		      if (phone.getOrderType() == 1  || phone.getOrderType() == 2) {
				clearOrderLog();
				Intent intent = new Intent(this, OderdetailActivity.class);
				intent.putExtra("orderId", String.valueOf(orderId));
				intent.putExtra("preordainId", preId);
				phone.exit();
				startActivity(intent);
		} else if (phone.getOrderType() == 3) {
			Intent intent = new Intent();
			intent.setClass(this, OperationOutConfirmaActivity.class);
			intent.putExtra("orderId", String.valueOf(orderId));
			intent.putExtra("menuCurrent", mMenuCurrent);
			intent.putExtra("RestaurantId", RestaurantId);
			intent.putExtra("check_w", check_w);
			intent.putExtra("check_h", check_h);
			intent.putExtra("minPrice", minPrice);
			intent.putExtra("SendPrice", sendPrice);
			intent.putExtra("isPayTip", isPayTip);
			intent.putExtra("sendFreePrice", sendFreePrice);
			if(ed_remak!=null)
			{
				intent.putExtra("remak", ed_remak.getText().toString().trim());
			}else
			{
				intent.putExtra("remak", "");
			}
			intent.putExtra("restaurantName", RestaurantName);
			intent.putExtra("deliveryAddressId", deliveryAddressId);
			startActivity(intent);
		}

	}

	protected void getDishInfo(){};

	protected void getList(View v){};
	protected void OperaListener(){};

	/**
	 * Ignored while the loading overlay is showing. isShow and the icon flip together, and the
	 * adapter's own flag flips from its current value rather than from isShow.
	 */
	public void ImageShowing(View v)
	{
		if (tv.getVisibility() != View.VISIBLE)
		{
			if (!isShow)
			{
				ib_image_show.setImageResource(R.drawable.dish_imge_showno);
				isShow = true;
			} 
			else
			{
				ib_image_show.setImageResource(R.drawable.dish_image_showyes);
				isShow = false;
			}

			dladapter.setImage_Isshowing(!dladapter.isImage_Isshowing());
			dladapter.notifyDataSetChanged();
		}
	}

	/**
	 * ShowDialog
	 */
	public void showingLoading()
	{
		// Shows the progress dialog only if it is not already up.
		if(!tijiaodialog.isShowing())
		{
			tijiaodialog.show();
		}
	}

	/***
	 * 
	 * ProDish...
	 * 
	 */
	protected boolean isGuan = false;
	IsPeroDialog isPro_dialog;
	IsPeroDialog isPre;
	/**
	 * The dialog is made once and reused. Confirming blanks the order-type-2 saved selections and
	 * leaves with the slide transition; cancel only closes the dialog.
	 */
	public void showisProDishDialog()
	{
		if (isPro_dialog == null)
		{
			isPro_dialog = new IsPeroDialog(ChooseDishBaseActivity.this,
					R.style.transparentFrameWindowStyle,
					"确定放弃", "继续点菜",
					"如果现在反回，您的点菜预订将被取消。", "放弃点菜？");
			isPro_dialog.setCanceledOnTouchOutside(false);
			isPro_dialog.setUpdateOnClickListener(new IsPeroDialog.UpdateOnclickListener()
			{
				@Override
				public void dismiss()
				{
				}

				@Override
				public void BtnYesOnClickListener(View v)
				{
					isPro_dialog.dismiss();
					clearOppointOrderLog();
					finish();
					overridePendingTransition(R.anim.slide_up_in,R.anim.slide_down_out);
				}

				@Override
				public void BtnCancleOnClickListener(View v)
				{
					isPro_dialog.dismiss();
				}
			});
			isPro_dialog.getWindow().setGravity(Gravity.CENTER);
			isPro_dialog.show();
		} else
		{
			isPro_dialog.show();
		}
	}
	/**
	 * 
	 * 删除商品clean is or no dialog...
	 * 
	 * */
	public void showisDeleteDialog()
	{

		// Made once and reused; cancel or a touch outside closes it.
		if (isDelete == null)
		{
			isDelete = new IsPeroDialog(ChooseDishBaseActivity.this,
				R.style.transparentFrameWindowStyle,
				"确认","取消","删除当前所选商品？");
			isDelete.setCanceledOnTouchOutside(true);
			isDelete.setUpdateOnClickListener(new IsPeroDialog
					.UpdateOnclickListener()
			{
				@Override
				public void dismiss()
				{
					
				}

				@Override
				public void BtnYesOnClickListener(View v)
				{
					isDelete.dismiss();
					// Confirming empties the cart, recounts the adapter and hides the count badge.
					// It then rebuilds and closes the panel, and returns the bar to the empty-cart
					// state with the whole minPrice as the shortfall.
					mMenuCurrent = getMenuCurrent();
					mMenuCurrent.removeAllMenu();
					// 重新改变价格
					dladapter.initCount(mMenuCurrent);
					dladapter.notifyDataSetChanged();
					tv_dish_count.setText(""+ mMenuCurrent.getCount());
					tv_dish_count.setVisibility(View.GONE);
					tv_dish_total.setText(""+mMenuCurrent.getPrice());
					init(false);
					if(bottomPanel.isOpen())
					{
						bottomPanel.setOpen(false, true);
						panelHandle.setVisibility(View.INVISIBLE);
					}
					lil_out.setVisibility(View.VISIBLE);
					btn_dish_check.setVisibility(View.GONE);
					tv_dish_outcount.setText(String.valueOf(minPrice));
				}

				@Override
				public void BtnCancleOnClickListener(View v)
				{
					isDelete.dismiss();
				}
			});
			isDelete.getWindow().setGravity(Gravity.CENTER);
			isDelete.show();
		}else
		{
			isDelete.show();
		}
	}
	
	protected String preId="";
	/**
	 * Both buttons go on to sAveOrder. isGuan records whether the user chose to link the
	 * reservation (true) or just save the order (false).
	 */
	public void showisPreordainId()
	{
		if (isPre == null)
		{
			isPre = new IsPeroDialog(ChooseDishBaseActivity.this,
					R.style.transparentFrameWindowStyle,
					"是,关联预约", "否,保存订单",
					"您当前存在一单没有点餐的预约单，是否关联？", "温馨提示");
			isPre.setCanceledOnTouchOutside(false);
			isPre.setUpdateOnClickListener(new IsPeroDialog.UpdateOnclickListener()
			{
				@Override
				public void dismiss()
				{
				}

				@Override
				public void BtnYesOnClickListener(View v)
				{
					isPre.dismiss();
					isGuan=true;
					System.out.println(isGuan + "BtnYesOnClickListener----------");
					sAveOrder();
				}

				@Override
				public void BtnCancleOnClickListener(View v)
				{
					isPre.dismiss();
					isGuan=false;
					System.out.println(isGuan + "BtnCancleOnClickListener----------");
					sAveOrder();
				}
			});
			isPre.getWindow().setGravity(Gravity.CENTER);
			isPre.show();
		} else
		{
			isPre.show();
		}
	}

	protected String lat;
	protected String lng;

	/**
	 * Blanks the saved type-2 entries for this restaurant and user, using saveData's key scheme
	 * with the type fixed at 2.
	 */
	private void clearOppointOrderLog()
	{
		SharedPreferences shared = new SharedConfig(this).GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		String all_key = String.valueOf(String.valueOf(2)) + RestaurantId
				+ String.valueOf(phone.getUsers().getUserId());
		String dishcount = "dishcount" + all_key;
		String dishtaste = "dishtaste" + all_key;
		String dishdiet = "dishdiet" + all_key;
		String dishprace = "dishprace" + all_key;
		String dishpackage = "dishpackage" + all_key;
		String total = "total" + all_key;
		String id = "id" + all_key;
		editor.putString(dishcount, "");
		editor.putString(dishdiet, "");
		editor.putString(dishpackage, "");
		editor.putString(dishprace, "");
		editor.putString(dishtaste, "");
		editor.putString(total, "");
		editor.putString("oppoint" + id, "");
		editor.commit();
	}

	/**
	 * Needs mMenuCurrent and dishesList, so nothing happens before the dish list arrives. With an
	 * empty cart only a toast shows. The view argument is not read.
	 */
	public void deleteDish(View v)
	{
		if (mMenuCurrent != null)
		{
			if (dishesList != null)
			{
				mMenuCurrent = getMenuCurrent();
				if (mMenuCurrent.getCount() > 0)
				{
					showisDeleteDialog();
				}else
				{
					showToast("当前没有商品可以清空...");
				}
			}
		}
	}


	/**
	 * 清空立即保存log
	 * */
	protected void clearOrderLog()
	{
		// Blanks the type-1 entries (key prefix "1"), including the "order" id entry.
		SharedPreferences shared = new SharedConfig(getApplicationContext()).GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		String all_key = String.valueOf(String.valueOf(1)) + RestaurantId
				+ String.valueOf(phone.getUsers().getUserId());
		String dishcount = "dishcount" + all_key;
		String dishtaste = "dishtaste" + all_key;
		String dishdiet = "dishdiet" + all_key;
		String dishprace = "dishprace" + all_key;
		String dishpackage = "dishpackage" + all_key;
		String total = "total" + all_key;
		String id = "id" + all_key;
		editor.putString(dishcount, "");
		editor.putString(dishdiet, "");
		editor.putString(dishpackage, "");
		editor.putString(dishprace, "");
		editor.putString(dishtaste, "");
		editor.putString(total, "");
		editor.putString("order" + id, "");
		editor.commit();
	}
	
	/**保存数据*/
	protected void sAveOrder(){};

	class HashViewTask extends AsyncTask<Void, TextView, Boolean>
	{

		@Override
		protected Boolean doInBackground(Void... params)
		{
			return true;
		}

	}

	/**
	 * Records the Y position on down and the drag distance on each move. On up or cancel outside
	 * the dish list, that is on the bottom bar, an upward drag opens the cart if rows are selected
	 * or closes it if none are. For example, down at 900 and a last move at 860 give dy -40. It
	 * always returns false, so click handlers still run.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{

		int action = event.getAction();
		nowY = event.getY();
		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			startY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

			if (view.getId() != R.id.lv_dish_infolist)
			{
				if (dy < 0)
				{
					try
					{
						Set<Integer> views = dladapter.getViews();
						if (views.size() == 0)
						{
							if (bottomPanel.isOpen())
							{
								bottomPanel.setOpen(false, true);
								panelHandle.setVisibility(View.INVISIBLE);
								if (dladapter != null)
									dladapter.notifyDataSetChanged();
							}
							// break leaves the switch here, so the panel stays closed.
							break;
						}
						init(true);
						bottomPanel.setOpen(true, true);
						panelHandle.setVisibility(View.VISIBLE);
					} 
					catch (Exception e)
					{
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			dy = (int) (nowY - startY);


			break;
		}
		return false;
	}
	private float startY;
	private float nowY;
	private int dy;


	private OppointPopupwind oppointPop;
	
	/**
	 * The handle and header label hide only when the panel really is closed. The check button text
	 * goes back to 选好了.
	 */
	@Override
	public void onPanelClosed(Panel arg0)
	{
		if (!bottomPanel.isOpen())
		{
			panelHandle.setVisibility(View.INVISIBLE);
			tv_panle.setVisibility(View.GONE);
			if (dladapter != null)
				dladapter.notifyDataSetChanged();
		}
		if(!btn_dish_check.getText().equals("选好了"))
		{
			btn_dish_check.setText("选好了");
		}
		System.out.println("onPanelClosed");
	};
	/**
	 * Shows the handle and header label and sets the check button text to 确定.
	 */
	@Override
	public void onPanelOpened(Panel arg0)
	{
		panelHandle.setVisibility(View.VISIBLE);
		tv_panle.setVisibility(View.VISIBLE);
		System.out.println("onPanelOpened");
		if(!btn_dish_check.getText().equals("确定"))
		{
			btn_dish_check.setText("确定");
		}
	};

	/**
	 * -1 means no free-delivery threshold; the value is set from the intent.
	 */
	private float sendFreePrice=0;

	/**
	 * Linear timing used by listUpMoveAnim.
	 */
	private final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();
	private final int ANIMATION_DURATION = 500;
	
	/**
	 * Puts v in a new overlay layer at location, plays the grow animation for 100 ms and then
	 * hides v.
	 */
	private void startJianEndAnim(final View v, final int[] location)
	{
		ViewGroup rootView = createAnimLayout();
		rootView.addView(v);
		addViewToAnimLayout(v, location);
		Animation animation_jianout = AnimationUtils.loadAnimation(this,
				R.anim.grow_larger_anim);
		animation_jianout.setDuration(100);
		v.startAnimation(animation_jianout);
		animation_jianout.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation arg0)
			{
			}

			@Override
			public void onAnimationRepeat(Animation arg0)
			{
			}

			@Override
			public void onAnimationEnd(Animation arg0)
			{
				v.setVisibility(View.GONE);
			}
		});

	}
	
	/**
	 * 创建点击加号出现动画的图层
	 */
	private ViewGroup createAnimLayout()
	{
		// Each call adds another transparent full-window layer to the decor view, so overlay views
		// are placed in window coordinates.
		ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}
	/**
	 * 把动画视图放到指定位置
	 */
	private View addViewToAnimLayout(final View view, final int[] location)
	{
		// Places the view through its margins, so the location must be in window coordinates.
		int x = location[0];
		int y = location[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * Flies v from start to end. X moves linearly while Y accelerates, so the path curves. Type 1
	 * ignores the end X and stops 40 px from the left edge; a start X of 600 gives endX -560. When
	 * the flight is done v hides, then type 2 spawns a grow marker at the end and other types
	 * shake the count badge.
	 */
	private void setAnim(final View v, int[] start_location, final int[] end_location, int durtime, final int type)
	{
		ViewGroup rootView = createAnimLayout();
		rootView.addView(v);
		View view = addViewToAnimLayout(v, start_location);
		int endX = 0;
		if (type == 1)
		{
			endX = 0 - start_location[0] + 40;
		} else
		{
			endX = end_location[0] - start_location[0];
		}
		int endY = end_location[1] - start_location[1];
		TranslateAnimation translateAnimationX = new TranslateAnimation(0,
				endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);
		translateAnimationX.setFillAfter(true);
		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
				endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);
		translateAnimationX.setFillAfter(true);

		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.setDuration(durtime);
		view.startAnimation(set);
		set.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation arg0)
			{
				v.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation arg0)
			{
			}

			@Override
			public void onAnimationEnd(Animation arg0)
			{
				v.setVisibility(View.GONE);
				if (type == 2)
				{
					final ImageView jianiv = new ImageView(
							ChooseDishBaseActivity.this);
					jianiv.setImageResource(R.drawable.take_outtaste_two);
					startJianEndAnim(jianiv, end_location);

				} else
				{
					Animation shake = AnimationUtils.loadAnimation(
							ChooseDishBaseActivity.this, R.anim.shake);
					tv_dish_count.startAnimation(shake);
				}

			}
		});
	}

	/**
	 * A result code of 3 or 421 from the edit screen carries the updated MenuCurrent. Counts,
	 * labels and the panel are refreshed, with the total rounded half-up to one place, so 23.45
	 * shows 23.5. Any exception, such as missing data, is ignored and stops the refresh where it
	 * failed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		case REQUEST_CODE:
			// 返回菜品详情
			if (resultCode == 3 || resultCode == 421)
			{
				try
				{
					MenuCurrent mMenuCurren_old = (MenuCurrent) data
							.getSerializableExtra("menuCurrent");
					mMenuCurrent = mMenuCurren_old;
					mMenuCurrent.reflushMenu();
					
					dladapter.initCount(mMenuCurrent);
					BigDecimal bi = new BigDecimal(String.valueOf(mMenuCurrent.getPrice()));
					float f1 = bi.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
					tv_dish_total.setText(String.valueOf(f1));
					tv_dish_count.setText(""+mMenuCurrent.getCount());
					dladapter.notifyDataSetChanged();
					init(false);
					if (isSearch)
					{
						dladapter_Search.setMenuCurrent(getMenuCurrent());
						dladapter_Search.notifyDataSetChanged();
					}

					dladapter.setTypeCount();
					
				} catch (Exception e)
				{
				}
			}
			break;
		}
	}
	
	/**
	 * Applies an intent-supplied MenuCurrent the same way as an edit result. The parameter shadows
	 * the field, so the field mMenuCurrent is not replaced; only the adapter counts and the labels
	 * take the passed values. A null argument does nothing.
	 */
	private void updateMenuCurrent(MenuCurrent mMenuCurrent) 
	{
		if(mMenuCurrent!=null)
		{
			mMenuCurrent.reflushMenu();
			dladapter.initCount(mMenuCurrent);
			BigDecimal bi = new BigDecimal(String.valueOf(mMenuCurrent.getPrice()));
			float f1 = bi.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
			tv_dish_total.setText(String.valueOf(f1));
			tv_dish_count.setText(String.valueOf(mMenuCurrent.getCount()));
			tv_dish_count.setVisibility(View.VISIBLE);
			dladapter.notifyDataSetChanged();
			init(false);
			if (isSearch)
			{
				dladapter_Search.setMenuCurrent(getMenuCurrent());
				dladapter_Search.notifyDataSetChanged();
			}

			dladapter.setTypeCount();
		}
	}


	/**
	 * The adapter's request to clear the cart; deleteDish does not read the null view.
	 */
	@Override
	public void ondelete() {
		deleteDish(null);
	}

	private Bitmap mBitmap;
	protected EditText ed_remak;
	private void reyle(ImageView iv)
	{
		iv.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
		mBitmap = drawable.getBitmap();
		if (mBitmap != null && !mBitmap.isRecycled())
		{
			mBitmap.recycle();
			LdkjBitmap fb = LdkjBitmap.create(this);
			fb.clearMemoryCache();
			mBitmap = null;
			System.gc();
		}
	}
}
