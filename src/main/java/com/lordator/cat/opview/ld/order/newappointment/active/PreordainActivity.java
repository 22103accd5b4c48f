/*
 * Runs a table-reservation screen for one restaurant. onCreate reads the restaurant details from
 * the launching intent, builds the views and a wheel-picker dialog, then requests reservation data
 * and shows a loading layout. The reply arrives in update(), where state 0 stores a PreOrdainDate
 * and initSuccess uses its hall and room flags to decide which seating options appear. The picker
 * writes the chosen date, time and party size into shared fields, and savePre later posts them.
 * The deposit for the checked seating option decides whether a successful save leads to payment or
 * to a success screen. Private-room choices come back through either onActivityResult or onResult.
 */
package com.lordator.cat.opview.ld.order.newappointment.active;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.lee.wheel.widget.TosGallery;
import com.lee.wheel.widget.TosGallery.OnEndFlingListener;
import com.lee.wheel.widget.WheelView;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.fastlogin.active.FastLoginActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OppointPopupwind;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OppointPopupwind.OppointTitlelistener;
import com.lordator.cat.opview.ld.order.newappointment.adapter.WheelDateAdapter;
import com.lordator.cat.opview.ld.order.newappointment.adapter.WheelPeopleAdapter;
import com.lordator.cat.opview.ld.order.newappointment.adapter.WheelTimeAdapter;
import com.lordator.cat.opview.ld.order.newappointment.entity.CompartInfo;
import com.lordator.cat.opview.ld.order.newappointment.entity.PreOrdainDate;
import com.lordator.cat.opview.ld.order.newappointment.entity.PreordainInfomatio;
import com.lordator.cat.opview.ld.order.newappointment.entity.SavePreordainResponse;
import com.lordator.cat.opview.ld.order.newappointment.ipl.OnChildActivityForResult;
import com.lordator.cat.opview.ld.order.newappointment.ipl.OppointPopupwindImp;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.CalendarUtil;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 预约界面
 *
 */
public class PreordainActivity extends BaseActivity implements
        OppointPopupwindImp, OnChildActivityForResult {
    /**
     * 是否选择包间
     */
    public static final int CheckCompartCode = 1;
    /**
     * 时间显示文本
     */
    private TextView time_info;
    /**
     * 桌位选择Group
     */
    private RadioGroup desk;

    // 餐厅ID
    private String restaurantId = "";
    /**
     * Overwritten in getIntentData by getStringExtra, which returns null when the extra is absent.
     * For that reason goRestaurantAdd checks for both null and empty.
     */
    private String lat = "";
    private String lng = "";
    /**
     * goRestaurantDetail opens the detail screen only when this is non-empty. It calls equals on
     * the value, so the value must not be null by then.
     */
    private String restaurantName = "";
    private String restaurantAdd = "";
    private String restaurantTel = "";
    /**
     * Passed unchanged to the save request, the payment screen and the success screen.
     */
    private String orderId;

    private EditText name, mobilphone, remark;// 姓名，电话，备注

    private RadioGroup sexs;// 性别
    /**
     * 1 when the male radio button is checked and 2 for any other choice. It is set by the sex
     * radio listener and restored from saved contact info.
     */
    private int sex = 1;// 性别

    /**
     * Built once in init and reused. Its dismiss listener runs saveEdit, so any dismissal,
     * including Cancel, copies the current wheel positions into the fields.
     */
    private Dialog editDialog;

    /**
     * All three wheels live inside editDialog's layout, not in the activity's content view.
     */
    private WheelView wheel_date;// 日期
    private WheelView wheel_time;// 时间
    private WheelView wheel_people;// 人数

    private Button submit;
    private Button cancel;

    private WheelDateAdapter dateAdapter;
    private WheelTimeAdapter timeAdapter;
    private WheelPeopleAdapter peopleAdapter;
    // 预约日期，去除时间
    private String preordainDate;
    // 预约时间
    private String preordaintime;
    /**
     * Party size as a string, defaulting to "4" in initEdit.
     */
    private String preordainPeople;
    /**
     * Server reservation data. It stays null until update receives state 0, which is why showEdit,
     * isSave and the desk listener check it first.
     */
    private PreOrdainDate preordaindate;
    /**
     * Hall party sizes "1" to "20", filled once by initHallPeople.
     */
    private List<String> hallPeople;

    private Button pay;

    private TextView tv_titles;

    private OppointPopupwind oppointPop;

    private View view_bg;
    private Animation alphaAnimation;

    private View loading;
    private View errorView;
    private View content;
    private FrameLayout root;

    /**
     * Arguments are month-day, weekday, time and party size, in that order, as filled by
     * updateTimeInfo.
     */
    String time_info_format = "%1$s %2$s %3$s | %4$s人";

    private String deposit_format = "定金：%1$s元";

    /**
     * Combined date and time sent as "preordainTime". After saveEdit it holds the "yyyy-MM-dd
     * HH:mm:ss" text built by DateTimeToString.
     */
    private String preordainTime="";

    /**
     * Last deposit passed to upDateDeposit. saveSuccess parses it to choose between payment (above
     * 0) and the success screen.
     */
    private String deposit_price = "0";

    private Button compart_info;

    /**
     * Private room returned by PreRoomsActivity. It is null until one is chosen, and it is reset
     * from each OK result.
     */
    private CompartInfo compartInfo;

    private SharedPreferences sharedPreferences;

    /**
     * SharedPreferences key for the Base64-serialized contact info written by putObj and read by
     * getObject.
     */
    private static final String UserInformation = "preordaininfo";

    private SavePreordainResponse saveresponse;

    /**
     * Sum of the server flags: 1 for hall only, 2 for room only, 3 for both, 0 for neither. Result
     * handlers fall back to the hall option only when it is 1 or 3.
     */
    private int preStatus = 0;

    private Button reload;

   

    private TextView deposit;

    private View buttom_layout;

    /**
     * Order matters here: sharedPreferences and the intent data must exist before initView, which
     * reads saved contact info and sets the title from restaurantName. getPreDate runs last and
     * covers the content with the loading layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preordain_activity);
        // Registration with phone is skipped when the screen runs as a tab ("istab" true).
        // saveSuccess later calls phone.exit().
        if(!getIntent().getBooleanExtra("istab", false)){
        	phone.addActivity(this);
        }
        
        sharedPreferences = new SharedConfig(this).GetConfig();

        getIntentData();
        initView();
        getPreDate();
    }

    /**
     * 获取数据
     */
    private void getIntentData() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            restaurantId = getIntent().getStringExtra("restaurantId");
            restaurantName = getIntent().getStringExtra("restaurantName");
            restaurantAdd = getIntent().getStringExtra("restaurantAdd");
            restaurantTel = getIntent().getStringExtra("restaurantTel");
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
        }
    }

    /**
     * 设置默认数据
     * 
     */
    public void initEdit() {
        // Defaults shown before the user opens the picker. The party size "4" matches wheel
        // position 3 that showEdit selects for the hall.
        preordainDate = CalendarUtil.getcurrentDate();
        preordaintime = CalendarUtil.getCurrentTime();
        preordainPeople = "4";
        preordainTime = CalendarUtil.getCurrentDateTime();
    }

    /**
     * Formats preordainDate as "MM-dd" plus its weekday, followed by the time and the party size.
     */
    public void updateTimeInfo() {
        time_info.setText(String.format(time_info_format,
                CalendarUtil.DateByFormat(preordainDate, "MM-dd"),
                CalendarUtil.GetWeek(preordainDate), preordaintime,
                preordainPeople));
    }
    
    /**
     * Stores the price, shows it, and relabels the pay button. For example "0" yields "定金：0元" with
     * "保存预约", while "50" yields "支付定金". The price must parse as a float, or parseFloat throws
     * NumberFormatException.
     */
    public void upDateDeposit(String price) {
    	deposit_price = price;
    	deposit.setText(String.format(deposit_format, price));
    	deposit.setVisibility(View.VISIBLE);
        if (Float.parseFloat(price) > 0){
        	pay.setText("支付定金");
        }else{
        	pay.setText("保存预约");
        }
            
    }

    /**
     * The error and loading layouts are added to root above the content, and showLoading,
     * showContent and showError switch among the three by visibility.
     */
    private void initView() {
        root = (FrameLayout) findViewById(R.id.root);
        buttom_layout = findViewById(R.id.bottom_layout);

        if (errorView == null) {
            errorView = LayoutInflater.from(PreordainActivity.this).inflate(
                    R.layout.network_error, null);
            root.addView(errorView);
        }
        if (loading == null) {
            loading = LayoutInflater.from(PreordainActivity.this).inflate(
                    R.layout.loading, null);
            root.addView(loading);
        }
        content = findViewById(R.id.content);

        // The same "hideTitle" extra makes Check_Comprat start the room screen through the parent
        // activity.
        if (getIntent().getBooleanExtra("hideTitle", false)) {
            findViewById(R.id.title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.title).setVisibility(View.VISIBLE);
        }
        view_bg = findViewById(R.id.view_bgs);
        time_info = (TextView) findViewById(R.id.time_info);
        desk = (RadioGroup) findViewById(R.id.tabs);
        name = (EditText) findViewById(R.id.user_name);
        mobilphone = (EditText) findViewById(R.id.user_phone);
        remark = (EditText) findViewById(R.id.remark);
        pay = (Button) findViewById(R.id.save);
        tv_titles = (TextView) findViewById(R.id.tv_titles);
        tv_titles.setText(restaurantName);

        sexs = (RadioGroup) findViewById(R.id.sexs);
        
        deposit = (TextView) findViewById(R.id.deposit);
        
        compart_info = (Button) findViewById(R.id.compart_info);
        
        // init must run before showEdit and saveEdit, which use its adapters and wheels.
        initHallPeople();
        init();

        // Restores name, phone and sex saved after an earlier successful booking. It yields null
        // when nothing is stored.
        PreordainInfomatio preordainInfomatio = this.getUserInfo();
        if (preordainInfomatio != null) {
            name.setText(preordainInfomatio.getName());
            mobilphone.setText(preordainInfomatio.getPhone());
            sex = preordainInfomatio.getSex();
            if (preordainInfomatio.getSex() == 1)
                sexs.check(R.id.male);
            else
                sexs.check(R.id.famale);
        }
        oppointPop = new OppointPopupwind(this);

        oppointPop.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.dish_popbg));
        // Each popup item first calls popshow, which dismisses the popup while it is showing, and
        // then runs its action.
        oppointPop.setOppointTitleListener(new OppointTitlelistener() {

            @Override
            public void onClickRestrantPhone() {
                popshow();
                PreordainActivity activity = PreordainActivity.this;
                activity.showDialog(restaurantTel);

            }

            @Override
            public void onClickRestrantName() {
                popshow();
                goRestaurantDetail();

            }

            @Override
            public void onClickRestrantAdress() {
                popshow();
                goRestaurantAdd();

            }

            /**
             * 当Popupwindow 消失时 背后的异化也消失
             */
            @Override
            public void onClickDismiss() {
                view_bg.setVisibility(View.GONE);

            }
        });

        sexs.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.male)
                    sex = 1;
                else
                    sex = 2;
            }
        });
        time_info.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showEdit();
            }
        });
        pay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	isSave();
            }
        });
        
        // Re-derives the deposit whenever the seating option changes. Hall uses the server
        // deposit, room uses the chosen room's deposit, and "0" is used while that source is still
        // null.
        desk.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.hall){
					if(preordaindate != null)
						upDateDeposit(String.valueOf(preordaindate.getDeposit()));
					else
						upDateDeposit("0");
				}else{
					if (compartInfo != null)
						upDateDeposit(compartInfo.getDeposit());
					else
						upDateDeposit("0");
				}
			}
        });
        
        // Fills the summary with defaults so it is never blank before server data arrives.
        initEdit();
        updateTimeInfo();
    }
    
    /**
     * 显示加载中的布局
     */
    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
    }

    /**
     * 显示内容
     */
    private void showContent() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载出错的界面
     */
    private void showError(String error) {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);

        // The network_error layout must contain tv_wlan, which receives the message.
        TextView tv = (TextView) errorView.findViewById(R.id.tv_wlan);
        tv.setText(error);
    }

    /**
     * 显示弹出菜单选项
     * 
     * @param v
     */
    public void RestaurantDetailPop(View v) {
        popshow();
    }

    /**
     * The null check makes repeated calls reuse the existing dialog instead of inflating it again.
     */
    private void init() {
        if (editDialog == null) {
            View v = LayoutInflater.from(this).inflate(
                    R.layout.preordain_selectdialog, null);
            wheel_date = (WheelView) v.findViewById(R.id.wheel_date);
            wheel_time = (WheelView) v.findViewById(R.id.wheel_time);
            wheel_people = (WheelView) v.findViewById(R.id.wheel_people);
            submit = (Button) v.findViewById(R.id.submit);
            cancel = (Button) v.findViewById(R.id.cancel);
            dateAdapter = new WheelDateAdapter(this);
            timeAdapter = new WheelTimeAdapter(this);
            peopleAdapter = new WheelPeopleAdapter(this);
            wheel_date.setAdapter(dateAdapter);
            wheel_time.setAdapter(timeAdapter);
            wheel_people.setAdapter(peopleAdapter);

            editDialog = new Dialog(this, R.style.transparentFrameWindowStyle);

            WindowManager manager = getWindowManager();
            // The dialog width is 90% of the display width, for example 972 px on a 1080 px wide
            // display. Its height wraps the content.
            int w = (int) (manager.getDefaultDisplay().getWidth() * 0.9);
            int h = ViewGroup.LayoutParams.WRAP_CONTENT;
            editDialog.setContentView(v, new LayoutParams(w, h));
            editDialog.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    saveEdit();
                }
            });
            submit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // saveEdit runs here and again from the dismiss listener. Both runs read the
                    // same wheel positions.
                    saveEdit();
                    editDialog.dismiss();
                }
            });
            cancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    editDialog.dismiss();
                }
            });
            // After a fling stops on a time label ending in "·", the wheel moves one item forward.
            // Only one step is taken, even if the next label also ends that way.
            wheel_time.setOnEndFlingListener(new OnEndFlingListener() {

                @Override
                public void onEndFling(TosGallery tosGallery) {
                    int pos = tosGallery.getSelectedItemPosition();
                    String time = timeAdapter.getItem(pos).toString();
                    if(time.endsWith("·")){
                        wheel_time.setSelection(pos+1, true);
                    }
                }
            });
        }
    }

    /**
     * The date adapter's items are epoch-millisecond Longs and the time items are "HH:mm" strings.
     * All four fields come from the current wheel positions, so showEdit must have filled the
     * adapters first.
     */
    public void saveEdit() {
        Long mils = (Long) dateAdapter.getItem(wheel_date
                .getSelectedItemPosition());
        String time = (String) timeAdapter.getItem(wheel_time
                .getSelectedItemPosition());

        this.preordainDate = CalendarUtil.getDate(mils);
        this.preordaintime = time;
        // For example, a day's millis plus "18:30" yields that day's date followed by 18:30 in
        // "yyyy-MM-dd HH:mm:ss".
        this.preordainTime = DateTimeToString(mils, time);
        this.preordainPeople = (String) peopleAdapter.getItem(wheel_people
                .getSelectedItemPosition());
        this.updateTimeInfo();
    }

    private void initHallPeople() {
        if (hallPeople == null) {
            hallPeople = new ArrayList<String>();
            // i runs from 1 to 20 inclusive, so the list holds twenty entries.
            for (int i = 1; i < 21; i++) {
                hallPeople.add(String.valueOf(i));
            }
        }
    }

    /**
     * Loads the wheel data for the checked seating option before showing the dialog. The hall
     * needs only server data, while a room also needs compartInfo and offers that room's own party
     * sizes.
     */
    private void showEdit() {
        if (desk.getCheckedRadioButtonId() == R.id.hall) {
            if (preordaindate == null) {
                showToast("预约信息获取失败");
                return;
            }
            dateAdapter.setData(preordaindate.getDateList());
            timeAdapter.setData(preordaindate.getTimes());
            peopleAdapter.setData(this.hallPeople);
            // Index 3 of hallPeople is "4", matching the default party size. The room branch does
            // not reset this position.
            this.wheel_people.setSelection(3);
        } else {
            if (preordaindate == null) {
                showToast("预约信息获取失败");
                return;
            }
            if (compartInfo == null) {
                showToast("请选择包间");
                return;
            }
            dateAdapter.setData(preordaindate.getDateList());
            timeAdapter.setData(preordaindate.getTimes());
            peopleAdapter.setData(compartInfo.getPeoples());
        }
        dateAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();
        peopleAdapter.notifyDataSetChanged();
        editDialog.show();
    }

    /**
     * 跳转到餐厅详情
     */
    private void goRestaurantDetail() {
        if (!restaurantName.equals("")) {
            Intent intent = new Intent(this, RestaurantDetail.class);
            // The restaurant id goes under the key "resturantId", with "isdetail" set to true.
            intent.putExtra("resturantId", restaurantId);
            intent.putExtra("isdetail", true);
            startActivity(intent);
        }
    }

    /**
     * 跳转到餐厅地图
     */
    private void goRestaurantAdd() {
        if (lat != null && lng != null && !lat.equals("") && !lng.equals("")) {
            Intent intent = new Intent(this, RestaurantMapActivity.class);
            // lat and lng are passed under the "LocationOverlay" x and y keys as strings.
            intent.putExtra("LocationOverlay.xkey", lat);
            intent.putExtra("LocationOverlay.ykey", lng);
            intent.putExtra("restaurantName", restaurantName);
            startActivity(intent);
        } else {
            showToast( "餐厅信息获取失败");
        }
    }

    /**
     * 查看包间信息
     * 
     * @param v
     */
    public void Check_Comprat(View v) {
        // Sends the current date-time and the already chosen deskId ("" when there is none) so the
        // room list can reflect them. The result returns under CheckCompartCode.
        Intent intent = new Intent(this, PreRoomsActivity.class);
        intent.putExtra("restaurantId", restaurantId);
        intent.putExtra("preordainTime", preordainTime);
        if(compartInfo != null)
        	intent.putExtra("deskId", compartInfo.getDeskId());
        else
        	intent.putExtra("deskId", "");
        // When the title is hidden, the parent activity starts the room screen. onResult repeats
        // onActivityResult's handling for results delivered through that interface.
        if (getIntent().getBooleanExtra("hideTitle", false)) {
            getParent().startActivityForResult(intent, CheckCompartCode);
        } else {
            startActivityForResult(intent, CheckCompartCode);
        }
        // Checks the room option at once, which fires the desk listener's deposit update. The
        // result handlers may switch back to the hall.
        desk.check(R.id.compart);
    }

    /**
     * 从网络端获取
     */
    private void getPreDate() {
        // update handles the reply: state 0 stores the data and shows the content, and state 1
        // shows the error layout.
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("restaurantId", restaurantId);
        doTask(RequestFactory.GETPREORDAINDATA, postParams, false);

        showLoading();
    }
    
    /**
     * Checks run in a fixed order: empty name, empty phone, phone format, hall data loaded, room
     * chosen. Only the first failure is shown as a toast, and savePre runs only when all checks
     * pass.
     */
    private void isSave(){
    	int id = desk.getCheckedRadioButtonId();
    	
    	if(name.getText().toString().length()==0)
    		showToast("姓名不能为空");
    	else if (mobilphone.getText().length()==0)
    		showToast("手机号码不能为空");
    	else {
    		String phone = mobilphone.getText().toString().trim();
    		if(!PhoneUtils.isMobile(phone))
    			showToast("手机格式错误");
    		else if(id == R.id.hall && preordaindate == null)
    			showToast("预约信息获取失败");
			else if(id == R.id.compart && compartInfo == null)
                showToast("请选择包间");
			else{
                savePre();
            }
        }
    }

    /**
     * PopupWindow 的显示与关闭 增弹出背景
     */
    public void popshow() {
        // Toggles the popup: a showing popup is dismissed along with the dimmed background, and
        // otherwise it drops below the title bar.
        if (oppointPop != null) {
            if (oppointPop.isShowing()) {
                oppointPop.dismiss();
                view_bg.setVisibility(View.GONE);
            } else {
                oppointPop
                        .setAnimationStyle(android.R.style.Animation_Dialog);
                oppointPop.showAsDropDown(findViewById(R.id.title));
                oppointPop.isShowing();
                // The fade from 0.1 to full opacity over 200 ms is created once and reused on each
                // opening.
                if (alphaAnimation == null) {
                    alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                    alphaAnimation.setDuration(200);
                }
                view_bg.startAnimation(alphaAnimation);
                view_bg.setVisibility(View.VISIBLE);
            }
        }
    }

    // 提交预约，未登录时跳转到登录
    public void savePre() {
        // An empty user name, "暂无数据" or the text "null" counts as not logged in. In that case the
        // login screen opens and nothing is posted.
        if (phone.getUsers().getUserName().trim().length() == 0
                || phone.getUsers().getUserName().equals("暂无数据")
                || "null".equals(phone.getUsers().getUserName())) {
            Intent intent = new Intent(this, FastLoginActivity.class);
            startActivity(intent);
        } else {
            MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
            postParams.add("restaurantId", restaurantId);
            postParams.add("userId", String.valueOf(phone
                    .getUsers().getUserId()));
            postParams.add("userName", name.getText().toString());
            postParams.add("phoneNo", mobilphone.getText().toString());
            postParams.add("peopleNum", String.valueOf(preordainPeople));
            postParams.add("preordainTime", preordainTime);
            // The hall sends the server's desk sort and deposit. A room also sends its deskId, and
            // its deposit is sent as a string, as the server returned it.
            if (desk.getCheckedRadioButtonId() == R.id.hall){
                postParams.add("deskSortId", preordaindate.getDeskSortId());
                postParams.add("deposit", String.valueOf(preordaindate.getDeposit()));
            }
            else{
                postParams.add("deskSortId", compartInfo.getDeskSortId());
                postParams.add("deskId", compartInfo.getDeskId());
                postParams.add("deposit", compartInfo.getDeposit());
            }
            postParams.add("sex", String.valueOf(sex));
            postParams.add("orderId", orderId);
            postParams.add("note", remark.getText().toString());
            // update state 10 handles success and state 11 shows the server's message.
            doTask(RequestFactory.SAVEPREORDAIN, postParams, true);

        }
    }

    /**
     * Requires saveresponse, which is set by update state 10 just before saveSuccess calls this
     * method. putExtras merges the bundle with the extras already placed directly on the intent.
     */
    public void goToPay() {
        Intent intent = new Intent();
        // 利用Bundle打包数据
        Bundle bundle = new Bundle();
        bundle.putString("PayDetailBaseActivity.mode.key",
                GoPayBaseActivity.PayDetailEnum.APPOINT.name());
        bundle.putString("restaurantId", restaurantId + "");
        bundle.putString("restaurantName", restaurantName);
        bundle.putString("payMoneyType", "0");
        bundle.putString("time", preordainTime);
        bundle.putInt("comefrom", 2);
        bundle.putString("takeawayPayType", "");
        bundle.putString("preordainId", saveresponse.getPreordainId() + "");
        bundle.putString("takeawayId", "");
        intent.putExtra("restaurant", getIntent().getSerializableExtra("restaurant"));
        intent.putExtra("isorder", getIntent().getBooleanExtra("isorder", false));
        intent.putExtra("orderId", orderId);
        bundle.putSerializable("dishlist", null);
        intent.putExtras(bundle);
        intent.setClass(PreordainActivity.this, GoPayBusinessActivity.class);
        startActivity(intent);
    }
    
    /**
     * Saves the contact info before branching, so it is stored whether or not a deposit is due.
     * With no deposit, the success screen opens and phone.exit() runs.
     */
    private void saveSuccess(){
    	saveUserInfo();
    	if(Float.valueOf(deposit_price) > 0)
    		goToPay();
    	else{
    		Intent intent = new Intent(this, PreordainSuccessed.class);
            intent.putExtra("restrantId", restaurantId);
            intent.putExtra("restaurant", getIntent().getSerializableExtra("restaurant"));
            intent.putExtra("preordainId", saveresponse.getPreordainId());
            intent.putExtra("preordainTime", preordainTime);
            intent.putExtra("isorder", getIntent().getBooleanExtra("isorder", false));
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            phone.exit();
    	}
    }

    @Override
    public void update(Object id, int requestState) {
        super.update(id, requestState);
        switch (requestState) {
        case 0:
            preordaindate = (PreOrdainDate) id;
            initSuccess();
            break;
        case 1:// 请求失败
            showError("哎呀,网络出现问题了");
            break;
        case 100001:// 网络错误
            showToast("网络错误");
            break;
        case 10:
            saveresponse = (SavePreordainResponse) id;
            saveSuccess();
            break;
        case 11:
            SavePreordainResponse s = (SavePreordainResponse) id;
            showToast(s.getMsg());
            break;
        default:
            break;
        }
    }

    /**
     * An OK result replaces compartInfo. A room switches to the room option, while none falls back
     * to the hall if the hall is allowed. Any other result also reverts to the hall when allowed;
     * with rooms only, the room option stays checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case CheckCompartCode:
            if (resultCode == RESULT_OK) {
                compartInfo = (CompartInfo) data.getSerializableExtra("result");
                if(this.compartInfo != null)
                    desk.check(R.id.compart);
                else if(preStatus == 1 || preStatus == 3)
                    desk.check(R.id.hall);
                this.updateCompart();
            }else{
                if(preStatus == 1 || preStatus == 3)
                    desk.check(R.id.hall);
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
    	if (resultCode == RESULT_OK) {
            compartInfo = (CompartInfo) data.getSerializableExtra("result");
            if(this.compartInfo != null)
                desk.check(R.id.compart);
            else if(preStatus == 1 || preStatus == 3)
                desk.check(R.id.hall);
            this.updateCompart();
        }else{
            if(preStatus == 1 || preStatus == 3)
                desk.check(R.id.hall);
        }
    }

    private boolean ListIsEmpty(List l) {
        return l == null || l.size() == 0;
    }

    /**
     * With a room, the deposit and room name are shown and the bottom layout appears. Without one,
     * the deposit becomes "0" and the bottom layout hides.
     */
    private void updateCompart() {
        if(compartInfo != null){
            upDateDeposit(compartInfo.getDeposit());
            this.Ispreordain(true);
            compart_info.setText(compartInfo.getName());
        }else{
            upDateDeposit("0");
            this.Ispreordain(false);
        }
    }

    /**
     * Example: isPreHall 1 and isPreRoom 1 give 3, so both options stay visible, the hall is
     * checked and the picker opens at once. isPreRoom alone gives 2, which hides the hall, checks
     * the room option and hides the bottom layout and deposit until a room is chosen. 0 takes the
     * same path.
     */
    private void initSuccess() {
        preStatus = 0;
        if(preordaindate.getIsPreHall()==1)
            preStatus += 1;
        if(preordaindate.getIsPreRoom()==1)
            preStatus += 2;
        if(preStatus == 1 || preStatus == 3){
            if(preStatus == 1){ 
                compart_info.setVisibility(View.GONE);
                findViewById(R.id.compart).setVisibility(View.GONE);
            }
            desk.check(R.id.hall);
            this.Ispreordain(true);
            // Runs after the hall is checked, so showEdit takes its hall branch and preordaindate
            // is already set.
            showEdit();
            upDateDeposit(String.valueOf(preordaindate.getDeposit()));
        }else{
            findViewById(R.id.hall).setVisibility(View.GONE);
            desk.check(R.id.compart);
            this.Ispreordain(false);
            deposit.setVisibility(View.GONE);
        }
        showContent();
    }

    /**
     * Keeps the calendar day from date and takes the hour and minute from time. Milliseconds are
     * zeroed, while seconds stay as they were in date. If time does not parse as "HH:mm", d stays
     * null and d.getHours() throws NullPointerException.
     */
    public String DateTimeToString(Long date, String time) {
        Date dyear = new Date(date);
        SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");
        Date d = null;
        try {
            d = sdf_time.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dyear);
        calendar.set(Calendar.HOUR_OF_DAY, d.getHours());
        calendar.set(Calendar.MINUTE, d.getMinutes());
        calendar.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    /**
     * These getters give OppointPopupwindImp the restaurant address, phone and name taken from the
     * intent.
     */
    @Override
    public String getRestaurantAddress() {
        return this.restaurantAdd;
    }

    @Override
    public String getTel() {
        return this.restaurantTel;
    }

    @Override
    public String getRestaurantName() {
        return this.restaurantName;
    }

    /**
     * Reads sex from the checked radio button rather than the field. The local variable hides the
     * field of the same name.
     */
    private void saveUserInfo() {
        String names = name.getText().toString();
        String phones = mobilphone.getText().toString();
        int sex;
        if (sexs.getCheckedRadioButtonId() == R.id.male)
            sex = 1;
        else
            sex = 2;
        PreordainInfomatio preordainInfomatio = new PreordainInfomatio(names,
                phones, sex);
        this.putObj(UserInformation, preordainInfomatio);
    }

    private PreordainInfomatio getUserInfo() {
        PreordainInfomatio preordainInfomatio = (PreordainInfomatio) this
                .getObject(UserInformation);
        return preordainInfomatio;
    }

    /**
     * Java-serializes value, Base64-encodes the bytes and commits the string under key. value must
     * be Serializable; otherwise the IOException is logged and nothing is stored. null stores "",
     * which getObject reads back as null.
     */
    public void putObj(String key, Object value) {
        if (value != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(value);

                String oAuth_Base64 = new String(Base64.encode(
                        baos.toByteArray(), Base64.DEFAULT));
                Editor editor = sharedPreferences.edit();
                editor.putString(key, oAuth_Base64);
                editor.commit();

            } catch (IOException e) {
                Log.i("保存对象", e.getMessage());

            }
            Log.i("ok", "存储成功");

        } else {
            Editor editor = sharedPreferences.edit();
            editor.putString(key, "");
            editor.commit();
        }

    }

    /**
     * Reverses putObj. A missing key or "" gives null, and a failed deserialization is logged and
     * also gives null, so callers must check for null.
     */
    public Object getObject(String key) {
        Object obj;

        String productBase64 = sharedPreferences.getString(key, "");

        if ("".equals(productBase64)) {
            obj = null;
        } else {
            byte[] base64 = Base64.decode(productBase64.getBytes(),
                    Base64.DEFAULT);

            ByteArrayInputStream bais = new ByteArrayInputStream(base64);

            try {
                ObjectInputStream bis = new ObjectInputStream(bais);
                obj = bis.readObject();
            } catch (Exception e) {
                obj = null;
                Log.i("获取对象", e.getMessage());
            }
        }
        return obj;
    }
    
    /**
     * initSuccess and updateCompart use this to show or hide bottom_layout, depending on whether a
     * booking can proceed.
     */
    private void Ispreordain(boolean ispreordain) {
        if (ispreordain)
            buttom_layout.setVisibility(View.VISIBLE);
        else
            buttom_layout.setVisibility(View.GONE);
    }
    
    /**
     * Closes the screen without saving anything.
     */
    public void onback(View v){
        this.finish();
    }
    
}
