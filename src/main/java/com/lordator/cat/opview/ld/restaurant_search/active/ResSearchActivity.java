/*
 * Restaurant search screen that runs in one of two modes, chosen by the "type" intent extra. Name
 * search posts to RESTAURANTSEARCH. Taste search first shows a grid of tastes read from shared
 * preferences and posts to HOMERESTAURANTSEARCH. search() builds the parameters from the text box,
 * city and location, shows the loading view and clears loaded. update() sets loaded again and
 * routes each request state to a list adapter, the empty view or the error view. Each show method
 * makes one of five views visible and hides the other four.
 */
package com.lordator.cat.opview.ld.restaurant_search.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.home.home.active.view.GridViewInfoItems;
import com.lordator.cat.opview.ld.home.home.adapter.GridViewAdapter;
import com.lordator.cat.opview.ld.home.home.adapter.SearchRestrantListAdapter;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.SearchAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.SearchRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;
import com.lordator.cat.opview.publicld.entity.SearchRestaurantGlo;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.ui.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class ResSearchActivity extends BaseActivity {

	private FrameLayout root;
	private ListView search_list;
	private ProgressBar tv_jiazai;
	private EditTextWithDel edt_dis_search;
	private SearchAdapter searchAdapter;
	private SearchRestrantListAdapter searchRestrantListAdapter;
	// 搜索类型
	public static final int ReataurantSearch = 1;
	/**
	 * Values of currentType; TypeSearch (0) is the taste grid mode and also the default when the
	 * extra is missing.
	 */
	public static final int TypeSearch = 0;
	/**
	 * Intent extra key; any non-zero int selects name search.
	 */
	public static final String SearchType = "type";
	// 纬度
	protected float Lats;
	// 经度
	protected float Lots;
	// 偏好列表
	private List<RestaurantTaste> restaurantTasteList;
	// 偏好数组
	private String[] tasteNames;
	private View emptyView;
	private TextView emptyText;
	private View errorView;
	private Button reload;
	private GridViewInfoItems gridViewInfoItems;
	/**
	 * Set by getLocation and reused by getTasteList, which creates its own only if this is still
	 * null.
	 */
	protected SharedPreferences shared;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.res_search_activity);
		initView();
		getLocation();
		loadView();
	}

	private void initView() {
		root = (FrameLayout) findViewById(R.id.root);
		if (emptyView == null) {
			emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview, null);
			emptyText = (TextView) emptyView.findViewById(R.id.empty_txt);
			root.addView(emptyView);
		}
		if (errorView == null) {
			errorView = LayoutInflater.from(this).inflate(R.layout.network_error, null);
			reload = (Button) errorView.findViewById(R.id.btn_wlan);
			reload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reload reruns search with the current text and the last chosen
					// testeCategory, without checking loaded.
					search();
				}
			});
			root.addView(errorView);
		}
		tv_jiazai = (ProgressBar) findViewById(R.id.tv_jiazai);
		edt_dis_search = (EditTextWithDel) findViewById(R.id.edt_dis_search);
		gridViewInfoItems = (GridViewInfoItems) findViewById(R.id.gvif);
		search_list = (ListView) findViewById(R.id.search_list);
		edt_dis_search.setOnEditorActionListener(searchListener);
		edt_dis_search.addTextChangedListener(watcher);
		search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int restaurantId = 0;
				// The id is read from the clicked row of the adapter of the current type.
				if (currentType == TypeSearch) {
					OrderRestaurantInfo o = searchRestrantListAdapter
							.getItemForPosition(position);
					restaurantId = o.getRestaurantId();
				} else {
					restaurantId = ((SearchRestaurant) searchAdapter.getItem(position)).getRestaurantId();
				}
				Intent intent = new Intent(ResSearchActivity.this,
						RestaurantDetail.class);
				// The id is sent as a string under the key "resturantId", spelled as written here.
				intent.putExtra("resturantId", String.valueOf(restaurantId));
				startActivity(intent);
			}
		});
	}

	private void getLocation() {
		// The stored coordinates are only a fallback for search() when the user has none; a
		// missing key reads as 0.
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
	}

	private void loadView() {
		Intent i = getIntent();
		// getIntExtra defaults to 0, so an intent without the extra falls into taste mode.
		if (i != null && i.getIntExtra(SearchType, 0) != 0) {
			showContent();
			currentType = ReataurantSearch;
		} else {
			currentType = TypeSearch;
			showGridView();
			// 读取本地保存的偏好列表
			getTasteList();
		}
	}

	/**
	 * Decides which endpoint search() posts to and which adapter the row click reads the
	 * restaurant id from.
	 */
	private int currentType = 0;
	/**
	 * True while no request is pending; keyboard searches are ignored while false, and only
	 * update() sets it back.
	 */
	private boolean loaded = true;
	/**
	 * Taste id set by a grid click; cleared on a keyboard search, so typed text is searched
	 * without a category.
	 */
	private String testeCategory = "";
	private TextView.OnEditorActionListener searchListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH && loaded) {
				testeCategory = "";
				search();
			}
			// Returns true for every editor action, so all of them are consumed, not only the
			// search action.
			return true;
		}
	};
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Clearing the text in taste mode brings the grid back; in name mode the current view
			// stays.
			if (s.toString().equals("")) {
				if (currentType == TypeSearch) {
					showGridView();
				}
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}
		
		@Override
		public void afterTextChanged(Editable s) {

		}
	};
	// 搜索类型
	private String type = "1";
	private String showType = "-1";

	private void search() {
		String restaurant_Name = edt_dis_search.getText().toString();
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("cityId", phone.getCityBean().getCityId() + "");
		postParams.add("type", type);
		// An empty name is left out of the parameters entirely rather than sent as "".
		if (!restaurant_Name.equals("")) {
			postParams.add("restaurantName", restaurant_Name);
		}
		// The user's coordinates are used only when both are non-null; otherwise the stored
		// Lats/Lots are sent, 0 if nothing was saved.
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
			postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
		} else {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
		}
		if (currentType == TypeSearch) {
			// Sent even when empty, as after a keyboard search.
			postParams.add("tasteCategory", testeCategory);
			postParams.add("showType", "1");
			doTask(RequestFactory.HOMERESTAURANTSEARCH, postParams, false);
		} else {
			doTask(RequestFactory.RESTAURANTSEARCH, postParams, false);
		}
		// The loading view replaces whatever was shown until update() picks the result view.
		showLoading();
		loaded = false;
	}

	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		// Reset for every request state, unknown ones included, so the next keyboard search is
		// allowed.
		loaded = true;
		switch (requestState) {
		case 12:
			// The payload is cast to SearchRestaurantGlo and listed through SearchAdapter.
			SearchRestaurantGlo resp = (SearchRestaurantGlo) id;
			loadMessage(resp);
			break;
		// States 13 and 63636 both end on the error view, whose button retries search().
		case 13:
			showError();
			break;
		case 63636:
			showError();
			break;
		case 96963:
			// The payload is cast to GetRestaurantGlobalResponse and listed through
			// SearchRestrantListAdapter.
			GetRestaurantGlobalResponse response = (GetRestaurantGlobalResponse) id;
			loadTypeMessage(response);
			break;
		default:
			break;
		}
	}

	private void loadMessage(SearchRestaurantGlo resp) {
		// Created once and reused; each result replaces its data and resets it on the list.
		if (searchAdapter == null) {
			searchAdapter = new SearchAdapter(this);
		}
		// A null or empty list shows the empty view with the not-found text rather than an empty
		// list.
		if (resp.getRestaurantList() != null
				&& resp.getRestaurantList().size() > 0) {
			searchAdapter.setData_search(resp.getRestaurantList());
			search_list.setAdapter(searchAdapter);
			showContent();
		} else {
			showEmpty("未能查到相关的餐厅");
		}
	}

	private void loadTypeMessage(GetRestaurantGlobalResponse response) {
		if (searchRestrantListAdapter == null) {
			searchRestrantListAdapter = new SearchRestrantListAdapter(
					getApplicationContext());
		}
		if (response.getRestaurantList() != null
				&& response.getRestaurantList().size() > 0) {
			searchRestrantListAdapter.setIsOndestry(TypeSearch);
			searchRestrantListAdapter.setData_order(response
					.getRestaurantList());
			search_list.setAdapter(searchRestrantListAdapter);
			showContent();
		} else {
			showEmpty("未能查到相关的餐厅");
		}
	}

	// 查找偏好列表
	private void getTasteList() {
		// The list is only appended to, never cleared, so repeated calls would add the tastes
		// again; loadView calls this once from onCreate.
		if (restaurantTasteList == null) {
			restaurantTasteList = new ArrayList<RestaurantTaste>();
		}
		if (shared == null) {
			shared = new SharedConfig(getApplicationContext()).GetConfig();
		}
		// Stored as comma-separated id:name pairs, e.g. "3:Spicy,7:Sweet" gives ids 3 and 7 with
		// names Spicy and Sweet.
		String tastes = shared.getString("tasteList", "");
		// With no stored tastes the grid gets neither data nor a click listener.
		if (!tastes.equals("")) {
			// 分割字符串
			String[] list_taste = tastes.split(",");
			tasteNames = new String[list_taste.length];
			String taste;
			for (int i = 0; i < list_taste.length; i++) {
				taste = list_taste[i];
				// An entry without a colon or with a non-numeric id throws and is only logged; its
				// slot in tasteNames stays null.
				try {
					RestaurantTaste ta = new RestaurantTaste();
					ta.setTasteId(Integer.valueOf(taste.split(":")[0]));
					ta.setTasteName(taste.split(":")[1]);
					tasteNames[i] = taste.split(":")[1];
					restaurantTasteList.add(ta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			gridViewInfoItems
					.setOnClickItemsListener(new GridViewAdapter.OnClickItemsListener() {
						@Override
						public void onClickItemsListener(View view,
								int position) {
							// The clicked grid position is used directly as an index into
							// restaurantTasteList.
							RestaurantTaste taste = restaurantTasteList
									.get(position);
							testeCategory = String.valueOf(taste.getTasteId());
							// The category is set before the text, and the text is non-empty, so
							// the watcher does not bring the grid back before search() runs.
							edt_dis_search.setText(taste.getTasteName());
							search();
						}
					});
			gridViewInfoItems.setChild_BackgroundColor(Color.WHITE);
			gridViewInfoItems.setDiv_Color_v(0xFFDDDDDD);
			gridViewInfoItems.setDiv_Color_h(0xFFDDDDDD);
			gridViewInfoItems.setRows(0);
			gridViewInfoItems.setStrPosition(0);
			gridViewInfoItems.setData(0, tasteNames);
		}
	}

	private void showContent() {
		emptyView.setVisibility(View.GONE);
		tv_jiazai.setVisibility(View.GONE);
		search_list.setVisibility(View.VISIBLE);
		gridViewInfoItems.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showLoading() {
		emptyView.setVisibility(View.GONE);
		tv_jiazai.setVisibility(View.VISIBLE);
		search_list.setVisibility(View.GONE);
		gridViewInfoItems.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showGridView() {
		emptyView.setVisibility(View.GONE);
		tv_jiazai.setVisibility(View.GONE);
		search_list.setVisibility(View.GONE);
		gridViewInfoItems.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}

	private void showEmpty(String msg) {
		emptyText.setText(msg);
		emptyView.setVisibility(View.VISIBLE);
		tv_jiazai.setVisibility(View.GONE);
		search_list.setVisibility(View.GONE);
		gridViewInfoItems.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showError() {
		emptyView.setVisibility(View.GONE);
		tv_jiazai.setVisibility(View.GONE);
		search_list.setVisibility(View.GONE);
		gridViewInfoItems.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Every activity started from this screen, including the restaurant detail, opens with the
		// fade animations.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	public void CloseSearch(View v) {
		// Closes the screen; the View argument is unused.
		finish();
	}
}
