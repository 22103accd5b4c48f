/*
 * Shows the signed-in user's orders in one pull-to-refresh list that switches between four tabs:
 * all orders, takeaway, awaiting comment and in-use orders. Selecting a tab swaps in a fresh
 * adapter and records the tab in radioNo. Refresh, load-more and retry read radioNo to pick which
 * list request to send, and currentState tells the result handlers whether to replace or append.
 * Results arrive in update by numeric state and fill the adapter plus a mirror list that the
 * delete callbacks read. A table QR scan starts in Scan, returns in onActivityResult, is posted by
 * doTaskScanCodes and ends in scanCodeToAction.
 */
package com.lordator.cat.opview.ld.taborder.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.oppoint.active.MyOperationOppointActivity;
import com.lordator.cat.opview.ld.my.order.active.MyOperationOrderActivity;
import com.lordator.cat.opview.ld.my.outorder.active.MyOperationOutOrderActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.CancleTakeAwayOrder;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active.BusinessScanCodeActivity;
import com.lordator.cat.opview.ld.taborder.adapter.AllOrderAdapter;
import com.lordator.cat.opview.ld.taborder.adapter.CommentingOrderAdapter;
import com.lordator.cat.opview.ld.taborder.adapter.TakeOveringOrderAdapter;
import com.lordator.cat.opview.ld.taborder.adapter.UsingOrderAdapter;
import com.lordator.cat.opview.ld.taborder.entity.AllOrder;
import com.lordator.cat.opview.ld.taborder.entity.AllOrderResponse;
import com.lordator.cat.opview.ld.taborder.entity.CommentingOrder;
import com.lordator.cat.opview.ld.taborder.entity.CommentingOrderResponse;
import com.lordator.cat.opview.ld.taborder.entity.TakeOveringOrder;
import com.lordator.cat.opview.ld.taborder.entity.TakeOveringOrderResponse;
import com.lordator.cat.opview.ld.taborder.entity.UsingOrder;
import com.lordator.cat.opview.ld.taborder.entity.UsingOrderResponse;
import com.lordator.cat.opview.ld.taborder.imp.ScanCodeImp;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.DialogDeleteOrderErr;
import com.lordator.cat.tools.dialog.DialogNoTitleTwoButton;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.swipeRefreshLoadListview.me.maxwin.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Implements the three adapters' delete listeners, so a delete tap on the all, takeaway or
 * commenting tab lands in listenerImp. It also implements ScanCodeImp, so list rows can start a
 * table scan through Scan.
 */
public class UsingOrderActivity extends BaseActivity implements ScanCodeImp, AllOrderAdapter.OnDeleteAllListener, TakeOveringOrderAdapter.OnDeleteTakeOveringListener, CommentingOrderAdapter.OnDeleteCommentingListener {
    /**
     * Request code for the scanner started in Scan; onActivityResult acts only on this code and
     * ignores any other.
     */
    public static final int REQUESTCODE = 1;
    /**
     * Values of currentState: Updata makes the result handlers replace the list and stop the
     * refresh header, while LoadMore makes them append and stop the load-more footer.
     */
    private static final int Updata = 0;
    private static final int LoadMore = 1;
    private View content;
    private TextView empty;
    private View login;
    private View loading;
    private View error;
    private UsingOrderAdapter adapter;
    private TakeOveringOrderAdapter takeOvertingAdapter;
    private AllOrderAdapter allAdapter;
    private CommentingOrderAdapter commentingAdapter;
    private UsingOrderResponse usingOrderResponse;
    private TakeOveringOrderResponse takeOveringOrderResponse;
    private AllOrderResponse allOrderResponse;
    private CommentingOrderResponse commentingOrderResponse;
    /**
     * Page size. onLoadMore asks for another page only while the row count is a multiple of this,
     * so a short page is taken as the last one.
     */
    private static final int Count = 10;
    public XListView refreshListView;
    private Button reloading;
    private FrameLayout root;
    private RadioGroup tabs;
    private View allOrder_layout;
    /**
     * Mirror lists of the all, takeaway and commenting tabs, kept in adapter row order so
     * listenerImp can look up an order by the position an adapter reports. They are cleared on
     * refresh and appended on load more.
     */
    private List<AllOrder> list_newall = new ArrayList<AllOrder>();
    private List<TakeOveringOrder> list_newtakeover = new ArrayList<TakeOveringOrder>();
    private List<CommentingOrder> list_newcomment = new ArrayList<CommentingOrder>();
    /**
     * Row to drop once a delete request succeeds (state 117); -1 means no row, and the 117 branch
     * then does nothing.
     */
    private int position_delete = -1;
    private LinearLayout lil_content;
    private View empty_view;
    private TextView tv_dingdan;
    /**
     * Passed to sendCommend together with 13 when load more finds that no further page exists.
     */
    private static final int CloseFresh = 100;
    private ScanGlobalResponse scanGlobalResponse;
    /**
     * 用于提供状态
     */
    private int currentState = 0;
    /**
     * Static, so the value outlives this activity instance. showLogin sets it false, and onResume
     * sets it back to true only on the all tab after the user has signed in.
     */
    private static boolean isLogin = true;
    /**
     * Current tab: 1 all, 2 takeaway, 3 commenting, 4 in-use. It defaults to 1 to match the
     * all-orders adapter that initView installs first.
     */
    private int radioNo = 1;
    /**
     * Filled by Scan from its orderId and preordainId arguments; id becomes the preordainId of a
     * hand scan whose actiontype is 5.
     */
    private String id = "";
    private String orderId = "";
    private ImageButton back_btn;
    /**
     * 拨打电话的提示框
     */
    private DialogNoTitleTwoButton confirmDialog;

    /**
     * Loader for the in-use tab. It fetches page 1 with the loading indicator only when the
     * adapter is empty, which always holds right after the tab listener creates a new adapter.
     * showUsingOrder runs on both paths, so lil_content is shown again even after showLogin hid
     * it.
     */
    private void loading() {
        if (isLogin()) {
            Log.d("test", "已经登陆");
            if (adapter.getCount() == 0) {
                getUsingOrder(1, true);
            }
        } else {
            Log.d("test", "未登陆");
            showLogin();
        }
        showUsingOrder();
    }

    /**
     * Takeaway tab loader; same pattern as the in-use loader: fetch page 1 only when the new
     * adapter is empty, then show the framed list area.
     */
    private void takeAwayOrder() {
        if (isLogin()) {
            Log.d("test", "已经登陆");
            if (takeOvertingAdapter.getCount() == 0) {
                getTakeAwayOrder(1, true);
            }
        } else {
            Log.d("test", "未登陆");
            showLogin();
        }
        showUsingOrder();
    }

    /**
     * Unlike the other three loaders, showUsingOrder runs only when signed in, so the login screen
     * set by showLogin keeps lil_content hidden on this tab.
     */
    private void allOrder() {
        if (isLogin()) {
            Log.d("test", "已经登陆");
            if (allAdapter.getCount() == 0) {
                getAllOrder(1, true);
            }
            showUsingOrder();
        } else {
            Log.d("test", "未登陆");
            showLogin();
        }
    }

    /**
     * Commenting tab loader; same pattern as the takeaway loader.
     */
    private void commentingOrder() {
        if (isLogin()) {
            Log.d("test", "已经登陆");
            if (commentingAdapter.getCount() == 0) {
                getCommentingOrder(1, true);
            }
        } else {
            Log.d("test", "未登陆");
            showLogin();
        }
        showUsingOrder();

    }


    /**
     * 获取点餐订单
     *
     * @param page 第几页
     */
    private void getUsingOrder(int page, boolean loading) {
        // The page number is sent under the key showType and the user id comes from the shared
        // phone object; the boolean is passed straight to doTask.
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
        postParams.add("showType", String.valueOf(page));
        // Success is handled in update, whose case 1 casts the data to UsingOrderResponse.
        doTask(RequestFactory.getUsingOrderList, postParams, loading);
    }

    /**
     * 获取外卖订单
     *
     * @param page 第几页
     */
    private void getTakeAwayOrder(int page, boolean loading) {
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
        postParams.add("showType", String.valueOf(page));
        // update case 3 casts the reply to TakeOveringOrderResponse and fills the takeaway tab.
        doTask(RequestFactory.getTakeOveringOrderList, postParams, loading);
    }

    /**
     * 获取所有订单
     *
     * @param page 第几页
     */
    private void getAllOrder(int page, boolean loading) {
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
        postParams.add("showType", String.valueOf(page));
        // update case 7 casts the reply to AllOrderResponse and fills the all tab.
        doTask(RequestFactory.getAllOrderList, postParams, loading);
    }

    /**
     * 获取待评价订单
     *
     * @param page 第几页
     */
    private void getCommentingOrder(int page, boolean loading) {
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
        postParams.add("showType", String.valueOf(page));
        // update case 5 casts the reply to CommentingOrderResponse and fills the commenting tab.
        doTask(RequestFactory.getCommentingOrderList, postParams, loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.usingorder_activity);
        // initView must run before allOrder, because allOrder reads allAdapter and the views that
        // initView sets up.
        initView();
        allOrder();
    }

    private void initView() {

        root = (FrameLayout) findViewById(R.id.root);
        content = findViewById(R.id.content);
        empty = (TextView) findViewById(R.id.empty);
        empty.setVisibility(View.GONE);
        login = findViewById(R.id.login);
        empty_view = findViewById(R.id.empty_view);
        tv_dingdan = (TextView) findViewById(R.id.tv_dingdan);
        lil_content = (LinearLayout) findViewById(R.id.lil_content);
        // When opened from the message screen, a back button is shown. It finishes the whole tab
        // group and restarts NewTabActivity with TYPE 3 instead of only closing this activity.
        if (getIntent().getStringExtra("from") != null) {
            if (getIntent().getStringExtra("from").equals("my_message_base")) {
                back_btn = (ImageButton) findViewById(R.id.back_btn);
                back_btn.setVisibility(View.VISIBLE);
                back_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NewTabActivity.group.finish();
                        Intent mIntent = new Intent(UsingOrderActivity.this, NewTabActivity.class);
                        mIntent.putExtra("TYPE", "3");
                        startActivity(mIntent);
                        finish();
                    }
                });
            }
        }
        refreshListView = (XListView) findViewById(R.id.list);

        // The loading and network-error overlays are inflated once and stacked on root, hidden
        // until a show method picks one. The null checks stop a second initView from adding them
        // twice.
        if (loading == null) {
            loading = LayoutInflater.from(this).inflate(R.layout.loading, null);
            loading.setVisibility(View.GONE);
            root.addView(loading);
        }

        if (error == null) {
            error = LayoutInflater.from(this).inflate(R.layout.network_error, null);
            reloading = (Button) error.findViewById(R.id.btn_wlan);
            error.setVisibility(View.GONE);
            root.addView(error);
        }

        tabs = (RadioGroup) findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab switch creates a fresh adapter, so earlier rows are discarded and the
                // loader always sees an empty adapter. It then requests page 1 in replace mode.
                currentState = Updata;
                if (checkedId == R.id.take_over) {
                    takeOvertingAdapter = new TakeOveringOrderAdapter(UsingOrderActivity.this);
                    refreshListView.setAdapter(takeOvertingAdapter);
                    takeOvertingAdapter.setDeleteListener(UsingOrderActivity.this);
                    takeAwayOrder();
                    radioNo = 2;
                    empty_view.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.all) {
                    allAdapter = new AllOrderAdapter(UsingOrderActivity.this);
                    refreshListView.setAdapter(allAdapter);
                    allAdapter.setDeleteListener(UsingOrderActivity.this);
                    allOrder();
                    empty_view.setVisibility(View.VISIBLE);
                    radioNo = 1;
                } else if (checkedId == R.id.comment) {
                    commentingAdapter = new CommentingOrderAdapter(UsingOrderActivity.this);
                    refreshListView.setAdapter(commentingAdapter);
                    commentingAdapter.setDeleteListener(UsingOrderActivity.this);
                    commentingOrder();
                    empty_view.setVisibility(View.VISIBLE);
                    radioNo = 3;
                } else {
                    radioNo = 4;
                    adapter = new UsingOrderAdapter(UsingOrderActivity.this);
                    refreshListView.setAdapter(adapter);
                    loading();
                }
            }
        });

        allOrder_layout = findViewById(R.id.allorder);

        refreshListView.setPullLoadEnable(true);
        refreshListView.setPullRefreshEnable(true);
        refreshListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 of the current tab without the loading overlay,
                // and its result replaces the rows.
                currentState = Updata;
                if (1 == radioNo) {
                    getAllOrder(1, false);
                } else if (2 == radioNo) {
                    getTakeAwayOrder(1, false);
                } else if (3 == radioNo) {
                    getCommentingOrder(1, false);
                } else {
                    getUsingOrder(1, false);
                }
            }

            @Override
            public void onLoadMore() {
                currentState = LoadMore;
                // The row count of the current tab's adapter drives paging; radioNo picks which
                // adapter to read.
                int count = 0;
                if (2 == radioNo) {
                    count = takeOvertingAdapter.getCount();
                } else if (1 == radioNo) {
                    count = allAdapter.getCount();
                } else if (3 == radioNo) {
                    count = commentingAdapter.getCount();
                } else {
                    count = adapter.getCount();
                }

                // With 20 rows, 20 % 10 is 0, so page 20 / 10 + 1 = 3 is requested. With 15 rows
                // the last page was short, so no request is made and the footer is stopped. An
                // empty list gives page 1.
                if (count % Count == 0) {
                    if (2 == radioNo) {
                        getTakeAwayOrder(count / Count + 1, false);
                    } else if (1 == radioNo) {
                        getAllOrder(count / Count + 1, false);
                    } else if (3 == radioNo) {
                        getCommentingOrder(count / Count + 1, false);
                    } else {
                        getUsingOrder(count / Count + 1, false);
                    }
                } else {
                    sendCommend(null, 13, CloseFresh);
                    refreshListView.stopLoadMore();
                }
            }
        });
        // The all tab is the starting tab, matching radioNo's default of 1 and the allOrder call
        // in onCreate.
        allAdapter = new AllOrderAdapter(this);
        allAdapter.setDeleteListener(this);
        refreshListView.setAdapter(allAdapter);

        // Retry button on the network-error overlay: reloads page 1 of the current tab in replace
        // mode with the loading indicator shown.
        reloading.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                currentState = Updata;
                if (2 == radioNo) {
                    getTakeAwayOrder(1, true);
                } else if (1 == radioNo) {
                    getAllOrder(1, true);
                } else if (3 == radioNo) {
                    getCommentingOrder(1, true);
                } else {
                    getUsingOrder(1, true);
                }
            }
        });
        Button order = (Button) findViewById(R.id.order);
        Button appoint = (Button) findViewById(R.id.appoint);
        Button takeaway = (Button) findViewById(R.id.takeaway);
        // The three shortcut buttons on the empty layout get underlined labels through
        // setUnderline.
        setUnderline("去点餐", order);
        setUnderline("去预约", appoint);
        setUnderline("点外卖", takeaway);
    }



    private void setUnderline(String tv, Button button) {
        // Wraps the whole label in one UnderlineSpan, from index 0 to its length, before setting
        // it on the button.
        SpannableString spannableString = new SpannableString(tv);
        spannableString.setSpan(new UnderlineSpan(), 0, tv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(spannableString);
    }


    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 如果是全部订单也需要刷新
         */
        boolean isNeedFresh = AllOrderAdapter.orderScreenNeedsFresh;
        // On the all tab: if an earlier showLogin set the static isLogin to false and the user is
        // now signed in, the tabs come back and page 1 loads if the list is empty. Otherwise a
        // sign-out shows the login view, and a set AllOrderAdapter flag forces a page-1 reload and
        // is then cleared.
        if (tabs.getCheckedRadioButtonId() == R.id.all) {
            if (!isLogin) {
                if (isLogin()) {
                    empty_view.setVisibility(View.VISIBLE);
                    if (allAdapter.getCount() == 0) {
                        getAllOrder(1, true);
                    }
                    showUsingOrder();
                    isLogin = true;
                    tv_dingdan.setVisibility(View.GONE);
                    tabs.setVisibility(View.VISIBLE);
                }
            } else {
                /**
                 * 如果是全部订单也需要刷新
                 */
                if (isLogin) {
                    if (!isLogin()) {
                        showLogin();
                    } else if (AllOrderAdapter.orderScreenNeedsFresh) {
                        currentState = Updata;
                        getAllOrder(1, true);
                        AllOrderAdapter.orderScreenNeedsFresh = false;
                    }
                }
            }
        } else {
            /**
             * 如果是全部订单也需要刷新
             */
            currentState = Updata;

            // On any other tab, a set flag from any of the three adapters reloads page 1 of the
            // current tab. Only the takeaway and commenting flags are cleared here, and each only
            // when its own tab reloads.
            if (isNeedFresh ||TakeOveringOrderAdapter.orderScreenNeedsFresh || CommentingOrderAdapter.orderScreenNeedsFresh) {
                if (2 == radioNo) {
                    getTakeAwayOrder(1, true);
                    TakeOveringOrderAdapter.orderScreenNeedsFresh = false;
                } else if (1 == radioNo) {
                    getAllOrder(1, true);
                } else if (3 == radioNo) {
                    getCommentingOrder(1, true);
                    CommentingOrderAdapter.orderScreenNeedsFresh = false;
                } else {
                    getUsingOrder(1, true);
                }
            }
        }
    }

    private void showAllOrder() {
        lil_content.setVisibility(View.VISIBLE);
        allOrder_layout.setVisibility(View.VISIBLE);
        root.setVisibility(View.GONE);
    }

    /**
     * Shows the framed list area and hides the all-order shortcut layout.
     */
    private void showUsingOrder() {

        lil_content.setVisibility(View.VISIBLE);
        allOrder_layout.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
    }

    /**
     * Each show method leaves one state visible (loading, content with empty text, content with
     * login, error, or the list) and hides the others.
     */
    private void showLoad() {
        loading.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        login.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        refreshListView.setVisibility(View.GONE);
    }

    private void showEmpty() {
        content.setVisibility(View.VISIBLE);
        empty.setVisibility(View.VISIBLE);

        // Empty text is set only for tabs 1 to 3; on the in-use tab the label keeps whatever text
        // it had before.
        if (2 == radioNo) {

            empty.setText("您还没有下单哦，进来看看吧！");
        } else if (1 == radioNo) {
            empty.setText("您还没有下单哦，进来看看吧！");
        } else if (3 == radioNo) {

            empty.setText("您还没有未评价的订单");
        }
        login.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        refreshListView.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    private void showLogin() {
        // Besides swapping views, this sets the static isLogin to false so onResume can spot a
        // later sign-in. It also replaces the tab bar with tv_dingdan.
        empty_view.setVisibility(View.GONE);
        isLogin = false;
        lil_content.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        tabs.setVisibility(View.GONE);
        tv_dingdan.setVisibility(View.VISIBLE);

        login.setVisibility(View.VISIBLE);
        Log.d("test", "显示未登陆");
        error.setVisibility(View.GONE);
        refreshListView.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    private void showError() {
        // Leaves lil_content, the tabs and empty_view as they are; the overlay's retry button
        // leads back to a reload.
        content.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        login.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        refreshListView.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    private void showList() {
        content.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        login.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        refreshListView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    private boolean isLogin() {
        // Signed in means the stored user name is non-blank after trimming and matches neither the
        // Stringnull resource text nor the literal text null.
        return phone.getUsers().getUserName().trim().length() != 0 && !phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull)) && !"null".equals(phone.getUsers().getUserName());
    }

    @Override
    public void update(Object data, int requestState) {
        super.update(data, requestState);
        // Dispatches results by state. States 7, 1, 3 and 5 carry the all, in-use, takeaway and
        // commenting lists. States 8, 2, 4, 6 and 100001 show the error overlay. States 111 and
        // 222 end a table scan, and 117 and 118 end a delete.
        switch (requestState) {
            case 7:
                // 获取到成功消息
                allOrderResponse = (AllOrderResponse) data;
                // 成功展示
                onsuccessAll();
                break;
            case 8:
                // 错误
                showError();
                break;
            case 1:
                // 获取到成功消息
                usingOrderResponse = (UsingOrderResponse) data;
                // 成功展示
                onsuccess();
                break;
            case 2:
                // 错误
                showError();
                break;
            case 3:
                // 获取到外卖成功
                takeOveringOrderResponse = (TakeOveringOrderResponse) data;
                // 成功展示
                onsuccessTakeOvering();
                break;
            case 4:
                // 错误
                showError();
                break;
            case 5:
                // 获取到待评价成功
                commentingOrderResponse = (CommentingOrderResponse) data;
                // 成功展示
                onsuccessCommenting();
                break;
            case 6:
                // 错误
                showError();
                break;

            case 111:
                /**
                 * 扫码完成
                 */
                scanGlobalResponse = (ScanGlobalResponse) data;
                // 成功展示
                scanCodeToAction();
                break;

            case 222:
                /**
                 * 扫码失败
                 */
                showToast("请重新扫描桌台");
                break;
            case 117:
                //网络请求完成，删除条目，刷新listview
                if (position_delete != -1) {
                    if (radioNo == 1) {
                        list_newall.remove(position_delete);
                        allAdapter.deleteOrder_muneClose();
                        allAdapter.setOrder(list_newall);
                    } else if (radioNo == 2) {
                        list_newtakeover.remove(position_delete);
                        takeOvertingAdapter.deleteOrder_muneClose();
                        takeOvertingAdapter.setOrder(list_newtakeover);
                    } else if (radioNo == 3) {
                        list_newcomment.remove(position_delete);
                        commentingAdapter.deleteOrder_muneClose();
                        commentingAdapter.setOrder(list_newcomment);
                    }
                }
                break;
            case 118:
                //删除用户订单失败，提示用户
                showDialog_deleteOrder();
                break;
            case 100001:
                showError();
                break;
            default:
                break;
        }
        // Runs for every state, including unhandled ones, so empty_view is hidden after any
        // response.
        empty_view.setVisibility(View.GONE);
    }

    private void showDialog_deleteOrder() {
        // Delete-failure dialog; its callback does nothing, so the list is left unchanged.
        DialogDeleteOrderErr dialog = new DialogDeleteOrderErr(this, R.style.transparentFrameWindowStyle, new DialogDeleteOrderErr.OnCustomDialogListener() {
            @Override
            public void back(String name) {

            }
        });

        dialog.show();
    }

    private void onsuccess() {
        // In-use result: replace on Updata, append on LoadMore, stop the matching XListView
        // indicator, then show the empty text or the list by the final row count. This tab keeps
        // no mirror list.
        List<UsingOrder> list = usingOrderResponse.getOrderList();


        if (currentState == Updata) {
            adapter.setOrder(list);
            refreshListView.stopRefresh();
        } else {
            adapter.AddOrder(list);
            refreshListView.stopLoadMore();
        }

        if (adapter.getCount() == 0) {
            showEmpty();
        } else {
            showList();
        }
    }

    /**
     * 全部订单的回调
     */
    private void onsuccessAll() {
        // The all tab reads the response's takeaway list. The mirror list is cleared only on
        // refresh and is always extended, so it holds the same rows in the same order as the
        // adapter.
        List<AllOrder> list = allOrderResponse.getTakeawayOrderList();
        if (currentState == Updata) {
            list_newall.clear();
        }
        list_newall.addAll(list);
        if (currentState == Updata) {
            allAdapter.setOrder(list);
            refreshListView.stopRefresh();
        } else {
            allAdapter.AddOrder(list);
            refreshListView.stopLoadMore();
        }

        if (allAdapter.getCount() == 0) {
            showEmpty();
        } else {
            showList();
        }
    }

    /**
     * 待评价订单的回调
     */
    private void onsuccessCommenting() {
        // Same replace-or-append flow as the all tab, reading the response's appraise list into
        // the commenting mirror and adapter.
        List<CommentingOrder> list = commentingOrderResponse.getAppraiseList();

        if (currentState == Updata) {
            list_newcomment.clear();
        }
        list_newcomment.addAll(list);
        if (currentState == Updata) {
            commentingAdapter.setOrder(list);
            refreshListView.stopRefresh();
        } else {
            commentingAdapter.AddOrder(list);
            refreshListView.stopLoadMore();
        }

        if (commentingAdapter.getCount() == 0) {
            showEmpty();
        } else {
            showList();
        }
    }

    /**
     * 外卖订单的回调
     */
    private void onsuccessTakeOvering() {
        // Same replace-or-append flow, reading the takeaway list into the takeaway mirror and
        // adapter.
        List<TakeOveringOrder> list = takeOveringOrderResponse.getTakeawayOrderList();

        if (currentState == Updata) {
            list_newtakeover.clear();
        }
        list_newtakeover.addAll(list);
        if (currentState == Updata) {
            takeOvertingAdapter.setOrder(list);
            refreshListView.stopRefresh();
        } else {
            takeOvertingAdapter.AddOrder(list);
            refreshListView.stopLoadMore();
        }

        if (takeOvertingAdapter.getCount() == 0) {
            showEmpty();
        } else {
            showList();
        }
    }

    public void goLogin(View view) {
        // Opens the login screen; the View argument is not used.
        startActivity(new Intent(this, OperationLoginActivity.class));
    }

    public void order(View view) {
        // isFastDoubleClick filters rapid repeat taps, so one tap opens one restaurant list; the
        // city id is passed as a string.
        if (!OnClickUtil.isFastDoubleClick()) {
            Intent intent = new Intent(this, BusinessOrderReatrantActivity.class);
            intent.putExtra("CityId", phone.getCityBean().getCityId() + "");
            // isback is set for the dine-in and appointment lists but not for the takeaway list.
            intent.putExtra("isback", true);
            startActivity(intent);
        }

    }

    public void preordain(View view) {
        if (!OnClickUtil.isFastDoubleClick()) {
            Intent intent = new Intent(this, BusinessAppointReatrantActivity.class);
            intent.putExtra("CityId", phone.getCityBean().getCityId() + "");
            intent.putExtra("isback", true);
            startActivity(intent);
        }
    }

    public void takeaway(View view) {
        if (!OnClickUtil.isFastDoubleClick()) {
            Intent intent = new Intent(this, BusinessOutOrderReatrantActivity.class);
            intent.putExtra("CityId", phone.getCityBean().getCityId() + "");
            startActivity(intent);
        }
    }

    public void myorderlist(View view) {
        // The three my-list handlers send a signed-out user to the login screen instead of the
        // list.
        if (!isLogin()) {
            goLogin(view);
        } else {
            startActivity(new Intent(this, MyOperationOrderActivity.class));
        }
    }

    public void mypreordainlist(View view) {
        if (!isLogin()) {
            goLogin(view);
        } else {
            startActivity(new Intent(this, MyOperationOppointActivity.class));
        }
    }

    public void mytakeawaylist(View view) {
        if (!isLogin()) {
            goLogin(view);
        } else {
            startActivity(new Intent(this, MyOperationOutOrderActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUESTCODE:
                // Acts only when the scanner returns result code 111. A result of Scan_Hand
                // carries the order details as extras; any other result is parsed as the scanned
                // link text.
                if (resultCode == 111) {
                    String result = data.getStringExtra("result");
                    if (result.equals("Scan_Hand")) {
                        int orderId = data.getIntExtra("orderId", 0);
                        String restaurantId = data.getStringExtra("restaurantId");
                        int actiontype = data.getIntExtra("actiontype", -1);
                        OrderRestaurant restaurant = (OrderRestaurant) data.getSerializableExtra("restaurant");
                        String tableId = data.getStringExtra("tableId");
                        // This locally built response is replaced in update case 111 by the
                        // server's response once the scan request succeeds.
                        scanGlobalResponse = new ScanGlobalResponse();
                        scanGlobalResponse.setRestaurant(restaurant);
                        scanGlobalResponse.setActiontype(actiontype);
                        scanGlobalResponse.setOrderId(orderId);
                        // For actiontype 5, the preordainId is the id that Scan saved earlier.
                        if (actiontype == 5) {
                            scanGlobalResponse.setPreordainId(UsingOrderActivity.this.id);
                        }

                        doTaskScanCodes(restaurantId, tableId, orderId);
                    } else {
                        String restaurantId = "", tableId = "";
                        // Parses the text after the first ?, so ...?restaurantId=12&tableId=3
                        // gives 12 and 3. Without a ?, indexOf returns -1 and the whole text is
                        // split. Keys match by prefix, and the value is the text between the first
                        // and second =.
                        int res = result.indexOf("?");
                        String date = result.substring(res + 1);
                        String[] r = date.split("&");
                        for (String name : r) {
                            if (name.startsWith("restaurantId") && name.contains("="))
                                restaurantId = name.split("=", -1)[1];
                            if (name.startsWith("tableId") && name.contains("="))
                                tableId = name.split("=", -1)[1];
                        }
                        // Both ids are stored even when empty, overwriting earlier values; the
                        // check below then decides whether the request is sent.
                        SharedConfig mShareConfig = new SharedConfig(this);
                        SharedPreferences shared = mShareConfig.GetConfig();
                        SharedPreferences.Editor editor = shared.edit();
                        editor.putString("restaurantId", restaurantId);
                        editor.putString("tableId", tableId);
                        editor.commit();
                        if (!"".equals(restaurantId) && !"".equals(tableId)) {
                            // orderId 0 marks a plain table scan with no existing order.
                            doTaskScanCodes(restaurantId, tableId, 0);
                        } else {
                            showToast("请扫面桌台上的二维码...");
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 扫描二维码信息
     *
     * @param restaurantId
     * @param tableId
     */
    protected void doTaskScanCodes(String restaurantId, String tableId, int orderId) {
        // Same sign-in test as isLogin, negated; a signed-out user is sent to login and no request
        // is made.
        if (phone.getUsers().getUserName().trim().length() == 0 || phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull)) || "null".equals(phone.getUsers().getUserName())) {
            startActivity(new Intent(this, OperationLoginActivity.class));
        } else {
            MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
            params.add("userId", String.valueOf(phone.getUsers().getUserId()));
            params.add("restaurantId", restaurantId);
            params.add("deskId", tableId);
            params.add("orderId", String.valueOf(orderId));
            // update case 111 casts the reply to ScanGlobalResponse and calls scanCodeToAction,
            // while case 222 asks the user to scan again.
            doTask(RequestFactory.SCANCODE, params, true);
        }
    }

    private void scanCodeToAction() {
        // Routes on actiontype: 1 opens the dish list, 2 the order detail in a new task, 4 the
        // scan-code screen with restaurant and desk ids, and 5 the appointment detail. Value 3 and
        // any other value do nothing.
        switch (scanGlobalResponse.getActiontype()) {
            case 1: {
                Intent intent_order = new Intent();
                intent_order.setClass(this, OperationDishlistActivity.class);
                intent_order.putExtra("RestaurantName", scanGlobalResponse.getRestaurant().getRestaurantName());
                intent_order.putExtra("restrantId", String.valueOf(scanGlobalResponse.getRestaurant().getRestaurantId()));
                intent_order.putExtra("RestaurantAddress", scanGlobalResponse.getRestaurant().getRestaurantAddr());
                intent_order.putExtra("tel", scanGlobalResponse.getRestaurant().getTel());
                startActivity(intent_order);
            }
            break;
            case 2: {
                Intent intent = new Intent(this, OderdetailActivity.class);
                intent.putExtra("orderId", String.valueOf(scanGlobalResponse.getOrderId()));
                intent.putExtra("preordainId", String.valueOf(scanGlobalResponse.getPreordainId()));
                intent.putExtra("orderFrom", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            break;
            case 4: {
                Intent about_intent = new Intent(this, BusinessScanCodeActivity.class);
                about_intent.putExtra("restaurantId", String.valueOf(scanGlobalResponse.getRestaurant().getRestaurantId()));
                about_intent.putExtra("deskId", String.valueOf(scanGlobalResponse.getDeskId()));
                startActivity(about_intent);
            }
            break;
            case 5: {
                Intent pre_intent = new Intent(this, AppointmentDetailActivity.class);
                pre_intent.putExtra("restaurantId", String.valueOf(scanGlobalResponse.getRestaurant().getRestaurantId()));
                pre_intent.putExtra("preordainId", String.valueOf(scanGlobalResponse.getPreordainId()));
                startActivity(pre_intent);
            }
            break;
            default:
                break;

        }
    }

    @Override
    public void Scan(String restaurantName, String orderId, String preordainId) {
        // Stores orderId in id and preordainId in orderId; id is later used as the preordainId of
        // a hand scan. Integer.parseInt throws NumberFormatException if orderId is not a whole
        // number.
        this.id = orderId;
        this.orderId = preordainId;
        Intent intent = new Intent();
        intent.putExtra("restaurantName", restaurantName);
        intent.putExtra("orderId", Integer.parseInt(orderId));
        intent.setClass(UsingOrderActivity.this, MipcaActivityCapture.class);
        // The scanner is started for a result, with CLEAR_TOP set; its answer comes back to
        // onActivityResult under REQUESTCODE.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isFinish = false;
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            NewTabActivity.group.returnHomeTab();
            isFinish = true;
        } else {
            // 如果不是back键正常响应
            isFinish = super.onKeyDown(keyCode, event);
        }
        return isFinish;
    }

    /**
     * 卡片，删除回调
     *
     * @param position
     */
    private void listenerImp(int position) {
        String takeawayId = null;
        String orderId1 = null;
        String takeawayStatus = null;
        // Resolves the order from the current tab's mirror list by position. Commenting orders are
        // treated as status 4 whatever their own state.
        if (radioNo == 1) {
            AllOrder order1 = list_newall.get(position);
            takeawayId = order1.getTakeawayId();
            orderId1 = order1.getOrderId();
            takeawayStatus = order1.getTakeawayStatus();
        } else if (radioNo == 2) {
            TakeOveringOrder order2 = list_newtakeover.get(position);
            takeawayId = order2.getTakeawayId();
            orderId1 = order2.getOrderId();
            takeawayStatus = order2.getTakeawayStatus();
        } else if (radioNo == 3) {
            CommentingOrder order3 = list_newcomment.get(position);
            takeawayId = order3.getTakeawayId();
            orderId1 = order3.getOrderId();
            takeawayStatus = "4";
        }

        // Status decides the outcome: 2, 7 and 13 open CancleTakeAwayOrder with the takeaway id,
        // and 3, 6 and 8 show the call dialog. 0, 1, 4, 5, 9 to 12 and 14 show a toast, and any
        // other value does nothing.
        if (Integer.parseInt(takeawayStatus) == 0) {
            Toast.makeText(UsingOrderActivity.this, "该订单超时未付款，已自动取消。", Toast.LENGTH_LONG).show();
        } else if (Integer.parseInt(takeawayStatus) == 1) {
            Toast.makeText(UsingOrderActivity.this, "您还未提交该订单。", Toast.LENGTH_LONG).show();

        } else if (Integer.parseInt(takeawayStatus) == 2) {
            Intent i = new Intent(UsingOrderActivity.this, CancleTakeAwayOrder.class);
            i.putExtra("takeawayId", String.valueOf(takeawayId));
            startActivity(i);
        } else if (Integer.parseInt(takeawayStatus) == 3) {
            showConfirmDialog("000-00000000");
        } else if (Integer.parseInt(takeawayStatus) == 4) {
            Toast.makeText(UsingOrderActivity.this, "该订单已经交易完成，无法取消。", Toast.LENGTH_LONG).show();
        } else if (Integer.parseInt(takeawayStatus) == 5) {
            Toast.makeText(UsingOrderActivity.this, "该订单已经交易完成，无法取消。", Toast.LENGTH_LONG).show();
        } else if (Integer.parseInt(takeawayStatus) == 6) {
            showConfirmDialog("000-00000000");
        } else if (Integer.parseInt(takeawayStatus) == 7) {
            Intent i = new Intent(UsingOrderActivity.this, CancleTakeAwayOrder.class);
            i.putExtra("takeawayId", String.valueOf(takeawayId));
            startActivity(i);
        } else if (Integer.parseInt(takeawayStatus) == 8) {
            showConfirmDialog("000-00000000");
        } else if (Integer.parseInt(takeawayStatus) == 9) {
            Toast.makeText(UsingOrderActivity.this, "该订单已经被商家决绝受理，自动取消。", Toast.LENGTH_LONG).show();
        } else if (Integer.parseInt(takeawayStatus) == 10) {
            Toast.makeText(UsingOrderActivity.this, "该订单正在申请退款，不能取消。", Toast.LENGTH_LONG).show();
        } else if (Integer.parseInt(takeawayStatus) == 11) {
            Toast.makeText(UsingOrderActivity.this, "该订单申请退款失败，不能取消。", Toast.LENGTH_LONG).show();
        } else if (Integer.parseInt(takeawayStatus) == 12) {
            Toast.makeText(UsingOrderActivity.this, "该订单已经申请退款成功，不能取消。", Toast.LENGTH_LONG).show();
        } else if (Integer.parseInt(takeawayStatus) == 13) {
            Intent i = new Intent(UsingOrderActivity.this, CancleTakeAwayOrder.class);
            i.putExtra("takeawayId", String.valueOf(takeawayId));
            startActivity(i);
        } else if (Integer.parseInt(takeawayStatus) == 14) {
            Toast.makeText(UsingOrderActivity.this, "该订单已经被商家取消。", Toast.LENGTH_LONG).show();
        }
    }

    private void showConfirmDialog(String str_tel) {
        // The dialog is built once and reused afterwards, so str_tel takes effect only on the
        // first call.
        if (confirmDialog == null) {
            confirmDialog = new DialogNoTitleTwoButton(UsingOrderActivity.this, R.style.transparentFrameWindowStyle, str_tel);
            Window window = confirmDialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Places the dialog at the bottom by setting y to the display height, with full width,
            // wrap height and the menu animation; a touch outside closes it.
            wl.x = 0;
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 设置显示位置
            confirmDialog.onWindowAttributesChanged(wl);
            // 设置点击外围解散
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.show();


            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
            // After the dialog is shown, its window is set again to the full display width and
            // wrapped height.
            confirmDialog.getWindow().setLayout(d.getWidth() * 1, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            confirmDialog.show();
        }
    }

    /**
     * 待评价页面删除点击回调
     *
     * @param position4
     */
    @Override
    public void OnDeleteCommenting(int position4) {

        // All three delete callbacks share listenerImp, which reads radioNo to choose the mirror
        // list the position refers to.
        listenerImp(position4);
    }

    /**
     * 外卖订单页面删除回调
     *
     * @param position3
     */
    @Override
    public void OnDeleteTakeOvering(int position3) {
        listenerImp(position3);
    }

    /**
     * 所有订单页面删除回调
     *
     * @param position2
     */
    @Override
    public void OnDeleteAll(int position2) {
        listenerImp(position2);
    }
}
