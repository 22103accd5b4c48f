/*
 * Shows a restaurant's comment list and its overall, taste, service and environment scores, with a
 * switch between all comments and only comments with photos. findview wires the two filter
 * buttons, the pull-to-refresh list and the adapter. The buttons and the pulls call
 * getCommentList, upListFirst and upListLast, which have empty bodies in this class. Results
 * arrive through update, which passes a success response to initCommentList and then shows
 * commentList or commentList_hasP, as chosen by isAll. showType and isUp decide whether a response
 * replaces the chosen list and the scores or is appended to it.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.list.active;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.evalist.image.active.EvaImageActivity;
import com.lordator.cat.opview.ld.evaluation.evalist.list.entity.CommentList;
import com.lordator.cat.opview.ld.evaluation.evalist.list.entity.GetCommentResponse;
import com.lordator.cat.tools.activity.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class  EvaluationActivity extends BaseActivity {
	/**
	 * Restaurant id read from the "RestaurantId" intent extra in onCreate; it stays 0 when the
	 * extra is absent.
	 */
	protected int reataurantId=0;
	private TextView tv_eval;
	private TextView tv_evm;
	private TextView tv_taste;
	private TextView tv_servce;
	private RatingBar rat_taste;
	private RatingBar rat_servce;
	private RatingBar rat_evm;
	private FrameLayout empty;
	private Button btn_all;
	private Button btn_sai;
	/**
	 * Original background and text colors of btn_sai, saved in findview so the all-comments button
	 * can restore them after btn_sai has been highlighted.
	 */
	private Drawable saiBackground;
	private ColorStateList saiTextColors;

	private PullToRefreshListView lv_evalu;
	private PullToRefreshBase.Mode mCurrentMode;
	
	protected List<CommentList> commentList;
	/**
	 * Comments that carry photos, shown while isAll is false; it is kept apart from commentList so
	 * each filter holds its own loaded pages.
	 */
	protected List<CommentList> commentList_hasP;
	protected List<CommentList.Img> imgList;
	protected float score;
	protected float flavorScore; //口味评分
	protected float serviceScore; //服务评分
	protected float environmentScore; //环境评分
	/**
	 * When true, update skips initViews and initCommentList advances showType by one instead of
	 * setting it to 2.
	 */
	protected boolean isUp=false;
	/**
	 * Chooses which list the adapter shows and which list an image tap reads from.
	 */
	protected boolean isAll=true;
	protected boolean isFirst=true;
	/**
	 * Page state for initCommentList: 1 makes the next response replace the list and the scores,
	 * and any other value makes it append.
	 */
	protected int showType=1;
	protected int all=0;
	/**
	 * Photo-comment count, taken only from a first-page response while isAll is true, and shown on
	 * btn_sai by initViews.
	 */
	protected int sai=0;
/**
 * 获取评论成功
 */
protected static final int GETCOMMENT_SUCCED=0;

/**
 * 获取评论失败
 */
protected static final int GETCOMMENT_FALSE=1;
	/** CALLED WHEN ACTIVITY FIRST CREATED */ 
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation);
		reataurantId=getIntent().getIntExtra("RestaurantId",0 );
		// findview runs before onBuCreate, so subclass code there finds the views and mAdapter
		// already set.
		findview();
		onBuCreate(savedInstanceState);
	}
	/**
	 * 子类调用
	 * @param savedInstanceState
	 */
	protected void onBuCreate(Bundle savedInstanceState){}
	private void findview() { 
		empty = (FrameLayout) findViewById(R.id.empty);
		tv_eval = (TextView) findViewById(R.id.tv_eval);
		tv_evm = (TextView) findViewById(R.id.tv_evm);
		tv_taste = (TextView) findViewById(R.id.tv_taste);
		tv_servce = (TextView) findViewById(R.id.tv_servce);
		rat_taste = (RatingBar) findViewById(R.id.rat_taste);
		rat_servce = (RatingBar) findViewById(R.id.rat_servce);
		rat_evm = (RatingBar) findViewById(R.id.rat_evm);
		btn_all= (Button) findViewById(R.id.btn_all);
		btn_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Undoes the highlight that btn_sai's own listener applies, using the look
				// captured when the view was found.
				btn_sai.setBackgroundDrawable(saiBackground);
				btn_sai.setTextColor(saiTextColors);
				allPhotos();
			}
		});
		btn_sai= (Button) findViewById(R.id.btn_sai);
		// Captured before any click can change the button, so the values are the layout's
		// originals.
		saiBackground = btn_sai.getBackground();
		saiTextColors = btn_sai.getTextColors();
		btn_sai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.setBackgroundResource(R.drawable.eval_righted);
				((Button)v).setTextColor(Color.WHITE);
				saiPhotos();
			}
		});
		lv_evalu = (PullToRefreshListView) findViewById(R.id.lv_evalu); 
		lv_evalu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The pull direction picks the hook: pulling from the end calls upListLast and
				// pulling from the start calls upListFirst.
				mCurrentMode = refreshView.getCurrentMode();
		    	if(mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_END){
		    		upListLast();
		    	}else if(mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START){
		    		upListFirst();
		    	}
			}
		});
		mAdapter = new EvaluaListAdapter(this);
		lv_evalu.setAdapter(mAdapter);
		setPullList(lv_evalu);
		mAdapter.setOnImageListener(new EvaluaListAdapter.ImgLitener() {
			
			@Override
			public void OnImgListener(View v,int position,int adaposition) {
				Intent intent=new Intent();
				intent.setClass(EvaluationActivity.this,EvaImageActivity.class);
				// adaposition indexes the list the adapter currently shows, so the list is chosen
				// by the same isAll flag that update used.
				if(isAll){
					intent.putExtra("imgList",  (Serializable)commentList.get(adaposition).getImgList());
				}else {
					intent.putExtra("imgList",  (Serializable)commentList_hasP.get(adaposition).getImgList());
				}
				intent.putExtra("position", position);
				// Passes the tapped view's on-screen position and size to EvaImageActivity along
				// with the image list and the tapped index.
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", v.getWidth());
				intent.putExtra("height", v.getHeight());
				System.out.println("locationX"+location[0]+"locationY"+location[1]+"width"+v.getWidth()+"height"+v.getHeight());
				startActivity(intent);
				// Zero animation resources turn off the platform's default transition between the
				// two activities.
				overridePendingTransition(0,0);
				useAnimation=false ;
			}
		});
		ListView lv=(ListView)lv_evalu.getRefreshableView();
		lv.setRecyclerListener(new AbsListView.RecyclerListener() {
			
			@Override
			public void onMovedToScrapHeap(View view) {
			}
		} );
		lv_evalu.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() { 
			
			 
			@Override
			public void onLastItemVisible() { 
			}
		});
		ListView actualListView = lv_evalu.getRefreshableView();
		registerForContextMenu(actualListView);

		// Toggles the mode. For example, if the layout starts in BOTH the list becomes
		// PULL_FROM_START; any other starting mode becomes BOTH.
		lv_evalu.setMode(lv_evalu.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
		lv_evalu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			}
		});
	
	}
	private void reyle(ImageView iv) {
		iv.setImageBitmap(null);
		BitmapDrawable drawable=(BitmapDrawable)iv.getDrawable();
		mBitmap = drawable.getBitmap();
		// Recycles only a bitmap that is present and not yet recycled, then clears LdkjBitmap's
		// memory and general caches.
		if (mBitmap != null && !mBitmap.isRecycled()) {  
			mBitmap.recycle();  
			LdkjBitmap fb = LdkjBitmap.create(this);
			fb.clearMemoryCache();
			fb.clearCache();
			mBitmap=null;
			System.gc();
		}
	}
	private Bitmap mBitmap;
	/**
	 * Resetting showType to 1 makes the next response replace commentList rather than append to
	 * it.
	 */
	private void allPhotos(){
		isAll=true;
		showType=1;
		getCommentList(true);
	};
	/**
	 * Same reset as allPhotos, but for the photo-only list selected by isAll being false.
	 */
	private void saiPhotos(){
		isAll=false;
		showType=1;
		getCommentList(true);
	};
	protected void upListFirst(){};
	protected void upListLast(){};

	protected void getCommentList(boolean isShow) {
		
	}
	private void initViews() {
		rat_taste.setRating(flavorScore);
		rat_servce.setRating(serviceScore);
		rat_evm.setRating(environmentScore);
		tv_evm.setText(String.valueOf(environmentScore));
		tv_taste.setText(String.valueOf(flavorScore));  
		tv_eval.setText(String.valueOf(score));
		tv_servce.setText(String.valueOf(serviceScore));
		btn_all.setText("所有评论");
		// sai comes from the last all-comments first page, so the count stays unchanged while the
		// photo filter is active.
		btn_sai.setText("晒图"+String.valueOf(sai));
	}

	public void onBack(View v) {
		finish();
	}

	public void getList(View v) {

	}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("onResumeonResumeonResume");
	}

	private EvaluaListAdapter mAdapter;
	/**
	 * requestState 2236 carries a GetCommentResponse in id, 9696 marks a failed load and 100001
	 * marks an unavailable network; every path ends by hiding the empty overlay.
	 */
	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		RelativeLayout rela_layout_empty=(RelativeLayout) findViewById(R.id.rela_layout_empty);
		switch (requestState) { 
		case 2236 : // 获取评论成功
			GetCommentResponse response=(GetCommentResponse) id; 
			initCommentList(response);
			// After initCommentList has filled the lists, the branch shows whichever list matches
			// the current filter, or the empty layout when that list is null or has no items.
			if(isAll){ 
				if(commentList!=null){
					mAdapter.setData(commentList);
					mAdapter.notifyDataSetChanged();
					// Scores and button labels are refreshed only when isUp is false, not when a
					// page was appended.
					if(!isUp){
						initViews();
					}
					if(commentList.size()==0){
						rela_layout_empty.setVisibility(View.VISIBLE);
						lv_evalu.setVisibility(View.GONE);
					}else{
						rela_layout_empty.setVisibility(View.GONE);
						lv_evalu.setVisibility(View.VISIBLE);
					}
				}else{
					rela_layout_empty.setVisibility(View.VISIBLE);
					lv_evalu.setVisibility(View.GONE);
				}
			}else{
				if(commentList_hasP!=null){
					mAdapter.setData(commentList_hasP);
					mAdapter.notifyDataSetChanged();
					if(!isUp){
						initViews();
					}
					if(commentList_hasP.size()==0){
						rela_layout_empty.setVisibility(View.VISIBLE);
						lv_evalu.setVisibility(View.GONE);
					}else{
						rela_layout_empty.setVisibility(View.GONE);
						lv_evalu.setVisibility(View.VISIBLE);
					}
				}else{
					rela_layout_empty.setVisibility(View.VISIBLE);
					lv_evalu.setVisibility(View.GONE);
				}
			}
			lv_evalu.onRefreshComplete();
			break;

		case 9696 : // 获取评论失败
			// Starts from the empty layout and brings the list back only if the current filter's
			// list already holds items, so earlier pages stay visible after a failed load.
			rela_layout_empty.setVisibility(View.VISIBLE);
			lv_evalu.setVisibility(View.GONE);
			if(isAll && commentList!=null){
				if(commentList.size()>0){
					rela_layout_empty.setVisibility(View.GONE);
					lv_evalu.setVisibility(View.VISIBLE);
				}
			}
			if(!isAll && commentList_hasP!=null){
				if(commentList_hasP.size()>0){
					rela_layout_empty.setVisibility(View.GONE);
					lv_evalu.setVisibility(View.VISIBLE);
				}
			}  
			if(lv_evalu!=null){
				lv_evalu.onRefreshComplete();
			}
			break;
			
		case 100001: // 网络不可用
			showToast(getString(R.string.message_error_net_disable));
			// Shows the empty layout, but lv_evalu's own visibility is left unchanged here.
			rela_layout_empty.setVisibility(View.VISIBLE);
			if (lv_evalu != null) {
				lv_evalu.onRefreshComplete();
			}
			break;

		default:
			break;
		}
		// The loading overlay is hidden after any request state, including unknown ones.
		if(empty.getVisibility()==View.VISIBLE){
			empty.setVisibility(View.GONE);
		}
	}
	/**
	 * 初始化评论列表的数据
	 * @param response
	 */
	private void initCommentList(GetCommentResponse response) {
		// With showType 1 the chosen list is cleared and swapped for the response's list, and the
		// scores are copied; otherwise the response's comments are appended to the existing list.
		if(isAll){
			if(showType==1){
				if(commentList!=null){
					commentList.clear();
				}
				// Total and photo counts are read only in the all-comments branch.
				all=response.getCommentNum();
				sai=response.getShowImgNum();
				commentList=response.getCommentList();
				environmentScore=response.getEnvironmentScore();
				flavorScore=response.getFlavorScore();
				score=response.getScore();
				serviceScore=response.getServiceScore();
			}else{
				// A null page while appending sends a command with state 9696, the code that
				// update's failure branch handles, and returns before showType changes.
				if(response.getCommentList()==null){
					System.out.println("response.getCommentList() == null");
					sendCommend(null, 13, 9696);
					return;
				}
				for(CommentList com:response.getCommentList()){
					commentList.add(com);
				}
			}
		}else{
			if(showType==1){
				if(commentList_hasP!=null){
					commentList_hasP.clear();
				}
				commentList_hasP=response.getCommentList();
				environmentScore=response.getEnvironmentScore();
				flavorScore=response.getFlavorScore();
				score=response.getScore();
				serviceScore=response.getServiceScore();
			}else{
				if(response.getCommentList()==null){
					System.out.println("response.getCommentList() == null");
					sendCommend(null, 13, 9696);
					return;
				}
				for(CommentList com:response.getCommentList()){
					commentList_hasP.add(com);
				}
			}
		}
		// Example: a first load with isUp false sets showType to 2, so the next response appends;
		// with isUp true, showType 2 becomes 3 after that page.
		if(isUp){
			showType=showType+1;
		}else{
			showType=2;
		}
	}

}
