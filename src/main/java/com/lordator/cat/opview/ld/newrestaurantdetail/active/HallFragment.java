/*
 * Shows a grid of hall images behind a loading overlay that is driven by update. The first
 * onCreateView inflates and keeps the layout, binds a HallAdapter and starts in the loading state.
 * Later calls reuse the same view. A Loading state brings the overlay back, SUCCED swaps in the
 * list and shows the grid, and every other state leaves the view as it is.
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
import com.lordator.cat.opview.ld.newrestaurantdetail.adpter.HallAdapter;

import java.util.List;

/**
 * 大厅Fragement
 * 
 */
public class HallFragment extends Fragment implements RestaurantEviActivity.UpdataListener {
	private RestaurantEviActivity activity;
	private View view;
	private FrameLayout root;
	private GridView pullToRefreshGridView;
	private HallAdapter adapter;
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
		// Removing the kept view from any old parent is what allows it to be returned on every
		// call without Android refusing it.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}



	private void initView() {
		root = (FrameLayout) view.findViewById(R.id.root);
		pullToRefreshGridView = (GridView) view.findViewById(R.id.restaurant_list);
		adapter = new HallAdapter(activity);		
		pullToRefreshGridView.setAdapter(adapter);
		showLoading();
	}



	private void showLoading() {
		if (loading == null) {
			loading = LayoutInflater.from(activity).inflate(R.layout.loading, null);
			root.addView(loading);
		}
		loading.setVisibility(View.VISIBLE);
		pullToRefreshGridView.setVisibility(View.GONE);
	}
	
	/**
	 * The loading view must already exist; initView's call to showLoading guarantees that once the
	 * view is built.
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
			activity.showToast("大厅获取成功");
			adapter.setData((List) data);
			showContent();
			break;

		default:
			break;
		}
		
	}
	

}
