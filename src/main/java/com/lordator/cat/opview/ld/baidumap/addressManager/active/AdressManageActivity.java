/*
 * Shows the signed-in user's delivery addresses and lets them pick, create, edit, delete or make
 * one the default, and hands the chosen address back to the caller as the activity result.
 * onCreate binds the views, starts a Baidu location client whose callback fills the "current
 * location" row, and requests the address list through doTask. Server replies come back through
 * update(Object, int), keyed by request state, and they fill deliveryList, the adapter and the
 * user's default address. Adapter callbacks index deliveryList by position, so they depend on the
 * latest list reply. Before each exit the code copies coordinates onto phone.getUsers() as lats
 * and lots, from the live fix, the saved config or an address.
 */
package com.lordator.cat.opview.ld.baidumap.addressManager.active;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.lordator.android.view.SwipeListView;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.Location;
import com.lordator.cat.opview.ld.baidumap.addressManager.entity.GetAddressListGlobalResponse;
import com.lordator.cat.opview.ld.baidumap.createAddress.active.CreateAdressActivity;
import com.lordator.cat.opview.ld.baidumap.createAddress.entity.Delivery;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.publicld.imp.MyBDLocationListener;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 地址管理 查询地址公共接口
 *
 * @see #onActivityResult(int, int, android.content.Intent)
 */
public class AdressManageActivity extends BaseActivity {
    /**
     * Result code sent by setIntentData(String), which returns only an address string to the
     * caller.
     */
    public static final int RESULT = 222;
    /**
     * Serves as the request code for CreateAdressActivity and also as the result code of the
     * four-argument setIntentData.
     */
    public static final int REQUESTCODE = 0x1;
    /**
     * 传参名
     */
    public final static String LOCATIONED = "AdressManageActivity.code";
    private Button btn_create;// 新建地址
    /**
     * Replaced on every list reply; adapter positions, the delete dialog and the default-address
     * reply all index into it, so it must match what the list shows.
     */
    private List<Delivery> deliveryList;
    private Handler handlers;
    /**
     * Created at most once by LoadAddress; destroyed once a non-empty address arrives, or in
     * onDestroy.
     */
    private Location location = null;
    private AdressListAdapter mListAdapter;
    private SwipeListView mListview;
    private SharedPreferences shared;
    private TextView tv_default;
    private TextView tv_xi;
    TextView tv_adress_location;
    /**
     * -1 means no fix yet; callers use lats and lots only when both are >= 0 and otherwise fall
     * back to the saved "Lats"/"Lots" config, so any negative coordinate also takes the fallback.
     */
    private double lots = -1;
    private double lats = -1;
    /**
     * 入口类型；为1时点击默认地址不修改定位地址标记
     */
    private int type = 0;
    private int posi = 0;
    private int selectPosition = 0;
    /**
     * Becomes "MyMessageBase" when the intent's "from" extra says so; this changes onBack
     * navigation and is forwarded to CreateAdressActivity.
     */
    private String from="HomeTab";

    /**
     * 定位结果回调：记录经纬度并显示当前地址
     */
    private MyBDLocationListener listener = new MyBDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Coordinates are stored on every callback, but the client stops only after a
            // non-empty address; with the one-second scan span it keeps polling until then.
            String address = location.getAddrStr();
            lots = location.getLongitude();
            lats = location.getLatitude();
            if (!TextUtils.isEmpty(address)) {
                tv_adress_location.setText(address);
                AdressManageActivity.this.location.onDestroy();
            }
        }
    };
    /**
     * Position of the last tapped row, read by the 2365 reply to decide which entry becomes the
     * default and the result.
     */
    private int posis = 0;
    private boolean isload = true;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_adressmanage);
        phone.addActivity(this);
        // findView must run first: initMode starts location, whose callback writes to
        // tv_adress_location, and the list reply in update uses mListview and tv_xi.
        findView();
        initMode();
        getAdressList();
    }

    private void findView() {
        btn_create = (Button) findViewById(R.id.btn_create);
        btn_create.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                newCreate(v);
            }
        });
        tv_xi = (TextView) findViewById(R.id.tv_xi);

        tv_adress_location = (TextView) findViewById(R.id.tv_adress_location);
        // From the message screen the current-location row is hidden, so picking the live location
        // is unavailable there.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from")) && "MyMessageBase".equals(getIntent().getStringExtra("from"))) {
            tv_adress_location.setVisibility(View.GONE);
            from="MyMessageBase";
        }
        tv_adress_location.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // "正在定位" is the placeholder shown while locating, and a tap on it is ignored; any
                // other text is sent to NewTabActivity as "frome_address".
                if (!"正在定位".equals(tv_adress_location.getText().toString())) {
                    Intent intent = new Intent(AdressManageActivity.this, NewTabActivity.class);
                    intent.putExtra("frome_address", tv_adress_location.getText().toString());
                    // Prefers the live fix; without one the saved config is used, and 0 is stored
                    // when a key is absent.
                    if (lats >= 0 && lots >= 0) {
                        phone.getUsers().setLats(lats);
                        phone.getUsers().setLots(lots);
                    } else {
                        shared = new SharedConfig(AdressManageActivity.this).GetConfig();
                        phone.getUsers().setLats(shared.getFloat("Lats", 0));
                        phone.getUsers().setLots(shared.getFloat("Lots", 0));
                    }
                    phone.setLocationAddress(true);
                    // The existing tab group is finished before a fresh NewTabActivity starts, and
                    // this screen then closes.
                    NewTabActivity.group.finish();
                    startActivity(intent);
                    finish();
                }
            }
        });

        mListview = (SwipeListView) findViewById(R.id.lv_adress_items);
    }

    /**
     * @see #LOCATIONED
     */
    private void initMode() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra(LOCATIONED);
            // Location starts whenever an intent is present; the LOCATIONED extra is read but does
            // not affect anything.
            LoadAddress();
            type = intent.getIntExtra("type", 0);
        }

    }

    private void LoadAddress() {
        // Guard so that a repeated call never creates a second location client.
        if (location == null) {
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 是否打开GPS
            option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
            option.setPriority(2);
            option.setProdName("XiaoLanMao"); // 设置产品线名称。
            option.setScanSpan(1000); // 定时定位，每隔1秒定位一次
            option.setAddrType("all");

            location = new Location(this, option, listener);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        phone.removeActivity(this);
        // location stays null when initMode saw no intent.
        if (location != null)
            location.onDestroy();
    }

    private void inithandler() {
        handlers = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        setTextLocation(msg.obj);
                        break;
                }
            }
        };
    }

    /**
     * 获取地址列表
     * @see #doTask(int, MultiValueMap, boolean)
     * @see RequestFactory#GETADDRESSLIST
     */
    private void getAdressList() {
        // Collapses any swiped-open row before the list is reloaded.
        if (mListview != null)
            mListview.close();
        // A blank user name, the R.string.Stringnull text or the literal "null" all count as
        // signed out; this branch opens login but keeps the activity open.
        if (phone.getUsers().getUserName().trim().length() == 0 || phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull)) || "null".equals(phone.getUsers().getUserName())) {
            startActivity(new Intent(this, OperationLoginActivity.class));
            return;
        }
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        Users user = phone.getUsers();
        if (!user.isLogined()) {
            startActivity(new Intent(this, OperationLoginActivity.class));
            finish();

        } else {
            postParams.add("userId", String.valueOf(user.getUserId()));
            // The reply arrives asynchronously in update, as a GetAddressListGlobalResponse under
            // state 1114.
            doTask(RequestFactory.GETADDRESSLIST, postParams, true);
        }
    }

    private void setTextLocation(Object obj) {
        if (tv_adress_location == null) {
            tv_adress_location = (TextView) findViewById(R.id.tv_adress_location);
        }
        String s = (String) obj;
        try {
            String[] locat = s.split(",");
            tv_adress_location.setText(locat[1]);
        } catch (Exception e) {

        }
    }

    /**
     * Syncs the user's coordinates before finishing. With a default address whose lat and lng both
     * parse above 0, those are used: lat "38.9" and lng "121.6" set 38.9/121.6, while lat "0"
     * leaves the user's values unchanged. With no default address, or an empty lat or lng, it uses
     * the live fix or else the saved config.
     */
    public void onBack(View v) {
        // For the message-screen entry it restarts the tab activity on tab "3", then still runs
        // the coordinate sync and finish below.
        if (("MyMessageBase").equals(from)) {
            NewTabActivity.group.finish();
            Intent mIntent=new Intent(this, NewTabActivity.class);
            mIntent.putExtra("TYPE","3");
            startActivity(mIntent);
        }
        if (phone.getUsers().getDefaultAddress() == null) {
            if(lats >= 0&&lots>=0){
                phone.getUsers().setLats(lats);
                phone.getUsers().setLots(lots);
            }else{
                shared = new SharedConfig(this).GetConfig();
                phone.getUsers().setLats(shared.getFloat("Lats", 0));
                phone.getUsers().setLots(shared.getFloat("Lots", 0));
            }
        } else {
            if (TextUtils.isEmpty(phone.getUsers().getDefaultAddress().getLat()) || TextUtils.isEmpty(phone.getUsers().getDefaultAddress().getLng())) {
                if(lats >= 0&&lots>=0){
                    phone.getUsers().setLats(lats);
                    phone.getUsers().setLots(lots);
                }else {
                    shared = new SharedConfig(this).GetConfig();
                    phone.getUsers().setLats(shared.getFloat("Lats", 0));
                    phone.getUsers().setLots(shared.getFloat("Lots", 0));
                }
            } else {
                if (Double.parseDouble(phone.getUsers().getDefaultAddress().getLat()) > 0 && Double.parseDouble(phone.getUsers().getDefaultAddress().getLng()) > 0) {
                    phone.getUsers().setLats(Double.parseDouble(phone.getUsers().getDefaultAddress().getLat()));
                    phone.getUsers().setLots(Double.parseDouble(phone.getUsers().getDefaultAddress().getLng()));
                }
            }
        }
        finish();
    }

    public void onBackKeyPressed() {

        // Routes the hardware back key through the same coordinate sync and navigation as the back
        // button; the view is unused, so null is passed.
        onBack(null);
    }

    /**
     * 新建地址
     *
     * @param v
     */
    public void newCreate(View v) {
        Intent intent = new Intent(this, CreateAdressActivity.class);
        // Opens the editor in create mode, prefilled with the current-location text; REQUESTCODE
        // routes the result to onActivityResult.
        intent.putExtra("OrderRestrantBaseActivity.mode.key", CreateAdressActivity.AddressMode.ADDRESSCREATE.name());
        intent.putExtra("address", tv_adress_location.getText().toString());
        intent.putExtra("from",from);
        startActivityForResult(intent, REQUESTCODE);
    }

    //onactivityresult的返回值如果是 resultcode==20000，表示当新建地址成功之后，会将该值返回给AdressManagerActivity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x1:
                // 20000 is the success code returned after a new address is saved; other result
                // codes are ignored.
                if (resultCode == 20000) {
                    String lat = data.getStringExtra("lat");
                    String lng = data.getStringExtra("lng");
                    String address = data.getStringExtra("address");
                    String deliveryAddressId = data.getStringExtra("deliveryAddressId");
                    data.getStringExtra("from");
                    // Passes the new address to this screen's caller as the result, then reloads
                    // so the list shows the new entry.
                    setIntentData(address, lat, lng, deliveryAddressId);
                    getAdressList();
                }
                break;
        }
    }

    private void deleteAddress(int position) {
        // Only asks for confirmation; the server request is sent from the dialog's yes button.
        showDialog_delete(position);
    }

    /**
     * 添加默认地址
     *
     * @param position
     * @see #doTask(int, org.springframework.util.MultiValueMap, boolean)
     * @see RequestFactory#ADDDEFAULTADDRESS
     */
    void addDefaultAddress(int position) {
        // Sends the tapped entry back with isDefault "1"; the reply is handled in update, where
        // state 2365 finishes the screen.
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        Users user = phone.getUsers();
        if (!user.isLogined()) {
            startActivity(new Intent(this, OperationLoginActivity.class));
            finish();

        } else {
            postParams.add("userId", String.valueOf(user.getUserId()));
            postParams.add("userName", deliveryList.get(position).getClUserName());
            postParams.add("address", deliveryList.get(position).getAddress());
            postParams.add("telephone", String.valueOf(deliveryList.get(position).getTelephone()));
            String locationName = null;
            // The placeholder city "暂无数据" is sent as "大连"; a null city becomes the string "null"
            // and is sent unchanged.
            if (String.valueOf(deliveryList.get(position).getCity()).equals("暂无数据")) {
                locationName = "大连";
            } else {
                locationName = String.valueOf(deliveryList.get(position).getCity());
            }
            postParams.add("lat", deliveryList.get(position).getLat());
            postParams.add("lng", deliveryList.get(position).getLng());
            postParams.add("locationName", locationName);
            postParams.add("isDefault", "1");
            postParams.add("deliveryAddressId", String.valueOf(deliveryList.get(position).getDeliveryAddressId()));
            doTask(RequestFactory.ADDDEFAULTADDRESS, postParams, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dialog is built once and reused; po holds the row that the shared yes listener deletes.
     */
    Dialog dialogs_delete = null;
    int po = 0;

    /**
     * 删除地址提示栏
     * @param position
     * @see #delete(int)
     */
    public void showDialog_delete(int position) {
        // Set before show so that a reused dialog deletes the most recently chosen row, not the
        // first one.
        po = position;
        if (dialogs_delete == null) {
            View view = getLayoutInflater().inflate(R.layout.address_marger_delete, null);
            dialogs_delete = new Dialog(this, R.style.transparentFrameWindowStyle);
            dialogs_delete.setContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialogs_delete.getWindow();

            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogs_delete.onWindowAttributesChanged(wl);
            dialogs_delete.setCanceledOnTouchOutside(true);
            dialogs_delete.show();
            Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
            Button btn_yes = (Button) view.findViewById(R.id.btn_yes);

            btn_cancle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialogs_delete.dismiss();
                }
            });
            btn_yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Any exception from delete, such as a stale position after the list changed,
                    // is dropped, and the dialog still closes.
                    try {
                        delete(po);
                    } catch (Exception e) {

                    }
                    dialogs_delete.dismiss();
                }
            });

        } else {
            dialogs_delete.show();
        }
    }

    /**
     * 删除地址
     *
     * @param position
     * @see #doTask(int, org.springframework.util.MultiValueMap, boolean)
     * @see RequestFactory#DELETEADDRESS
     */
    private void delete(int position) {
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        Users user = phone.getUsers();
        if (!user.isLogined()) {
            startActivity(new Intent(this, OperationLoginActivity.class));
            finish();

        } else {
            postParams.add("userId", String.valueOf(user.getUserId()));
            postParams.add("deliveryAddressId", String.valueOf(deliveryList.get(position).getDeliveryAddressId()));
            // The reply comes back through update; the list reloads on the states that call
            // getAdressList.
            doTask(RequestFactory.DELETEADDRESS, postParams, false);
        }
    }

    /**
     * Each call replaces the pending result, so the last call before finish decides what the
     * caller receives.
     */
    private void setIntentData(String address) {

        Intent aintent = new Intent();
        aintent.putExtra("address", address);
        setResult(RESULT, aintent);
    }

    /**
     * Carries coordinates and the server id as well as the address, under result code REQUESTCODE
     * rather than RESULT.
     */
    private void setIntentData(String address, String lat, String lng, String deliveryAddressId) {
        Intent aintent = new Intent();
        aintent.putExtra("lat", lat);
        aintent.putExtra("lng", lng);
        aintent.putExtra("address", address);
        aintent.putExtra("deliveryAddressId", deliveryAddressId);
        setResult(REQUESTCODE, aintent);
    }

    @Override
    public void update(Object id, int requestState) {
        super.update(id, requestState);
        switch (requestState) {
            case 1114:
                GetAddressListGlobalResponse response = (GetAddressListGlobalResponse) id;
                if(deliveryList!=null){
                    deliveryList.clear();
                }
                deliveryList = response.getDeliveryList();
                // A null list means no addresses: the result becomes a placeholder and the hint
                // shows, then an empty list replaces null so the size checks and the adapter work.
                if (deliveryList == null) {
                    setIntentData("请选择送餐地址");
                    tv_xi.setText("您当前没有创建地址，为了方便您订购外卖，请点击屏幕下方“新建送餐地址”新建地址");
                    tv_xi.setVisibility(View.VISIBLE);
                } else {
                    tv_xi.setVisibility(View.INVISIBLE);
                }
                if (deliveryList == null) {
                    deliveryList = new ArrayList<Delivery>();
                }
                // Only the first response builds the adapter and its listeners. Later responses
                // hand the new list to the adapter and refresh the empty-list view switch and the
                // user's default address.
                if (mListAdapter == null) {
                    mListview.setRightViewWidth((int) getResources().getDimension(R.dimen.listrigh_width));
                    mListAdapter = new AdressListAdapter(this, mListview.getRightViewWidth(), deliveryList);
                    if (deliveryList.size() == 0) {
                        setIntentData("请选择送餐地址");
                        mListview.setVisibility(View.GONE);
                        tv_xi.setVisibility(View.VISIBLE);
                    } else {
                        mListview.setVisibility(View.VISIBLE);
                        tv_xi.setVisibility(View.GONE);
                    }
                    boolean isHas = false;
                    for (Delivery de : deliveryList) {
                        // Every entry flagged default overwrites the result and the user's default
                        // address, so with several flagged entries the last one wins.
                        if (de.getIsDefault() == 1) {
                            setIntentData(de.getAddress());
                            phone.getUsers().setDefaultAddress(de.getUserAddress());
                            isHas = true;
                        }
                    }
                    if (!isHas) {
                        setIntentData("请选择配送地址");
                    }
                    mListview.setAdapter(mListAdapter);
                    mListAdapter.setOnRightItemClickListener(new AdressListAdapter.onRightItemClickListener() {

                        @Override
                        public void onRightEditItemClick(View v, int position) {
                            // Opens the editor in update mode for this row; it is started without
                            // a request code, so onActivityResult never sees its result.
                            Intent intent = new Intent(AdressManageActivity.this, CreateAdressActivity.class);
                            intent.putExtra("OrderRestrantBaseActivity.mode.key", CreateAdressActivity.AddressMode.ADDRESSUPDATA.name());
                            intent.putExtra("deliveryAddressId", String.valueOf(deliveryList.get(position).getDeliveryAddressId()));
                            System.out.println(String.valueOf(deliveryList.get(position).getDeliveryAddressId()) + "收货地址");

                            startActivity(intent);
                        }

                        @Override
                        public void onRightDeleteItemClick(View v, int position) {
                            deleteAddress(position);
                        }

                        /**
                         *点击地址项
                         * 如果不是默认地址就设置默认地址，否则就结束本界面
                         * @param v
                         * @param position
                         */
                        @Override
                        public void onItemsLongClick(View v, int position) {
                            // Records the row for the 2365 reply; the loop sets the result to the
                            // address at that same index.
                            selectPosition = position;
                            posis = selectPosition;
                            int poi = 0;
                            for (Delivery de : deliveryList) {
                                if (selectPosition == poi) {
                                    setIntentData(de.getAddress());
                                }
                                poi++;
                            }

                            // The user's coordinates change only when both strings are non-empty.
                            if (!TextUtils.isEmpty(deliveryList.get(position).getLat()) && !TextUtils.isEmpty(deliveryList.get(position).getLng())) {
                                phone.getUsers().setLats(Double.parseDouble(deliveryList.get(position).getLat()));
                                phone.getUsers().setLots(Double.parseDouble(deliveryList.get(position).getLng()));
                            }


                            if (deliveryList.get(position).getIsDefault() == 1) {
                                // As the type field's comment describes, the location-address flag
                                // is cleared only when there is no "from" extra and type is not 1.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))||type == 1) {

                                } else {
                                    phone.setLocationAddress(false);
                                }
                                // From the message screen, tapping the current default opens it
                                // for editing; otherwise the screen closes with the result already
                                // set.
                                if ("MyMessageBase".equals(getIntent().getStringExtra("from"))) {
                                    Intent intent = new Intent(AdressManageActivity.this, CreateAdressActivity.class);
                                    intent.putExtra("OrderRestrantBaseActivity.mode.key", CreateAdressActivity.AddressMode.ADDRESSUPDATA.name());
                                    intent.putExtra("deliveryAddressId", String.valueOf(deliveryList.get(position).getDeliveryAddressId()));
                                    System.out.println(String.valueOf(deliveryList.get(position).getDeliveryAddressId()) + "收货地址");
                                    startActivity(intent);
                                } else {
                                    finish();
                                }
                            } else {
                                // Making a row the default needs a mobile number that is not
                                // blank, not the Stringnull text and not "null"; otherwise login
                                // opens.
                                if (phone.getUsers().getMobileNo().trim().length() > 0 && !phone.getUsers().getMobileNo().equals(getResources().getString(R.string.Stringnull)) && !"null".equals(phone.getUsers().getMobileNo())) {
                                    addDefaultAddress(position);
                                } else {
                                    startActivity(new Intent(AdressManageActivity.this, OperationLoginActivity.class));
                                }
                            }
                        }
                    });
                } else {
                    mListAdapter.setData(deliveryList);
                    mListAdapter.notifyDataSetChanged();
                    mListview.setVisibility(deliveryList.size() == 0 ? View.GONE : View.VISIBLE);
                    tv_xi.setVisibility(deliveryList.size() == 0 ? View.VISIBLE : View.GONE);
                    for (Delivery de : deliveryList) {
                        if (de.getIsDefault() == 1) {
                            phone.getUsers().setDefaultAddress(de.getUserAddress());
                        }
                    }
                }
                if (posi == 1) {
                    finish();
                }
                break;
            case 1115:
                NetBean netBean = (NetBean) id;
                // Error code 9 goes through the sign-in check and relogin; any other failure hides
                // the list and shows "获取失败".
                if (netBean != null && netBean.getError_code() == 9) {
                    isLogin();
                } else {
                    mListview.setVisibility(View.GONE);
                    tv_xi.setText("获取失败");
                    tv_xi.setVisibility(View.VISIBLE);
                }
                break;
            case 2236:
                // This state only triggers a list reload.
                getAdressList();
                break;
            case 10001:
                NetBean net = (NetBean) id;
                // Error 50001 opens login; other errors show the failure text.
                if (net.getError_code() == 50001) {
                    goLogin();
                    break;
                }
                tv_xi.setText("获取失败");
                tv_xi.setVisibility(View.VISIBLE);
                break;
            case 100001:
                // Network-unavailable state: the list is hidden and a toast is shown.
                mListview.setVisibility(View.GONE);
                showToast(getString(R.string.message_error_net_disable));
                break;
            case 2365:
                int i = 0;
                // Uses posis from the last row tap to set the result and the user's default
                // address, then closes the screen.
                for (Delivery de : deliveryList) {
                    if (posis == i) {
                        setIntentData(de.getAddress());
                        phone.getUsers().setDefaultAddress(de.getUserAddress());
                    }
                    i++;
                }
                finish();
                break;
            case 10000:
                // This state also just reloads the list.
                getAdressList();
                break;
        }
    }

    private void goLogin() {
        startActivity(new Intent(this, OperationLoginActivity.class));
    }

    private void isLogin() {
        // Uses the same signed-out test as getAdressList; when a name is present it calls relogin
        // instead.
        if (phone.getUsers().getUserName().trim().length() == 0 || phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull)) || "null".equals(phone.getUsers().getUserName())) {
            startActivity(new Intent(this, OperationLoginActivity.class));
            return;
        } else {
            relogin();
        }
    }
}
