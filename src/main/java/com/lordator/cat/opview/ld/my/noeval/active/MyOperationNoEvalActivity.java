/*
 * Shows the user's unevaluated payments page by page. onResume and the retry button load page 1
 * with the progress display. A pull from the top reloads page 1 without it, and a pull from the
 * bottom asks for the next page. update turns each Evaluate of a successful reply into a
 * CommentingOrder and puts it in list, which the adapter shows. The page field links requests and
 * replies: page 1 replaces the list, later pages append to it, and a failed load steps page back
 * by one. When the stored user name is empty, every load opens the login screen instead.
 */
package com.lordator.cat.opview.ld.my.noeval.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.noeval.entity.Evaluate;
import com.lordator.cat.opview.ld.my.noeval.entity.EvaluateResponse;
import com.lordator.cat.opview.ld.my.noeval.task.GetNoEvalTask;
import com.lordator.cat.opview.ld.taborder.adapter.CommentingOrderAdapter;
import com.lordator.cat.opview.ld.taborder.entity.CommentingOrder;
import com.lordator.cat.tools.activity.BaseActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的待评价: 分页取未评价的消费, 每条可去评价
 */
public class MyOperationNoEvalActivity extends BaseActivity {

	private PullToRefreshListView lv_noeval;
	private CommentingOrderAdapter adapter;
	private List<CommentingOrder> list = new ArrayList<CommentingOrder>();
	private RelativeLayout rela_layout_empty;
	private TextView tv_wlan;
	/**
	 * The page number is 1-based and is sent as showType. update reads the same field to decide
	 * whether to clear the list.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_mypay);
		// The activity registers with phone here and is removed in onDestroy, so the two calls
		// must stay paired.
		phone.addActivity(this);
		rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		tv_wlan = (TextView) findViewById(R.id.tv_wlan);
		((Button) findViewById(R.id.btn_wlan)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page = 1;
				getNoEval(true);
			}
		});
		lv_noeval = (PullToRefreshListView) findViewById(R.id.lv_noeval);
		adapter = new CommentingOrderAdapter(this);
		// Deleting an item only shows a toast; the list and the server are not touched.
		adapter.setDeleteListener(new CommentingOrderAdapter.OnDeleteCommentingListener() {
			@Override
			public void OnDeleteCommenting(int position) {
				Toast.makeText(MyOperationNoEvalActivity.this, "该订单已经交易完成，无法取消。", Toast.LENGTH_LONG).show();
			}
		});
		lv_noeval.setAdapter(adapter);
		// BOTH allows a pull-down refresh and a pull-up for the next page. update narrows the mode
		// to start-only after a short page.
		lv_noeval.setMode(PullToRefreshBase.Mode.BOTH);
		setPullList(lv_noeval);
		lv_noeval.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull from the end moves to the next page, and any other pull restarts at page
				// 1. Pulls pass false, so the progress display is not shown.
				if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					page += 1;
				} else {
					page = 1;
				}
				getNoEval(false);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 评价完回来重新取
		page = 1;
		getNoEval(true);
	}

	private void getNoEval(boolean isShow) {
		// Three user name values count as not logged in: blank after trimming, the Stringnull
		// resource text, and the literal "null". Any of them opens the login screen instead of
		// sending a request.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			postParams.add("showType", "" + page);
			doTask(RequestFactory.GETNOEVAL, postParams, isShow);
		}
	}

	public void onBack(View v) {
		finish();
	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		case GetNoEvalTask.GETNOEVAL_SUCCED:
			// Only page 1 clears the list; rows from later pages are appended to what is already
			// shown.
			if (page == 1) {
				list.clear();
			}
			List<Evaluate> rows = ((EvaluateResponse) bean).getAppraiseList();
			for (Evaluate e : rows) {
				CommentingOrder order = new CommentingOrder();
				order.setDoingTime(e.getDoingTime());
				order.setPayCash(e.getPayCash());
				order.setOrderId(String.valueOf(e.getOrderId()));
				order.setComeFrom(e.getComeFrom());
				order.setTakeawayId(String.valueOf(e.getTakeawayId()));
				order.setPreordainId(e.getPreordainId());
				order.setRestaurantName(e.getRestaurantName());
				order.setRestaurantId(String.valueOf(e.getRestaurantId()));
				list.add(order);
			}
			// 不满一页就没有下一页了
			lv_noeval.setMode(rows.size() >= 10 ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
			lv_noeval.onRefreshComplete();
			// The adapter is given the same list object each time, now holding every page loaded
			// so far.
			adapter.setOrder(list);
			if (list.isEmpty()) {
				tv_wlan.setText("暂时没有待评价的消费");
				rela_layout_empty.setVisibility(View.VISIBLE);
			} else {
				rela_layout_empty.setVisibility(View.GONE);
			}
			break;
		case ReLoginSuccess:
			// This reloads with the current page value, which is not reset here.
			getNoEval(true);
			break;
		case GetNoEvalTask.GETNOEVAL_FALSE:
		case 100001:
			// Stepping back makes the next pull-up ask for the same page again. If page 3 fails,
			// page becomes 2 and the next pull asks for 3; page 1 stays at 1.
			if (page > 1) {
				page -= 1;
			}
			lv_noeval.onRefreshComplete();
			tv_wlan.setText("哎呀,网络出现问题了");
			rela_layout_empty.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		phone.removeActivity(this);
		super.onDestroy();
	}
}
