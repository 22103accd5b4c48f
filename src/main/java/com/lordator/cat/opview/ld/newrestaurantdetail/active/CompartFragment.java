/*
 * Shows a grid of room images behind a loading overlay, switched by states pushed in through
 * update. The inflated view is cached across onCreateView calls, and initView attaches the adapter
 * and shows the loading view. On success, update fills the adapter with the passed list and
 * reveals the grid. Any other state is ignored, so the loading view stays up.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.active;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newrestaurantdetail.adpter.RestaurantImgAdapter;

import java.util.List;

/**
 * 包间Fragement
 * 
 */
public class CompartFragment extends Fragment implements RestaurantEviActivity.UpdataListener {
	private RestaurantEviActivity activity;
	private View view;
	private FrameLayout root;
	private GridView pullToRefreshGridView;
	private RestaurantImgAdapter adapter;
	private View loading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.pull_gridview, container, false);
			initView();
		}
		// The cached view may still be attached to an earlier container. Detaching it lets the
		// same view be returned again, since Android rejects adding a view that already has a
		// parent.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	private void initView() {
		root = (FrameLayout) view.findViewById(R.id.root);
		pullToRefreshGridView = (GridView) view
				.findViewById(R.id.restaurant_list);
		adapter = new RestaurantImgAdapter(activity);
		pullToRefreshGridView.setAdapter(adapter);
		showLoading();
	}

	private void showLoading() {
		if (loading == null) {
			loading = LayoutInflater.from(activity).inflate(R.layout.loading,
					null);
			root.addView(loading);
		}
		loading.setVisibility(View.VISIBLE);
		pullToRefreshGridView.setVisibility(View.GONE);
	}

	/**
	 * Relies on showLoading having created the loading view, which initView does when the view is
	 * first built.
	 */
	private void showContent() {
		loading.setVisibility(View.GONE);
		pullToRefreshGridView.setVisibility(View.VISIBLE);

	}

	@Override
	public void update(int State, Object data) {
		switch (State) {
		case RestaurantEviActivity.Loading:
			showLoading();
			break;
		case RestaurantEviActivity.SUCCED:
			activity.showToast("包间获取成功");
			adapter.setData((List) data);
			showContent();
			break;

		default:
			break;
		}
	}
}
