/*
 * Fetches one restaurant's environment images in a single request and shows either the hall list
 * or the room list in one shared grid, chosen by a radio-group tab. The response is kept, so
 * switching tabs redraws from it without a new request. The loading, empty, error and grid views
 * share one frame, and each show method leaves exactly one of them visible. showCompartDialog
 * opens a reusable dialog with a swipeable image pager and indicator dots for one room. The state
 * constants and UpdataListener define how the hall and room fragments receive loading and success
 * updates.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.active;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.newrestaurantdetail.adpter.HallAdapter;
import com.lordator.cat.opview.ld.newrestaurantdetail.adpter.ImagePageAdapter;
import com.lordator.cat.opview.ld.newrestaurantdetail.adpter.RestaurantImgAdapter;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RestaurantImg;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RestaurantImgResponse;
import com.lordator.cat.tools.activity.BaseActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 餐厅环境（大厅/包间）图片Activity
 * 
 */
public class RestaurantEviActivity extends BaseActivity {
	private RadioGroup tabs;
	/**
	 * State codes for UpdataListener.update. The fragments act on Loading and SUCCED and ignore
	 * any other value, such as FALSE.
	 */
	public static final int Loading = 0;
	public static final int SUCCED = 1;
	public static final int FALSE = 2;
	private GridView pullToRefreshGridView;
	private RestaurantImgAdapter adapter;
	private HallAdapter hallAdapter;
	private HallFragment hallFragment;
	private CompartFragment compartFragment;
	private RestaurantImgResponse restaurantImgResponse;
	private FragmentManager f;
	private String restaurantId;
	private View errorView;
	private View loading;
	private View emptyView;
	private FrameLayout root;
	private TextView emptyText;
	private Button reload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restaurantevi_activity);
		getIntentData();
		init();
	}

	private void getIntentData() {
		if (getIntent() != null) {
			restaurantId = getIntent().getStringExtra("restaurantId");
		}
	}

	private void init() {
		root = (FrameLayout) findViewById(R.id.content);
		pullToRefreshGridView = (GridView) findViewById(R.id.restaurant_list);
		// The overlays are added to the frame in this order, so in the FrameLayout the loading
		// view draws above the empty and error views.
		if (errorView == null) {
			errorView = LayoutInflater.from(this).inflate(R.layout.network_error, null);
			reload = (Button) errorView.findViewById(R.id.btn_wlan);
			reload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doItask();
				}
			});
			root.addView(errorView);
		}
		if (emptyView == null) {

			emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview, null);
			emptyText = (TextView) emptyView.findViewById(R.id.empty_txt);
			root.addView(emptyView);
		}
		if (loading == null) {
			loading = LayoutInflater.from(RestaurantEviActivity.this).inflate(R.layout.loading, null);
			root.addView(loading);
		}
		adapter = new RestaurantImgAdapter(this);
		hallAdapter = new HallAdapter(this);
		tabs = (RadioGroup) findViewById(R.id.tabs);
		tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.hall:
					showHall();
					break;
				case R.id.Compart:
					showCompart();
					break;
				}
			}
		});
		// The first fetch starts only after every overlay exists, because doItask's showLoading
		// touches all of them.
		doItask();
	}

	public void doItask() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("restaurantId", restaurantId);
		doTask(RequestFactory.RESTAURANTIMGS, params, false);
		showLoading();
	}

	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		// State 0 carries the parsed response; both error codes end on the error page with its
		// reload button.
		case 0:
			restaurantImgResponse = (RestaurantImgResponse) id;
			UpdataLayout();
			break;
		case 1:
			showError();
			break;

		case 100001:
			showError();
			break;
		}
	}

	private void UpdataLayout() {
		// Draws whichever tab is checked. If none is checked the call returns -1, nothing matches,
		// and the loading view stays.
		int id = tabs.getCheckedRadioButtonId();
		switch (id) {
		case R.id.hall:
			showHall();
			break;
		case R.id.Compart:
			showCompart();
			break;
		}
	}

	private void showHall() {
		// Before the response arrives this does nothing, so switching tabs during loading keeps
		// the loading view. The grid's adapter is swapped per tab, so each tab shows only its own
		// list.
		if (restaurantImgResponse != null) {
			if (restaurantImgResponse.getHallImgList().size() > 0) {
				hallAdapter.setData(restaurantImgResponse.getHallImgList());
				pullToRefreshGridView.setAdapter(hallAdapter);
				showContent();
			} else {
				showEmpty("暂无大厅图片");
			}
		}
	}

	private void showCompart() {
		if (restaurantImgResponse != null) {
			if (restaurantImgResponse.getRoomsList().size() > 0) {
				adapter.setData(restaurantImgResponse.getRoomsList());
				pullToRefreshGridView.setAdapter(adapter);
				showContent();
			} else {
				showEmpty("暂无包间图片");
			}
		}

	}

	/**
	 * Dialog parts are built on the first showCompartDialog call and reused afterwards.
	 */
	private TextView compart_name;
	private TextView compart_info;
	private Dialog compart_dialog;
	private RadioGroup adv_tabs;
	private ViewPager advers;
	private ImagePageAdapter homeViewPagerAdapter;

	public void showCompartDialog(RestaurantImg tes) {
		int w = getResources().getDisplayMetrics().widthPixels;
		if (compart_dialog == null) {
			View compart_View = LayoutInflater.from(RestaurantEviActivity.this).inflate(R.layout.compart_dialog, null);
			advers = (ViewPager) compart_View.findViewById(R.id.viewpager_advert);
			adv_tabs = (RadioGroup) compart_View.findViewById(R.id.advert_tag);
			compart_name = (TextView) compart_View.findViewById(R.id.compart_name);
			compart_info = (TextView) compart_View.findViewById(R.id.info);
			// The pager is about two-thirds as tall as the screen is wide; for example, a screen
			// 1080 px wide gives 723 px.
			int h = (int) ((double) w * 0.67);
			advers.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h));
			homeViewPagerAdapter = new ImagePageAdapter(RestaurantEviActivity.this);
			advers.setAdapter(homeViewPagerAdapter);
			advers.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// This works because each dot's id is set to its page index below.
					adv_tabs.check(position);
				}
			});
			compart_dialog = new Dialog(RestaurantEviActivity.this, R.style.transparentFrameWindowStyle);
			// The dialog is 90% of the screen width, for example 972 px on a 1080 px screen, and
			// its height fits the content.
			int width = (int) ((double) w * 0.9);
			int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			RelativeLayout.LayoutParams compart_params = new RelativeLayout.LayoutParams(width, height);
			compart_dialog.setContentView(compart_View, compart_params);
		}
		if (tes.getImgPath() != null && tes.getImgPath().size() > 0) {
			homeViewPagerAdapter.setData(tes.getImgPath());
			homeViewPagerAdapter.notifyDataSetChanged();
			// The dots are rebuilt for every room so their count matches its images. The first dot
			// is checked and the pager jumps to page 0 without animation, which keeps the two in
			// step.
			adv_tabs.removeAllViews();
			for (int i = 0; i < tes.getImgPath().size(); i++) {
				RadioButton r=(RadioButton) LayoutInflater.from(this).inflate(R.layout.advart_radiobutton, null);
				r.setId(i);
				if (i==0) {
					r.setChecked(true);
				}
				adv_tabs.addView(r);
			}
			advers.setCurrentItem(0, false);
		} else {
			// A room without images clears the pager pages and dots left from the previous room.
			homeViewPagerAdapter.remove();
			adv_tabs.removeAllViews();
		}
		compart_name.setText(tes.getName());
		// A null or empty detail falls back to placeholder text.
		if (tes.getDetail() != null && !tes.getDetail().equals("")) {
			compart_info.setText(tes.getDetail());
		} else {
			compart_info.setText("暂无介绍");
		}
		compart_dialog.show();
	}

	private void showLoading() {
		loading.setVisibility(View.VISIBLE);
		pullToRefreshGridView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showContent() {
		loading.setVisibility(View.GONE);
		pullToRefreshGridView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showEmpty(String msg) {
		emptyText.setText(msg);
		emptyView.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		pullToRefreshGridView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showError() {
		loading.setVisibility(View.GONE);
		pullToRefreshGridView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * 返回
	 * 
	 * @param v
	 */
	public void onback(View v) {
		finish();
	}

	/**
	 * Implemented by the hall and room fragments to receive a state code from the constants above
	 * and, on success, the image list.
	 */
	public interface UpdataListener {
		public void update(int State, Object data);
	}
}
