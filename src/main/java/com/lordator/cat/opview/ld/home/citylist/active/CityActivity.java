/*
 * Shows a city picker. onCreate asks for GETAREALIST with an empty cityId. When update receives
 * the CityResponse, it builds one list for the adapter and the side letter bar: a placeholder row,
 * then copies of the hot cities, then every city. Tapping a row stores the city name on phone,
 * sends it with 8, sets RESULTCODE with the name and id, and finishes. A letter overlay is added
 * to the window, hidden 1500 ms after the last letter touch, and removed in onDestroy.
 */
package com.lordator.cat.opview.ld.home.citylist.active;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.android.view.MyLetterListView;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.home.citylist.entity.CityResponse;
import com.lordator.cat.opview.ld.home.home.active.HomeMainActivity;
import com.lordator.cat.tools.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class CityActivity extends BaseActivity {

	private ListView personList;
	private TextView overlay;
	private CityAdapter adapter;
	private OverlayThread overlayThread;
	private MyLetterListView letterListView;

	private Handler handler;
	private List<City> allCity_lists;
	private List<City> city_lists;
	private List<City> city_hot_list;
	private CityAdapter.TopViewHolder topViewHolder;
	public final static int RESULTCODE = 1002;// 回调常量
	/**
	 * This default is replaced in onCreate by the "CityName" extra, which is null when the caller
	 * did not supply it.
	 */
	private String lngCityName = "正在定位所在位置..";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_city);
		lngCityName = getIntent().getStringExtra("CityName");
		personList = (ListView) findViewById(R.id.list_view);
		allCity_lists = new ArrayList<City>();
		city_lists = new ArrayList<City>();
		city_hot_list = new ArrayList<City>();
		handler = new Handler();
		overlayThread = new OverlayThread();
		MultiValueMap<String, String> params = new   LinkedMultiValueMap<String, String>();
		params.add("cityId", "");
		doTask(RequestFactory.GETAREALIST, params, true);
		personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 indexes allCity_lists, which includes the placeholder and hot duplicates,
				// so row 0 gives the empty name with id 0, and a hot city can be picked from two
				// rows with the same id.
				phone.setCity(allCity_lists.get(arg2).getAreaName());
				sendCommend(allCity_lists.get(arg2).getAreaName(), 8);
				setIntentData(allCity_lists.get(arg2).getAreaName(), allCity_lists.get(arg2).getAreaId()+"");
				finish();
			}
		});

	}

	/**
	 * Appends without clearing, so each call adds another full set. Example: cities A (hot) and B
	 * give [placeholder "-", A copy with empty headChar, A, B]; hot copies take an empty headChar.
	 */
	public void hotCityInit() {
		City city_1 = new City(0, "", "-");
		allCity_lists.add(city_1);
		for (City city : city_lists) {
			if (city.getIsHot() == 1) {
				City city_hot = new City(city.getAreaId(), city.getAreaName(),
						"");
				city_hot_list.add(city_hot);
			}
		}
		allCity_lists.addAll(city_hot_list);
		allCity_lists.addAll(city_lists);
	}

	/**
	 * Any earlier overlay is removed from the WindowManager before a new one is added, so repeated
	 * updates do not stack views; the flags let touches pass through it.
	 */
	private void initOverlay() {
		if (overlay != null) {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
		}
		overlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.activity_city_overlay, null);
		overlay.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlay, lp);
	}

	private class GetCityName implements HomeMainActivity.LocateIn {

		@Override
		public void getCityName(String city) {
			adapter.setLngCityName(city);
			adapter.notifyDataSetChanged();
		}

	}

	private class LetterListViewListener implements
			MyLetterListView.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(final String s) {
			// Letters that are absent from the adapter's alpha index are ignored.
			if (adapter.getAlphaIndexer().get(s) != null) {
				int position = adapter.getAlphaIndexer().get(s);
				personList.setSelection(position);
				overlay.setText(adapter.getSections()[position]);
				overlay.setVisibility(View.VISIBLE);
				// Cancelling the pending hide before posting it again restarts the 1500 ms delay
				// on every letter change.
				handler.removeCallbacks(overlayThread);
				handler.postDelayed(overlayThread, 1500);
			}
		}

	}

	private class OverlayThread implements Runnable {

		@Override
		public void run() {
			overlay.setVisibility(View.GONE);
		}
	}

	public void onBack(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// The pending hide is cancelled and the overlay removed before the window goes, so neither
		// outlives the activity.
		handler.removeCallbacks(overlayThread);
		if (overlay != null) {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
			overlay = null;
		}
		super.onDestroy();
	}

	/**
	 * bundle 传送数据
	 */
	private void setIntentData(String CityName,String cityId) {
		// The result uses the keys "CityName" and "cityid" (lower case); the id arrives here
		// already turned into a string.
		Intent dataIn = new Intent();
		dataIn.putExtra("CityName", CityName);
		dataIn.putExtra("cityid", cityId);
		this.setResult(RESULTCODE, dataIn);
	}

	@Override
	public void update(Object bean, int RequestState) {
		super.update(bean, RequestState);
		// The bean is cast to CityResponse whatever RequestState is, so this screen expects only
		// its area list request.
		CityResponse cityResponse = (CityResponse) bean;
		city_lists = cityResponse.getAreaList();
		// Order matters: the overlay must exist before letter touches, and hotCityInit must fill
		// allCity_lists before the adapter is built on it.
		initOverlay();
		hotCityInit();
		adapter = new CityAdapter(this, allCity_lists);
		adapter.setLngCityName(lngCityName);
		adapter.notifyDataSetChanged();
		personList.setAdapter(adapter);
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView
				.setOnTouchingLetterChangedListener(new LetterListViewListener());
	}
}
