/*
 * Shows one shop's detail screen, first filling the views from intent or link parameters and then
 * rebuilding them when a detail object arrives through update(). onCreate reads the saved
 * coordinates and the intent, binds every view with its click handlers, shows the values it
 * already has, and then calls the rdOnCreate hook. Result codes sent to update() either show or
 * hide the empty-state layer, swap the collect button between its two looks, or hand a
 * RestaurantInfo to initView, which builds the coupon strip and up to two review rows. Actions
 * such as ordering, calling, collecting and reloading are empty public or protected methods that
 * subclasses override. Sharing builds per-platform content through a ShareSDK callback.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.active;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.entity.Comments;
import com.lordator.cat.opview.ld.order.restaurant.detial.entity.RestauDeTicket;
import com.lordator.cat.opview.ld.order.restaurant.detial.entity.RestaurantInfo;
import com.lordator.cat.opview.ld.setting.OtherActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Base activity for the detail page; the protected fields hold what subclasses need after loading,
 * such as the id, coordinates and the three service flags.
 */
public class RestrantdetailBaseActivity extends BaseActivity
{
    /** 成功从服务器得到一个超市的详情 */
    protected final static int GETRESTAUDETAIL_SUCCED = 0;
    /** 获取超市详情失败 */
    protected final static int GETRESTAUDETAIL_FALSE = 1;
    /** 成功收藏超市 */
    protected final static int COLLECTION_SUCCED = 2;
    /** 收藏超市失败 */
    protected final static int COLLECTION_FALSE = 3;
    /** 成功取消收藏超市 */
    protected final static int CANCELCOLLECTION_SUCCED = 4;
    /** 取消收藏超市失败 */
    protected static final int CANCELCOLLECTION_FALSE = 5;
    /** 成功得到优惠券 */
    protected final static int GET_TICKET_SUCCED = 6;
    /**
     * Saved latitude and longitude from preferences, 0 when nothing was stored; kept protected for
     * subclasses, since this class does not read them again.
     */
    protected float Lats;
    protected float Lots;
    protected String RestaurantId = "";
    /**
     * Index of the coupon the user last tapped; stays -1 until a coupon image is clicked in the
     * strip built by initView.
     */
    private int setPosition = -1;
    private boolean isOrderDetails; // 为 true 时隐藏预约、外卖、点餐和优惠券

    protected boolean isCollection = false; // 是否收藏 默认为没有收藏

    protected String RestaurantName = "";
    protected String RestaurantAddress = "";
    protected String RestaurantDis = "";
    protected String LogoPath = "";
    protected float AvgPay = 0f;
    /**
     * Preferences object from SharedConfig, read once in onCreate for the saved coordinates.
     */
    private SharedPreferences shared;
    // 格式化评论内容的格式
    private String format_evns_content;
    /**
     * Format string for the name line, filled with the name and an empty second argument in both
     * initLoad and initView.
     */
    private String format_name;
    private String format_vpay;

    protected String lat = "";
    protected String lng = "";

    private RoundImageView iv_restrantdetail_bg; // 超市的图片
    private TextView tv_restrantdetail_discount; // 优惠券
    private TextView tv_restrantdetail_packages; // 打包
    private TextView tv_restrantdetail_evn; // 查看全部评论
    private TextView tv_restrantdetail_flavor; // 口味评分
    private TextView tv_restrantdetail_environmental; // 环境评分
    private TextView tv_restrantdetail_help; // 服务评分
    private TextView tv_restrantdetail_name; // 餐厅名称
    private TextView tv_restrantdetail_content; // 人均消费
    protected TextView tv_restrant_phone; // 商家手机
    private TextView tv_restrant_locatname; // 商家地址
    private TextView tv_jianyi; // 建议反馈
    private TextView tv_cllow; // 收藏

    private TextView tv_restrantdetail_all; // [超市详情]全部评论
    private TextView tv_restrantdetail_good; // [超市详情]超赞评论
    private TextView tv_restrantdetail_normal; // [超市详情]好评
    private TextView tv_restrantdetail_hate; // [超市详情]中差评论
    private TextView content; // [超市详情]超市介绍
    private HorizontalScrollView lil_discount; // [超市详情]团购优惠券
    private LinearLayout lil_restrantdetail_order; // [超市详情]点餐
    private LinearLayout lil_restrantdetail_oppointment; // [超市详情]预约
    /**
     * Set by initView from getIsPreordain: false when the value is 0, otherwise true.
     */
    protected boolean isApp = false;
    private LinearLayout lil_restrantdetail_outorder; // [超市详情]外卖
    /**
     * Set by initView from getIsTakeaway, false when it is 0; protected so subclass click handlers
     * can check it.
     */
    protected boolean isTake = false;
    private LinearLayout lil_restrantdetail_discount; // [超市详情]优惠券界面加载View
    private LinearLayout lil_restrantdetail_evn_list; // [超市详情]评论界面加载view
    protected boolean isOrder = false; // 默认是没有点餐的，
    private Bitmap yuyueIcon;
    private Bitmap diancanIcon;
    private Bitmap WaimaiIcon;
    private LdkjBitmap fb;
    private Button btn_wlan;// [超市详情] 网络不给力 点击重新加载
    private RelativeLayout rela_layout_empty; // 当没有从网上拉取资源的时候，会显示一个图片
    private FrameLayout empty; // 用来当没有获取超市的优惠券的时候，这时候点任何地方都没有反应
    private RatingBar restrantdetail_xing;
    private View view_r;

    /**
     * Four flags that start false and are not changed anywhere in this class.
     */
    private boolean isGood = false;
    private boolean isBad = false;
    private boolean isNice = false;
    private boolean isAll = false;

    /**
     * The detail object from the last update with code 12; stays null until then, so click
     * handlers that read it first check for null or catch the error.
     */
    protected RestaurantInfo restaurant;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate must run first so BaseActivity is set up before phone is used on the next
        // lines.
        super.onCreate(savedInstanceState);
        // Registers the activity with phone; onDestroy removes it again, so the two calls stay
        // paired.
        phone.addActivity(this);
        phone.setSearcchRestauRant(true);

        // Reads the stored floats "Lats" and "Lots"; a missing key gives 0f.
        shared = new SharedConfig(this).GetConfig();
        Lats = shared.getFloat("Lats", 0f);
        Lots = shared.getFloat("Lots", 0f);
        // The layout must be set before findviewi, because every findViewById call below looks it
        // up.
        setContentView(R.layout.activity_restaurantndetails);
        format_evns_content = getResources().getString(R.string.restrantdetail_evn_content);
        format_name = getResources().getString(R.string.restrantdetail_name);
        format_vpay = getResources().getString(R.string.restrantdetail_content);
        // 初始化图片加载器
        fb = LdkjBitmap.create(this);

        // The intent is read before initLoad, because initLoad shows the name, logo, average pay
        // and address taken from it.
        getIntents();

        // 得到 View 实例
        findviewi();

        // 设置手动加载的初始化基础数据
        initLoad();
        // 设置 TextView
        initView_TextView();

        // Subclass hook, called last so overrides can rely on every view, handler and intent field
        // being ready.
        rdOnCreate(savedInstanceState);
    }

    /**
     * 得到Intents传递过来的参数
     */
    private void getIntents()
    {
        // Two sources of parameters: a link with a scheme carries only the id and name as query
        // parameters, while a normal intent carries extras, each copied only when present.
        Intent intent = getIntent();
        if (intent != null)
        {
            /* 通过链接打开时从 Uri 读取参数 */
            if (intent.getScheme() != null)
            {
                // isOrderDetails keeps its default false on this path, so the ordering,
                // appointment, takeaway and coupon areas stay visible for links.
                String scheme = intent.getScheme();
                Uri uri = intent.getData();
                System.out.println("scheme:" + scheme);
                if (uri != null)
                {
                    // The query keys are spelled "resturantId" and "resturantName", the same keys
                    // the share link in showShare builds.
                    RestaurantId = uri.getQueryParameter("resturantId");
                    RestaurantName = uri.getQueryParameter("resturantName");
                }
            }
            else
            {
                // 为 true 时隐藏预约，外卖，点餐
                isOrderDetails = intent.getBooleanExtra("isOrderDetails", false);
                // 得到超市的id,得到了超市的ID，去服务器拉取超市的详情
                String restaurantId = intent.getStringExtra("restrantId");
                System.out.println(restaurantId + "超市id");
                // An empty or missing extra leaves the default "", and initLoad and initView check
                // for "" to decide what to show.
                if (!TextUtils.isEmpty(restaurantId))
                {
                    RestaurantId = restaurantId;
                }
                String restaurantname = intent.getStringExtra("RestaurantName");
                if (!TextUtils.isEmpty(restaurantname))
                {
                    RestaurantName = restaurantname;
                }
                String logopath = intent.getStringExtra("LogoPath");
                if (!TextUtils.isEmpty(logopath))
                {
                    LogoPath = logopath;
                }
                String restaurantaddress = intent.getStringExtra("RestaurantAddress");
                String restaurantdis = intent.getStringExtra("RestaurantDis");
                // A missing "AvgPay" extra returns 0f, and 0 also means "not given": initView
                // fills the average pay from the server only while AvgPay is still 0.
                float avp = intent.getFloatExtra("AvgPay", 0f);

                if (!TextUtils.isEmpty(restaurantaddress))
                {
                    RestaurantAddress = restaurantaddress;
                }
                if (!TextUtils.isEmpty(restaurantdis))
                {
                    RestaurantDis = restaurantdis;
                }
                if (avp != 0)
                {
                    AvgPay = avp;
                }
            }
        }
    }

    /**
     * 初始化优惠券、打包和评论入口的 TextView
     */
    private void initView_TextView()
    {
        // Looks up the coupon, packaging and all-reviews entry views; the two icons below are
        // sized from the dimension re_d_h.
        tv_restrantdetail_discount = (TextView) findViewById(R.id.tv_restrantdetail_discount);
        tv_restrantdetail_packages = (TextView) findViewById(R.id.tv_restrantdetail_packages);
        tv_restrantdetail_evn = (TextView) findViewById(R.id.tv_restrantdetail_evn);
        // Opens the full review list only after details have loaded and contain at least one
        // comment.
        tv_restrantdetail_evn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                try
                {
                    // Before the first load restaurant is null, and the NullPointerException is
                    // swallowed by the catch below, so an early tap does nothing.
                    if (restaurant.getCommentList() != null && restaurant.getCommentList().size() > 0)
                    {

                        Intent intent = new Intent();
                        intent.setClass(RestrantdetailBaseActivity.this, BusinessEvalActivity.class);
                        // RestaurantId must parse as an integer; a non-numeric id throws
                        // NumberFormatException, which is also swallowed.
                        intent.putExtra("RestaurantId", Integer.valueOf(RestaurantId));
                        startActivity(intent);
                    }
                }
                catch (Exception e)
                {

                }
            }
        });

        // 优惠券
        Icon_Text(tv_restrantdetail_discount, R.drawable.packageset, (int) getResources().getDimension(R.dimen.re_d_h), (int) getResources().getDimension(R.dimen.re_d_h));
        // 打包信息
        Icon_Text(tv_restrantdetail_packages, R.drawable.packageres, (int) getResources().getDimension(R.dimen.re_d_h), (int) getResources().getDimension(R.dimen.re_d_h));
    }

    /**
     * 设置 TextView
     *
     * @param tv
     */
    private void Icon_Text(TextView tv, int icon, int w, int h)
    {

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to w by h first.
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, w, h);
        // 默认为居上的图片，这里设置里居左的icon
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 得到 View 实例
     */
    private void findviewi()
    {
        // The empty-state layer gets a click listener that does nothing, so taps on it are
        // consumed and do not reach the views behind it.
        rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
        rela_layout_empty.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

            }
        });

        // The reload button calls getRestaurantDetail(true), which subclasses implement to request
        // the details again.
        btn_wlan = (Button) findViewById(R.id.btn_wlan);
        btn_wlan.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A later update with code 12 replaces the detail object, and initView rebuilds
                // the lists from scratch.
                getRestaurantDetail(true);
            }
        });

        tv_restrantdetail_flavor = (TextView) findViewById(R.id.tv_restrantdetail_flavor);
        tv_restrantdetail_environmental = (TextView) findViewById(R.id.tv_restrantdetail_environmental);
        tv_restrantdetail_help = (TextView) findViewById(R.id.tv_restrantdetail_help);

        tv_jianyi = (TextView) findViewById(R.id.tv_jianyi);
        tv_jianyi.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(RestrantdetailBaseActivity.this, OtherActivity.class);
                intent.putExtra("OtherActivity.mode.key", OtherActivity.OtherMode.SUGGEST.name());
                startActivity(intent);
            }
        });

        // Overall star rating; initView sets it from getScore.
        restrantdetail_xing = (RatingBar) findViewById(R.id.restrantdetail_xing);

        // 团购优惠券显示时候使用的
        view_r = findViewById(R.id.view_r);
        lil_discount = (HorizontalScrollView) findViewById(R.id.lil_discount);
        // 这个empty是用来点击优惠券的时候，这个界面会铺满屏幕，当没有从服务器拉到导数据的时候我想让他不让用户点进去
        empty = (FrameLayout) findViewById(R.id.empty);
        // Consumes taps while the cover is visible; update hides it on codes 100001, 12 and 21.
        empty.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
            }
        });

        tv_restrantdetail_all = (TextView) findViewById(R.id.tv_restrantdetail_all);
        tv_restrantdetail_good = (TextView) findViewById(R.id.tv_restrantdetail_good);
        tv_restrantdetail_normal = (TextView) findViewById(R.id.tv_restrantdetail_normal);
        tv_restrantdetail_hate = (TextView) findViewById(R.id.tv_restrantdetail_hate);

        tv_cllow = (TextView) findViewById(R.id.tv_cllows);
        tv_cllow.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ShouChang(v);
            }
        });
        tv_restrant_locatname = (TextView) findViewById(R.id.tv_restrant_locatname);
        tv_restrantdetail_content = (TextView) findViewById(R.id.tv_restrantdetail_content);
        tv_restrantdetail_name = (TextView) findViewById(R.id.tv_restrantdetail_name);

        // 超市简单介绍
        content = (TextView) findViewById(R.id.tv_restrantdetail_packagesjie);
        content.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // isFastDoubleClick drops a second tap that comes in quick succession, so only one
                // text screen opens.
                if (OnClickUtil.isFastDoubleClick())
                {
                    return;
                }
                // The full introduction is opened only when details have loaded and the text is
                // not empty.
                if (restaurant != null && !TextUtils.isEmpty(restaurant.getIntroduction()))
                {
                    Intent intent=new Intent(RestrantdetailBaseActivity.this,RestaurantTextDetailsActity.class);
                    intent.putExtra("content_tv",restaurant.getIntroduction());
                    startActivity(intent);
                }
            }
        });
        iv_restrantdetail_bg = (RoundImageView) findViewById(R.id.iv_restrantdetail_bg);
        restrantdetails_map = (LinearLayout) findViewById(R.id.restrantdetails_map);
        lil_restrantdetail_order = (LinearLayout) findViewById(R.id.lil_restrantdetail_order);
        lil_restrantdetail_oppointment = (LinearLayout) findViewById(R.id.lil_restrantdetail_oppointment);
        lil_restrantdetail_outorder = (LinearLayout) findViewById(R.id.lil_restrantdetail_outorder);
        lil_restrantdetail_discount = (LinearLayout) findViewById(R.id.lil_restrantdetail_discount);
        lil_restrantdetail_evn_list = (LinearLayout) findViewById(R.id.lil_restrantdetail_evn_list);

        tv_restrant_phone = (TextView) findViewById(R.id.tv_restrant_phone);

        tv_restrant_phone.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                callRestrant(v);
            }
        });
        // lat and lng are filled by initView; only when both equal the Stringnull resource does
        // the user get a toast instead of the map.
        restrantdetails_map.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The check needs both values to match; if just one of them is the placeholder,
                // the map still opens.
                if (lat.equals(getResources().getString(R.string.Stringnull)) && lng.equals(getResources().getString(R.string.Stringnull)))
                {

                    showToast("该超市没有上传地址");
                }
                else
                {

                    Intent intent = new Intent(RestrantdetailBaseActivity.this, RestaurantMapActivity.class);
                    intent.putExtra("LocationOverlay.xkey", lat);
                    intent.putExtra("LocationOverlay.ykey", lng);
                    intent.putExtra("restaurantName", tv_restrantdetail_name.getText().toString());
                    startActivity(intent);
                }
            }
        });
        // The next three handlers forward to order, oppointment and outOrder, which are empty here
        // and left to subclasses.
        lil_restrantdetail_order.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                order(v);
            }
        });
        lil_restrantdetail_oppointment.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                oppointment(v);
            }
        });
        lil_restrantdetail_outorder.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                outOrder(v);
            }
        });

        // 超市详情评论中的点击变色
        tv_restrantdetail_all.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Each filter tab paints itself in the highlight color and the other three gray,
                // then filters the review rows: -1 shows all, and 1, 2 or 3 show rows whose tag
                // matches.
                tv_restrantdetail_all.setTextColor(0xfffbb901);
                tv_restrantdetail_good.setTextColor(Color.GRAY);
                tv_restrantdetail_normal.setTextColor(Color.GRAY);
                tv_restrantdetail_hate.setTextColor(Color.GRAY);
                Comment_Visible(-1);
            }
        });
        tv_restrantdetail_good.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                tv_restrantdetail_all.setTextColor(Color.GRAY);
                tv_restrantdetail_good.setTextColor(0xfffbb901);
                tv_restrantdetail_normal.setTextColor(Color.GRAY);
                tv_restrantdetail_hate.setTextColor(Color.GRAY);
                Comment_Visible(1);
            }
        });
        tv_restrantdetail_normal.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                tv_restrantdetail_all.setTextColor(Color.GRAY);
                tv_restrantdetail_good.setTextColor(Color.GRAY);
                tv_restrantdetail_normal.setTextColor(0xfffbb901);
                tv_restrantdetail_hate.setTextColor(Color.GRAY);
                Comment_Visible(2);

            }
        });
        tv_restrantdetail_hate.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                tv_restrantdetail_all.setTextColor(Color.GRAY);
                tv_restrantdetail_good.setTextColor(Color.GRAY);
                tv_restrantdetail_normal.setTextColor(Color.GRAY);
                tv_restrantdetail_hate.setTextColor(0xfffbb901);
                Comment_Visible(3);
            }
        });

    }

    /**
     * Parallel arrays built by initView: fra holds the review rows and div the dividers between
     * them, both indexed by row; views holds one view_tu view per coupon.
     */
    private FrameLayout[] fra;
    private View[] views;
    private RelativeLayout[] div;

    /**
     * 设置超市评论的模块显示
     *
     * @param position
     */
    private void Comment_Visible(int position)
    {
        // fra stays null until details with at least one comment have loaded, so filter clicks
        // before that do nothing.
        if (fra != null)
        {
            int j = 0;
            for (FrameLayout f_view : fra)
            {
                // 只有前几条评论被加载，其余位置为空
                if (f_view == null)
                {
                    // fra is sized to the full comment count but only the first two slots are
                    // filled, so the first null slot ends the loop; for 3 comments j runs over 0
                    // and 1 and stops at slot 2.
                    break;
                }

                // The tag set in initView is read back as an Integer and compared with the
                // requested category.
                int i = (Integer) f_view.getTag();
                // j counts filled rows so the matching divider can be shown or hidden with its
                // row.
                if (position != -1)
                {
                    if (position == i)
                    {
                        // div has one slot fewer than fra, and the last comment gets no divider;
                        // with 1 comment div.length is 0, so this guard avoids an out-of-bounds
                        // access.
                        if (j < div.length)
                            div[j].setVisibility(View.VISIBLE);
                        f_view.setVisibility(View.VISIBLE);

                    }
                    else
                    {

                        if (j < div.length)
                            div[j].setVisibility(View.GONE);
                        f_view.setVisibility(View.GONE);
                    }
                }
                else
                {
                    if (j < div.length)
                        div[j].setVisibility(View.VISIBLE);
                    f_view.setVisibility(View.VISIBLE);
                }
                j++;
            }
        }
    }

    /**
     * Back handler: just closes the activity.
     */
    public void onback(View v)
    {
        finish();
    }

    /**
     * Empty hook called at the end of onCreate; subclasses override it to start their own work,
     * such as the first detail request.
     */
    protected void rdOnCreate(Bundle savedInstanceState)
    {

    }

    /**
     * 打开 导航定位地址，有车去商家
     *
     * @param v
     */
    public void locationRestrant(View v)
    {

    }

    private LinearLayout restrantdetails_map;// 导航定位的layout

    /**
     * 拨打超市电话
     *
     * @param v
     */
    public void callRestrant(View v)
    {

    }

    /**
     * 点击外卖
     *
     * @param v
     */
    public void outOrder(View v)
    {

    }

    /**
     * 点击点餐
     *
     * @param v
     */
    public void order(View v)
    {

    }

    /**
     * 点击预约
     *
     * @param v
     */
    public void oppointment(View v)
    {

    }

    /**
     * 全景
     *
     * @param v
     */
    public void environmental(View v)
    {

    }

    /**
     * 点击套餐
     *
     * @param v
     */
    public void payMonery(View v)
    {

    }

    /**
     * 我的订单
     */
    public void myOrder(View v)
    {

    }

    /**
     * 评价
     *
     * @param v
     */
    public void evaluation(View v)
    {

    }

    /**
     * 分享
     *
     * @param v
     */
    public void Share(View v)
    {
        // Debounced like the introduction click: a fast second tap does not open a second share
        // panel.
        if (!OnClickUtil.isFastDoubleClick())
            showShare();
    }

    /**
     * 点击收藏
     *
     * @param v
     */
    public void ShouChang(View v)
    {
    }

    /**
     * Releases ShareSDK for this context, runs the normal teardown, then removes the activity from
     * phone, undoing the addActivity from onCreate.
     */
    @Override
    protected void onDestroy()
    {
        ShareSDK.stopSDK(this);
        super.onDestroy();
        phone.removeActivity(this);
    }

    /**
     * 加载
     */

    @SuppressWarnings({"deprecation", "rawtypes"})
    @Override
    public void update(Object id, int requestState)
    {
        // The super call runs first so BaseActivity handles the result before this class changes
        // any view.
        super.update(id, requestState);
        // The empty-state layer is hidden for every code; only 100001 shows it again, so other
        // codes always clear a previous failure screen.
        rela_layout_empty.setVisibility(View.GONE);
        switch (requestState)
        {

            // Shows the empty-state layer with the reload button and hides the cover.
            case 100001:
                // 网上拉取资源失败
                rela_layout_empty.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                break;
            // id must be a RestaurantInfo here; a different type throws ClassCastException.
            // Building the views before hiding the cover keeps taps blocked until the content is
            // in place.
            case 12:
                restaurant = (RestaurantInfo) id;
                initView();
                empty.setVisibility(View.GONE);
                break;

            // Codes 213 and 434 both set the button to the not-collected look; 212 and 435 both
            // set the collected look. Each branch updates isCollection together with background,
            // text color, label and padding, so the flag and the button always match.
            case 213:
                isCollection = false;
                tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbg);
                tv_cllow.setTextColor(0xffd93a49);
                tv_cllow.setText("收藏");
                tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);

                break;
            case 212:
                isCollection = true;
                tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbged);
                tv_cllow.setTextColor(0xff9bcd9b);
                tv_cllow.setText("已收藏");
                tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);
                break;
            case 434:
                isCollection = false;
                tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbg);
                tv_cllow.setTextColor(0xffd93a49);
                tv_cllow.setText("收藏");
                tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);
                break;
            case 435:
                isCollection = true;
                tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbged);
                tv_cllow.setTextColor(0xff9bcd9b);
                tv_cllow.setText("已收藏");
                tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);
                break;
            // Hides both the empty-state layer and the cover without changing any content.
            case 21:
                rela_layout_empty.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 给超市的获得优惠券提前布局好：初始化超市的详情和超市的评论
     */
    @SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
    private void initView()
    {

        // Everything is reset first, because initView runs again after each successful reload and
        // would otherwise add coupon and review rows twice.
        tv_restrantdetail_discount.setVisibility(View.GONE);
        lil_discount.setVisibility(View.GONE);
        view_r.setVisibility(View.GONE);
        lil_restrantdetail_discount.removeAllViews();
        lil_restrantdetail_evn_list.removeAllViews();
        // 从网络获取显示在界面上
        // 得到动态添加的布局
        LayoutInflater listContainer = LayoutInflater.from(getApplicationContext());
        // Coupon strip: one inflated item per ticket; the header, the scroll strip and the divider
        // view are visible only when the list is not empty.
        List<RestauDeTicket> getTicketList = (List) restaurant.getTicketList();
        if (getTicketList != null)
        {
            // One slot per ticket, so views[i] lines up with the i-th coupon item added below.
            views = new View[getTicketList.size()];
            if (getTicketList.size() > 0)
            {
                tv_restrantdetail_discount.setVisibility(View.VISIBLE);
                lil_discount.setVisibility(View.VISIBLE);
                view_r.setVisibility(View.VISIBLE);

            }
            else
            {
                tv_restrantdetail_discount.setVisibility(View.GONE);
                lil_discount.setVisibility(View.GONE);
                view_r.setVisibility(View.GONE);
            }
            // Each pass inflates an item, loads its small image into it, sets the texts and click
            // handler, and appends it to the strip in list order.
            for (int i = 0; i < getTicketList.size(); i++)
            {
                // FrameLayout的区域随着i的变化作为参数提交到对监听的点击方法中
                final int h = i;
                // The raw list item is kept for the coupon id in the click handler, while the
                // display fields come from the object that ObjectUtils.isEmpty returns.
                RestauDeTicket restauDeTicket = (RestauDeTicket) getTicketList.get(i);
                RestauDeTicket restauDeTickets = (RestauDeTicket) ObjectUtils.isEmpty(restauDeTicket, RestauDeTicket.class);

                FrameLayout fral = (FrameLayout) listContainer.inflate(R.layout.include_restrantdetail_discount_order, null);

                views[i] = fral.findViewById(R.id.view_tu);
                TextView tv_restrantdetail_ordername = (TextView) fral.findViewById(R.id.tv_restrantdetail_ordername);
                TextView tv_restrantdetail_vipprice = (TextView) fral.findViewById(R.id.tv_restrantdetail_vipprice);
                TextView tv_restrantdetail_price = (TextView) fral.findViewById(R.id.tv_restrantdetail_price);
                RoundImageView iv = (RoundImageView) fral.findViewById(R.id.iv_restrantdetail_orderbg);
                ImageView ivs = iv;
                // 加载优惠券的图片
                fb.display(ivs, restauDeTickets.getSmallImg());
                // 给优惠券设置点击事件
                iv.setOnClickListener(new View.OnClickListener()
                {

                    // h is the final copy of i that the listener captures, so each item reports
                    // its own index.
                    @Override
                    public void onClick(View v)
                    {
                        // The coupon details are requested through GetPackages only while that
                        // item's view_tu is GONE; subclasses implement the request.
                        setPosition = h;
                        // 从优惠券中获取优惠券的id,然后从服务器当中拉取这个优惠券的具体描述
                        if (views[setPosition].getVisibility() == View.GONE)
                        {
                            GetPackages(getTicketList.get(h).getCouponsId());
                        }
                    }
                });
                // Prices are shown with a "元" suffix; the original price on the next line gets a
                // strike-through flag added to its paint's current flags.
                tv_restrantdetail_ordername.setText(restauDeTickets.getIntroduction());
                tv_restrantdetail_vipprice.setText(String.valueOf(restauDeTickets.getOriginalPrice()) + "元");
                tv_restrantdetail_price.setText(String.valueOf(restauDeTickets.getDiscountPrice()) + "元");
                // 原价加删除线
                tv_restrantdetail_vipprice.getPaint().setFlags(tv_restrantdetail_vipprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The items go into the LinearLayout inside the horizontal scroll strip, so they
                // scroll sideways.
                lil_restrantdetail_discount.addView(fral);
            }
        }
        else
        {
            tv_restrantdetail_discount.setVisibility(View.GONE);
            lil_discount.setVisibility(View.GONE);
            view_r.setVisibility(View.GONE);

        }
        // Review rows: at most the first two comments are inflated; the header count comes from
        // getCommentAll, not from the list size.
        List<Comments> commentList = (List) restaurant.getCommentList();
        if (commentList != null)
        {
            if (commentList.size() > 0)
            {
                // 通知下这个fra的实际大小是多少，num能拉出来多少个视图，这些视图都是放在这个数组当中
                fra = new FrameLayout[commentList.size()];
                // Sizes work out as: 3 comments give fra 3 slots, div 2 slots and num 2, so rows 0
                // and 1 are built, each followed by a divider.
                div = new RelativeLayout[commentList.size() - 1];
                int num;
                // num = min(size, 2); for example 1 gives 1, 2 gives 2 and 5 gives 2.
                if (commentList.size() <= 2)
                {
                    num = commentList.size();
                }
                else
                {
                    num = 2;
                }
                // An empty or null list still sets the header, with a count of 0, in the branches
                // below.
                tv_restrantdetail_evn.setText("查看全部评论" + "(" + String.valueOf(restaurant.getCommentAll()) + ")");
                for (int i = 0; i < num; i++)
                {
                    Comments comment = (Comments) commentList.get(i);
                    Comments comments = (Comments) ObjectUtils.isEmpty(comment, Comments.class);

                    // Each comment field equal to the "暂无数据" placeholder is replaced by fallback
                    // text: the name by "匿名", and the date and content by their own messages.
                    FrameLayout fral = (FrameLayout) listContainer.inflate(R.layout.evn_retaurantdetails, null);
                    TextView tv_name = (TextView) fral.findViewById(R.id.tv_name);
                    TextView tv_time = (TextView) fral.findViewById(R.id.tv_time);
                    TextView tv_content = (TextView) fral.findViewById(R.id.tv_content);
                    TextView tv_eva = (TextView) fral.findViewById(R.id.tv_eva);
                    RatingBar rat_listeva = (RatingBar) fral.findViewById(R.id.rat_listeva);
                    String name = (String) comments.getUserName();
                    String content = (String) comments.getContent();
                    String time = comments.getCommentDate();
                    if (comments.getUserName().equals("暂无数据"))
                    {
                        tv_name.setText("匿名");
                    }
                    else
                    {
                        tv_name.setText(comments.getUserName());
                    }
                    if (comments.getCommentDate().equals("暂无数据"))
                    {
                        tv_time.setText("服务器把时间传错了，找接口");
                    }
                    else
                    {
                        tv_time.setText(comments.getCommentDate());
                    }
                    if (comments.getContent().equals("暂无数据"))
                    {
                        tv_content.setText("这家伙很懒，什么也没有留下");
                    }
                    else
                    {
                        tv_content.setText(comments.getContent());
                    }
                    // The average score is shown both as text and as the stars of the row's rating
                    // bar.
                    tv_eva.setText(String.valueOf(comments.getAverage()));
                    rat_listeva.setRating(comments.getAverage());

                    String.format(format_evns_content, name, content, time);
                    /**
                     * 以评论类别作为标记，供评论分类筛选使用
                     */
                    fral.setTag(comments.getCommentState());

                    // The row goes into fra[i] before it is added to the list, so Comment_Visible
                    // can find it by index.
                    fra[i] = fral;
                    lil_restrantdetail_evn_list.addView(fral);

                    // Only a comment that is not the last in the whole list gets a divider, so
                    // with exactly 2 comments only row 0 gets one and div[0] is its only slot.
                    if (i != commentList.size() - 1)
                    {
                        // Dividers are one pixel high and match the parent width, built in code
                        // rather than inflated.
                        RelativeLayout divisionLayout = new RelativeLayout(getApplicationContext());
                        divisionLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                        divisionLayout.setBackgroundColor(0xfff2f2f4);
                        div[i] = divisionLayout;
                        lil_restrantdetail_evn_list.addView(divisionLayout);
                    }
                }
            }
            else
            {
                tv_restrantdetail_evn.setText("查看全部评论" + "（" + String.valueOf(0) + "）");
            }
        }
        else
        {
            tv_restrantdetail_evn.setText("查看全部评论" + "（" + String.valueOf(0) + "）");
        }

        // restaurant is replaced with the object that ObjectUtils.isEmpty returns, and every field
        // below is read from that result.
        restaurant = (RestaurantInfo) ObjectUtils.isEmpty(restaurant, RestaurantInfo.class);
        // 口味评分
        tv_restrantdetail_flavor.setText(String.valueOf(restaurant.getFlavorScore()));
        // 环境评分
        tv_restrantdetail_environmental.setText(String.valueOf(restaurant.getEnvironmentScore()));
        // 服务评分
        tv_restrantdetail_help.setText(String.valueOf(restaurant.getServiceScore()));
        content.setText(restaurant.getIntroduction());

        // 超市的图片
        ImageView iv = iv_restrantdetail_bg;
        // Values passed through the intent take precedence: the logo, average pay and address come
        // from the server only when initLoad had none from the intent.
        if ("".equals(LogoPath))
        {

            fb.display(iv, restaurant.getLogoSmallImg());
        }
        // 超市评分
        restrantdetail_xing.setRating(restaurant.getScore());
        // 超市名称
        String names = String.format(format_name, restaurant.getRestaurantName(), "");
        tv_restrantdetail_name.setText(names);

        // AvgPay is still 0 only when the intent gave none, so the server value then replaces the
        // "0.0元/人" text written by initLoad.
        if (AvgPay == 0f)
        {
            // 超市人均消费
            String.format(format_vpay, String.valueOf(restaurant.getAvgPay()));
            tv_restrantdetail_content.setText(String.valueOf(restaurant.getAvgPay()) + "元/人");
        }
        // The address shown by initLoad is kept when the intent supplied one.
        if ("".equals(RestaurantAddress))
        {
            tv_restrant_locatname.setText(restaurant.getRestaurantAddr());
        }
        // 超市电话
        tv_restrant_phone.setText(String.valueOf(restaurant.getTel()));
        // -----------------------------以上是超市的详情--------------------------------------------
        RatingBar rb_restrantdetail_evn = (RatingBar) findViewById(R.id.rb_restrantdetail_evn);
        // The same getScore value feeds the header stars, the review-section stars and the score
        // text.
        rb_restrantdetail_evn.setRating(restaurant.getScore());
        TextView tv_evn_count = (TextView) findViewById(R.id.tv_evn_count);
        tv_evn_count.setText(String.valueOf(restaurant.getScore()));

        /**
         * 超市的距离
         */
        TextView tv_restrant_locat = (TextView) findViewById(R.id.tv_restrant_locat);
        // Distance text comes from the server as is; lat and lng below are what the map click
        // handler checks.
        tv_restrant_locat.setText(restaurant.getRange());

        // 经纬度
        lat = restaurant.getLat();
        lng = restaurant.getLng();
        System.out.println("精度为" + lat + "纬度为" + lng);

        // 显示用户是否有收藏
        if (restaurant.getIsCollection() == 1)
        {
            // Only a value of 1 marks the shop as collected; other values leave isCollection and
            // the button as they were, such as the result of a previous collect action.
            isCollection = true;
            tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbged);
            tv_cllow.setTextColor(0xff9bcd9b);
            tv_cllow.setText("已收藏");
            tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);

        }

        /*** 设置这三个TextView的文字的颜色了区分没有的时候灰色，有的时候红色 **/

        TextView tv_details__apptishi = (TextView) findViewById(R.id.tv_details__apptishi);
        TextView tv_details_taktishi = (TextView) findViewById(R.id.tv_details_taktishi);
        TextView tv_details_ordtishi = (TextView) findViewById(R.id.tv_details_ordtishi);

        TextView tv_details_order = (TextView) findViewById(R.id.tv_details_order);
        TextView tv_details_oppoint = (TextView) findViewById(R.id.tv_details_oppoint);
        TextView tv_details_outorder = (TextView) findViewById(R.id.tv_details_outorder);
        // =0不能预约
        if (restaurant.getIsPreordain() == 0)
        {
            // For each of appointment, takeaway and ordering, a value of 0 grays the label, shows
            // the matching "no" hint and the plain icon, and clears the flag; any other value
            // shows the other icon and sets the flag, leaving the hint text unchanged.
            isApp = false;
            tv_details__apptishi.setText(getString(R.string.no_appo));
            tv_details_oppoint.setTextColor(Color.GRAY);
            Drawable drawable = getDrawables(R.drawable.myalare);
            tv_details_oppoint.setCompoundDrawables(drawable, null, null, null);
        }
        else
        {
            Drawable drawable = getDrawables(R.drawable.myalarered);
            tv_details_oppoint.setCompoundDrawables(drawable, null, null, null);
            isApp = true;
        }

        // Same rule as above for takeaway, driving isTake.
        if (restaurant.getIsTakeaway() == 0)
        {
            isTake = false;
            tv_details_outorder.setTextColor(Color.GRAY);
            tv_details_taktishi.setText(getString(R.string.no_take));
            Drawable drawable = getDrawables(R.drawable.myout);
            tv_details_outorder.setCompoundDrawables(drawable, null, null, null);
        }
        else
        {
            isTake = true;
            Drawable drawable = getDrawables(R.drawable.myoutred);
            tv_details_outorder.setCompoundDrawables(drawable, null, null, null);
        }
        // Same rule as above for ordering, driving isOrder.
        if (restaurant.getIsOrder() == 0)
        {
            isOrder = false;
            tv_details_order.setTextColor(Color.GRAY);
            tv_details_ordtishi.setText(getString(R.string.no_order));
            Drawable drawable = getDrawables(R.drawable.myorder);
            tv_details_order.setCompoundDrawables(drawable, null, null, null);
        }
        else
        {
            isOrder = true;
            Drawable drawable = getDrawables(R.drawable.myorderred);
            tv_details_order.setCompoundDrawables(drawable, null, null, null);
        }

        // 超市餐厅评论情况

        TextView tv_restrantdetail_all = (TextView) findViewById(R.id.tv_restrantdetail_all);
        // These locals shadow the fields of the same names but look up the same views, so the
        // filter tabs' listeners still apply.
        TextView tv_restrantdetail_good = (TextView) findViewById(R.id.tv_restrantdetail_good);
        TextView tv_restrantdetail_normal = (TextView) findViewById(R.id.tv_restrantdetail_normal);
        TextView tv_restrantdetail_hate = (TextView) findViewById(R.id.tv_restrantdetail_hate);

        // Tab labels: the "all" total is bad + good + nice, so nice 5, good 3 and bad 2 give 10.
        // The "good" tab shows the nice count, "normal" the good count and "hate" the bad count.
        String format_all = getResources().getString(R.string.restrantdetail_evn_all);
        String format_good = getResources().getString(R.string.restrantdetail_evn_good);
        String format_normal = getResources().getString(R.string.restrantdetail_evn_normal);
        String format_hate = getResources().getString(R.string.restrantdetail_evn_hate);

        String all = String.format(format_all, String.valueOf(restaurant.getBadNum() + restaurant.getGoodNum() + restaurant.getNiceNum()));
        String good = String.format(format_good, String.valueOf(restaurant.getNiceNum()));
        String normal = String.format(format_normal, String.valueOf(restaurant.getGoodNum()));
        String hate = String.format(format_hate, String.valueOf(restaurant.getBadNum()));
        tv_restrantdetail_all.setText(all);
        tv_restrantdetail_good.setText(good);
        tv_restrantdetail_normal.setText(normal);
        tv_restrantdetail_hate.setText(hate);

        /****
         * isOrderDetails 为 true 时，预约，外卖，点餐，优惠券应该隐藏
         */
        if (isOrderDetails)
        {
            // Runs last so it overrides the coupon visibility set above; for an intent with
            // isOrderDetails the strip stays hidden even when tickets exist.
            lil_restrantdetail_order.setVisibility(View.GONE);
            lil_restrantdetail_oppointment.setVisibility(View.GONE);
            lil_restrantdetail_outorder.setVisibility(View.GONE);
            lil_restrantdetail_discount.setVisibility(View.GONE);
            tv_restrantdetail_discount.setVisibility(View.GONE);
            lil_discount.setVisibility(View.GONE);
            view_r.setVisibility(View.GONE);
        }

    }

    /**
     * Returns a resource drawable bounded to its own minimum size, which setCompoundDrawables
     * needs in order to draw it.
     */
    private Drawable getDrawables(int ic)
    {
        Drawable drawable = getResources().getDrawable(ic);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 获取优惠券详情，由子类实现
     */
    public void GetPackages(int couponsId)
    {

    }

    /**
     * 对给定的图片解析
     */
    public static Bitmap readBitMap(Context context, int resId)
    {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha; a 100x100
        // image takes 20,000 bytes instead of 40,000.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // inPurgeable and inInputShareable let the platform free pixel memory and share the input,
        // which is why the deprecation warning is suppressed.
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        // The raw stream is closed in finally even if decoding fails; an IOException from close is
        // ignored so it cannot hide the decode result.
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 初始化注册登录成功后的回调方法
     *
     * @param isSucced 为true成功
     */
    @Override
    public void loginState(boolean isSucced)
    {
        // After a successful login the details are requested again, so fields that depend on the
        // user, such as the collection state, get refreshed; a failed login changes nothing here.
        super.loginState(isSucced);
        if (isSucced)
        {
            getRestaurantDetail(true);
        }
    }

    /**
     * 通过网络获取超市详情
     *
     * @param requryServer true 从网络获取
     */
    protected void getRestaurantDetail(boolean requryServer)
    {

    }

    /**
     * 初始化Load
     */
    private void initLoad()
    {
        // 超市的图片
        ImageView iv = iv_restrantdetail_bg;
        // Shows what is known before any server response; the server values in initView only fill
        // what this step left empty.
        if (!"".equals(LogoPath))
        {
            fb.display(iv, LogoPath);
        }
        // 超市名称
        String names = "";
        // With no name the text is set to "", so no format with an empty name is ever shown.
        if (!"".equals(RestaurantName))
        {
            names = String.format(format_name, RestaurantName, "");
        }
        tv_restrantdetail_name.setText(names);
        // 超市人均消费
        if (AvgPay != 0f)
        {
            String.format(format_vpay, String.valueOf(AvgPay));
        }
        // The average-pay text is always set, so "0.0元/人" shows until initView replaces it when
        // AvgPay was 0.
        tv_restrantdetail_content.setText(String.valueOf(AvgPay) + "元/人");

        // 超市地址
        if (!"".equals(RestaurantAddress))
        {
            // Without an address the text keeps its layout default until initView sets the server
            // address.
            tv_restrant_locatname.setText(RestaurantAddress);
        }

    }

    /**
     * 分享超市
     */
    private void showShare()
    {
        // The default text carries the name plus a link whose query holds the same keys that
        // getIntents reads from a link; the callback below adjusts the content per platform.
        OnekeyShare oks = new OnekeyShare();

        // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.launcher, getString(R.string.app_name));
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我刚刚在 @示例应用 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~ "+"http://api.shop.example:80/hotel.jsp?resturantId="+RestaurantId + "&resturantName=" + RestaurantName);

        // 按平台定制分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

        // Clears the useAnimation field, which is not declared in this class, before the share
        // panel opens.
        useAnimation = false;
        oks.show(this);
    }

    // 按平台定制分享内容
    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback
    {

        /**
         * Called by ShareSDK for the chosen platform; each if tests one platform name and fills
         * only the fields that platform uses, so a platform with no matching branch keeps the
         * default text from showShare.
         */
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare)
        {

            /**
             * 超市名称 超市id 超市头像
             */

            String text_nourl = "我刚刚在 @示例应用 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~";
            // text includes the link, while text_nourl leaves it out for the two WeChat types,
            // which receive the link separately through setUrl.
            String text = "我刚刚在 @示例应用 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~"+"http://api.shop.example:80/hotel.jsp?resturantId="+RestaurantId + "&resturantName=" + RestaurantName;
            String url = "http://api.shop.example:80/hotel.jsp?resturantId="+RestaurantId + "&resturantName=" + RestaurantName;
            // The condition is checked from left to right, so a null restaurant (details not
            // loaded) never reaches getLogoSmallImg.
            String imgUrl;
            // Falls back to a default logo when the small logo is the Stringnull placeholder, the
            // literal "null" or blank, or when the details have not arrived yet.
            if (restaurant == null || restaurant.getLogoSmallImg().equals(getResources().getString(R.string.Stringnull)) || "null".equals(restaurant.getLogoSmallImg()) || restaurant.getLogoSmallImg().toString().trim().length() == 0)
            {
                imgUrl = "http://www.shop.example/image/logo48.png";
            }
            else
            {
                imgUrl = restaurant.getLogoSmallImg();
            }
            // Title, title link, site and comment are shared by the branches below, which use
            // different subsets of them.
            String title = RestaurantName;
            String titleUrl = "http://api.shop.example:80/hotel.jsp?resturantId="+RestaurantId + "&resturantName=" + RestaurantName;
            String site = getString(R.string.app_name);
            String siteUrl = "http://www.shop.example/repastmanange/home/home.html";
            String comment = "这个真的很不错！值得推荐哦~";
            // Weibo gets only the text with the link; the println sends that text to standard
            // output.
            if (SinaWeibo.NAME.equals(platform.getName()))
            {
                paramsToShare.setText(text);
                System.out.println(text);
            }
            if (QZone.NAME.equals(platform.getName()))
            {
                paramsToShare.setTitle(title);
                paramsToShare.setTitleUrl(titleUrl);
                paramsToShare.setText(text);
                paramsToShare.setImageUrl(imgUrl);
                paramsToShare.setSite(site);
                paramsToShare.setSiteUrl(siteUrl);
            }
            // WeChat and WeChat Moments get the same webpage share: title, text without the link,
            // image and a separate url.
            if (Wechat.NAME.equals(platform.getName()))
            {
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                paramsToShare.setTitle(title);
                paramsToShare.setText(text_nourl);
                paramsToShare.setImageUrl(imgUrl);
                paramsToShare.setUrl(url);
            }
            if (WechatMoments.NAME.equals(platform.getName()))
            {
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                paramsToShare.setTitle(title);
                paramsToShare.setText(text_nourl);
                paramsToShare.setImageUrl(imgUrl);
                paramsToShare.setUrl(url);
            }
            if (QQ.NAME.equals(platform.getName()))
            {
                paramsToShare.setTitle(title);
                paramsToShare.setTitleUrl(titleUrl);
                paramsToShare.setText(text);
                paramsToShare.setImageUrl(imgUrl);
            }
            if (Renren.NAME.equals(platform.getName()))
            {
                paramsToShare.setTitle(title);
                paramsToShare.setTitleUrl(titleUrl);
                paramsToShare.setText(text);
                paramsToShare.setImageUrl(imgUrl);
                paramsToShare.setComment(comment);
            }
            // SMS gets just the title and the text with the link, with no image.
            if (ShortMessage.NAME.equals(platform.getName()))
            {
                paramsToShare.setTitle(title);
                paramsToShare.setText(text);
            }

        }
    }
}
