/*
 * Base screen for booking a table at one restaurant. It shows a pull-to-refresh list of desk sorts
 * and lets the user pick a day, a meal period and a headcount. Tapping a desk opens a time dialog
 * and then the booking screen. onCreate reads the restaurant's id, name, phone and address from
 * the Intent, loads the date label format, wires the views and fills the three day buttons, then
 * calls the abOnCreate hook. The chosen day lives in the static y, m, d, isToday and dates, which
 * the day buttons, the calendar result and the row click read or write. Loading is left to
 * subclasses through empty hooks such as getDeskList, upListLast, DateSelectListener,
 * TimeSelectListener and PeopleSelectListener, while results come back through update, which fills
 * the list, the restaurant fields and the title popup.
 */
package com.lordator.cat.opview.ld.order.appointment.desklist.active;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.DealDate;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.order.appointment.businessdata.DeskSort;
import com.lordator.cat.opview.ld.order.appointment.confir.active.AppointInfoDishActivity;
import com.lordator.cat.opview.ld.order.appointment.desklist.entity.GetDeskAppointList;
import com.lordator.cat.opview.ld.order.appointment.image.active.AppointImageActivity;
import com.lordator.cat.opview.ld.order.appointment.util.calendar.CalendarActivity;
import com.lordator.cat.opview.ld.order.appointment.util.wheel.ChooseTimeDialog;
import com.lordator.cat.opview.ld.order.appointment.util.wheelView.ArrayWheelAdapter;
import com.lordator.cat.opview.ld.order.appointment.util.wheelView.WheelView;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.DishRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.tools.activity.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 预约主基类
 */
@SuppressLint("SimpleDateFormat")
public class AppointMentBaseAcivity extends BaseActivity{
    /**请求预约信息详情成功*/
    protected static final int GETDESKLIST_SUCCED   = 0 ;
    /**请求预约信息详情失败*/
    protected static final int GETDESKLIST_FALSE    = 1 ;
    /**获取经纬度成功*/
    protected static final int GETLAT_SUCCED        = 2 ;

    /**
     * Request code for the calendar screen started in selectdataListener; onActivityResult only
     * handles results that carry this code.
     */
    public static final int REQUESTCODE = 2022;

    /**
     * Selected day: y is the four-digit year, m the zero-based month as returned by Date.getMonth,
     * and d the day of the month. They are static, so every instance of this screen shares them.
     */
    protected static int y, m, d;

    /**跳到该界面的餐厅id**/
    public static String RestaurantId = "";
    /**用户选择的预约日期*/
    public static String dates = "";
    /**预约时间段的起始时间*/
    protected final static String[] START_TIME = { "10:00:00", "15:00:00", "20:00:00" };
    /**预约时间段的结束时间*/
    protected final static String[] END_TIME = { "15:00:00", "20:00:00", "23:59:59" };
    /**用户选择餐桌属性*/
    protected List<DeskSort> deskSortList;
    /**餐厅信息*/
    protected DishRestaurant resautrant;
    /**餐桌属性列表控件*/
    protected PullToRefreshListView lv_appoint_infolist;

    /**
     * Static, so it outlives one screen. It is overwritten by a non-empty "RestaurantName" extra
     * and again by each successful load in update.
     */
    public static String RestaurantName = "";
    /**是否选择今天*/
    public static boolean isToday = true;
    /**后天*/
    private Button btn_aftertomorrow;
    /**明天*/
    private Button btn_tomorrow;
    /**今天*/
    private Button btn_today;
    /**饭店名称*/
    private TextView appointment_title_btn;
    /**时间选择*/
    private LinearLayout lil_time;
    /**人数选择*/
    private LinearLayout lil_people;
    /**选择日期*/
    private LinearLayout lil_appoint_selectdata;
    /**标题选择*/
    private LinearLayout lil_title;
    /** 显示时间段*/
    private Button btn_time;
    /**人数段选择按钮*/
    private Button btn_people;
    /** 重新请求列表*/
    private Button btn_wlan;
    /** 选择日期的显示*/
    private TextView tv_appoint_selectdata;
    /**预约popwindow*/
    private OppointPopupwind oppointPop;
    /** 适配器*/
    private OppointmentListAdapter oppAdapter;

    /** 透明背景*/
    private View view_bg;
    /**
     * One fade from 0.1 to 1.0 alpha over 200 ms, built lazily and reused by popshow.
     */
    private Animation alphaAnimation;

    /** 时间选择 0表示不限 1表示午餐 2表示晚餐3表示夜宵*/
    protected int time_position = 0;
    /** 人数选择 0表示不限 1表示1人 2表示二人。。*/
    protected int people_position = 0;
    /** 日期格式化*/
    private String format_data ;
    /**纬度*/
    protected String lat = "";
    /**经度*/
    protected String lng = "";
    /**饭店地址*/
    private String RestaurantAddress = "";
    /**tel餐厅电话*/
    private String tel  = "";

    /**时间选择弹出对话框*/
    private ChooseTimeDialog dialog_time = null;
    /**popwindows  人数和时间段的对话框*/
    private Dialog dialogs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        phone.addActivity(this);
        // isToday is static and may still hold false from an earlier instance, so it is reset
        // before any view or hook reads it.
        isToday = true;
        getIntents();
        // format_data must be loaded before intiBtn, because setDate passes it to String.format as
        // the label pattern.
        format_data = getResources().getString(R.string.data);
        findview();
        intiBtn();
        // Runs last, so a subclass sees the extras, the wired views and the initial y, m, d and
        // dates already in place.
        abOnCreate(savedInstanceState);
    }

    /**
     * 获取饭店地址
     * @return
     */
    public String getRestaurantAddress() {
        return RestaurantAddress;
    }
    /**
     * 获取餐厅电话
     * @return
     */
    public String getTel() {
        return tel;
    }
    /**
     * 获取饭店名称
     * @return
     */
    public String getRestaurantName() {
        return RestaurantName;
    }
    /**
     * 获取跳转到该界面的Intent
     */
    private void getIntents() {
        // Each extra overwrites its field only when it is non-empty. A missing id or name
        // therefore keeps the static value left by an earlier screen, while tel and the address
        // keep their empty default.
        Intent intent = getIntent();
        if (intent != null) {
            String restaurantId = intent.getStringExtra("restrantId");
            if (!TextUtils.isEmpty(restaurantId)) {
                RestaurantId = restaurantId;
            }
            String restaurantname = intent.getStringExtra("RestaurantName");
            if (!TextUtils.isEmpty(restaurantname)) {
                RestaurantName = restaurantname;
            }
            String te = intent.getStringExtra("tel");
            if (!TextUtils.isEmpty(te)) {
                tel = te;
            }
            String restaurantaddress = intent.getStringExtra("RestaurantAddress");
            if (!TextUtils.isEmpty(restaurantaddress)) {
                RestaurantAddress = restaurantaddress;
            }

            // The title view is looked up here rather than in findview; update later writes the
            // loaded restaurant name into it.
            appointment_title_btn = (TextView) findViewById(R.id.appointment_title_btn);
            appointment_title_btn.setText(RestaurantName);
            // Subclass hook, called after the restaurant fields have been taken from the same
            // Intent.
            initIntent(intent);
        }
    }

    /**
     * 初始化Intent
     * @param intent
     */
    protected void initIntent(Intent intent) {

    }

    /**
     * 初始化一个按钮点击切换当天日期
     * 显示月份数和星期数
     */
    private void intiBtn() {
        btn_today = (Button) findViewById(R.id.btn_appoint_today);
        btn_tomorrow = (Button) findViewById(R.id.btn_appoint_tomorrow);
        btn_aftertomorrow = (Button) findViewById(R.id.btn_appoint_aftertomorrow);
        // setDate with the current time fills y, m, d and dates for today and writes the labels of
        // all three day buttons.
        Date date = new Date();
        setDate(date);
    }

    /**
     * 将日期转为星期
     *
     * @param dt
     *            Date 指定的日期
     * @return String
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives
        // an index 0 to 6 into weekDays; Wednesday gives 4 - 1 = 3.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * 提取界面控件的id
     */
    private void findview() {
        tv_appoint_selectdata = (TextView) findViewById(R.id.tv_appoint_selectdata);
        btn_time = (Button) findViewById(R.id.btn_time);
        btn_people = (Button) findViewById(R.id.btn_people);
        // 日期选择监听
        lil_appoint_selectdata = (LinearLayout) findViewById(R.id.lil_appoint_selectdata);
        lil_title =(LinearLayout) findViewById(R.id.lil_title);
        lil_time = (LinearLayout) findViewById(R.id.lil_time);
        lil_people = (LinearLayout) findViewById(R.id.lil_people);
        btn_wlan = (Button) findViewById(R.id.btn_wlan);
        // The retry button asks for the list again through getDeskList(false), which is empty here
        // and filled in by subclasses.
        btn_wlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDeskList(false);
            }
        });
        lil_appoint_selectdata.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectdataListener(v);
            }
        });

        lil_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleListener(v);
            }
        });

        lil_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseByTime(v);
            }
        });

        lil_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseByPerson(v);
            }
        });

        // The time and people buttons open the same wheel dialogs as their enclosing rows do.
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseByTime(lil_time);
            }
        });
        btn_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseByPerson(lil_people);
            }
        });

        lv_appoint_infolist = (PullToRefreshListView) findViewById(R.id.lv_appoint_infolist);

        // The adapter starts without data; update hands it deskSortList after each successful
        // load.
        oppAdapter = new OppointmentListAdapter(this);
        lv_appoint_infolist.setAdapter(oppAdapter);
        setPullList(lv_appoint_infolist);
        lv_appoint_infolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 不在营业时间内跳转到预约的界面
                position = position - 1;

                // Today's date is taken apart the same way the day buttons store y, m and d, so
                // the two sets can be compared field by field. The row position was lowered by one
                // above before it is used as a deskSortList index.
                Date currentdata = new Date();
                SimpleDateFormat df = new SimpleDateFormat("yyyy");
                // The year comes from a "yyyy" format because Date.getYear is offset by 1900.
                // getMonth is zero-based, which matches m.
                int yc = Integer.valueOf(df.format(new Date()));
                int mc = currentdata.getMonth();
                int dc = currentdata.getDate();

                // y, m and d are the selected date; yc, mc and dc come from the clock. A past day is
                // filtered here, as the list greys it.
                if (!(y < yc || (y == yc && (m < mc || (m == mc && d < dc))))) {
                    // Only for today: the desk is skipped when DealDate.discrepancyByHour between
                    // the current time and its close time, padded with ":00" to HH:mm:ss, is 0.5
                    // or less. The tomorrow buttons leave y, m, d on today's values but set
                    // isToday to false, so this cutoff does not block them.
                    if (!(isToday && y == yc && m == mc && d == dc && DealDate.discrepancyByHour(DealDate.getDate("HH:mm:ss"), deskSortList.get(position).getCloseTime() + ":00") <= 0.5)) {
                        // A desk whose isPreordain is 0 ignores the tap; any other value opens the
                        // time dialog for that row.
                        if (deskSortList.get(position).getIsPreordain() != 0) {
                            showChooseTime(position);
                        }
                    }
                }
            }
        });
        oppAdapter.setOnclickImageListener(new OppointmentListAdapter.onImageListener() {

            @Override
            public void onImagelistener(View v, int position) {
                // Opens the desk images, passing the desk sort id both as its raw value and as a
                // string.
                Intent intent = new Intent();
                intent.setClass(AppointMentBaseAcivity.this, AppointImageActivity.class);
                intent.putExtra("restrantId", RestaurantId);
                intent.putExtra("deskId", deskSortList.get(position).getDeskSortId());
                intent.putExtra("deskSortId", String.valueOf(deskSortList.get(position).getDeskSortId()));

                startActivity(intent);
            }
        });
        lv_appoint_infolist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The pull gesture only delegates to upListLast; update later calls
                // onRefreshComplete to end the spinner.
                upListLast();
            }

        });
        lv_appoint_infolist.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {

            }
        });
        // Flips whatever scrolling-while-refreshing setting the list had, rather than setting a
        // fixed value.
        lv_appoint_infolist.setScrollingWhileRefreshingEnabled(!lv_appoint_infolist.isScrollingWhileRefreshingEnabled());
    }

    /**
     * 下拉刷新列表
     */
    public void upListLast() {

    }

    /**
     * 弹出 popwindow
     * @param v
     */
    public void onTitleListener(View v) {

        // The title row toggles the restaurant popup.
        popshow();

    }

    /**
     * 请求列表信息
     */
    protected void getDeskList(boolean b) {

    }

    public void popshow() {
        // Does nothing until update has built oppointPop after a load that returned a restaurant.
        // Each call either hides the popup and the dim background, or shows both.
        if (oppointPop != null) {
            if (oppointPop.isShowing()) {
                oppointPop.dismiss();
                // view_bg is found lazily because several paths may touch it first.
                if (view_bg == null) {
                    view_bg = findViewById(R.id.view_bg);
                }
                view_bg.setVisibility(View.GONE);
            } else {
                oppointPop.setAnimationStyle(android.R.style.Animation_Dialog);
                oppointPop.showAsDropDown(findViewById(R.id.titles));
                oppointPop.isShowing();
                if (view_bg == null) {
                    view_bg = findViewById(R.id.view_bg);
                }
                if (alphaAnimation == null) {
                    // The fade is created once and reused for each later showing.
                    alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                    alphaAnimation.setDuration(200);
                }
                view_bg.startAnimation(alphaAnimation);
                view_bg.setVisibility(View.VISIBLE);

            }
        }
    }


    protected void abOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter and removes this screen from the list that onCreate added it to.
        oppAdapter.recycle();
        phone.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 今天按钮点击事件
     *
     * @param v
     */
    public void todayListener(View v) {
        // The field is normally set in intiBtn; the clicked view is used if that lookup came back
        // empty.
        if (btn_today == null) {
            btn_today = (Button) v;
        }
        Date currentdata = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        y = Integer.valueOf(df.format(new Date()));
        m = currentdata.getMonth();
        d = currentdata.getDate();
        // dates has no zero padding: m = 2 and d = 5 give "y-3-5". showChooseTime later reads the
        // day as the third dash-separated field.
        dates = y + "-" + (m + 1) + "-" + d;
        isToday = true;
        // The chosen day is drawn white and the other three date choices revert to grey
        // 0xffe5e6e1.
        v.setBackgroundColor(0xffffffff);

        if (btn_tomorrow != null) {
            btn_tomorrow.setBackgroundColor(0xffe5e6e1);
        }
        if (btn_aftertomorrow != null) {
            btn_aftertomorrow.setBackgroundColor(0xffe5e6e1);
        }
        if (lil_appoint_selectdata != null) {
            lil_appoint_selectdata.setBackgroundColor(0xffe5e6e1);
        }
    }

    /**
     * 将y、m、d设为今天
     */
    private static void setToday() {
        // Resets the shared y, m, d to the current date, with the year taken from a "yyyy" format.
        Date currentdata = new Date();
        y = Integer.valueOf(new SimpleDateFormat("yyyy").format(currentdata));
        m = currentdata.getMonth();
        d = currentdata.getDate();
    }

    /**
     * y年m月的天数
     */
    private static int monthDays() {
        // clear() drops the current time so that only year y, month m and day 1 are set.
        // getActualMaximum then gives that month's length, for example 29 for m = 1 in a leap
        // year.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(y, m, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 明天按钮点击事件
     *
     * @param v
     */
    public void tomorrowListener(View v) {
        if (btn_tomorrow == null) {
            btn_tomorrow = (Button) v;
        }
        // y, m and d are reset to today and never advanced here; only the dates string moves to
        // the next day.
        setToday();
        int mo = m + 1;
        int da = d;
        // monthDays gives the length of month m in year y. When d + 1 passes the
        // month length, the date rolls to day 1 of the next month. For m = 0 and d = 31, 31 < 32
        // gives month 2, day 1. Rolling past December sets month 1 of the next year.
        if (monthDays() < d + 1) {
            mo = mo + 1;
            if (mo > 12) {
                mo = 1;
            }
            da = 1;
        } else {
            da = da + 1;
        }
        dates = (mo < m + 1 ? y + 1 : y) + "-" + mo + "-" + da;
        // Marks a non-today choice, which turns off the closing-time cutoff in the row click.
        isToday = false;

        v.setBackgroundColor(0xffffffff);

        if (btn_today != null) {
            btn_today.setBackgroundColor(0xffe5e6e1);
        }
        if (btn_aftertomorrow != null) {
            btn_aftertomorrow.setBackgroundColor(0xffe5e6e1);
        }
        if (lil_appoint_selectdata != null) {
            lil_appoint_selectdata.setBackgroundColor(0xffe5e6e1);
        }
    }

    /**
     * 后天按钮点击事件
     *
     * @param v
     */
    public void aftertomorrowListener(View v) {
        if (btn_aftertomorrow == null) {
            btn_aftertomorrow = (Button) v;
        }
        setToday();
        int mo = m + 1;
        int da = d;
        // Two-day rollover: in a 30-day month with d = 29, 30 < 31, so the month advances and the
        // day becomes 29 + 2 - 30 = 1; d = 30 gives 2.
        if (monthDays() < d + 2) {
            mo = mo + 1;
            if (mo > 12) {
                mo = 1;
            }
            da = d + 2 - monthDays();
        } else {
            da = da + 2;
        }
        // mo only drops below m + 1 after wrapping from December to 1, which is when the year
        // advances.
        dates = (mo < m + 1 ? y + 1 : y) + "-" + mo + "-" + da;
        isToday = false;
        v.setBackgroundColor(0xffffffff);
        if (btn_today != null) {
            btn_today.setBackgroundColor(0xffe5e6e1);
        }
        if (btn_tomorrow != null) {
            btn_tomorrow.setBackgroundColor(0xffe5e6e1);
        }
        if (lil_appoint_selectdata != null) {
            lil_appoint_selectdata.setBackgroundColor(0xffe5e6e1);
        }
    }

    /**
     * 日历选择按钮
     *
     * @param v
     */
    public void selectdataListener(View v) {
        // Looks up view_bg and creates the shared fade if neither exists yet.
        if (view_bg == null) {
            view_bg = findViewById(R.id.view_bg);
        }

        if (alphaAnimation == null) {
            alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(200);
        }
        // The calendar receives the current dates string; its answer comes back in
        // onActivityResult under REQUESTCODE.
        Intent intent = new Intent(this, CalendarActivity.class);
        intent.putExtra("date", dates);
        startActivityForResult(intent, REQUESTCODE);
        // The date row is highlighted white while the three day buttons turn grey.
        v.setBackgroundColor(0xffffffff);
        if (btn_today != null) {
            btn_today.setBackgroundColor(0xffe5e6e1);
        }
        if (btn_aftertomorrow != null) {
            btn_aftertomorrow.setBackgroundColor(0xffe5e6e1);
        }

        if (btn_tomorrow != null) {
            btn_tomorrow.setBackgroundColor(0xffe5e6e1);
        }
    }

    /**
     * 返回按钮点击实践
     *
     * @param v
     */
    public void onBack(View v) {
        // Closes this screen.
        finish();
    }

    /**
     * 显示选择时间的对话框
     *
     * @param position 选择ListView中的哪一个
     */
    public void showChooseTime(int position) {
        if (alphaAnimation == null) {
            alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(200);
        }

        // The day of the month is the third field of dates, so "y-3-5" gives 5. If dates has no
        // third field or it is not a number, today stays 0.
        int today = 0;
        try {
            today = Integer.valueOf(dates.split("-")[2]);
        } catch (Exception e) {

        }

        // The dialog is built once and reused. It is shown before setData and initAdapter fill it
        // with the tapped desk and the day.
        if (dialog_time != null) {
            dialog_time.show();
            dialog_time.setData(deskSortList.get(position), today);
            dialog_time.initAdapter();
        } else {
            // First use builds the dialog and its listener; both stay attached for later taps.
            dialog_time = new ChooseTimeDialog(this, R.style.transparentFrameWindowStyle);
            dialog_time.setChooseOnClickListener(new ChooseTimeDialog.ChooseOnclickListener() {
                @Override
                public void dismiss() {

                }

                @Override
                public void BtnYesOnClickListener(View v, DeskSort desks, String time) {
                    // Confirming closes the dialog and hands the desk and the chosen time string
                    // to OnChooseItemListener.
                    dialog_time.dismiss();
                    OnChooseItemListener(v, desks, time);
                }
            });
            dialog_time.getWindow().setGravity(Gravity.CENTER);

            dialog_time.show();
            dialog_time.setData(deskSortList.get(position), today);
            dialog_time.initAdapter();
        }
    }

    /**
     * 获取点击上哪一项以及时间后进入预约点菜界面
     * @param desks 桌位属性
     * @param time 时间
     */
    public void OnChooseItemListener(View view, DeskSort desks, String time) {
        // Bundles the restaurant, the desk and the chosen day and time into extras for the booking
        // screen.
        Intent intent = new Intent();
        intent.putExtra("restrantId", RestaurantId);
        intent.putExtra("IsRoom", desks.getIsRoom());
        intent.putExtra("deskSortId", String.valueOf(desks.getDeskSortId()));
        intent.putExtra("date", dates);
        intent.putExtra("time", time);
        intent.putExtra("deskSortName", desks.getDeskSortName());
        intent.putExtra("restrantName", RestaurantName);
        intent.putExtra("lng", getLng());
        intent.putExtra("lat", getLat());
        intent.putExtra("RestaurantAddress", getRestaurantAddress());
        intent.putExtra("tel", getTel());
        // The deposit goes as orderPrice and the desk capacity as the people string.
        intent.putExtra("orderPrice", desks.getDeposit());
        intent.putExtra("people", String.valueOf(desks.getAccommodate()));
        intent.setClass(AppointMentBaseAcivity.this, AppointInfoDishActivity.class);
        startActivity(intent);
        // Replaces the default screen transition with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE:
                // The calendar screen's data is only used when it returns result code 10900.
                if (resultCode == 10900) {
                    String formatDate = data.getStringExtra("date");
                    // dates first takes the calendar's own string; setSelectDate then rewrites it
                    // unpadded when the day differs.
                    dates = formatDate;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = sdf.parse(formatDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat df = new SimpleDateFormat("yyyy");
                    // If the stored y equals the current year and m, d equal the chosen month and
                    // day, the case exits early. The label is then not redrawn and
                    // DateSelectListener is not called.
                    if (!(y == Integer.valueOf(df.format(new Date())) && m == date.getMonth() && d == date.getDate())) {
                        if (date != null) {
                            setSelectDate(date);
                        }
                    } else {
                        break;
                    }
                    // Subclass hook that runs after the new date has been stored and shown.
                    DateSelectListener(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置选择日期的显示
     * @param date
     */
    private void setSelectDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        // The chosen date replaces the shared y, m, d, so the row click now compares tapped desks
        // against it.
        y = Integer.valueOf(df.format(date));
        m = date.getMonth();
        d = date.getDate();
        dates = y + "-" + (m + 1) + "-" + d;
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // A copy of the week repeated twice, so an index plus one or two (at most 8) stays within
        // the 14 entries.
        String[] weekDays_a = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日", "星期一", "星期二", "星期三", "星期四",
                "星期五", "星期六"};
        // Finds the weekday index 0 to 6 by matching getWeekOfDate's name against weekDays.
        int coun = 0;
        for (int i = 0; i < 7; i++) {
            if (getWeekOfDate(date).equals(weekDays[i])) {
                coun = i;
            }
        }

        // 显示选择的日期
        String message_today = String.format(format_data, String.valueOf(m+1) + "-" + String.valueOf(d), weekDays_a[coun]);
        // format_data receives the label "M-d" and the weekday name, for example "3-5" and the
        // name at that index.
        tv_appoint_selectdata.setText(message_today);

    }

    /**
     * 日期选择点击事件
     * @param arg0
     */
    protected void DateSelectListener(View arg0) {

    }

    /**
     * 选择时间中午/晚上
     * @param v
     */
    public void chooseByTime(View v) {
        // Four choices: index 0 means any time, and 1 to 3 are the meal periods that time_position
        // describes. showByDialog tells this list apart by its length of 4.
        String[] times = {"时间不限", "午餐(10:00-15:00)", "晚餐(15:00-20:00)", "夜宵(20:00-23.59)"};
        showByDialog(times, getResources().getString(R.string.appoint_choose_time));
    }
    /**
     * 选择人数
     * @param v
     */
    public void chooseByPerson(View v) {
        // Nine choices: index 0 means any headcount, and index n means n people, up to 8.
        String[] person = {"人数不限", "1人", "2人", "3人", "4人", "5人", "6人", "7人", "8人"};
        showByDialog(person, getResources().getString(R.string.appoint_choose_person));
    }

    private void showByDialog(final String[] times, String title) {

        View view = getLayoutInflater().inflate(R.layout.wheelview_dialog, null);
        // A new dialog is built on every call and stored in dialogs, which the confirm button
        // dismisses.
        dialogs = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialogs.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获得dialog的window窗口
        Window window = dialogs.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置dialog在屏幕底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window to the bottom of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置dialog宽度为屏幕的宽度
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The changed position and size only take effect once they are handed back to the dialog.
        dialogs.onWindowAttributesChanged(wl);
        TextView tv = (TextView) view.findViewById(R.id.wheelview_dialog_tv);
        tv.setText(title);
        final WheelView byWhat = (WheelView) view.findViewById(R.id.empty);
        // The wheel lists the given strings and shows five rows at a time.
        byWhat.setAdapter(new ArrayWheelAdapter<String>(times));
        byWhat.setVisibleItems(5);
        final Button btn = (Button) view.findViewById(R.id.wheelview_dialog_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 四项为时间段选择, 否则为人数选择
                if (times.length == 4) {
                    // The wheel index is kept as time_position, from 0 to 3, and its text is shown
                    // on the time button before the hook runs.
                    time_position = byWhat.getCurrentItem();
                    btn_time.setText(times[time_position]);
                    // 请求时间问题
                    TimeSelectListener(v);
                } else {
                    // The wheel index is kept as people_position, from 0 to 8, and its text is
                    // shown on the people button.
                    people_position = byWhat.getCurrentItem();
                    btn_people.setText(times[people_position]);
                    // 请求人问题
                    PeopleSelectListener(v);
                }
                dialogs.dismiss();
            }
        });
        // Touching outside closes the dialog and leaves both positions unchanged.
        dialogs.setCanceledOnTouchOutside(true);
        dialogs.show();
    }
    /**
     * Subclass hook, called after time_position and the time button text have been updated.
     */
    protected void TimeSelectListener(View v) {

    }

    /**
     * 选择几个人
     *
     * @param v
     */
    protected void PeopleSelectListener(View v) {

    }

    /**
     * 设置初始时间的按钮显示
     * @param date
     */
    private void setDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        // The year is read from the clock, not from the date argument; intiBtn passes the current
        // time, so the two agree.
        y = Integer.valueOf(df.format(new Date()));
        m = date.getMonth();
        d = date.getDate();
        // Same unpadded "y-M-d" form as the day buttons write.
        dates = y + "-" + (m + 1) + "-" + d;
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String[] weekDays_a = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日", "星期一", "星期二", "星期三", "星期四",
                "星期五", "星期六"};
        int coun = 0;
        for (int i = 0; i < 7; i++) {
            if (getWeekOfDate(date).equals(weekDays[i])) {
                coun = i;
            }
        }

        // 今天的日期显示
        String message_today = String.format(format_data, String.valueOf(m+1) + "-" + String.valueOf(d), weekDays_a[coun]);


        int mo = m + 1;
        int da = d;
        // This is the same one-day rollover as tomorrowListener, used here only to build the
        // label.
        if (monthDays() < d + 1) {
            mo = mo + 1;
            if (mo > 12) {
                mo = 1;
            }
            da = 1;
        } else {
            da = da +1;
        }

        // The tomorrow label uses weekday index coun + 1; a Saturday (6) gives 7, which is Sunday
        // again in the doubled array.
        String message_tomorrow = String.format(format_data, String.valueOf(mo) + "-" + String.valueOf(da), weekDays_a[coun + 1]);

        int mos = m + 1;
        int das = d;
        if (monthDays() < d + 2) {
            mos = mos + 1;
            if (mos > 12) {
                mos = 1;
            }
            // Same two-day rollover as aftertomorrowListener, used only to build the label; the
            // labels show month and day but no year.
            das = d + 2 - monthDays();
        } else {
            das = das +2;
        }
        // coun + 2 is at most 8, which stays within the 14-entry weekday array.
        String message_aftertomorrow = String.format(format_data, String.valueOf(mos) + "-" + String.valueOf(das), weekDays_a[coun + 2]);

        // Today starts highlighted. The other buttons keep their layout background until one of
        // the day listeners recolors them.
        btn_today.setBackgroundColor(0xffffffff);
        btn_today.setText(message_today);
        btn_tomorrow.setText(message_tomorrow);
        btn_aftertomorrow.setText(message_aftertomorrow);
    }

    /**
     * 获取纬度
     *
     * @return
     */
    public String getLat() {
        return lat;
    }

    /**
     * 获取经度
     *
     * @return
     */
    public String getLng() {
        return lng;
    }

    @Override
    public void update(Object id, int requestState) {
        // Receives each request result. requestState picks the case, and id carries the payload
        // for the list load.
        super.update(id, requestState);
        // 空布局
        RelativeLayout rela = (RelativeLayout) findViewById(R.id.rela_layout_empty);
        // Spinner-like frame that is hidden at the end of every result, whatever the state.
        FrameLayout empty = (FrameLayout) findViewById(R.id.empty);
        switch (requestState) {
            // Successful desk list load: the payload is cast to GetDeskAppointList.
            case 22323:
                GetDeskAppointList response = (GetDeskAppointList) id;
                // The previous list is cleared before the new one from the response replaces it.
                if (deskSortList != null) {
                    deskSortList.clear();
                }
                deskSortList = response.getDeskSortList();
                resautrant = response.getRestaurant();
                resautrant = (DishRestaurant) ObjectUtils.isEmpty(resautrant, DishRestaurant.class);

                if (deskSortList != null) {
                    if (deskSortList.size() > 0) {
                        rela.setVisibility(View.GONE);
                    }
                    // With a restaurant present, its address, name and coordinates replace the
                    // values from the Intent. tel is not taken from the response.
                    if (resautrant != null) {
                        RestaurantAddress = resautrant.getRestaurantAddr();
                        RestaurantName = resautrant.getRestaurantName();
                        appointment_title_btn.setText(RestaurantName);
                        lat = resautrant.getLat();
                        lng = resautrant.getLng();
                        // The title popup is rebuilt on each such load; popshow stays inert until
                        // this has happened once.
                        oppointPop = new OppointPopupwind(this);
                        oppointPop.setAnimationStyle(R.style.PopupAnimation);
                        oppointPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.dish_popbg));
                        oppointPop.setOppointTitleListener(new OppointPopupwind.OppointTitlelistener() {
                            @Override
                            public void onClickRestrantPhone() {
                                popshow();
                                // Hides the popup, then calls showDialog_appoint with the prefix
                                // "呼叫:" and the phone number from the Intent.
                                showDialog_appoint("呼叫:", tel);
                            }

                            @Override
                            public void onClickRestrantName() {
                                popshow();
                                // 关闭已打开的点餐详情界面
                                Iterator<Activity> phoneList = phone.getActivityList().iterator();
                                // Before opening the restaurant detail, each listed screen that is
                                // an OperationResrantActivity is finished.
                                while (phoneList.hasNext()) {
                                    Activity ac = phoneList.next();
                                    try {
                                        // Screens of any other type fail this cast; the catch only
                                        // logs their titles and moves on.
                                        OperationResrantActivity ch = (OperationResrantActivity) ac;
                                        System.out.println("存在点餐详情页面 并且杀死 kill it--------->" + ac.getTitle());
                                        ch.finish();
                                    } catch (Exception e) {
                                        System.out.println("--------->" + ac.getTitle());
                                    }

                                }
                                // A fresh detail screen is then opened for the current restaurant
                                // id and name.
                                Intent intent = new Intent();
                                intent.setClass(AppointMentBaseAcivity.this, OperationResrantActivity.class);
                                intent.putExtra("restrantId", String.valueOf(RestaurantId));
                                intent.putExtra("RestaurantName", RestaurantName);
                                startActivity(intent);
                            }
                            @Override
                            public void onClickRestrantAdress() {
                                popshow();

                                // 跳入地图中
                                if (lat.equals(getResources().getString(R.string.Stringnull)) && lng.equals(getResources()

                                        .getString(R.string.Stringnull))) {
                                    // When both coordinates equal the Stringnull resource, a toast
                                    // reports that the restaurant has no address and the map is
                                    // not opened.
                                    showToast("该饭店没有上传地址");
                                } else {
                                    // The map screen receives the latitude and longitude under its
                                    // location keys, along with the name.
                                    Intent intent = new Intent(AppointMentBaseAcivity.this, RestaurantMapActivity.class);
                                    intent.putExtra("LocationOverlay.xkey", lat);
                                    intent.putExtra("LocationOverlay.ykey", lng);
                                    intent.putExtra("restaurantName", RestaurantName);
                                    startActivity(intent);

                                }
                            }

                            @Override
                            public void onClickDismiss() {
                                if (view_bg == null) {
                                    view_bg = findViewById(R.id.view_bg);
                                }
                                // Dismissing the popup also hides the dim background that popshow
                                // had shown.
                                view_bg.setVisibility(View.GONE);
                            }
                        });
                    }
                    oppAdapter.setData(deskSortList);
                    oppAdapter.notifyDataSetChanged();
                }
                break;
            // This state shows the empty layout.
            case 33232:
                rela.setVisibility(View.VISIBLE);
                break;
            // This state shows the empty layout and a toast with the network-disabled message.
            case 100001:
                rela.setVisibility(View.VISIBLE);
                showToast(getString(R.string.message_error_net_disable));
                break;
            default:
                break;
        }
        // After any state, the frame is hidden and the pull-to-refresh spinner is stopped.
        empty.setVisibility(View.GONE);
        lv_appoint_infolist.onRefreshComplete();
        if (deskSortList != null) {
            if (deskSortList.size() > 0) {
                rela.setVisibility(View.GONE);
            } else {
                // A loaded but empty list calls showDialog with tel, while a non-empty list hides
                // the empty layout. A null list does neither.
                showDialog(tel);
            }
        }
    }

}
