/*
 * Edits one order line, either a single dish's tastes, cooking practices, diet restrictions, count
 * and memo, or the dish picks of a set meal, chosen by the mode passed in the intent. initMode
 * reads the mode and builds the matching views, and a subclass then requests data through
 * bdOnCreate. update receives each response, fills the option lists and builds checkbox grids or
 * the package layout. The listeners keep the current picks in the maps, and submit writes them
 * into mMenuInfo and menuCurrent and returns menuCurrent through setResult. Views used by update,
 * such as layTaste and the gone labels, exist only after initMode has run.
 */
package com.lordator.cat.opview.ld.order.dish.edit.active;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.android.view.FixGridLayout;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.dish.edit.entity.DishesAttributeResponse;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuDiet;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuDietResponse;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuPackage;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuPackageResponse;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuPractice;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuTaste;
import com.lordator.cat.opview.ld.order.dish.edit.entity.Packages;
import com.lordator.cat.opview.ld.order.form.CookingPackage;
import com.lordator.cat.opview.ld.order.form.CookingPracticeList;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 菜单
 */
public class DishEditBaseActivity extends BaseActivity implements
        OnClickListener {
    /**
     * Holds the menu map and order lines in the ORDER and ORDERPACKAGE modes, where it is read
     * from the intent extra "menuCurrent". The edited line is taken from it, and the same object
     * is sent back in the result intent by setIntentData.
     */
    private MenuCurrent menuCurrent;
    /**
     * MODE_KEY:
     * 页面的Mode引用。
     * ORDER：
     * 订单详情里面的菜品
     * ORDERPACKAGE：
     * 编辑套餐包含的菜品
     */
    public static final String MODE_KEY = "DishEditBaseActivity.mode.key";
    /**
     * Static, so every instance shares it, and it keeps its last value when an intent carries no
     * mode string; the submit paths and the diet grid read it to choose their branch.
     */
    public static DishEditMode mMode;
    /**
     * 页面的编辑类型
     */
    public static enum DishEditMode {
        /**
         * ORDER edits a single dish, ORDERPACKAGE edits the picks of a set meal already in
         * menuCurrent, and DISCOUNT builds a package from intent extras into a new
         * SubmitOrderschild.
         */
        ORDER, ORDERPACKAGE, DISCOUNT
    };

    private ImageButton backButton; // 返回
    private TextView title;
    private EditText memo; // 备注
    /**
     * The order line being edited. ORDER and ORDERPACKAGE fetch it from menuCurrent by dishId, and
     * DISCOUNT creates it from packageId; the grids read its earlier picks and the submit methods
     * write the new ones into it.
     */
    protected SubmitOrderschild mMenuInfo;

    private Button submit;
    private LinearLayout layTaste;
    private LinearLayout layMake;
    private LinearLayout layWarn;
    private TextView name;
    private TextView price;
    private EditText count;
    // 口味数据
    private HashMap<Integer, MenuTaste> mTasteMap = new HashMap<Integer, MenuTaste>();

    // 做法数据
    private HashMap<Integer, MenuPractice> mPracticeMap = new HashMap<Integer, MenuPractice>();

    /**
     * Picked diet restrictions keyed by dishes diet id; unlike tastes and practices, DietChange
     * puts no cap on how many are picked.
     */
    private HashMap<Integer, MenuDiet> mDietMap = new HashMap<Integer, MenuDiet>();

    /**
     * Maps a group index (the position in package_list) to that group's picks, where each pick is
     * a dishId mapped to a Packages with its pick count in total. btn_submit sums each group
     * against the group's required num, and the package submit methods flatten it in index order.
     */
    private HashMap<Integer, HashMap<Integer, Packages>> mPackageList = new HashMap<Integer, HashMap<Integer, Packages>>();

    /**
     * One TasteChange class serves both taste and practice boxes, because onCheckedChanged
     * dispatches on the tag type; each listener gets its own instance all the same.
     */
    private TasteChange tasteChangeListener = new TasteChange();
    private TasteChange practiceChangeListener = new TasteChange();
    private DietChange dietChangeListener = new DietChange();
    private ImageView up;
    private ImageView down;
    /**
     * Parsed from the count field on each up or down click, so it always starts from what the
     * field shows.
     */
    private int count_et; // 数量

    /**
     * Result code passed to setResult together with the intent that carries menuCurrent.
     */
    private static final int RESULT_CODE = 3; // 进入OperaDishEditActivity中的返回码

    /**
     * 菜单接口返回
     */
    protected static final int DISHATTRIBUTE_SUCCED = 1;
    /**
     * Offsets from DISHATTRIBUTE_SUCCED give 1 + 2 = 3 here, then 4 and 5 for the next two.
     */
    protected static final int DIET_SUCCED = DISHATTRIBUTE_SUCCED + 2;
    protected static final int PACKAGE_SUCCED = DISHATTRIBUTE_SUCCED + 3;
    protected static final int PACKAGE_SUBMIT_SUCCED = DISHATTRIBUTE_SUCCED + 4;

    // 标签文字
    private TextView gone1;
    /**
     * The section labels stay hidden until onLoadGridView finds a non-empty list. gone1 and gone2
     * are assigned only by initViewNoPackage, while gone3 is assigned in both view setups.
     */
    private TextView gone2;
    private TextView gone3;

    /**
     * Filled from the response handled by update, then passed on to the order details screen.
     */
    protected int orderId;
    protected int tasteId;
    protected int practiceId;
    protected int dietId;
    protected int dishId;
    protected int restaurantId;
    protected int packageId;
    private MenuSimple menusimple;

    /**
     * Each option list starts out empty in onCreate and is replaced by update when a response
     * arrives; null responses are turned back into empty lists.
     */
    protected List<MenuTaste> taste_list;

    protected List<MenuPractice> practice_list;

    // 用于加角标
    protected List<TextView> jiaobiaos;

    protected List<MenuDiet> diet_list;

    protected List<MenuPackage> package_list;
    /**
     * Container with id li_package that receives one label and one grid per package group.
     */
    private LinearLayout mLayout;
    private LinearLayout li_package;
    private String imgPath;
    private String packagename;
    /**
     * Price and unit fill the header price format in the package modes.
     */
    private float packageprice;
    private String packageunit;
    private String titles;
    // 屏幕高度
    private int screen_height;

    private LdkjBitmap fb;

    private ImageView img;
    //	判定是否是几双八两商品
    boolean half;

    /**
     * Dishes picked for this set meal on an earlier edit, taken from mMenuInfo in ORDERPACKAGE.
     * initView uses it to check buttons and show counts, and PackageChange uses it to restore the
     * counts.
     */
    List<CookingPackage> packageList;
    /**
     * Each PackageChange constructor replaces this field with a new map and also stores that map
     * in mPackageList, so afterwards the field points only at the last group's map.
     */
    private HashMap<Integer, Packages> mPackageMap;

    /**
     * The steps run in this order: the screen height is read first for the package text sizes; the
     * lists and the bitmap loader are set up before initMode, because initViewNoPackage uses fb;
     * and initMode runs before the subclass hook, so the views exist before any data is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        WindowManager manager = getWindowManager();
        // Pixel height of the display, used as the base for the package label, button and badge
        // sizes.
        screen_height = manager.getDefaultDisplay().getHeight();

        taste_list = new ArrayList<MenuTaste>();
        practice_list = new ArrayList<MenuPractice>();
        diet_list = new ArrayList<MenuDiet>();
        package_list = new ArrayList<MenuPackage>();

        fb = LdkjBitmap.create(this);
        // Reads the mode from the intent and builds either the single-dish views or the package
        // views.
        initMode();
        // 重写的加载事件
        bdOnCreate(savedInstanceState);

        // 如果有返回按钮的控件，点击事件默认finish
        View back = findViewById(R.id.activity_back_imb);
        // Any layout that has the back button finishes this activity on tap, with no result set
        // unless submit already set one.
        if (back != null) {
            back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 初始化页面的Mode
     *
     * @see #MODE_KEY
     */
    private void initMode() {
        // Does nothing when the activity has no intent. When the mode string is missing or empty,
        // mMode keeps its earlier static value, and if that is null none of the branches runs.
        Intent intent = getIntent();
        if (intent != null) {
            String value = intent.getStringExtra(MODE_KEY);

            if (!TextUtils.isEmpty(value)) {
                // valueOf throws IllegalArgumentException for any string that is not exactly
                // ORDER, ORDERPACKAGE or DISCOUNT.
                mMode = DishEditMode.valueOf(value);
            }

            if (mMode == DishEditMode.ORDER) {

                menuCurrent = (MenuCurrent) intent.getSerializableExtra("menuCurrent");
                // Missing int extras default to 0.
                dishId = intent.getIntExtra("dishId", 0);
                restaurantId = intent.getIntExtra("restaurantId", 0);
                tasteId = intent.getIntExtra("tasteId", 0);
                practiceId = intent.getIntExtra("practiceId", 0);

                dietId = intent.getIntExtra("dietId", 0);

                System.out.println("#####" + dishId + " " + restaurantId + " " + tasteId + " " + practiceId);


                if (menuCurrent != null) {
                    // a dish not yet in the cart is edited as one of it, as its + adds it
                    if (menuCurrent.getMenuInfo(dishId) == null)
                        menuCurrent.addMenu(dishId);
                    mMenuInfo = menuCurrent.getMenuInfo(dishId);

                }

                initViewNoPackage();

            } else if (mMode == DishEditMode.ORDERPACKAGE) {

                menuCurrent = (MenuCurrent) intent.getSerializableExtra("menuCurrent");
                dishId = intent.getIntExtra("dishId", 0);
                restaurantId = intent.getIntExtra("restaurantId", 0);
                tasteId = intent.getIntExtra("tasteId", 0);
                practiceId = intent.getIntExtra("practiceId", 0);
                dietId = intent.getIntExtra("dietId", 0);
                System.out.println("#####" + dishId + " " + restaurantId + " " + tasteId + " " + practiceId);
                if (menuCurrent != null) {
                    if (menuCurrent.getMenuInfo(dishId) == null)
                        menuCurrent.addMenu(dishId);
                    mMenuInfo = menuCurrent.getMenuInfo(dishId);
                    // Earlier package picks of this line, used to restore the set meal's
                    // selection.
                    packageList = mMenuInfo.getPackageList();
                }

                // The header data for the set meal comes from menuCurrent's menu map entry for
                // dishId, so that entry must exist.
                imgPath = menuCurrent.getmMenuSimpleMap().get(dishId).getSmallImgPath()
                        .toString();
                packagename = menuCurrent.getmMenuSimpleMap().get(dishId).getName()
                        .toString();
                packageprice = menuCurrent.getmMenuSimpleMap().get(dishId).getPrice();
                packageunit = menuCurrent.getmMenuSimpleMap().get(dishId)
                        .getMeasureUnit().getName();
                titles = getResources().getString(R.string.menu_memo);
                initViewPackage();

            } else if (mMode == DishEditMode.DISCOUNT) {
                packageId = intent.getIntExtra("packageId", 0);
                // A new line built only from packageId; it holds no earlier picks, so packageList
                // stays null and every group starts unselected apart from the single-dish groups.
                mMenuInfo = new SubmitOrderschild(packageId);
                imgPath = intent.getStringExtra("imgPath");
                packagename = intent.getStringExtra("packagename");

                packageprice = intent.getFloatExtra("packageprice", 0);
                // A fixed unit string is shown for a discount package.
                packageunit = "套";
                titles = getResources().getString(R.string.menu_title_package);
                restaurantId = intent.getIntExtra("restaurantId", 0);

                initViewPackage();
            }
        }
    }

    /**
     * Builds the header for both package modes. It hides the info_layout block and the count field
     * and wires only the submit button, the diet area and its label; the taste and practice areas
     * are never assigned here. The memo is prefilled only in ORDERPACKAGE, and only when the
     * stored memo is non-empty and not the fixed text it is compared against.
     */
    protected void initViewPackage() {
        RelativeLayout rel = new RelativeLayout(this);
        rel = (RelativeLayout) findViewById(R.id.info_layout);
        rel.setVisibility(View.GONE);


        submit = (Button) findViewById(R.id.menu_memo_button_submit);
        submit.setOnClickListener(this);
        layWarn = (LinearLayout) findViewById(R.id.menu_memo_layout_make);

        name = (TextView) findViewById(R.id.menu_memo_name);
        name.setText(packagename);

        price = (TextView) findViewById(R.id.menu_memo_price);

        // The format takes the float price and then the unit name, for example 12.5 and the unit
        // string.
        String format = getResources().getString(R.string.menu_memo_price);
        String str_price = String.format(format, packageprice, packageunit);
        price.setText(str_price);

        count = (EditText) findViewById(R.id.menu_memo_count_value);
        count.setVisibility(View.GONE);

        backButton = (ImageButton) findViewById(R.id.activity_back_imb);
        title = (TextView) findViewById(R.id.activity_back_title);

        title.setText(titles);
        memo = (EditText) findViewById(R.id.menu_memo_memo);
        if (mMode == DishEditMode.ORDERPACKAGE) {
            if (mMenuInfo != null && !TextUtils.isEmpty(mMenuInfo.getMemo()) && !"暂无数据".equals(mMenuInfo.getMemo().toString().trim())) {
                memo.setText(mMenuInfo.getMemo());
            }
        }
        gone3 = (TextView) findViewById(R.id.tv_dietlabel);

    }

    /**
     * Builds the single-dish views. It needs menuCurrent to hold a menu entry for dishId and
     * mMenuInfo to be non-null. The image, name, price and unit all come from that menu entry,
     * while the count and memo come from the order line.
     */
    protected void initViewNoPackage() {

        img = (ImageView) findViewById(R.id.image_edit_image);
        fb.display(img, menuCurrent.getmMenuSimpleMap().get(dishId).getSmallImgPath());

        count = (EditText) findViewById(R.id.menu_memo_count_value);

        up = (ImageView) findViewById(R.id.btn_menu_up);
        up.setOnClickListener(this);
        down = (ImageView) findViewById(R.id.btn_menu_down);
        down.setOnClickListener(this);
        submit = (Button) findViewById(R.id.menu_memo_button_submit);
        submit.setOnClickListener(this);
        layTaste = (LinearLayout) findViewById(R.id.menu_memo_layout_request);
        // The taste grid goes into menu_memo_layout_request, the practice grid into
        // menu_memo_layout_taste, and the diet grid into menu_memo_layout_make.
        layMake = (LinearLayout) findViewById(R.id.menu_memo_layout_taste);
        layWarn = (LinearLayout) findViewById(R.id.menu_memo_layout_make);

        name = (TextView) findViewById(R.id.menu_memo_name);
        name.setText(menuCurrent.getmMenuSimpleMap().get(dishId).getName().toString());

        price = (TextView) findViewById(R.id.menu_memo_price);
        String format = getResources().getString(R.string.menu_memo_price);
        String str_price = String.format(format, menuCurrent.getmMenuSimpleMap().get(dishId).getPrice(), menuCurrent.getmMenuSimpleMap().get(dishId).getMeasureUnit().getName());

        price.setText(str_price);


        // Caps typed input at three characters, for example "999" or "1.5".
        count.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
//		判定是否是几双八两商品
        if (menuCurrent.getmMenuSimpleMap().get(dishId).getMeasureUnit().getName().equals("斤")) {
            // When the unit name equals the checked string, the count is typed by hand.
            // DigitsKeyListener(false, true) allows digits and a decimal point but no sign, and
            // the up and down buttons are turned off; otherwise the field is locked and only the
            // buttons change it.
            half = true;
            DigitsKeyListener numericOnlyListener = new DigitsKeyListener(false,
                    true);
            count.setKeyListener(numericOnlyListener);
        } else {
            half = false;
        }

        // Looks up the same view again; count already refers to it.
        count = (EditText) findViewById(R.id.menu_memo_count_value);

        count.setEnabled(half);// 设置数量是否可编辑的
        up.setEnabled(!half);// 设置是否可点击
        down.setEnabled(!half);// 设置是否可点击
        //判定是否为加减按钮，true则添加小数点，false则不添加
        if (half) {
            // A fractional count such as 1.5 shows as "1.5". The other branch casts to int, so 2.0
            // shows as "2" and any fraction is cut off.
            count.setText("" + mMenuInfo.getCount());
        } else {
            count.setText("" + (int) (mMenuInfo.getCount()));
        }


        backButton = (ImageButton) findViewById(R.id.activity_back_imb);
        title = (TextView) findViewById(R.id.activity_back_title);

        title.setText(getResources().getString(R.string.menu_memo));
        memo = (EditText) findViewById(R.id.menu_memo_memo);
        if (mMode == DishEditMode.ORDER) {
            if (mMenuInfo != null && !mMenuInfo.getMemo().equals("") && !"暂无数据".equals(mMenuInfo.getMemo().toString().trim())) {
                memo.setText(mMenuInfo.getMemo());
            }
        }
        // Labels start hidden in the layout and are shown only for non-empty lists.
        gone1 = (TextView) findViewById(R.id.tv_tastelabel);
        gone2 = (TextView) findViewById(R.id.tv_practicelabel);
        gone3 = (TextView) findViewById(R.id.tv_dietlabel);

    }

    // 设置口味
    protected void setTaste() {
        // Flag 1 selects the taste branch of onLoadGridView, 2 selects practice and 3 selects
        // diet.
        onLoadGridView(layTaste, 1);
    }

    // 设置做法
    protected void setPractice() {
        onLoadGridView(layMake, 2);

    }

    // 设置忌口
    protected void setDiet() {
        onLoadGridView(layWarn, 3);
    }

    /**
     * Lays the list for the given flag out as rows of four CheckBoxes. Each box is tagged with its
     * data item, so the change listeners know what was toggled. Items already on mMenuInfo are
     * checked and put into the matching map. An unknown flag, or an empty list, adds nothing.
     */
    protected void onLoadGridView(LinearLayout lay, int flag) {
        lay.setOrientation(LinearLayout.VERTICAL);
        // 矫正子view的布局参数

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin between boxes is 15 pixels.
        params.setMargins(15, 0, 0, 0);

        LinearLayout layout = null;

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each row sits 15 pixels below the previous one.
        param.setMargins(0, 15, 0, 0);

        int size = 0;

        // 口味分类
        if (flag == 1) {
            size = taste_list.size();
            System.out.println("tastesize" + size);
            if (size != 0) {
                gone1.setVisibility(View.VISIBLE);
                layTaste.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    // A new row starts at i = 0, 4, 8 and so on.
                    if (i % 4 == 0) {
                        layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                    }
                    // 创建按钮
                    CheckBox button = getCheckBoxButton(i);

                    button.setTag(taste_list.get(i));
                    // 设置标签

                    List<CookingPracticeList> memo = mMenuInfo.getTaste();
                    if (memo != null) {
                        for (CookingPracticeList list : memo) {
                            if (taste_list.get(i).getTasteId() == list.getId()) {
                                // The map is filled directly here, because the checked-change
                                // listener is attached only after setChecked. This preselection
                                // therefore fires no callback and is not held to the MAX of two.
                                mTasteMap.put(list.getId(), (MenuTaste) button.getTag());
                                button.setChecked(true);
                            }
                        }
                    }
                    button.setText(taste_list.get(i).getTasteName());
                    button.setPadding(0, 0, 0, 0);
                    // 设置checkbox改变事件的监听
                    button.setOnCheckedChangeListener(tasteChangeListener);

                    button.setLayoutParams(params);
                    layout.addView(button, params);

                    // 每行4个
                    if (i % 4 == 3) {

                        // A row is added once it has four boxes (i = 3, 7, ...), and is then
                        // cleared so the trailing check below can tell whether a partial row
                        // remains.
                        lay.addView(layout, param);
                        layout = null;

                    }
                }
            }

        }
        // 做法分类
        else if (flag == 2) {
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
                    // 创建按钮
                    CheckBox button = getCheckBoxButton(i);
                    button.setTag(practice_list.get(i));
                    // 设置默认选择

                    List<CookingPracticeList> memo = mMenuInfo.getPractice();
                    if (memo != null) {
                        for (CookingPracticeList list : memo) {
                            if (practice_list.get(i).getPracticeId() == list.getId()) {
                                mPracticeMap.put(list.getId(), (MenuPractice) button.getTag());
                                button.setChecked(true);
                            }
                        }
                    }

                    button.setText(practice_list.get(i).getPracticeName());

                    button.setPadding(0, 0, 0, 0);
                    // 设置checkbox改变事件的监听
                    button.setOnCheckedChangeListener(practiceChangeListener);

                    button.setLayoutParams(params);

                    layout.addView(button, params);
                    if (i % 4 == 3) {
                        lay.addView(layout, param);
                        layout = null;

                    }
                }
            }
        }
        // 忌口
        else if (flag == 3) {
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
                    // 创建按钮
                    CheckBox button = getCheckBoxButton(i);

                    button.setTag(diet_list.get(i));
                    // 设置默认选择
                    if (mMode == DishEditMode.ORDERPACKAGE || mMode == DishEditMode.ORDER) {
                        List<CookingPracticeList> memo = mMenuInfo.getDietList();
                        if (memo != null) {
                            for (CookingPracticeList list : memo) {
                                if (diet_list.get(i).getDishesDietId() == list.getId()) {
                                    mDietMap.put(list.getId(), (MenuDiet) button.getTag());
                                    button.setChecked(true);
                                }
                            }
                        }
                    }


                    button.setText(diet_list.get(i).getDishesDietName());

                    button.setPadding(0, 0, 0, 0);
                    // 设置checkbox改变事件的监听
                    button.setOnCheckedChangeListener(dietChangeListener);

                    button.setLayoutParams(params);
                    layout.addView(button, params);
                    if (i % 4 == 3) {
                        lay.addView(layout, param);
                        layout = null;
                    }

                }
            }
        }
        // Adds the last partial row. With 6 items, the row holding items 0 to 3 was added at i =
        // 3, and items 4 and 5 are added here because 6 % 4 = 2. With 8 items, or 0 items, nothing
        // is added.
        if (size % 4 != 0) {
            lay.addView(layout, param);
        }
    }

    /**
     * 重写的初始化方法
     *
     * @param savedInstanceState
     */
    protected void bdOnCreate(Bundle savedInstanceState) {

    }

    /**
     * The up and down buttons are wired only in the single-dish layout, so those cases fire only
     * there.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_memo_button_submit:

                btn_submit();
                break;

            case R.id.btn_menu_down:

                down_count();
                break;

            case R.id.btn_menu_up:
                up_count();
                break;
        }
    }

    /**
     * ORDER saves and closes at once. The two package modes first check that every group's picked
     * total reaches its num; if any group is short, the dialog asks whether to submit anyway, and
     * an empty package_list shows a toast instead.
     */
    private void btn_submit() {
// 普通订单的情况
        if (mMode == DishEditMode.ORDER) {

            orderSubmit();
            finish();
        }
// 点套餐，A，B订单的处理
        else if (mMode == DishEditMode.ORDERPACKAGE) {


            boolean flag = true;
            if (package_list.size() > 0) {
                for (int i = 0; i < package_list.size(); i++) {

                    // Group i's map was stored under key i by that group's PackageChange
                    // constructor. For example, a group with num 2 and a single pick of total 1
                    // gives 1 < 2, which clears flag.
                    int count = getTotalcount(mPackageList.get(i));

                    if (count < package_list.get(i).getNum()) {
                        flag = false;
                    }

                }

                if (flag) {
                    orderPackageSubmit();
                    finish();
                } else {
//						如果还没有选择够数量则进入该方法。
                    showDialog();
                }


            } else {
                showToast("请选择套餐!");
            }
        }

//		套餐特惠推送过来做法单数据
        else if (mMode == DishEditMode.DISCOUNT) {
            boolean flag = true;
            if (package_list.size() > 0) {
                for (int i = 0; i < package_list.size(); i++) {

                    int count = getTotalcount(mPackageList.get(i));

                    if (count < package_list.get(i).getNum()) {
                        flag = false;
                    }

                }

                if (flag) {
                    discountPackageSubmit();
                    try {
                        // This closes the last activity in phone.getActivityList() rather than
                        // calling finish here. If the list is empty, get(-1) throws, the catch
                        // does nothing, and the screen stays open.
                        Activity act = phone.getActivityList().get((phone.getActivityList().size() - 1));
                        act.finish();
                    } catch (Exception e) {

                    }
                } else {
// 如果还没有选择够数量则进入该方法。
                    showDialog();
                }


            } else {
                showToast("请选择套餐!");
            }

        }
    }

    /**
     * Sums the pick counts of one group. For example, {A: total 1, B: total 2} gives 3, and an
     * empty map gives 0.
     */
    private int getTotalcount(HashMap<Integer, Packages> map_data) {
        int count = 0;
        for (Map.Entry<Integer, Packages> map : map_data.entrySet()) {
            count += map.getValue().getTotal();
        }

        return count;
    }

    /**
     * Returns Float.MIN_VALUE, the smallest positive float, when the text does not parse. Both ""
     * and "." give that value, "1.5" gives 1.5, and orderSubmit skips the count update on that
     * value.
     */
    private float getEditTextValue(EditText et) {
        String value = et.getText().toString();
        float f = Float.MIN_VALUE;
        try {
            f = Float.valueOf(value);
        } catch (Exception e) {

        }
        return f;
    }

    /**
     * Stores menuCurrent under "menuCurrent" with RESULT_CODE, to be delivered to the caller when
     * this activity finishes.
     */
    private void setIntentData(MenuCurrent menuCurrents) {
        Intent aintent = new Intent(this, OperaDishEditActivity.class);
        aintent.putExtra("menuCurrent",
                menuCurrents);
        setResult(RESULT_CODE, aintent);

    }

    /**
     * Adds one to the integer in the field, for example "10" becomes "11". It re-enables down,
     * because the count is now above 1. This path is reached only when the field holds whole
     * numbers, since the buttons are off otherwise.
     */
    private void up_count() {


        down.setEnabled(true);
        count_et = Integer.parseInt(count.getText().toString());
        count_et++;
        count.setText("" + count_et);

    }

    /**
     * At 1, the down button is turned off instead of subtracting, so the buttons never take the
     * count below 1; for example, 3 becomes 2.
     */
    private void down_count() {


        count_et = Integer.parseInt(count.getText().toString());
        if (count_et == 1) {
            down.setEnabled(false);

        } else {
            down.setEnabled(true);
            count_et--;
            count.setText("" + count_et);
        }
    }

    // 填充 CheckBoxButton
    private CheckBox getCheckBoxButton(int id) {
        // 从 values/dimen.xml 文件中获取指定的子控件的宽高
        int sizeW = getResources().getDimensionPixelSize(R.dimen.menu_memo_item_width);
        // Fixed item size in pixels from the dimension resources, so every box in a grid has the
        // same width and height.
        int sizeH = getResources().getDimensionPixelSize(R.dimen.menu_memo_item_height);

        CheckBox b = (CheckBox) View.inflate(this, R.layout.menu_memo_grid_radio_item, null);
        b.setWidth(sizeW);
        b.setHeight(sizeH);
        // The id is the item's index within its own list, so the taste, practice and diet grids
        // all reuse ids 0, 1, 2 and so on.
        b.setId(id);

        return b;
    }

    /**
     * Called with a response object and a request state, and the object is cast according to the
     * state. Each branch turns a null list into an empty one before building views, so the grid
     * code can call size() on it.
     */
    @Override
    public void update(Object id, int requestState) {
        super.update(id, requestState);
        switch (requestState) {
            case 12121: {

                DishesAttributeResponse response = (DishesAttributeResponse) id;
                taste_list = response.getTasteList();

                if (taste_list == null || "null".equals(taste_list)) {
                    taste_list = new ArrayList<MenuTaste>();
                }

                practice_list = response.getPracticeList();
                if (practice_list == null || "null".equals(practice_list)) {
                    practice_list = new ArrayList<MenuPractice>();
                }
                diet_list = response.getDietList();
                if (diet_list == null || "null".equals(diet_list)) {
                    diet_list = new ArrayList<MenuDiet>();
                }
                // All three grids are built together; setTaste and setPractice rely on layTaste,
                // layMake and the labels that only initViewNoPackage assigns.
                setTaste();
                setPractice();
                setDiet();
                break;
            }
            case 23221: {

                // This response refreshes only the diet list and rebuilds only the diet grid.
                MenuDietResponse dietResponse = (MenuDietResponse) id;
                diet_list = dietResponse.getDietList();
                if (diet_list == null || "null".equals(diet_list)) {
                    diet_list = new ArrayList<MenuDiet>();
                }
                setDiet();
                break;
            }
            case 24212: {
                MenuPackageResponse packageResponse = (MenuPackageResponse) id;
                package_list = packageResponse.getPackageDisheslist();
                if (package_list == null || "null".equals(package_list)) {
                    package_list = new ArrayList<MenuPackage>();
                }
                // Builds one label and one grid of dish buttons per package group.
                createPackageLayout(package_list);

                break;
            }
            case 42521: {

                GlobalResponse orde = (GlobalResponse) id;

                orderId = orde.getOrderId();

                Intent intent = new Intent(this,
                        BusinessOrderDetailsActivity.class);
                // The order details screen receives the id as a String extra.
                intent.putExtra("orderId", "" + orderId);
                startActivity(intent);

                finish();

                break;
            }
        }

    }

    /**
     * Builds, for each group j, a label and a FixGridLayout of dish buttons. One PackageChange per
     * group is shared by all of that group's buttons. jiaobiaos is reset here and refilled by
     * initView, so it only holds the badges of the current layout. A group with a single dish is
     * preselected with a count of 1.
     */
    private void createPackageLayout(List<MenuPackage> dataPractice) {

        mLayout = (LinearLayout) findViewById(R.id.li_package);
        jiaobiaos = new ArrayList<TextView>();
        for (int j = 0; j < dataPractice.size(); j++) {

            LinearLayout outLayout = new LinearLayout(this);
            LinearLayout.LayoutParams outparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // 设置线性布局的方向
            outLayout.setOrientation(LinearLayout.VERTICAL);
            outLayout.setPadding(0, 10, 10, 10);
            TextView label = new TextView(this);
            label.setPadding(20, 0, 0, 0);
            // Label text size is a fixed fraction of the screen height in pixels, so it scales
            // with the display.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screen_height * 0.0228102189781022));

            // 相邻两组都只有一个菜品时，不显示分组名称
            if (j != 0 && dataPractice.get(j - 1).getDishList().size() == 1 && dataPractice.get(j).getDishList().size() == 1) {

                // For example, with groups of sizes 1, 1 and 2, only group 1's label is hidden.
                label.setVisibility(View.GONE);
            } else {
                label.setText(dataPractice.get(j).getRemark());
            }


            mLayout.addView(label, outparams);

            final FixGridLayout innerLayout = new FixGridLayout(
                    this);
            LinearLayout.LayoutParams innerparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            innerLayout.setOrientation(LinearLayout.HORIZONTAL);

            // 只有一个菜品时默认选中
            boolean ischecked = false;

            if (dataPractice.get(j).getDishList().size() == 1) {
                ischecked = true;
            }

            PackageChange packageChangeListener;
            if (ischecked) {
                // The single-dish constructor stores that dish with total 1 right away, so the
                // group already counts as picked.
                packageChangeListener = new PackageChange(
                        dataPractice.get(j).getNum(), j, dataPractice.get(j)
                        .getDishList().get(0));
            } else {
                packageChangeListener = new PackageChange(
                        dataPractice.get(j), j);
            }

            for (int i = 0; i < dataPractice.get(j).getDishList()
                    .size(); i++) {
                View view = initView(dataPractice.get(j).getDishList()
                                .get(i), packageChangeListener, ischecked, i,
                        j);
                // The Packages object is the tag on the item view, the radio button and the badge,
                // so PackageChange can match them by reference.
                view.setTag(dataPractice.get(j).getDishList()
                        .get(i));
                innerLayout.addView(view, innerparams);

            }

            mLayout.addView(innerLayout);

        }
    }

    /**
     * Inflates one dish button with its count badge. A single-dish group shows the button checked
     * with a badge of 1. Otherwise the button is checked, and the badge shows the count, only when
     * packageList has an entry with the same dish id. The badge is added to jiaobiaos so the click
     * listener can find it.
     */
    private View initView(final Packages packages,
                          final PackageChange packageChangeListener, boolean ischecked,
                          final int position, int outposition) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.activity_edit_package_text, null);
        RadioButton checkbox_package = (RadioButton) view
                .findViewById(R.id.text);
        TextView jiaobiao = (TextView) view.findViewById(R.id.jiaobiao);

        // 适配不同尺寸的屏幕
        checkbox_package.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screen_height * 0.0246350364963504));
        jiaobiao.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screen_height * 0.0182481751824818));
        // The badge is a square whose side is a fraction of the screen height.
        int jiaobiao_height = (int) (screen_height * 0.0328467153284672);
        jiaobiao.setWidth(jiaobiao_height);
        jiaobiao.setHeight(jiaobiao_height);
        // INVISIBLE keeps the badge's space, so the row does not shift when a count appears.
        jiaobiao.setVisibility(View.INVISIBLE);
        if (ischecked) {
            checkbox_package.setChecked(true);
            checkbox_package.setText(packages.getDishName());

            jiaobiao.setVisibility(View.VISIBLE);
            jiaobiao.setText("1");
        } else {
            checkbox_package.setText(packages.getDishName());

            if (packageList != null && packageList.size() > 0) {
                for (CookingPackage cp : packageList) {

                    if (cp.getId() == packages.getDishId()) {
                        checkbox_package.setChecked(true);
                        checkbox_package.setText(packages.getDishName());
                        jiaobiao.setVisibility(View.VISIBLE);
                        jiaobiao.setText(cp.getTotal() + "");

                    }
                }
            }

        }
        checkbox_package.setTag(packages);
        // PackageChange.onClick compares tags with ==, so this must be the same object as the
        // button's tag.
        jiaobiao.setTag(packages);
        jiaobiaos.add(jiaobiao);
        checkbox_package.setOnClickListener(packageChangeListener);

        return view;
    }

    /**
     * 口味数据改变事件
     *
     */
    private class TasteChange implements OnCheckedChangeListener {
        /**
         * Caps tastes at two and practices at two. With two already checked, checking a third
         * unchecks it at once. That setChecked(false) calls this listener again with isChecked
         * false, and the remove then finds nothing to drop.
         */
        private static final int MAX = 2; // 最大数

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            Object tag = buttonView.getTag();

            // 口味数据
            if (tag instanceof MenuTaste) {
                // 当选中并且个数大于最大时
                if (isChecked && mTasteMap.size() >= MAX) {
                    buttonView.setChecked(false);
                    return;
                }

                MenuTaste data = (MenuTaste) tag;
                if (isChecked) {
                    mTasteMap.put(data.getTasteId(), data);
                } else {
                    mTasteMap.remove(data.getTasteId());
                }
            }

            // 做法数据
            if (tag instanceof MenuPractice) {
                // 当选中并且个数大于最大时
                if (isChecked && mPracticeMap.keySet().size() >= MAX) {
                    buttonView.setChecked(false);
                    return;
                }

                MenuPractice data = (MenuPractice) tag;
                if (isChecked) {
                    mPracticeMap.put(data.getPracticeId(), data);
                } else {
                    mPracticeMap.remove(data.getPracticeId());
                }
            }
        }
    }

    /**
     * 套餐菜品数据改变事件
     *
     */
    private class PackageChange implements OnClickListener {
        /**
         * MAX is the number of picks the group requires, and position is the group's index, used
         * as the key into mMapPackageList and package_list.
         */
        private int MAX; // 最大数
        private int position; // 下标

        /**
         * Registers a new map for group position. When there are earlier picks, any dish of this
         * group whose id appears in packageList gets that entry's total, id and name and is put in
         * the map. The Packages objects are changed in place, so the same objects carry the counts
         * that initView later shows.
         */
        public PackageChange(MenuPackage packages, int position) {
//			存在角标及时跳转回来后，选中的菜品
            MAX = packages.getNum();
            this.position = position;
            mPackageMap = new HashMap<Integer, Packages>();
            if (packageList == null || packageList.size() == 0) {

                mPackageList.put(position, mPackageMap);
            }

            if (packageList != null && packageList.size() > 0) {
                // 套餐菜品和已选中的菜品的id进行比对，如果相同则进行数据添加
                for (Packages p : packages.getDishList()) {
                    for (CookingPackage cp : packageList) {
                        if (cp.getId() == p.getDishId()) {
                            p.setTotal(cp.getTotal());
                            p.setDishId(cp.getId());
                            p.setDishName(cp.getName());
                            mPackageMap.put(cp.getId(), p);
                        }
                    }
                }

                mPackageList.put(position, mPackageMap);
            }
        }

        /**
         * The only dish of the group is stored with total 1, so the group starts out complete when
         * num is 1.
         */
        public PackageChange(int num, int position, Packages packages) {
//			只有一个菜品时，直接存入该菜品
            MAX = num;
            this.position = position;
            mPackageMap = new HashMap<Integer, Packages>();
            packages.setTotal(1);
            mPackageMap.put(packages.getDishId(), packages);
            mPackageList.put(position, mPackageMap);
        }

        /**
         * Finds the badge whose tag is the same object as the clicked button's tag; if none
         * matches, tv stays a detached TextView. Below the group's MAX, a click adds one to that
         * dish's count. Once the group is full, a click on any dish in a multi-dish group removes
         * that dish, unchecks it and hides its badge. For example, with MAX 2: A, then A gives
         * A:2; a click on B then removes B, which was never there, and unchecks it; a click on A
         * then clears A.
         */
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            TextView tv = new TextView(DishEditBaseActivity.this);
            for (TextView tv1 : jiaobiaos) {
                if (tv1.getTag() == view.getTag()) {
                    tv = tv1;
                }
            }

            if (tag instanceof Packages) {

                RadioButton btn = (RadioButton) view;
                Packages data = (Packages) tag;
                HashMap<Integer, Packages> map_data = mPackageList.get(position);

                int totalcount = getcount(map_data);
                if (totalcount >= MAX) {
                    // A group with one dish is left as it is when full, so its preset pick cannot
                    // be removed.
                    if (package_list.get(position).getDishList().size() != 1) {

                        map_data.remove(data.getDishId());
                        btn.setChecked(false);
                        btn.setText(data.getDishName());

                        tv.setText("");
                        tv.setVisibility(View.INVISIBLE);

                    }
                } else {
                    Packages new_data = null;
                    if (map_data.get(data.getDishId()) != null) {
                        new_data = map_data.get(data.getDishId());
                        new_data.setTotal(new_data.getTotal() + 1);
                        btn.setText(data.getDishName());
                        tv.setVisibility(View.VISIBLE);
                        tv.setText("" + new_data.getTotal());

                    } else {
                        // Starting over at 1 also resets any stale total left on a dish that was
                        // removed earlier.
                        new_data = data;
                        new_data.setTotal(1);
                        btn.setText(data.getDishName());
                        tv.setVisibility(View.VISIBLE);
                        tv.setText("1");
                    }
                    map_data.put(data.getDishId(), new_data);
                    mPackageList.put(position, map_data);
                }

            }

        }

        /**
         * Same sum as getTotalcount, kept on the listener for its own group map.
         */
        private int getcount(HashMap<Integer, Packages> map_data) {
            int count = 0;
            for (Map.Entry<Integer, Packages> map : map_data.entrySet()) {
                count += map.getValue().getTotal();
            }

            return count;
        }

    }

    /**
     * Adds or removes the toggled diet item by id, with no upper limit.
     */
    private class DietChange implements OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            Object tag = buttonView.getTag();

            // 忌口数据
            if (tag instanceof MenuDiet) {

                MenuDiet data = (MenuDiet) tag;
                if (isChecked) {
                    mDietMap.put(data.getDishesDietId(), data);
                } else {
                    mDietMap.remove(data.getDishesDietId());
                }
            }


        }
    }

    /**
     * Turns each pick map into a list of id and name items on mMenuInfo. An empty map sets null,
     * so picks cleared in this screen are cleared on the line too. The memo is always overwritten.
     */
    private void orderSubmit() {
// 口味
        if (mTasteMap != null && mTasteMap.size() > 0) {
            List<CookingPracticeList> list = new ArrayList<CookingPracticeList>();
            for (Entry<Integer, MenuTaste> entry : mTasteMap.entrySet()) {
                CookingPracticeList item = new CookingPracticeList();
                MenuTaste taste = entry.getValue();
                item.setId(taste.getTasteId());
                item.setName(taste.getTasteName());
                list.add(item);
            }

            mMenuInfo.setTaste(list);
        }else{
        	 mMenuInfo.setTaste(null);
        }

// 做法
        if (mPracticeMap != null && mPracticeMap.size() > 0) {
            List<CookingPracticeList> list = new ArrayList<CookingPracticeList>();
            for (Entry<Integer, MenuPractice> entry : mPracticeMap.entrySet()) {
                CookingPracticeList item = new CookingPracticeList();
                MenuPractice practice = entry.getValue();
                item.setId(practice.getPracticeId());
                item.setName(practice.getPracticeName());
                list.add(item);
            }

            mMenuInfo.setPractice(list);
        }else{
            mMenuInfo.setPractice(null);
       }

// 忌口
        if (mDietMap != null && mDietMap.size() > 0) {
            List<CookingPracticeList> list = new ArrayList<CookingPracticeList>();
            for (Entry<Integer, MenuDiet> entry : mDietMap.entrySet()) {
                CookingPracticeList diet = new CookingPracticeList();
                MenuDiet practice = entry.getValue();
                diet.setId(practice.getDishesDietId());
                diet.setName(practice.getDishesDietName());
                list.add(diet);
            }

            mMenuInfo.setDietList(list);
        }else{
            mMenuInfo.setDietList(null);
       }
        String memos = memo.getText().toString();
        mMenuInfo.setMemo(memos);
        // With an unparsable count, the earlier count stays as it was.
        float f = getEditTextValue(count);

//		数量输入有效时才更新
        if (f != Float.MIN_VALUE) {
            // Sets this line's count in menuCurrent, for example 1.5 for a dish counted by weight.
            menuCurrent.addMenu(
                    mMenuInfo.getMenuId(), f);
            System.out.println(mMenuInfo.getMenuId() + "------------------mMenuInfo.getMenuId()");
        }

        setIntentData(menuCurrent);

    }

    /**
     * Flattens every group's picks into one CookingPackage list, stores the diet picks and memo,
     * and adds the set meal to menuCurrent with count 1.
     */
    private void orderPackageSubmit() {

// 套餐菜品
        if (mPackageList != null && mPackageList.size() > 0) {

            List<CookingPackage> list = new ArrayList<CookingPackage>();
            // Reads keys 0 to size - 1, which holds because createPackageLayout registers one map
            // under each group index.
            for (int i = 0; i < mPackageList.size(); i++) {
                for (Entry<Integer, Packages> entry : mPackageList.get(i).entrySet()) {
                    CookingPackage packages = new CookingPackage();
                    Packages practice = entry.getValue();
                    packages.setId(practice.getDishId());
                    packages.setName(practice.getDishName());
                    packages.setTotal(practice.getTotal());
                    list.add(packages);
                }
            }

            mMenuInfo.setPackageList(list);
        }else{
            mMenuInfo.setPackageList(null);
       }

// 忌口
        if (mDietMap != null && mDietMap.size() > 0) {
            List<CookingPracticeList> list = new ArrayList<CookingPracticeList>();
            for (Entry<Integer, MenuDiet> entry : mDietMap.entrySet()) {
                CookingPracticeList diet = new CookingPracticeList();
                MenuDiet practice = entry.getValue();
                diet.setId(practice.getDishesDietId());
                diet.setName(practice.getDishesDietName());
                list.add(diet);
            }

            mMenuInfo.setDietList(list);
        }else{
            mMenuInfo.setDietList(null);
       }

// memo数据获取
        String memos = memo.getText().toString();
        mMenuInfo.setMemo(memos);

        menuCurrent.addMenu(
                mMenuInfo.getMenuId(), 1);
        setIntentData(menuCurrent);

    }

    /**
     * Builds the same package and diet lists as orderPackageSubmit, but leaves menuCurrent's
     * counts alone; it raises discountNeedRefresh before setting the result.
     */
    protected void discountPackageSubmit() {

// 套餐菜品
        if (mPackageList != null && mPackageList.size() > 0) {

            List<CookingPackage> list = new ArrayList<CookingPackage>();
            for (int i = 0; i < mPackageList.size(); i++) {
                for (Entry<Integer, Packages> entry : mPackageList.get(i).entrySet()) {
                    CookingPackage packages = new CookingPackage();
                    Packages practice = entry.getValue();
                    packages.setId(practice.getDishId());
                    packages.setName(practice.getDishName());
                    packages.setTotal(practice.getTotal());
                    System.out.println("&&&&" + packages.getTotal());
                    list.add(packages);
                }
            }

            mMenuInfo.setPackageList(list);
        }else{
            mMenuInfo.setPackageList(null);
       }

// 忌口
        if (mDietMap != null && mDietMap.size() > 0) {
            List<CookingPracticeList> list = new ArrayList<CookingPracticeList>();
            for (Entry<Integer, MenuDiet> entry : mDietMap.entrySet()) {
                CookingPracticeList diet = new CookingPracticeList();
                MenuDiet practice = entry.getValue();
                diet.setId(practice.getDishesDietId());
                diet.setName(practice.getDishesDietName());
                list.add(diet);
            }

            mMenuInfo.setDietList(list);
        }else{
            mMenuInfo.setDietList(null);
       }

// memo数据获取
        String memos = memo.getText().toString();
        mMenuInfo.setMemo(memos);

        discountNeedRefresh = true;
        setIntentData(menuCurrent);


    }

    /**
     * Asks whether to submit with short groups. The right button runs the submit for the current
     * mode and closes the screen the same way btn_submit does, and the left button only dismisses
     * the dialog.
     */
    public void showDialog() {
// 构建弹出框
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(
                R.layout.dialog_alerts, null);
        TextView message = new TextView(this);
        message = (TextView) dialog_view.findViewById(R.id.dialog_message);
        message.setText("你还有选择没有达到数量的商品，是否要提交订单?");
        // updateButton
        Button submit = new Button(this);
        submit = (Button) dialog_view.findViewById(R.id.right_button);
        // cancelButton
        Button cancel = new Button(this);

        final AlertDialog dialog = dialogbuilder.create();

        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (mMode == DishEditMode.ORDERPACKAGE) {
                    orderPackageSubmit();
                    dialog.dismiss();
                    finish();
                } else if (mMode == DishEditMode.DISCOUNT) {
                    discountPackageSubmit();
                    // Unlike btn_submit, no catch surrounds this lookup, so an empty activity list
                    // throws here.
                    Activity act = phone.getActivityList().get((phone.getActivityList().size() - 1));
                    dialog.dismiss();
                    act.finish();
                }

            }
        });

        cancel = (Button) dialog_view.findViewById(R.id.left_button);
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // The custom view is set with zero spacing on all four sides, so it fills the dialog.
        dialog.setView(dialog_view, 0, 0, 0, 0);
        dialog.show();

    }
}
