/*
 * Loads a restaurant's recommended dishes page by page into a pull-to-refresh grid, for the
 * restaurantId taken from the launching intent. Pulling down, or tapping reload on the error page,
 * asks for page 1 and replaces the list. Pulling up works out the next page from the item count
 * and appends it. Responses arrive through update, where currentState decides whether a page
 * replaces or extends the list. After each page, the pull mode is narrowed to pull-down only if
 * the page held fewer than Count items.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.active;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshGridView;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.newrestaurantdetail.adpter.RecDishAdapter;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RecDish;
import com.lordator.cat.tools.activity.BaseActivity;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 推荐菜列表，分页加载
 */

public class RecommendActivity extends BaseActivity {
	private PullToRefreshGridView refreshListView;
	private FrameLayout root;
	private RecDishAdapter recDishAdapter;
	private String restaurantId;
	/**
	 * Page size that the paging math assumes; a full page has exactly this many items.
	 */
	private final static int Count = 10;
	private View errorView;
	private Button reload;
	private View loading;
	/**
	 * Starts at Updata, so the first page replaces the empty list.
	 */
	private int currentState = 0;
	private static final int Updata = 0;
	private static final int LoadMore = 1;
	private static final int CloseFresh = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_activity);
		getIntentData();
		initView();
		loadRecommends(1, true);
	}

	private void getIntentData() {
		if (getIntent() != null) {
			restaurantId = getIntent().getStringExtra("restaurantId");
		}
	}

	/**
	 * The loading flag only decides whether the full-screen loading view replaces the grid.
	 * Refreshes and reload pass false, which keeps the current view on screen while the request
	 * runs.
	 */
	private void loadRecommends(int pageno, boolean loading) {
		if (loading) {
			showLoad();
		}
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("restaurantId", restaurantId);
		params.add("pageNo", String.valueOf(pageno));
		doTask(RequestFactory.RESTAURANTRECOMMEND, params, false);
	}

	private void initView() {
		root = (FrameLayout) findViewById(R.id.content);
		refreshListView = (PullToRefreshGridView) findViewById(R.id.recommend_list);
		errorView = LayoutInflater.from(RecommendActivity.this).inflate(
				R.layout.network_error, null);
		root.addView(errorView);
		recDishAdapter = new RecDishAdapter(this);
		refreshListView.setAdapter(recDishAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// 下拉
						currentState = Updata;
						loadRecommends(1, false);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// 上拉
						int num = recDishAdapter.getCount();
						currentState = LoadMore;
						// A remainder means the last page was short, so no page is left. For
						// example, 25 items gives 5 and stops, while 20 items asks for page 3. The
						// CloseFresh state is handled in update by only ending the pull animation.
						if (num % Count > 0) {
							sendCommend(null, 13, CloseFresh);
							return;
						} else {
							int page = (num / Count) + 1;
							loadRecommends(page, false);
						}
					}
				});
	}

	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		// 12 carries the page list. A null list, or an empty page when appending, changes nothing,
		// but the refresh is still ended.
		case 12:
			@SuppressWarnings("unchecked")
			List<RecDish> data = (List<RecDish>) id;
			if (data != null && (data.size() > 0 || currentState == Updata)) {
				if (currentState == Updata) {
					update(data);
				} else {
					loadMessage(data);
				}

			}
			refreshListView.onRefreshComplete();
			break;
		// On failure, the error page replaces the grid only when it is empty; if items are already
		// shown, they stay and a toast appears.
		case 21:
			if (recDishAdapter.getCount() == 0) {
				showError();
			} else {
				showToast("加载失败");
			}
			refreshListView.onRefreshComplete();
			break;
		case CloseFresh:
			refreshListView.onRefreshComplete();
			break;
		}
	}

	private void update(List<RecDish> L) {
		recDishAdapter.setData(L);
		// Pull-up stays enabled only after a full page. For example, 7 items means no further page
		// exists, so only pull-down remains.
		if ((L != null && L.size() >= Count)) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		showContent();
	}

	private void loadMessage(List<RecDish> data) {
		// An empty adapter takes the page as its whole list instead of appending to it.
		if (recDishAdapter.getCount() > 0) {
			recDishAdapter.add(data);
		} else {
			recDishAdapter.setData(data);
		}
		if (data != null && data.size() >= Count) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		showContent();
	}

	private void showLoad() {
		if (loading == null) {
			loading = LayoutInflater.from(RecommendActivity.this).inflate(
					R.layout.loading, null);
			root.addView(loading);
		}
		loading.setVisibility(View.VISIBLE);
		refreshListView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showContent() {
		loading.setVisibility(View.GONE);
		refreshListView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}

	/**
	 * The click listener is set again on every error display. Reload asks for page 1 without the
	 * loading view, so the error page stays visible until the reply arrives.
	 */
	private void showError() {
		reload = (Button) errorView.findViewById(R.id.btn_wlan);
		reload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentState = Updata;
				loadRecommends(1, false);
			}
		});
		loading.setVisibility(View.GONE);
		refreshListView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	public void onback(View v) {
		finish();
	}
}
