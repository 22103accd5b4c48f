/*
 * Shows one dish at a time in a swipeable pager, with its name, price, thumbnails, ingredient and
 * description, and lets the user change how many of it are in the order and attach taste, practice
 * and diet choices plus a memo. onCreate reads the dish list and, in the ordinary mode, the
 * MenuCurrent order from the launching Intent; then findView binds the views, the ddOnCreate hook
 * runs, and initViewPager moves to the page whose id equals menuDetailId. Page changes, the count
 * buttons and the count box all lead to initTitle and initMenuCurrent, which redraw from
 * menuCurrent. Detail and attribute responses arrive through the update callbacks and are cached
 * per id. Leaving through back or the back image passes menuCurrent and the restaurant extras to
 * OrderAndRestaurantActivity and finishes.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.active;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.android.view.DiscountScrollView;
import com.lordator.android.view.DiscountScrollView.OnScrollListener;
import com.lordator.android.view.MyViewPager;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.entity.PackMenu;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.dish.dishdetial.entity.MenuDetail;
import com.lordator.cat.opview.ld.order.dish.dishdetial.entity.MenuDetialResponse;
import com.lordator.cat.opview.ld.order.dish.edit.entity.DishesAttributeResponse;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuDiet;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuPractice;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuTaste;
import com.lordator.cat.opview.ld.order.form.CookingPackage;
import com.lordator.cat.opview.ld.order.form.CookingPracticeList;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dishtools.MenuUnitUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Implements OnClickListener for the count buttons, the back image, the memo submit button and the
 * scroll buttons, and OnScrollListener so that DiscountScrollView reports its scroll position to
 * onScroll.
 */
public class DishDetialBaseActivity extends BaseActivity implements OnClickListener, OnScrollListener {
    /**
     * Integer codes for update(Object); this class handles only DISHATTRIBUTE_SUCCED and
     * GETDETAIL_SUCCED, and any other code reaches the default case.
     */
    protected final static int DISHATTRIBUTE_SUCCED = 1;
    protected final static int GETDETAIL_SUCCED = 11;
    protected final static int TASTE_SUCCED = 12;
    protected final static int PRACTICE_SUCCED = 13;
    protected final static int DIET_SUCCED = 14;
    /**
     * Order entries from the dishlist_has extra; the pager uses them only when dishlistinfo is
     * null in the ordinary mode.
     */
    List<SubmitOrderschild> dishlistinfo_has;
    /**
     * Dish summaries from the dishlist extra in the ordinary mode; when present they take priority
     * over dishlistinfo_has for the adapter and for page lookups.
     */
    List<MenuSimple> dishlistinfo;
    /**
     * Discount entry on the current page when flag is false; initTitle reads its name, price and
     * numeric unit from it.
     */
    private PackMenu discountDetail;
    /**
     * PackMenu entries from the dishlist extra when flag is false, or an empty list when there is
     * no intent.
     */
    private List<PackMenu> discount_menu;
    protected MenuDetail currenMenuDetail;// 商品的详细数据包括商品图片
    /**
     * Order entry for the dish on the current page. The memo dialog pre-checks its saved choices
     * and orderSubmit writes new ones into it. It can be a fresh SubmitOrderschild that
     * menuCurrent does not hold.
     */
    protected SubmitOrderschild mMenuInfo;
    private static final int RESULT_CODE = 3;
    private TextView mTextDetialName;
    private TextView mTextDetialName1;
    private TextView mTextDetialValue;
    private TextView mTextDetialValue1;
    private EditText mTextCurrentMenuNum;
    private Button btn_optadd;
    private Button mBtnUp;
    private Button mBtnDwon;
    private TextView mTextDetialTotalNum;
    private TextView mTextDetialTotalPrice;
    @SuppressWarnings("unused")
    private View mLayoutOpt;
    /**
     * Parsed from the RestaurantId string extra in the ordinary mode; Integer.parseInt throws on a
     * missing or non-numeric value.
     */
    protected int restaurantId;
    private ImageView dishDetailBack;
    /**
     * Id of the dish on the current page, used as the key for menuCurrent calls and for the taste
     * and practice caches.
     */
    protected int dishId;
    /**
     * Thumbnail row, looked up on the first initContent call and reused after that.
     */
    private LinearLayout layout, layout1;
    private float counts;
    private ImageView pens, pens1, nocanpens, nocanpens1;
    private RelativeLayout mGudingLayout; // 需要浮动的布局
    private RelativeLayout mTopGudingLayout; // 浮动到顶部的视图，复制的mGudingLayout
    private DishViewPagerAdapter dishViewPageradapter;
    private MyViewPager mViewPager;
    /**
     * Image paths for the current dish; the index of a thumbnail in smallImgList is used as the
     * start index into midImgList.
     */
    protected List<String> bigImgList;
    protected List<String> midImgList;
    protected List<String> smallImgList;
    /**
     * Decoded once in onCreate from the nopic and notus drawables, passed to fb.display for every
     * thumbnail, and freed in recycle.
     */
    private Bitmap loadingMap;
    private Bitmap nullMap;
    private LdkjBitmap fb;
    private DiscountScrollView scrollView;
    private TextView mTextDetialIngredient;// 配料
    private TextView mTextDetialInfo; // 介绍
    private RadioButton backtop, backchoose, backintr, backtop1, backchoose1, backintr1;
    private LinearLayout foot_layout;
    /**
     * Screen width in pixels; the pager height is three quarters of it.
     */
    private int width;
    /**
     * Attribute lists that onLoadGridView turns into check boxes; showMemoDialog fills the taste
     * and practice lists from their caches or with empty lists.
     */
    protected List<MenuTaste> taste_list;
    protected List<MenuPractice> practice_list;
    protected List<MenuDiet> diet_list;
    /**
     * Taste and practice lists per dishId, filled from the 12121 response, so that reopening the
     * dialog for the same dish does not call getMemo.
     */
    protected Map<Integer, List<MenuTaste>> taste_cache = new HashMap<Integer, List<MenuTaste>>();
    protected Map<Integer, List<MenuPractice>> practice_cache = new HashMap<Integer, List<MenuPractice>>();
    protected List<MenuDiet> diet_cache = new ArrayList<MenuDiet>();
    /**
     * MenuDetail per detail id from the 2434 response; onPageSelected reuses an entry here instead
     * of calling refresh.
     */
    protected Map<Integer, MenuDetail> currenMenuDetail_cache = new HashMap<Integer, MenuDetail>();
    /**
     * Group containers inside the memo dialog, bound again each time showMemoDialog inflates it.
     */
    private LinearLayout layTaste, layMake, layWarn;
    /**
     * Checked choices of the open memo dialog, keyed by their ids. showMemoDialog replaces all
     * three maps each time it opens, and orderSubmit copies them into mMenuInfo.
     */
    private HashMap<Integer, MenuTaste> mTasteMap; // 口味
    private HashMap<Integer, MenuPractice> mPracticeMap; // 做法
    private HashMap<Integer, MenuDiet> mDietMap; // 饮食
    private EditText memo;
    private Button submit;
    private float mCount;
    private TextView gone1, gone2, gone3;
    private TextView memo_string, memo_string1;
    /**
     * Null until showMemoDialog builds it; the submit click dismisses it.
     */
    private Dialog memoDialog = null;
    /**
     * Two separate TasteChange instances; each one can handle tags of both MenuTaste and
     * MenuPractice.
     */
    private TasteChange tasteChangeListener = new TasteChange();
    private TasteChange practiceChangeListener = new TasteChange();
    private DietChange dietChangeListener = new DietChange();
    /**
     * Summary of the current dish when the pager runs over dishlistinfo. Once set it is never
     * reset to null, and while it is non-null initTitle takes its first branch.
     */
    private MenuSimple mCurrentData;
    private int count_et = 0;
    /**
     * Runs after every change to the count box, including the setText calls in findView and
     * initMenuCurrent, and writes the parsed count into menuCurrent. For example, typing 1.5 for a
     * dish whose unit is 斤 calls addMenu with the dish id and 1.5.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // getEditTextValue returns 0 for blank or unparseable text, so clearing the box
            // records a count of 0.
            float number = getEditTextValue(mTextCurrentMenuNum);
            if (number == Float.MAX_VALUE)
                return;
            if (menuCurrent != null) {
                if (mMenuInfo != null) {
                    menuCurrent.addMenu(mMenuInfo.getMenuId(), number);
                } else {
                    // With no entry yet, a SubmitOrderschild for dishId supplies the id for
                    // addMenu and becomes mMenuInfo.
                    mMenuInfo = new SubmitOrderschild(dishId);
                    menuCurrent.addMenu(mMenuInfo.getMenuId(), number);
                }
                // Only when half is true does a count of 0 also call removeMenu(dishId) after the
                // addMenu above; for other dishes the entry keeps a count of 0.
                if (number == 0 && half) {
                    menuCurrent.removeMenu(dishId);
                }
            }
        }
    };
    /**
     * Handles only the IME Done action and returns true to consume it; other actions return false
     * and get the default handling.
     */
    private OnEditorActionListener editor = new OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                flag = true;
                float number = getEditTextValue(mTextCurrentMenuNum);
                if (number != Float.MAX_VALUE && menuCurrent != null) {
                    if (mMenuInfo != null) {
                        menuCurrent.addMenu(mMenuInfo.getMenuId(), number);
                    } else {
                        mMenuInfo = new SubmitOrderschild(dishId);
                        menuCurrent.addMenu(mMenuInfo.getMenuId(), number);
                    }
                    if (number == 0 && half) {
                        menuCurrent.removeMenu(dishId);
                    }
                }
                // initTitle(false) redraws the name and price without the loading text. In the
                // ordinary mode it also calls initMenuCurrent, which rewrites the box with the
                // stored count.
                initTitle(false);
            }
            return flag;
        }
    };
    /**
     * Id of the dish the pager should show. onCreate reads it from the dishId extra, with 10098
     * when that extra is absent, and onPageSelected updates it. It is the key for
     * currenMenuDetail_cache.
     */
    protected int menuDetailId;
    /**
     * Order state read from the menuCurrent extra only when flag is true, and passed on by
     * setIntentData; initMenuCurrent and the two text listeners skip their work while it is null.
     */
    private MenuCurrent menuCurrent;
    private RadioButton backspeak;
    /**
     * True when the current dish's unit name is 斤. The box then accepts a decimal point, and a
     * count of 0 also removes the dish from the order.
     */
    boolean half;
    private RadioButton backspeak1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_detail);
        // Registers with phone; onDestroy removes this activity again.
        phone.addActivity(this);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display, used by findView to size the pager.
        width = wm.getDefaultDisplay().getWidth();
        // Both placeholder bitmaps are decoded once here and reused for every thumbnail that
        // initContent displays.
        nullMap = readBitMap(this, R.drawable.notus);
        loadingMap = readBitMap(this, R.drawable.nopic);
        Intent intent = getIntent();
        if (intent != null) {
            // flag defaults to true, so an intent without this extra is treated as the ordinary
            // dish list that carries an order.
            flag = intent.getBooleanExtra("flag", true);
            if (flag) {
                dishlistinfo = (List<MenuSimple>) intent.getSerializableExtra("dishlist");
                dishlistinfo_has = (List<SubmitOrderschild>) intent.getSerializableExtra("dishlist_has");
                menuCurrent = (MenuCurrent) intent.getSerializableExtra("menuCurrent");
                dishId = intent.getIntExtra("dishId", 0);
                if (menuCurrent != null) {
                    // mMenuInfo starts as the order entry for the launch dish; it is null if that
                    // dish is not in the order.
                    mMenuInfo = menuCurrent.getMenuInfo(dishId);
                }
                restaurantId = Integer.parseInt(intent
                        .getStringExtra("RestaurantId"));
            } else {
                // In the discount mode the same dishlist key carries PackMenu entries, and no
                // order or restaurant id is read.
                discount_menu = (List<PackMenu>) intent.getSerializableExtra("dishlist");
            }
            // Read in both modes. 10098 is used when the dishId extra is absent, while dishId
            // above defaults to 0.
            menuDetailId = intent.getIntExtra("dishId", 10098);
        } else {
            // Without an intent, flag keeps its default of false, so the discount path runs on an
            // empty list and no page is selected.
            discount_menu = new ArrayList<PackMenu>();
        }
        // findView must come first because it creates mViewPager and the pen images that
        // initViewPager uses; ddOnCreate runs in between, after the views are bound and before the
        // first page is chosen.
        findView();
        ddOnCreate(savedInstanceState);
        initViewPager();
    }

    /**
     * True for the ordinary dish pages with an order, false for the discount pages; set only in
     * onCreate.
     */
    private boolean flag;

    private void findView() {
        // Created before any thumbnail is shown; initContent calls its display method for each
        // image.
        fb = LdkjBitmap.create(this);
        btn_optadd = (Button) findViewById(R.id.btn_optadd);
        // Tapping the add button puts the current dish into the order through addMenu(dishId);
        // initMenuCurrent then redraws the count and totals, and it re-enables the down button if
        // the order is not empty.
        btn_optadd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_optadd.setVisibility(View.GONE);
                // Down is disabled first and stays off if initMenuCurrent finds an order count of
                // 0.
                mBtnDwon.setEnabled(false);
                menuCurrent.addMenu(dishId);
                initMenuCurrent();
                initMemoPen();
            }
        });
        bigImgList = new ArrayList<String>();
        midImgList = new ArrayList<String>();
        foot_layout = (LinearLayout) findViewById(R.id.menu_detail_foot);
        mViewPager = (MyViewPager) findViewById(R.id.pager_detial);
        // The pager height is three quarters of the screen width; for example, a width of 1080
        // gives a 1080 by 810 pager.
        LinearLayout.LayoutParams params = new LayoutParams(
                width, (int) (width * 0.75F));
        mViewPager.setLayoutParams(params);
        // The adapter follows the mode: the MenuSimple list when present, otherwise the order
        // entries, or in the discount mode the PackMenu list with the footer hidden.
        if (flag) {
            foot_layout.setVisibility(View.VISIBLE);
            if (dishlistinfo != null) {
                dishViewPageradapter = new DishViewPagerAdapter(this,
                        dishlistinfo);
                mViewPager.setpagerCount(dishlistinfo.size());// 记住页签的个数
            } else {
                dishViewPageradapter = new DishViewPagerAdapter(this,
                        dishlistinfo_has, dishlistinfo_has.size());
                mViewPager.setpagerCount(dishlistinfo_has.size());
            }

        } else {
            foot_layout.setVisibility(View.GONE);
            mViewPager.setpagerCount(discount_menu.size());// 记住页签的个数
            dishViewPageradapter = new DishViewPagerAdapter(this,
                    discount_menu, false);
        }

        mViewPager.setAdapter(dishViewPageradapter);
        mGudingLayout = (RelativeLayout) findViewById(R.id.menu_detail_guding);
        mTopGudingLayout = (RelativeLayout) findViewById(R.id.menu_detail_top_guding);
        mTextDetialName = (TextView) findViewById(R.id.text_detial_name);
        mTextDetialValue = (TextView) findViewById(R.id.text_detial_value);
        mTextDetialName1 = (TextView) findViewById(R.id.text_detial_name1);
        mTextDetialValue1 = (TextView) findViewById(R.id.text_detial_value1);
        mTextCurrentMenuNum = (EditText) findViewById(R.id.text_menu_value);
        // The watcher is attached before the setText calls below, so those calls already write the
        // shown count into menuCurrent.
        mTextCurrentMenuNum.addTextChangedListener(watcher);
        mTextCurrentMenuNum.setOnEditorActionListener(editor);
        // The box takes at most three characters, such as 999 or 2.5.
        mTextCurrentMenuNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        mTextCurrentMenuNum.setEnabled(true);
        if (menuCurrent != null) {
            // Looks up the MenuSimple for dishId in menuCurrent. A unit named 斤 allows decimal
            // input through DigitsKeyListener(false, true), which accepts digits and a decimal
            // point but no sign; any other unit gets plain integer input.
            if (((MenuSimple) menuCurrent.getmMenuSimpleMap().get(dishId)).getMeasureUnit().getName().equals("斤")) {
                half = true;
                DigitsKeyListener numericOnlyListener = new DigitsKeyListener(
                        false, true);
                mTextCurrentMenuNum.setKeyListener(numericOnlyListener);
            } else {
                half = false;
                mTextCurrentMenuNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

        mBtnDwon = (Button) findViewById(R.id.btn_menu_down);
        mBtnDwon.setOnClickListener(this);
        mBtnUp = (Button) findViewById(R.id.btn_menu_up);
        mBtnUp.setOnClickListener(this);

        mTextDetialTotalPrice = (TextView) findViewById(R.id.detial_menu_total_price);
        mTextDetialTotalNum = (TextView) findViewById(R.id.detial_menu_total_number);
        // With menuCurrent the totals come from the order; without it a price of 0.00 and a count
        // of 0 are shown in the same format.
        String format = getResources().getString(R.string.detial_total_price);
        if (menuCurrent != null) {
            String totalprice = String.format(format, menuCurrent.getPrice());

            mTextDetialTotalPrice.setText(totalprice);
            mTextDetialTotalNum.setText("" + menuCurrent.getCount());
        } else {
            String totalprice = String.format(format, 0.00);

            mTextDetialTotalPrice.setText(totalprice);
            mTextDetialTotalNum.setText("0");
        }

        mLayoutOpt = findViewById(R.id.layout_opt);
        // With no entry the box shows 0. Through the watcher this records a count of 0 for dishId
        // in menuCurrent when the order is present.
        if (mMenuInfo == null) {
            btn_optadd.setVisibility(View.GONE);
            mTextCurrentMenuNum.setText("0");
        } else {
            btn_optadd.setVisibility(View.VISIBLE);
            mTextCurrentMenuNum.setText("" + mMenuInfo.getCount());
        }
        dishDetailBack = (ImageView) findViewById(R.id.dishdetailback);
        dishDetailBack.setOnClickListener(this);
        mTextDetialIngredient = (TextView) findViewById(R.id.text_detial_ingredient);// 配料
        mTextDetialInfo = (TextView) findViewById(R.id.text_detial_info); // 介绍

        scrollView = (DiscountScrollView) findViewById(R.id.scrv_menudetails);
        scrollView.setOnScrollListener(this);
        backtop = (RadioButton) findViewById(R.id.dishdetail_backtop);
        backtop.setOnClickListener(this);
        backchoose = (RadioButton) findViewById(R.id.dishdetail_backcheck);
        backchoose.setOnClickListener(this);
        backintr = (RadioButton) findViewById(R.id.dishdetail_backintro);
        backintr.setOnClickListener(this);
        backtop1 = (RadioButton) findViewById(R.id.dishdetail_backtop1);
        backtop1.setOnClickListener(this);
        backchoose1 = (RadioButton) findViewById(R.id.dishdetail_backcheck1);
        backchoose1.setOnClickListener(this);
        backintr1 = (RadioButton) findViewById(R.id.dishdetail_backintro1);
        backintr1.setOnClickListener(this);
        // Re-applies the floating copy's position after every layout pass, including the first
        // one, before the user has scrolled.
        findViewById(R.id.parent_layout).getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                onScroll(scrollView.getScrollY());
                System.out.println(scrollView.getScrollY());
            }
        });
        pens = (ImageView) findViewById(R.id.pens_can);
        pens1 = (ImageView) findViewById(R.id.pens1_can);
        nocanpens = (ImageView) findViewById(R.id.pens_nocan);
        nocanpens1 = (ImageView) findViewById(R.id.pens1_nocan);
        // Only pens and pens1 open the memo dialog; nocanpens and nocanpens1 get no click handler.
        pens.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showMemoDialog();

            }
        });
        pens1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showMemoDialog();

            }
        });
        memo_string = (TextView) findViewById(R.id.memo_string);
        memo_string1 = (TextView) findViewById(R.id.memo_string1);
    }

    private void initViewPager() {

        // The page listener is attached before setCurrentItem is called below, and all four pen
        // images start hidden.
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        pens.setVisibility(View.GONE);
        pens1.setVisibility(View.GONE);
        nocanpens.setVisibility(View.GONE);
        nocanpens1.setVisibility(View.GONE);

        // Looks for the page whose id equals menuDetailId. If none matches, setCurrentItem is not
        // called and initTitle does not run.
        if (flag) { // 返回从购物车和从普通详细页跳转
            if (dishlistinfo != null) {
                for (int i = 0; i < dishlistinfo.size(); i++) {
                    if (dishlistinfo.get(i).getId() == menuDetailId) {
                        mViewPager.setCurrentItem(i);
                        mCurrentData = dishlistinfo.get(i);
                        dishId = dishlistinfo.get(i).getId();
                        // If the launch dish is not in the order, mMenuInfo becomes a fresh entry
                        // that menuCurrent does not hold; otherwise mMenuInfo keeps what onCreate
                        // read.
                        if (menuCurrent.getMenuInfo(dishId) == null) {
                            System.out.println("menuCurrent == null");
                            mMenuInfo = new SubmitOrderschild(dishId);
                        }
                        initTitle(true);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < dishlistinfo_has.size(); i++) {
                    if (dishlistinfo_has.get(i).getMenuId() == menuDetailId) {
                        mViewPager.setCurrentItem(i);
                        dishId = dishlistinfo_has.get(i).getMenuId();
                        // On the order-entry pages mMenuInfo is always the entry that menuCurrent
                        // holds for the matched id.
                        mMenuInfo = menuCurrent.getMenuInfo(dishId);
                        initTitle(true);
                        break;
                    }
                }
            }
        } else {// 从优惠进入
            // In the discount mode the matching PackMenu becomes discountDetail, which initTitle
            // uses while mCurrentData is null.
            for (int i = 0; i < discount_menu.size(); i++) {
                if (discount_menu.get(i).getDishId() == menuDetailId) {
                    mViewPager.setCurrentItem(i);
                    discountDetail = discount_menu.get(i);
                    System.out.println(String.valueOf(i) + "dangqian yrshu");
                    initTitle(true);
                    break;
                }
            }
        }
    }

    private void initContent() {
        // Reads description and ingredient from currenMenuDetail, so this method may run only
        // after a detail response or a cache hit has set it.
        mTextDetialInfo.setText(currenMenuDetail.getDescription());
        mTextDetialIngredient.setText(currenMenuDetail.getIngredient());
        // The row is cleared on every call, so swiping between dishes replaces the thumbnails
        // instead of adding more.
        if (layout == null) {
            layout = (LinearLayout) findViewById(R.id.dishdetail_layout);
        }
        if (layout != null) {
            layout.removeAllViews();
        }
        
        // Adds one RoundImageView per small image path, sized by the dish_detail_imageview
        // dimension; its tag holds its index.
        for (int i = 0; i < smallImgList.size(); i++) {
            RoundImageView myImageView = new RoundImageView(this);
            LinearLayout.LayoutParams params = new LayoutParams((int) getResources().getDimension(
                    R.dimen.dish_detail_imageview), (int) getResources()
                    .getDimension(R.dimen.dish_detail_imageview));
            fb.display(myImageView, smallImgList.get(i),loadingMap, nullMap);
            myImageView.setTag(i);
            myImageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the picture dialog at this thumbnail's index into midImgList.
                    showTimeDialog(Integer.parseInt(myImageView.getTag().toString())) ;
                }
            });
            // Every thumbnail except the first gets a 20 px left gap.
            if (i != 0) {
                params.leftMargin = 20;
            }
            myImageView.setLayoutParams(params);
            layout.addView(myImageView);
        }
        initMemoPen();
    }

    /**
     * Empty hook that onCreate calls after findView and before initViewPager.
     */
    protected void ddOnCreate(Bundle savedInstanceState) {
    }

    @Override
    public void update(Object id, int requestState) {

        // super.update runs first, then the two request states handled here; any other state does
        // nothing more.
        super.update(id, requestState);
        switch (requestState) {

            // State 2434 carries a MenuDetialResponse. A non-null detail is cached under its own
            // id, and its three image lists replace the current ones before initContent redraws.
            case 2434: {
                MenuDetialResponse res = (MenuDetialResponse) id;
                currenMenuDetail = res.getDishesInfMap();
                if (currenMenuDetail != null) {
                    currenMenuDetail_cache.put(currenMenuDetail.getId(),
                            currenMenuDetail);
                    smallImgList = res.getDishesInfMap().getSmallImgPathList();

                    bigImgList = res.getDishesInfMap().getBigImgPathList();

                    midImgList = res.getDishesInfMap().getMidImgPathList();
                    initContent();
                }
            }
            break;

            // State 12121 carries the dish attributes. Taste and practice lists are cached under
            // the current dishId, the diet list is kept only in diet_list, and null lists become
            // empty before the three groups are built.
            case 12121: {
                DishesAttributeResponse response = (DishesAttributeResponse) id;
                taste_list = response.getTasteList();
                if (taste_list != null && !"null".equals(taste_list)) {
                    this.taste_cache.put(dishId, taste_list);
                } else {
                    taste_list = new ArrayList<MenuTaste>();
                }
                practice_list = response.getPracticeList();
                if (practice_list != null && !"null".equals(practice_list)) {
                    this.practice_cache.put(dishId, practice_list);
                } else {
                    practice_list = new ArrayList<MenuPractice>();
                }
                diet_list = response.getDietList();
                if (diet_list == null || "null".equals(diet_list)) {
                    diet_list = new ArrayList<MenuDiet>();
                }
                // These calls fill layTaste, layMake and layWarn, which initViewNoPackage binds
                // when the memo dialog is built.
                setTaste();
                setPractice();
                setDiet();
            }
            break;

        }
    }

    @Override
    public void update(Object id) {
        // Only Integer ids are handled here; every id still reaches super.update at the end.
        if (id instanceof Integer) {
            int code = (Integer) id;
            switch (code) {
                case DishDetialBaseActivity.DISHATTRIBUTE_SUCCED: {
                    setTaste();
                    setPractice();
                    setDiet();
                }
                break;
                case DishDetialBaseActivity.GETDETAIL_SUCCED: {
                    initContent();
                }
                break;
                default:
                    break;
            }
        }
        super.update(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_memo_button_submit: {// 备注提交
                // orderSubmit stores the dialog's choices and memo in mMenuInfo before
                // setMemoStringText reads them back for the summary labels.
                orderSubmit();
                setMemoStringText();
                memoDialog.dismiss();
                initMenuCurrent();
            }
            break;
            case R.id.btn_menu_down: {
                // Both count buttons refresh the pen images after the count has changed.
                down_count();
                initMemoPen();
            }
            break;
            case R.id.btn_menu_up: {
                up_count();
                initMemoPen();
            }
            break;
            case R.id.dishdetailback:
                // The back image leaves without parsing the box again, unlike onBackPressed.
                setIntentData(menuCurrent);

                break;

            // The plain and the 1-suffixed radio buttons scroll to the same three positions.
            case R.id.dishdetail_backtop: {
                Log.i("商品详细点击滑动", "顶部");
                scrollView.scrollTo(0, 0);
                break;
            }
            case R.id.dishdetail_backcheck: {
                Log.i("商品详细点击滑动", "选材");
                // Scrolls past the pager plus 130 px; for example, an 810 px pager gives 940.
                scrollView.scrollTo(0, mViewPager.getHeight() + 130);
                break;
            }
            case R.id.dishdetail_backintro: {

                Log.i("商品详细点击滑动", "介绍");
                // Scrolls past the pager, 130 px and the scrollview_backchoose block; for example,
                // 810 + 130 + 400 gives 1340.
                LinearLayout la = (LinearLayout) findViewById(R.id.scrollview_backchoose);
                int h = la.getHeight();
                scrollView.scrollTo(0, h + 130 + mViewPager.getHeight());
                break;
            }
            case R.id.dishdetail_backtop1: {
                Log.i("商品详细点击滑动", "顶部");
                scrollView.scrollTo(0, 0);
                break;
            }
            case R.id.dishdetail_backcheck1: {
                Log.i("商品详细点击滑动", "选材");
                scrollView.scrollTo(0, mViewPager.getHeight() + 130);
                break;
            }
            case R.id.dishdetail_backintro1: {

                Log.i("商品详细点击滑动", "介绍");
                LinearLayout la = (LinearLayout) findViewById(R.id.scrollview_backchoose);
                int h = la.getHeight();
                scrollView.scrollTo(0, h + 130 + mViewPager.getHeight());
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stores the box's count in the order first, creating mMenuInfo if needed, then leaves
        // through setIntentData instead of the default back handling. Unlike the watcher, it does
        // not remove a half-unit dish at 0.
        float number = getEditTextValue(mTextCurrentMenuNum);
        if (number != Float.MAX_VALUE && menuCurrent != null) {
            if (mMenuInfo != null) {
                menuCurrent.addMenu(mMenuInfo.getMenuId(), number);
            } else {
                mMenuInfo = new SubmitOrderschild(dishId);
                menuCurrent.addMenu(mMenuInfo.getMenuId(), number);
            }
        }
        setIntentData(menuCurrent);
    }

    private float getEditTextValue(EditText et) {
        // Float.valueOf throws for empty text or text such as ".", and the catch keeps 0; for
        // example, 2.5 gives 2.5 and empty text gives 0.
        String value = et.getText().toString();
        float f = 0;
        try {
            f = Float.valueOf(value);
        } catch (Exception e) {

        }
        return f;
    }

    private void setIntentData(MenuCurrent menuCurrents) {
        // Builds the return intent from the extras this activity was started with; missing floats
        // default to 0 and missing booleans to true.
        Intent aintent = new Intent(this, OrderAndRestaurantActivity.class);
        String RestaurantId = getIntent().getStringExtra("RestaurantId");
        float minPrice = getIntent().getFloatExtra("minPrice", 0);
        String RestaurantName = getIntent().getStringExtra("RestaurantName");
        String sendPrice = getIntent().getStringExtra("sendPrice");

        float sendFreePrice = getIntent().getFloatExtra("sendFreePrice", 0);
        String RestaurantAddress = getIntent()
                .getStringExtra("RestaurantAddress");
        String tel = getIntent().getStringExtra("tel");
        String deliveryAddressId = getIntent().getStringExtra(
                "deliveryAddressId");
        boolean hideTitle = getIntent().getBooleanExtra("hideTitle", true);
        boolean istab = getIntent().getBooleanExtra("istab", true);
        // Two keys are written under other names than they were read: RestaurantId becomes
        // restrantId, and sendPrice becomes SendPrice.
        aintent.putExtra("restrantId", RestaurantId);
        aintent.putExtra("minPrice", minPrice);
        aintent.putExtra("RestaurantName", RestaurantName);
        aintent.putExtra("SendPrice", sendPrice);
        aintent.putExtra("sendFreePrice", sendFreePrice);
        aintent.putExtra("RestaurantAddress", RestaurantAddress);
        aintent.putExtra("tel", tel);
        aintent.putExtra("deliveryAddressId", deliveryAddressId);
        aintent.putExtra("hideTitle", hideTitle);
        aintent.putExtra("istab", istab);
        aintent.putExtra("menuCurrent", menuCurrents);
        // finish closes this screen once the restaurant page has been started.
        startActivity(aintent);
        finish();
    }

    // 加菜
    private void up_count() {
        // Down is disabled first; initMenuCurrent enables it again when the order's total count is
        // above 0.
        mBtnDwon.setEnabled(false);
        menuCurrent.addMenu(dishId); // 添加餐品
        initMenuCurrent();
    }

    // 下菜
    private void down_count() {
        // A blank box does nothing. With a count of 0 the add button reappears and down is
        // disabled; otherwise removeMenu lowers the dish in the order and initMenuCurrent redraws.
        if (mTextCurrentMenuNum.getText().toString().trim().length() > 0) {
            if (getEditTextValue(mTextCurrentMenuNum) == 0) {
                btn_optadd.setVisibility(View.VISIBLE);
                mBtnDwon.setEnabled(false);
            } else {
                menuCurrent.removeMenu(dishId); // 在点餐中减少
                initMenuCurrent();
            }
        }


    }

    // 滚动焦点移动
    @Override
    public void onScroll(int scrollY) {
        // The copy sits at the original block's top until the scroll passes it, then follows
        // scrollY so it stays at the visible top. With the block at 810, scrollY 300 keeps it at
        // 810, and scrollY 1000 moves it to 1000.
        int mBuyLayout2ParentTop = Math.max(scrollY, mGudingLayout.getTop());
        mTopGudingLayout.layout(0, mBuyLayout2ParentTop,
                mTopGudingLayout.getWidth(),
                mBuyLayout2ParentTop + mTopGudingLayout.getHeight());

    }

    /**
     * Empty here; onPageSelected calls it when the new page's detail is not cached.
     */
    public void refresh() {

    }

    public void showTimeDialog(int current) {
        // Shows the mid-size images starting at index current; the close callback dismisses the
        // dialog.
        final Dialog dialog = new PictureDialog(this,
                R.style.transparentFrameWindowStyle, midImgList, current);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);// 设置窗口显示位置
        window.setWindowAnimations(R.style.animdialogstyle);// 设置窗口弹出动画
        ((PictureDialog) dialog).setCloseDialog(new PictureDialog.CloseListener() {
            @Override
            public void closeDialog() {
                dialog.dismiss();
            }
        });
        dialog.show();

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // Sized after show(); for example, a 1080 by 1920 display gives 972 by 960.
        dialog.getWindow().setLayout((int) (d.getWidth() * 0.9), (int) (d.getHeight() * 0.5));  //设置dialog的宽高为屏幕宽的0.9、高的0.5

        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

    }

    @Override
    protected void onDestroy() {
        // recycle runs before super.onDestroy and drops the pager, the adapter, the lists and the
        // placeholder bitmaps.
        recycle();
        super.onDestroy();
        phone.removeActivity(this);
    }

    private void recycle() {
        mViewPager = null;
        // The adapter's ondestorys runs before its reference is dropped.
        dishViewPageradapter.ondestorys();
        dishViewPageradapter = null;
        if (dishlistinfo != null) {
            for (int i = 0; i < dishlistinfo.size(); i++) {
                dishlistinfo.remove(0);
            }
            dishlistinfo = null;
        }
        if (discount_menu != null) {
            for (int i = 0; i < discount_menu.size(); i++) {
                discount_menu.remove(0);
            }
            discount_menu = null;
        }
        // Each placeholder bitmap is recycled at most once; the isRecycled check skips one that is
        // already freed.
        if (nullMap != null && !nullMap.isRecycled()) {
            nullMap.recycle();
            nullMap = null;
        }
        if (loadingMap != null && !loadingMap.isRecycled()) {
            loadingMap.recycle();
            loadingMap = null;
        }
        System.gc();

    }

    public void initMenuCurrent() {
        if (menuCurrent != null) {
            // Count of the current dish, or 0 when the order has no entry for it.
            float currentMenuCount = 0;
            System.out.println("initMenuCurrent dishId" + dishId);
            SubmitOrderschild type = menuCurrent.getMenuInfo(dishId);
            if (type != null)
                currentMenuCount = type.getCount();
            mTextCurrentMenuNum.setEnabled(true);
            if (btn_optadd == null) {
                btn_optadd = (Button) findViewById(R.id.btn_optadd);
            }
            // The add button shows only while this dish's count is 0.
            if (currentMenuCount == 0) {
                btn_optadd.setVisibility(View.VISIBLE);
            } else {
                btn_optadd.setVisibility(View.GONE);
            }

            // This setText runs the watcher, which writes the same count back into menuCurrent.
            mTextCurrentMenuNum.setText(StringUtils.getCountString(currentMenuCount));
            int total = menuCurrent.getCount();
            float totalPrice = menuCurrent.getPrice();
            // Uses the detial_rating_value format here, while findView uses detial_total_price.
            String format = getResources().getString(R.string.detial_rating_value);
            mTextDetialTotalPrice.setText(String.format(format, totalPrice));
            mTextDetialTotalNum.setText(String.valueOf(total));
            // Down depends on the whole order's count, not this dish's. With 0 of this dish and 2
            // of another it stays enabled, and pressing it shows the add button instead of
            // removing anything.
            if (total == 0) {
                mBtnDwon.setEnabled(false);
            } else {
                mBtnDwon.setEnabled(true);
            }
        }
    }

    public void initTitle(boolean loading) {
        // Three cases: a MenuSimple page in the ordinary mode, a discount page when flag is false,
        // and an order-entry page that uses mMenuInfo. When loading is true, ingredient and
        // description show loading text until initContent fills them.
        if (mCurrentData != null) {

            if (flag) {
                mTextDetialName.setText(mCurrentData.getName());
                mTextDetialName1.setText(mCurrentData.getName());
                String format = getResources().getString(R.string.menu_memo_price);
                String new_price = String.format(format,
                        mCurrentData.getPrice(), mCurrentData.getMeasureUnit());
                mTextDetialValue.setText(new_price);
                mTextDetialValue1.setText(new_price);
                if (loading) {
                    mTextDetialIngredient.setText("正在加载。。。");
                    mTextDetialInfo.setText("正在加载。。。");// 介绍
                }
                if (menuCurrent != null) {
                    // The unit check runs again here because a swipe can land on a dish with a
                    // different unit.
                    if (((MenuSimple) menuCurrent.getmMenuSimpleMap().get(dishId)).getMeasureUnit().getName().equals("斤")) {
                        half = true;
                        DigitsKeyListener numericOnlyListener = new DigitsKeyListener(
                                false, true);
                        mTextCurrentMenuNum.setKeyListener(numericOnlyListener);
                    } else {
                        half = false;
                        mTextCurrentMenuNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
                initMenuCurrent();
            }

        } else {
            if (!flag) {
                mTextDetialName.setText(discountDetail.getDishName());
                mTextDetialName1.setText(discountDetail.getDishName());
                String format = getResources().getString(R.string.menu_memo_price);
                String new_price = String.format(format,
                        discountDetail.getPrice(), MenuUnitUtils.getUnitString(Integer.parseInt(discountDetail.getMeasureUnit())));
                mTextDetialValue.setText(new_price);
                mTextDetialValue1.setText(new_price);
                if (loading) {
                    mTextDetialIngredient.setText("正在加载。。。");
                    mTextDetialInfo.setText("正在加载。。。");// 介绍
                }
            } else {
                // Reached on the dishlistinfo_has pages; it uses the order entry's name, changed
                // price and unit.
                mTextDetialName.setText(mMenuInfo.getName());
                mTextDetialName1.setText(mMenuInfo.getName());
                String format = getResources().getString(R.string.menu_memo_price);
                String new_price = String.format(format,
                        mMenuInfo.getChangePrice(), mMenuInfo.getUint());
                mTextDetialValue.setText(new_price);
                mTextDetialValue1.setText(new_price);
                if (loading) {
                    mTextDetialIngredient.setText("正在加载。。。");
                    mTextDetialInfo.setText("正在加载。。。");// 介绍
                }
                if (menuCurrent != null) {
                    if (((MenuSimple) menuCurrent.getmMenuSimpleMap().get(dishId)).getMeasureUnit().getName().equals("斤")) {
                        half = true;
                        DigitsKeyListener numericOnlyListener = new DigitsKeyListener(
                                false, true);
                        mTextCurrentMenuNum.setKeyListener(numericOnlyListener);
                    } else {
                        half = false;
                        mTextCurrentMenuNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
                initMenuCurrent();
            }
        }
    }

    // 备注弹出
    private void showMemoDialog() {
        // The whole body sits in one catch, so any exception, such as currenMenuDetail still being
        // null before the detail arrives, ends the method with no dialog shown.
        try {
            View view = this.getLayoutInflater().inflate(
                    R.layout.activity_detail_edit, null);
            initViewNoPackage(view);

            // tasteId and practiceId are copied from the current detail into protected fields;
            // this class does not read them again.
            tasteId = currenMenuDetail.getTasteSortId();
            System.out.println("-----------"
                    + currenMenuDetail.getTasteSortId()
                    + "--------"
                    + tasteId
                    + "-----------");
            practiceId = currenMenuDetail.getPracticeSortId();

            boolean getmemo_taste = false, getmemo_practice = false, getmemo_diet = false;
            // A cached list for dishId counts as loaded. dishId 0 also counts as loaded and takes
            // whatever the cache holds for 0, which may be null.
            if (taste_cache.containsKey(dishId) || dishId == 0) {
                taste_list = taste_cache.get(dishId);
                getmemo_taste = true;
            } else {
                taste_list = new ArrayList<MenuTaste>();
            }
            if (practice_cache.containsKey(dishId) || dishId == 0) {

                practice_list = practice_cache.get(dishId);
                getmemo_practice = true;
            } else {
                practice_list = new ArrayList<MenuPractice>();
            }
            // Only a null diet_list counts as missing; an empty non-null list counts as loaded.
            if ((diet_list == null && (diet_list == null || diet_list.size() <= 0))) {
                diet_list = new ArrayList<MenuDiet>();
            } else {
                getmemo_diet = true;
            }
            // Fresh selection maps for this opening; onLoadGridView fills them with the choices
            // already saved in mMenuInfo.
            mTasteMap = new HashMap<Integer, MenuTaste>();
            mPracticeMap = new HashMap<Integer, MenuPractice>();
            mDietMap = new HashMap<Integer, MenuDiet>();
            // If any group is missing, getMemo is called, which is empty in this class, and the
            // groups wait for an attributes response. Otherwise they are built now from the lists.
            if (!getmemo_taste || !getmemo_practice || !getmemo_diet) {

                getMemo();
            } else {
                setTaste();
                setPractice();
                setDiet();
            }
            // A saved memo that is not blank is put back into the text box.
            if (mMenuInfo.getMemo() != null) {
                if (mMenuInfo.getMemo().toString().trim().length() > 0) {
                    memo.setText(mMenuInfo.getMemo());
                }
            }
            memoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);

            memoDialog.setContentView(view, new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            Window window = memoDialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // The window is placed with x 0 and y equal to the display height, and it spans the
            // full width.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();

            // 以下这两句是为了保证按钮可以水平满屏
            wl.width = LayoutParams.FILL_PARENT;
            wl.height = LayoutParams.WRAP_CONTENT;

            // 设置显示位置
            memoDialog.onWindowAttributesChanged(wl);
            // 设置点击外围解散
            memoDialog.setCanceledOnTouchOutside(true);

            memoDialog.show();
        } catch (Exception e) {
        }
    }

    protected void initViewNoPackage(View view) {
        // Binds the memo dialog's views: layTaste to menu_memo_layout_request, layMake to
        // menu_memo_layout_taste and layWarn to menu_memo_layout_make.
        submit = (Button) view.findViewById(R.id.menu_memo_button_submit);
        // submit shares this activity's onClick, which matches it by menu_memo_button_submit.
        submit.setOnClickListener(this);
        layTaste = (LinearLayout) view
                .findViewById(R.id.menu_memo_layout_request);
        layMake = (LinearLayout) view
                .findViewById(R.id.menu_memo_layout_taste);
        layWarn = (LinearLayout) view
                .findViewById(R.id.menu_memo_layout_make);
        memo = (EditText) view.findViewById(R.id.menu_memo_memo);
        gone1 = (TextView) view.findViewById(R.id.tv_tastelabel);
        gone2 = (TextView) view.findViewById(R.id.tv_practicelabel);
        gone3 = (TextView) view.findViewById(R.id.tv_dietlabel);

    }

    protected void setTaste() {
        onLoadGridView(layTaste, 1);
    }

    protected void setPractice() {
        onLoadGridView(layMake, 2);
    }

    protected void setDiet() {
        onLoadGridView(layWarn, 3);
    }

    /**
     * Builds the choice rows for one group: 1 is taste into layTaste, 2 is practice into layMake,
     * 3 is diet into layWarn. The parameter hides the field flag inside this method. A new row
     * starts when i % 4 == 0, and a row is attached to lay when i % 4 == 3. The
     * leftover row is attached at the end when size % 4 != 0. For example, 5 items give one row
     * with items 0 to 3, then a row with item 4. Nothing is cleared first, so every call appends
     * to lay.
     */
    protected void onLoadGridView(LinearLayout lay, int flag) {
        lay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each check box gets a 15 px left margin, and each row a 15 px top margin and the full
        // width.
        params.setMargins(15, 0, 0, 0);
        LinearLayout layout = null;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 15, 0, 0);
        int size = 0;
        if (flag == 1 && taste_list != null) {
            size = taste_list.size();
            System.out.println("tastesize" + size);
            if (size != 0) {
                gone1.setVisibility(View.VISIBLE);
                layTaste.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {

                    if (i % 4 == 0) {
                        layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                    }
                    // The tag holds the MenuTaste, which the listener reads to choose the map and
                    // the id.
                    final CheckBox button = getCheckBoxButton(i);
                    button.setTag(taste_list.get(i));
                    List<CookingPracticeList> memo = mMenuInfo.getTaste();
                    System.out.println("menuInfo^&^&^&" + mMenuInfo.getName());
                    if (memo != null) {
                        // Saved choices in mMenuInfo are checked and put into mTasteMap here,
                        // before the listener is attached below, so this pre-checking bypasses the
                        // listener and its two-item limit.
                        for (CookingPracticeList list : memo) {
                            if (taste_list.get(i).getTasteId() == list.getId()) {
                                mTasteMap.put(list.getId(), (MenuTaste) button.getTag());
                                button.setChecked(true);
                            }
                        }
                    }
                    button.setText(taste_list.get(i).getTasteName());
                    button.setPadding(0, 0, 0, 0);
                    button.setOnCheckedChangeListener(tasteChangeListener);
                    button.setLayoutParams(params);
                    layout.addView(button, params);
                    if (i % 4 == 3) {
                        lay.addView(layout, param);
                        layout = null;
                    }
                }
            } else {
                gone1.setVisibility(View.GONE);
                layTaste.setVisibility(View.GONE);
            }
        } else if (flag == 2 && practice_list != null) {
            size = practice_list.size();
            System.out.println("practicesize" + size);
            if (size != 0) {
                gone2.setVisibility(View.VISIBLE);
                layMake.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    if (i % 4 == 0) {
                        layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                    }
                    final CheckBox button = getCheckBoxButton(i);
                    button.setTag(practice_list.get(i));
                    // Practices follow the same pattern against mMenuInfo.getPractice and
                    // mPracticeMap.
                    List<CookingPracticeList> memo = mMenuInfo.getPractice();
                    if (memo != null) {
                        for (CookingPracticeList list : memo) {
                            if (practice_list.get(i).getPracticeId() == list
                                    .getId()) {
                                mPracticeMap.put(list.getId(), (MenuPractice) button.getTag());
                                button.setChecked(true);
                            }
                        }
                    }
                    button.setText(practice_list.get(i).getPracticeName());
                    button.setPadding(0, 0, 0, 0);
                    button.setOnCheckedChangeListener(practiceChangeListener);
                    button.setLayoutParams(params);
                    layout.addView(button, params);
                    if (i % 4 == 3) {
                        lay.addView(layout, param);
                        layout = null;
                    }
                }
            } else {
                gone2.setVisibility(View.GONE);
                layMake.setVisibility(View.GONE);
            }
        } else if (flag == 3 && diet_list != null) {
            size = diet_list.size();
            System.out.println("dietsize" + size);
            if (size != 0) {
                gone3.setVisibility(View.VISIBLE);
                layWarn.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    if (i % 4 == 0) {
                        layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                    }
                    final CheckBox button = getCheckBoxButton(i);
                    button.setTag(diet_list.get(i));
                    // Diets match on getDishesDietId; DietChange, attached below, sets no count
                    // limit.
                    List<CookingPracticeList> memo = mMenuInfo.getDietList();
                    if (memo != null) {
                        for (CookingPracticeList list : memo) {
                            if (diet_list.get(i).getDishesDietId() == list
                                    .getId()) {
                                mDietMap.put(list.getId(), (MenuDiet) button.getTag());
                                button.setChecked(true);
                            }
                        }
                    }
                    button.setText(diet_list.get(i).getDishesDietName());
                    button.setPadding(0, 0, 0, 0);
                    button.setOnCheckedChangeListener(dietChangeListener);
                    button.setLayoutParams(params);
                    layout.addView(button, params);
                    if (i % 4 == 3) {
                        lay.addView(layout, param);
                        layout = null;
                    }
                }
            } else {
                gone3.setVisibility(View.GONE);
                layWarn.setVisibility(View.GONE);
            }
        }
        // size stays 0 when this group's list is null, so no trailing row is added in that case.
        if (size % 4 != 0) {
            lay.addView(layout, param);
        }
    }

    private CheckBox getCheckBoxButton(int id) {
        // Inflates one item and sizes it from the menu_memo_item dimensions. The view id is the
        // item's position, so ids repeat across the three groups; the listeners rely on the tag
        // instead.
        int sizeW = getResources().getDimensionPixelSize(
                R.dimen.menu_memo_item_width);
        int sizeH = getResources().getDimensionPixelSize(
                R.dimen.menu_memo_item_height);
        CheckBox b = (CheckBox) View.inflate(this,
                R.layout.menu_memo_grid_radio_item, null);
        b.setWidth(sizeW);
        b.setHeight(sizeH);
        b.setId(id);
        return b;
    }

    // 查询备注属性
    protected void getMemo() {

    }

    // 订单备注值
    private void orderSubmit() {
        // Each map becomes a list of id and name pairs in HashMap order, not in the order the
        // boxes were checked; an empty or null map stores null.
        if (mTasteMap != null && mTasteMap.size() > 0) {
            List<CookingPracticeList> list = new ArrayList<CookingPracticeList>();
            Set set = mTasteMap.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, MenuTaste> object = (Map.Entry<Integer, MenuTaste>) iterator
                        .next();
                CookingPracticeList item = new CookingPracticeList();
                MenuTaste taste = object.getValue();
                item.setId(taste.getTasteId());
                item.setName(taste.getTasteName());
                list.add(item);
            }
            mMenuInfo.setTaste(list);
        } else {
            mMenuInfo.setTaste(null);
        }

        if (mPracticeMap != null && mPracticeMap.size() > 0) {
            List<CookingPracticeList> list = new ArrayList<CookingPracticeList>();
            Set set = mPracticeMap.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, MenuPractice> object = (Entry<Integer, MenuPractice>) iterator
                        .next();
                CookingPracticeList item = new CookingPracticeList();
                MenuPractice practice = object.getValue();
                item.setId(practice.getPracticeId());
                item.setName(practice.getPracticeName());
                list.add(item);
            }
            mMenuInfo.setPractice(list);
        } else {
            mMenuInfo.setPractice(null);
        }
        if (mDietMap != null && mDietMap.size() > 0) {
            List<CookingPracticeList> list = new ArrayList<CookingPracticeList>();
            Set<Entry<Integer, MenuDiet>> set = mDietMap.entrySet();
            Iterator<Entry<Integer, MenuDiet>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<Integer, MenuDiet> object = iterator.next();
                CookingPracticeList diet = new CookingPracticeList();
                MenuDiet practice = object.getValue();
                diet.setId(practice.getDishesDietId());
                diet.setName(practice.getDishesDietName());
                list.add(diet);
            }
            mMenuInfo.setDietList(list);
        } else {
            mMenuInfo.setDietList(null);
        }
        // The memo text is stored as typed, so an empty box stores an empty string.
        String memos = memo.getText().toString();
        mMenuInfo.setMemo(memos);
    }

    private void setMemoStringText() {
        // Joins the names of the saved tastes, practices, diets and package items into one label
        // text with no separator. Package items add x and their total; for example, taste Spicy
        // and a package Rice with total 2 give SpicyRicex2.
        if (mMenuInfo != null) {
            List<CookingPracticeList> taste = mMenuInfo.getTaste();
            String tastes = "";
            String ta = "";
            int length;
            int i;
            if (taste != null) {
                length = taste.size();
                i = 0;
                for (CookingPracticeList cook : taste) {
                    tastes = tastes + cook.getName();
                    ta = ta + cook.getId() + ":" + cook.getName();
                    if (i != (length - 1)) {
                        ta = ta + ";";
                    }
                    i++;
                }

            }

            List<CookingPracticeList> practice = mMenuInfo.getPractice();
            ta = "";
            if (practice != null) {
                length = practice.size();
                i = 0;
                for (CookingPracticeList cook : practice) {
                    tastes = tastes + cook.getName();
                    ta = ta + cook.getId() + ":" + cook.getName();
                    if (i != (length - 1)) {
                        ta = ta + ";";
                    }
                    i++;
                }

            }

            List<CookingPracticeList> dietList = mMenuInfo.getDietList();
            ta = "";
            if (dietList != null) {
                length = dietList.size();
                i = 0;
                for (CookingPracticeList cook : dietList) {
                    tastes = tastes + cook.getName();
                    ta = ta + cook.getId() + ":" + cook.getName();
                    if (i != (length - 1)) {
                        ta = ta + ";";
                    }
                    i++;
                }

            }

            List<CookingPackage> dietPackage = mMenuInfo.getPackageList();
            ta = "";
            if (dietPackage != null) {
                length = dietPackage.size();
                i = 0;
                for (CookingPackage cook : dietPackage) {
                    tastes = tastes + cook.getName() + "x"
                            + String.valueOf(cook.getTotal());
                    ta = ta + cook.getId() + ":" + cook.getName();
                    if (i != (length - 1)) {
                        ta = ta + ";";
                    }
                    i++;
                }

            }

            // Both summary labels get the same text; with nothing saved they show an empty string.
            memo_string.setText(tastes);
            memo_string1.setText(tastes);
        }
    }

    // 备注口味选项监听事件
    private class TasteChange implements OnCheckedChangeListener {
        /**
         * One class serves both the taste and the practice listeners and picks the map by the
         * tag's type; MAX caps the boxes a user can check at two per group.
         */
        private static final int MAX = 2;

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            Object context = buttonView.getTag();
            if (context instanceof MenuTaste) {
                // The limit is checked before adding: with MAX stored a further check is refused.
                // Unchecking the refused box runs this listener again with isChecked false, and
                // the remove of an absent id changes nothing.
                if (isChecked && mTasteMap.size() >= MAX) {
                    buttonView.setChecked(false);
                } else {
                    MenuTaste data = (MenuTaste) context;
                    if (isChecked) {
                        mTasteMap.put(data.getTasteId(), data);
                    } else {
                        mTasteMap.remove(data.getTasteId());
                    }
                }
            }
            // Practices follow the same two-item limit against mPracticeMap.
            if (context instanceof MenuPractice) {
                if (isChecked && mPracticeMap.keySet().size() >= MAX) {
                    buttonView.setChecked(false);
                } else {
                    MenuPractice data = (MenuPractice) context;
                    if (isChecked) {
                        mPracticeMap.put(data.getPracticeId(), data);
                    } else {
                        mPracticeMap.remove(data.getPracticeId());
                    }
                }
            }

        }
    }

    // 饮食备注选项监听事件
    private class DietChange implements OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            Object context = buttonView.getTag();
            // Diet choices have no limit; checking adds and unchecking removes by diet id.
            if (context instanceof MenuDiet) {

                MenuDiet data = (MenuDiet) context;
                if (isChecked) {
                    mDietMap.put(data.getDishesDietId(), data);
                } else {
                    mDietMap.remove(data.getDishesDietId());
                }
            }
        }
    }

    /**
     * Moves all per-dish state to the dish on the newly selected page.
     */
    class MyOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Steps in order: record the index, hide the pens, set menuDetailId, set dishId and
         * mMenuInfo, redraw the title, then fill the content from the cache or call refresh.
         */
        @Override
        public void onPageSelected(int index) {
            // 把当前页签索引传递给自定义ViewPager

            mViewPager.setCurrentIndex(index);
            pens.setVisibility(View.GONE);
            pens1.setVisibility(View.GONE);
            nocanpens.setVisibility(View.GONE);
            nocanpens1.setVisibility(View.GONE);
            int i = 0;
            // menuDetailId comes from the list the adapter pages over; in the discount mode the
            // loop picks the entry at index.
            if (flag) {
                if (dishlistinfo != null) {

                    menuDetailId = dishlistinfo.get(index).getId();
                } else {

                    menuDetailId = dishlistinfo_has.get(index).getMenuId();
                }
            } else {
                for (PackMenu p : discount_menu) {
                    if (i == index) {
                        menuDetailId = p.getDishId();

                    }
                    i++;
                }
            }
            if (flag) {
                if (dishlistinfo != null) {
                    mCurrentData = dishlistinfo.get(index);
                    dishId = dishlistinfo.get(index).getId();
                    // A dish that is not in the order gets a fresh entry that menuCurrent does not
                    // hold.
                    if (menuCurrent.getMenuInfo(dishId) == null) {
                        System.out.println("mMenucurrent == null2");
                        mMenuInfo = new SubmitOrderschild(dishId);
                    } else {
                        mMenuInfo = menuCurrent.getMenuInfo(dishId);
                    }
                } else {

                    dishId = dishlistinfo_has.get(index).getMenuId();
                    mMenuInfo = menuCurrent.getMenuInfo(dishId);
                }
                // The summary labels are redrawn for the new dish's saved choices; in the discount
                // mode they keep their previous text.
                setMemoStringText();
            }
            else {
                discountDetail = discount_menu.get(index);
                dishId = discountDetail.getDishId();
                // Each discount page gets a fresh SubmitOrderschild, so no saved choices carry
                // across swipes.
                mMenuInfo = new SubmitOrderschild(dishId);
            }
            // initTitle(true) puts up the loading text first; a cache hit below replaces it at
            // once through initContent.
            initTitle(true);
            // The cached detail is keyed by menuDetailId; without an entry, refresh is called.
            if (currenMenuDetail_cache.containsKey(menuDetailId)) {
                currenMenuDetail = currenMenuDetail_cache.get(menuDetailId);
                // 用缓存数据更新菜品图片
                bigImgList = currenMenuDetail.getBigImgPathList();
                smallImgList = currenMenuDetail.getSmallImgPathList();
                midImgList = currenMenuDetail.getMidImgPathList();
                initContent();
                initMemoPen();
            } else {
                refresh();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // All three scroll states are left without action.
            switch (state) {
                case 1: // 手势滑动
                    break;
                case 2: // 界面切换中
                    break;
                case 0: // 滑动结束，即切换完毕或者加载完毕
                    break;
            }
        }
    }

    /**
     * Set from the current detail in showMemoDialog; not read elsewhere in this class.
     */
    protected int tasteId;
    protected int practiceId;

    public static Bitmap readBitMap(Context context, int resId) {
        // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888; the purgeable and
        // input-shareable options are set on the same Options.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            // The stream is closed whether or not decoding succeeds; an IOException from close is
            // ignored.
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    private void initMemoPen() {

        // Acts only in the ordinary mode with a box that is not blank. Whether the count is above
        // 0 or not, all four pen images are set to GONE; with flag false or a blank box they are
        // left as they were.
        if (flag) {
            if (mTextCurrentMenuNum.getText().toString().trim().length() > 0) {
                if (getEditTextValue(mTextCurrentMenuNum) > 0) {
                    pens.setVisibility(View.GONE);
                    pens1.setVisibility(View.GONE);
                    nocanpens.setVisibility(View.GONE);
                    nocanpens1.setVisibility(View.GONE);
                } else {
                    nocanpens.setVisibility(View.GONE);
                    nocanpens1.setVisibility(View.GONE);
                    pens.setVisibility(View.GONE);
                    pens1.setVisibility(View.GONE);

                }
            }
        }
    }

}
