/*
 * Fetches the private rooms (desks) available at a restaurant for a reservation time, shows them
 * in a grid, and returns the chosen CompartInfo to the caller. onCreate reads the extras, builds
 * the views and starts the request through the inherited doTask. The reply arrives in update,
 * which caches the response and fills the adapter through loadMassage. Tapping a room replaces
 * deskId and redraws from the cached response, and Submit hands the selection back with RESULT_OK.
 * A loading, empty, error or content view is shown depending on the current state.
 */
package com.lordator.cat.opview.ld.order.newappointment.active;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.order.newappointment.adapter.CompartAdapter;
import com.lordator.cat.opview.ld.order.newappointment.entity.CompartInfo;
import com.lordator.cat.opview.ld.order.newappointment.entity.PreRoomResponse;
import com.lordator.cat.tools.activity.BaseActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class PreRoomsActivity extends BaseActivity{
	
	
	
	/**
	 * Gets the cached desk list together with the current deskId each time loadMassage runs.
	 */
	public CompartAdapter compartAdapter;
	
	private FrameLayout root;
	private View errorView;
	private View emptyView;
	private TextView emptyText;
	private View loading;
	
	private Button ok;
	
	private GridView pullToRefreshGridView;
	
	/**
	 * Last successful reply, set only by update for flag 20; loadMassage reads it, so it is null
	 * until that reply arrives.
	 */
	private PreRoomResponse response;
	
	/**
	 * Set by a grid tap; when still null, Submit searches the adapter for the item whose id equals
	 * deskId.
	 */
	private CompartInfo compartInfo;
	
	private String restaurantId;
	private String preordainTime;
	/**
	 * May arrive from the launching Intent as an earlier choice and is overwritten by each tap.
	 */
	private String deskId;
	
	private Bitmap mBitmap;
	
	private Button reload;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prerooms_activity);
		// Must run before initView, because UpdateBtn and doItask there read deskId, restaurantId
		// and preordainTime.
		getIntentData();
		initView();
	}
	
	private void getIntentData(){
		restaurantId = getIntent().getStringExtra("restaurantId");
		preordainTime = getIntent().getStringExtra("preordainTime");
		deskId = getIntent().getStringExtra("deskId");
	}
	
	private void initView(){
		root = (FrameLayout) findViewById(R.id.root);
		// The null checks inflate each state view once and add it to root; the reload button
		// repeats the same request.
		if(errorView==null){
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
		if(emptyView==null){
			emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview, null);
			emptyText = (TextView) emptyView.findViewById(R.id.empty_txt);
			root.addView(emptyView);
		}
		if(loading==null){
			loading = LayoutInflater.from(this).inflate(R.layout.loading, null);
			root.addView(loading);
		}
		
		ok = (Button) findViewById(R.id.ok);
		// Hides OK while no desk is chosen yet.
		UpdateBtn();
		
		pullToRefreshGridView = (GridView) findViewById(R.id.room_list);
		compartAdapter = new CompartAdapter(this);
		pullToRefreshGridView.setAdapter(compartAdapter);
		pullToRefreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped item becomes the selection; loadMassage rebuilds from the cached
				// response so the adapter and OK button show the new deskId.
				compartInfo = (CompartInfo) compartAdapter.getItem(position);
				deskId = compartInfo.getDeskId();
				loadMassage();
			}
		});
		doItask();
	}
	
	private void reyle(ImageView btn) {
		btn.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable) btn.getDrawable();
		mBitmap = drawable.getBitmap();

		if (mBitmap != null) {
			if (!mBitmap.isRecycled()) {
				mBitmap.recycle();
				LdkjBitmap fb = LdkjBitmap.create(PreRoomsActivity.this);
				fb.clearMemoryCache();
				fb.clearCache();
				mBitmap = null;
				System.gc();
			}
		}
	}

	/**
	 * The parameter keys are sent as written here; the result comes back through update, not from
	 * this call.
	 */
	private void doItask(){
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("restaurantId", restaurantId);
		postParams.add("preordainTime", preordainTime);
		doTask(RequestFactory.GETPREROOMLIST,postParams,false);
		showLoading();
	}
	
	/**
	 * Each of the four show methods leaves exactly one of loading, grid, empty view and error view
	 * visible.
	 */
	private void showLoading(){
		loading.setVisibility(View.VISIBLE);
		pullToRefreshGridView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}
	
	private void showContent(){
		loading.setVisibility(View.GONE);
		pullToRefreshGridView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}
	
	private void showEmpty(String msg){
		emptyText.setText(msg);
		emptyView.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		pullToRefreshGridView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}
	
	private void showError(){
		loading.setVisibility(View.GONE);
		pullToRefreshGridView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}
	
	private void loadMassage(){
		// A null or empty desk list shows the empty view with this message instead of the grid.
		if(response.getDeskList()==null||response.getDeskList().size()==0){
			showEmpty("暂无包间");
		}else{
			if (response.getDeskList().size() > 0) {
				compartAdapter.setData(response.getDeskList(),deskId);
				UpdateBtn();
				showContent();
			} 
		}
	}
	
	
	private void UpdateBtn(){
		// OK is shown only for a non-null, non-empty deskId; "" counts as no choice.
		if(deskId!=null&&!deskId.equals("")){
			ok.setVisibility(View.VISIBLE);
		}else{
			ok.setVisibility(View.GONE);
		}
	}
	
	public void Submit(View v){
		// The loop runs only while compartInfo is null and stops at the first match; for example,
		// with deskId "5" from the Intent and no tap, it picks the item whose getDeskId() is "5".
		for (int i = 0; compartInfo == null && i < compartAdapter.getCount(); i++)
			if (deskId.equals(((CompartInfo) compartAdapter.getItem(i)).getDeskId()))
				compartInfo = (CompartInfo) compartAdapter.getItem(i);
		Intent it = new Intent();
		it.putExtra("result", compartInfo);
		setResult(RESULT_OK, it);
		finish();
	}

	@Override
	public void update(Object data, int requestFlag) {
		super.update(data, requestFlag);
		switch (requestFlag) {
			case 20:
					response = (PreRoomResponse)data;
					loadMassage();
				break;
			case 21:
					showError();
				break;
			case 100001:
					showError();
				break;
		}
	}
	
	

	/**
	 * Returns RESULT_CANCELED with no data, so the caller keeps its previous choice.
	 */
	public void onback(View v){
		setResult(RESULT_CANCELED);
		finish();
	}
}
