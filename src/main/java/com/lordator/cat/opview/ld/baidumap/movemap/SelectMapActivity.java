/*
 * Map screen where the user confirms the position of a delivery address and submits it. onCreate
 * reads the contact and address details from the launching Intent and geocodes the address text.
 * After that, lat and lng follow the map: a geocode hit centres the map, and a geocode miss starts
 * location updates whose first fix centres the map. Each drag that changes the centre point
 * triggers a reverse geocode. save validates the details and sends them with the coordinates as a
 * CREATEADDRESS request. When update receives CREATEADDRESS_SUCCED it returns lat, lng and the
 * shown address as the activity result.
 */
package com.lordator.cat.opview.ld.baidumap.movemap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.Projection;
import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.createAddress.task.CeateAddressTask;
import com.lordator.cat.opview.ld.baidumap.util.MyLocationMapView;
import com.lordator.cat.opview.ld.baidumap.util.ZoomControlView;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.tools.activity.BaseActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class SelectMapActivity extends BaseActivity {

    /**
     * 请求成功
     */
    private static final int CREATE_SUCCED = 0;
    /**
     * 请求失败
     */
    private static final int CREATE_FALSE = 1;
    /**
     * Result code passed to setResult in setIntentData once the address is saved.
     */
    public static final int RESULTCODE = 1020;
    LocationClient mLocClient;
    /**
     * Filled from each non-null location fix in MyLocationListenner.
     */
    LocationData locData = null;
    // 定位监听
    public MyLocationListenner myListener = new MyLocationListenner();
    MyLocationMapView mMapView = null;
    MKSearch mSearch = null;
    /**
     * Coordinates as decimal-degree strings. Empty means no position yet, and save refuses to
     * submit while lat is empty or "0".
     */
    private String lat = "", lng = "";
    /**
     * Set when onCreate throws. onPause, onResume and onDestroy then skip their calls on mMapView.
     */
    private boolean isExpention = false;
    private TextView create_address;
    private ZoomControlView mZoomControlView;
    private String people = "";
    private String phones = "";
    private String address = "";
    private String city = "";
    private String deliveryAddressId = "";
    /**
     * Last map centre seen by isMapViewMoved. onCreate sets it to (0,0), so the first finished
     * move compares against that point.
     */
    private GeoPoint pLast;
    private TextView tv_save;
    /**
     * Only the first non-null location fix recentres the map and reverse-geocodes; later fixes
     * only update locData.
     */
    private boolean isFirst = true;
    /**
     * Set before each reverse geocode and never cleared in this class, so once set, every later
     * address error takes the reverse-geocode branch in onGetAddrResult.
     */
    private boolean isReverseGeocode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while building the map sets isExpention, shows a toast and closes the
        // screen.
        try {
            setContentView(R.layout.create_address);
            create_address = (TextView) findViewById(R.id.create_address);
            tv_save = (TextView) findViewById(R.id.tv_save);
            tv_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    save(v);
                }
            });
            initViews();
            pLast = new GeoPoint(0, 0);
        } catch (Exception e) {
            isExpention = true;
            showToast("百度地图异常，请重试...");
            finish();
        }
    }

    private void initViews() {
        // initMode must run first so that address and city are filled before the geocode call at
        // the end of this method.
        initMode();
        mMapView = (MyLocationMapView) findViewById(R.id.bmapView);
        mMapView.setBuiltInZoomControls(false);
        mZoomControlView = (ZoomControlView) findViewById(R.id.ZoomControlView);
        mZoomControlView.setMapView(mMapView);
        // When the shared mBMapManager is null, phone.init_Map runs before the manager is handed
        // to regMapViewListener and mSearch.init.
        if (NetPhone.getInstance().mBMapManager == null) {
            phone.init_Map();
        }
        mMapView.regMapViewListener(NetPhone.getInstance().mBMapManager, new MKMapViewListener() {
            @Override
            public void onMapMoveFinish() {
                refreshScaleAndZoomControl();
                // Takes the view centre in pixels and projects it to a GeoPoint; for example, a
                // 1080x1920 view gives (540, 960).
                Point stop = new Point();
                stop.x = mMapView.getWidth() / 2;
                stop.y = mMapView.getHeight() / 2;
                Projection p = mMapView.getProjection();
                // Reverse-geocodes only when the centre changed, so a move that ends on the same
                // point issues no new lookup; isMapViewMoved also records the new centre.
                if (isMapViewMoved(p.fromPixels(stop.x, stop.y))) {
                    isReverseGeocode = true;
                    phone.search.reverseGeocode(p.fromPixels(stop.x, stop.y));
                    create_address.setText("解析中...");
                }
            }

            @Override
            public void onMapLoadFinish() {

            }

            @Override
            public void onMapAnimationFinish() {
                refreshScaleAndZoomControl();
            }

            @Override
            public void onGetCurrentMap(Bitmap arg0) {

            }

            @Override
            public void onClickMapPoi(MapPoi arg0) {

            }
        });
        MapController mMapController = mMapView.getController();
        mMapController.setZoom(16.0f);
        mMapController.enableClick(true);
        refreshScaleAndZoomControl();
        // The LocationClient is shared through NetPhone. This screen registers its listener here
        // but starts the client only after a failed geocode, and onDestroy stops it and
        // unregisters the listener.
        mLocClient = NetPhone.getInstance().mLocationClient;
        locData = new LocationData();
        mLocClient.registerLocationListener(myListener);
        mMapView.refresh();
        mSearch = NetPhone.getInstance().search;
        // Results of both the initial geocode and every reverse geocode arrive in onGetAddrResult
        // below; the other callbacks are left empty.
        mSearch.init(NetPhone.getInstance().mBMapManager, new MKSearchListener() {

            @Override
            public void onGetPoiDetailSearchResult(int type, int error) {
            }

            @Override
            public void onGetAddrResult(MKAddrInfo res, int error) {
                // A failed reverse geocode clears lat and lng, so save cannot submit the previous
                // position until a later lookup succeeds.
                if (error != 0 && isReverseGeocode) {
                    create_address.setText("解析失败，请拖动地图重试");
                    lat = "";
                    lng = "";
                } else if (error != 0) {
                    String str = String.format("错误号：%d", error);
                    showToast("未搜索到您输入的位置，您还可以手动拖动地图。");
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);// 打开gps
                    option.setCoorType("bd09ll"); // 设置坐标类型
                    option.setScanSpan(1000);// 设置每1000毫秒定位一次
                    mLocClient.setLocOption(option);
                    mLocClient.start();
                } else {
                    String strInfo = res.strAddr;
                    create_address.setText(strInfo);
                    GeoPoint gp = res.geoPt;
                    // Converts E6 integers to degrees; for example, 39915000 / 1e6 gives "39.915".
                    lat = String.valueOf(gp.getLatitudeE6() / 1e6);
                    lng = String.valueOf(gp.getLongitudeE6() / 1e6);
                    mMapView.getController().animateTo(gp);
                }
            }

            @Override
            public void onGetPoiResult(MKPoiResult res, int type, int error) {

            }

            @Override
            public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {

            }

            @Override
            public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {

            }

            @Override
            public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {

            }

            @Override
            public void onGetBusDetailResult(MKBusLineResult result, int iError) {

            }

            @Override
            public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {

            }

            @Override
            public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {

            }
        });
        // Starts the flow by geocoding the address text within the city from the Intent; the
        // answer arrives in onGetAddrResult.
        mSearch.geocode(address, city);
    }

    private void refreshScaleAndZoomControl() {
        // The fractional zoom level is rounded, so 15.6 becomes 16, before the zoom buttons are
        // enabled or disabled.
        mZoomControlView.refreshZoomButtonStatus(Math.round(mMapView.getZoomLevel()));
    }

    /**
     * @Title: initMode
     * @Description: 数据初始化
     * @return void 返回类型
     */
    private void initMode() {
        // A missing extra leaves its field null; isSave rejects null people, phones, address or
        // city before anything is sent.
        Intent intent = getIntent();
        if (intent != null) {
            people = intent.getStringExtra("people");
            phones = intent.getStringExtra("phone");
            address = intent.getStringExtra("address");
            city = intent.getStringExtra("city");
            deliveryAddressId = intent.getStringExtra("deliveryAddressId");
        }
    }

    @Override
    protected void onPause() {
        // Forwards the lifecycle call to the map only when onCreate succeeded.
        if (!isExpention) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (!isExpention) {
            mMapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (!isExpention) {
            // Stops the shared client and removes this screen's listener, so later fixes no longer
            // call into this activity.
            if (mLocClient != null) {
                mLocClient.stop();
                mLocClient.unRegisterLocationListener(myListener);
            }
            mMapView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * 回退
     *
     * @param v
     */
    public void onBack(View v) {
        finish();
    }

    /**
     * Compares p with pLast in E6 units and, on any difference, copies p into pLast before
     * returning true. Two calls with the same point therefore return true and then false.
     */
    private boolean isMapViewMoved(GeoPoint p) {
        if (pLast.getLatitudeE6() != p.getLatitudeE6() || pLast.getLongitudeE6() != p.getLongitudeE6()) {
            pLast.setLatitudeE6(p.getLatitudeE6());
            pLast.setLongitudeE6(p.getLongitudeE6());
            return true;
        } else {
            return false;
        }
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, and isFirst stays true until a non-null fix arrives.
            if (location != null) {
                locData.latitude = location.getLatitude();
                locData.longitude = location.getLongitude();
                locData.accuracy = location.getRadius();
                locData.direction = location.getDerect();
                mMapView.refresh();
                if (isFirst) {
                    // Degrees are scaled to E6 integers by truncation; for example, 39.9150007
                    // becomes 39915000.
                    GeoPoint pt = new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
                    // lat and lng are set from the fix at once, so save can submit before the
                    // reverse geocode answers.
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                    mMapView.getController().animateTo(pt);
                    GeoPoint gp = new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
                    isReverseGeocode = true;
                    phone.search.reverseGeocode(gp);
                    create_address.setText("解析中...");
                }
                isFirst = false;
            }
        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation != null) {
                // Shows the fix's address string as the address text without touching lat or lng.
                create_address.setText(poiLocation.getAddrStr());
            }
        }
    }

    public void save(View v) {
        // Validation comes first, then the login check, then the coordinate check; the request is
        // sent only when all three pass.
        if (isSave()) {
            // 判断是否登录
            if (phone.getUsers().getUserName().trim().length() == 0 || phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull)) || "null".equals(phone.getUsers().getUserName())) {
                // Reached when the user name is blank, equals the Stringnull resource or is the
                // text "null"; the save is dropped and the login screen opens.
                startActivity(new Intent(this, OperationLoginActivity.class));
                return;
            }
            MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
            postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
            postParams.add("userName", people);
            postParams.add("address", address);
            postParams.add("telephone", phones);
            postParams.add("locationName", city);
            // isDefault is always sent empty from this screen.
            postParams.add("isDefault", "");
            // An empty or "0" lat blocks the request with a toast; the parameters built above are
            // then discarded.
            if (lat.equals("") || lat.equals("0")) {
                showToast("定位失败，请重新定位...");
            } else {
                postParams.add("lat", lat);
                postParams.add("lng", lng);
                postParams.add("deliveryAddressId", deliveryAddressId);
                // The outcome comes back through update as a state code.
                doTask(RequestFactory.CREATEADDRESS, postParams, true);
            }
        }
    }

    /**
     * @Title: isSave
     * @Description: 判断是否能提交
     * @return boolean 返回类型
     */
    private boolean isSave() {
        // Checks run in order and only the first failing field is toasted; the phone must also
        // pass PhoneUtils.isMobile.
        boolean isSave = false;
        if (people == null || people.length() == 0 || people.equals("")) {
            showToast(getString(R.string.address_name));
        } else if (phones == null || phones.length() == 0 || phones.equals("")) {
            showToast(getString(R.string.address_phone));
        } else if (address == null || address.length() == 0 || address.equals("")) {
            showToast(getString(R.string.address_address));
        } else if (city == null || city.equals("")) {
            showToast(getString(R.string.address_selectCity));
        } else if (!PhoneUtils.isMobile(phones)) {
            showToast(getString(R.string.phone_nutrue));
        } else {
            isSave = true;
        }
        return isSave;
    }

    @Override
    public void update(Object id, int requestState) {
        super.update(id, requestState);
        // Only the success state and 100001 are handled here; any other state, including
        // CREATEADDRESS_FALSE, gets only what super.update does.
        switch (requestState) {
            case CeateAddressTask.CREATEADDRESS_SUCCED:
                // The result is set before finish so the caller receives it.
                setIntentData(lat, lng);
                finish();
                break;
            case 100001:
                showToast(getString(R.string.message_error_net_disable));
                break;
        }
    }

    /**
     * @Title: setIntentData
     * @Description: 数据回传
     * @return void 返回类型
     */
    private void setIntentData(String lat, String lng) {
        Intent aintent = new Intent();
        aintent.putExtra("lat", lat);
        aintent.putExtra("lng", lng);
        aintent.putExtra("deliveryAddressId", deliveryAddressId);
        // The returned address is the text shown in create_address, which holds the last geocode
        // or reverse-geocode address rather than the address extra the screen was opened with.
        aintent.putExtra("address", create_address.getText().toString().trim());
        // The caller's from extra is echoed back unchanged.
        aintent.putExtra("from", getIntent().getStringExtra("from"));
        setResult(RESULTCODE, aintent);
    }
}
