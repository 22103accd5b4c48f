/*
 * Base screen for a paged voucher list. It builds a pull-to-refresh ListView backed by
 * MyDiscountListAdapter, routes a pull-down to a reload of page 1 and a pull-up to the next page,
 * and leaves the actual requests to subclasses through the getdisList, deleteOrder and
 * nowUserPackage hooks. Replies arrive in update as a state number and a bean. update appends
 * tickets to list, switches the empty or error layout and sets flag, plays the delete animation,
 * or opens the dish editor for a used ticket. page, isTotal, flag, position and collectionId are
 * shared with subclasses, which read them when building requests.
 */
package com.lordator.cat.opview.ld.my.discount.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.list.entity.MyDiscountResponse;
import com.lordator.cat.opview.ld.my.discount.entity.Ticket;
import com.lordator.cat.opview.ld.order.dish.edit.active.DishEditBaseActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.OperaDishEditActivity;
import com.lordator.cat.tools.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券base列表
 */
public class MyDiscountBaseActivity extends BaseActivity {
	protected PullToRefreshListView lv_mydiscount_list;
	// 记录当前刷新模式
	private PullToRefreshBase.Mode mCurrentMode;
	// 数据源
	private MyDiscountListAdapter mListAdapter;
	protected static final int GETMYDISCOUNT_SUCCED = 0;
	protected static final int GETMYDISCOUNT_FALSE = 1;
	protected static final int DELETE_OK = 6;
	// 当前使用的代金券位置
	protected int position;
	// 成功使用代金券(进入菜品选择界面)
	protected static final int USE_TICKET_SUCCED = 4;
	// 加载无数据显示的布局
	private ImageView iv_empty;
	// 点击刷新默认Button
	private Button btn_wlan;
	protected String ticketId;
	// 餐厅id
	protected String resturantId;
	// 收藏套餐id
	protected int collectionId;
	// 当前刷新状态
	protected static final int CLOSEREFRESH = 9;
	// 待删除的item及其位置
	private View v;
	/**
	 * v and v_position hold the row picked for deletion until the delete reply reaches update,
	 * which animates that row away.
	 */
	private int v_position;
	RelativeLayout rela;
	// 代金券集合
	protected List<Ticket> list = new ArrayList<Ticket>();
	// 上拉加载页数
	protected int page = 1;
	// 判断是不是加载完毕
	protected boolean isTotal = false;
	// 当前异常判断,flag:1,没数据，2请求失败，3没网络
	protected int flag = 2;
	/**
	 * Loading overlay; update hides it after handling any state.
	 */
	private FrameLayout tv_jiazai;
	List<Ticket> list_new = null;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_mydiscount);
		// Clearing discountNeedRefresh before the first load keeps onStart from fetching a second
		// time right after the subclass's mdOnCreate request.
		discountNeedRefresh = false;
		findview();
		// Runs after findview, so a subclass hook can use the list view and adapter when it issues
		// the first request.
		mdOnCreate(arg0);
	}

	protected void mdOnCreate(Bundle arg0) {

	}

	// 返回按钮点击事件
	public void onBack(View v) {
		finish();
	}

	private void findview() {
		rela = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		// Setting a listener, even an empty one, makes the empty-state layout consume taps so they
		// do not fall through to the list beneath it.
		rela.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		iv_empty = (ImageView) findViewById(R.id.iv_empty);
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		tv_jiazai = (FrameLayout) findViewById(R.id.tv_jiazai);

		btn_wlan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry reloads with the loading indicator; a subclass may act differently
				// depending on flag.
				getdisList(true);
			}
		});

		lv_mydiscount_list = (PullToRefreshListView) findViewById(R.id.lv_mydiscount_list);
		lv_mydiscount_list
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
					}
				});

		ListView actualListView = lv_mydiscount_list.getRefreshableView();
		registerForContextMenu(actualListView);
		// Mode BOTH enables pulling from both ends; onRefresh reads which one fired through
		// getCurrentMode.
		lv_mydiscount_list.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置此函数实现滚动时能够刷新
		lv_mydiscount_list
				.setScrollingWhileRefreshingEnabled(!lv_mydiscount_list
						.isScrollingWhileRefreshingEnabled());

		// 设置请求及刷新状态显示
		mListAdapter = new MyDiscountListAdapter(this);
		lv_mydiscount_list.setAdapter(mListAdapter);
		setPullList(lv_mydiscount_list);
		lv_mydiscount_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						mCurrentMode = refreshView.getCurrentMode();
						if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_END) {
							moreList();
						} else if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
							refreshList();
						}
					}
				});

	}

	// 刷新
	private void refreshList() {
		// With page back at 1, update clears list before adding the new tickets, so a pull-down
		// replaces the rows instead of appending to them.
		page = 1;
		// Applied again on each reload, along with clearing isTotal, after update may have
		// switched the list to setPullListNoLabel when a page came back empty.
		setPullList(lv_mydiscount_list);
		isTotal = false;
		getdisList(false);
	}

	// 加载更多
	private void moreList() {
		// Once isTotal is set, page stops advancing and no request is made. The pull-up is closed
		// by sending CLOSEREFRESH after a 200 ms pause, which update turns into onRefreshComplete.
		if (!isTotal) {
			page++;
			getdisList(false);
		} else {
			try {
				Thread.sleep(200);
				sendCommend(null, 13, CLOSEREFRESH);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	// 列表点击监听
	protected void listlistener(AdapterView<?> parent, View view, int position,
			long id) {

	}

	public void nowUserPackage(View v, int position) {
		this.position = position;

	}

	protected void getdisList(boolean isShowing) {

	}

	public void onEdit(View v) {
		TextView tv = (TextView) v;
		// The button's own text decides the direction. Entering edit calls setCome(true) and
		// setIsdisplay(false). Leaving edit calls setCome(false) and setIsdisplay(true), then sets
		// the display flag back to false after 500 ms.
		if (tv.getText().equals(getResources().getString(R.string.my_edit))) {
			mListAdapter.setAnimSwitch(true);
			mListAdapter.setCome(true);
			mListAdapter.setIsdisplay(false);

			mListAdapter.notifyDataSetChanged();
			tv.setText(getResources().getString(R.string.my_edit_cancel));
		} else {
			mListAdapter.setAnimSwitch(true);
			mListAdapter.setCome(false);
			mListAdapter.setIsdisplay(true);

			mListAdapter.notifyDataSetChanged();
			tv.setText(getResources().getString(R.string.my_edit));
			// The delayed reset sleeps on a background thread, then posts back through
			// runOnUiThread so the adapter change happens on the UI thread like the other adapter
			// calls.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MyDiscountBaseActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mListAdapter.setIsdisplay(false);
						}
					});
				}
			}).start();
		}
	}

	// 点击删除事件监听
	public void deleteOrder(View v, int position, int discountId) {
		// Only records the row, its position and the id. Subclasses send the request, and these
		// values are used when the delete reply reaches update.
		this.v = v;
		this.v_position = position;
		this.collectionId = discountId;

	}

	@Override
	protected void onDestroy() {
		mListAdapter.recycle();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// When discountNeedRefresh is true at start, the list reloads with the indicator; update
		// clears it after a list load.
		if (discountNeedRefresh) {
			getdisList(true);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		// Looked up on each call; it holds the message shown with the empty or error image.
		TextView tv = (TextView) findViewById(R.id.tv_wlan);
		switch (requestState) {
		// Here the bean is a MyDiscountResponse. On page 1 list is cleared first, then the tickets
		// are appended, so two pages of 10 tickets give 20 rows. A null or empty ticket list sets
		// isTotal and applies setPullListNoLabel, after which moreList stops requesting.
		case 2236:

			MyDiscountResponse response = (MyDiscountResponse) bean;
			if (page == 1 && list.size() > 0) {
				list.clear();
			}
			// 遍历数据
			if (response.getTicketList() != null) {
				if (response.getTicketList().size() > 0) {
					for (Ticket t : response.getTicketList()) {
						// Each ticket goes through ObjectUtils.isEmpty with its class, and the
						// returned object is what gets stored.
						Ticket t1 = (Ticket) ObjectUtils.isEmpty(t,
								Ticket.class);
						list.add(t1);
					}
				} else {
					setPullListNoLabel(lv_mydiscount_list);
					isTotal = true;
				}
			} else {
				setPullListNoLabel(lv_mydiscount_list);
				isTotal = true;
			}
			discountNeedRefresh = false;
			// 判断数据是否为空
			if (list.size() <= 0) {
				// flag 1 is the value the subclass's getdisList checks to open another screen
				// instead of reloading.
				flag = 1;
				iv_empty.setImageResource(R.drawable.nohas);
				btn_wlan.setText("领取团购");
				tv.setText(getResources().getString(R.string.nodiscount));
				rela.setVisibility(View.VISIBLE);
			} else {
				rela.setVisibility(View.GONE);
			}
			// 显示数据
			mListAdapter.setData(list);
			// setData receives this activity's list field on every load, so appended pages appear
			// after the notify.
			mListAdapter.notifyDataSetChanged();

			if (lv_mydiscount_list != null) {
				lv_mydiscount_list.onRefreshComplete();
			}

			break;
		case 9696:
			// flag 2 shows the empty layout without changing its image or text, so it keeps
			// whatever the last state set.
			flag = 2;
			rela.setVisibility(View.VISIBLE);
			if (lv_mydiscount_list != null) {
				lv_mydiscount_list.onRefreshComplete();
			}
			break;
		case 2126:
			// position was stored by nowUserPackage when the use request was sent.
			startAc(position);
			break;
		case 4236:
			sendCommend("饭票使用失败", 6);
			break;
		case 45665:
			sendCommend("删除成功", 8);
			// After the delete animation, the adapter's own list is checked. If it is empty, the
			// empty layout shows the nodiscount text.
			mListAdapter.deleteAnim(v, v_position);
			if (mListAdapter.list.size() == 0) {
				flag = 1;
				iv_empty.setImageResource(R.drawable.nohas);
				btn_wlan.setText("领取团购");
				tv.setText(getResources().getString(R.string.nodiscount));
				rela.setVisibility(View.VISIBLE);
			}
			break;
		case CLOSEREFRESH:
			// Closes a pull-up that moreList ended without sending a request.
			lv_mydiscount_list.onRefreshComplete();
			break;
		case 100001:
			if (lv_mydiscount_list != null) {
				lv_mydiscount_list.onRefreshComplete();
			}
			// flag 3 shows the no-network image and text; the retry button then reloads, since
			// only flag 1 changes what the subclass does.
			flag = 3;
			tv.setText(getResources().getString(R.string.nonet));
			iv_empty.setImageResource(R.drawable.wlanfalse);
			rela.setVisibility(View.VISIBLE);
			showToast(getString(R.string.message_error_net_disable));
			break;
		default:
			break;
		}
		// Runs after every state, including unmatched ones, so any reply hides the loading
		// overlay.
		if (tv_jiazai != null && tv_jiazai.getVisibility() == View.VISIBLE) {
			tv_jiazai.setVisibility(View.GONE);
		}
	}

	protected void startAc(int position) {
		// position indexes list as it was when nowUserPackage ran; the chosen ticket's image list,
		// name, discount price, coupon id and restaurant id go to OperaDishEditActivity in
		// DISCOUNT mode.
		if (list != null) {
			Intent intent = new Intent(this, OperaDishEditActivity.class);
			intent.putExtra("DishEditBaseActivity.mode.key",
					DishEditBaseActivity.DishEditMode.DISCOUNT.name());
			intent.putExtra("imgPath", list.get(position).getImgList());
			intent.putExtra("packagename", list.get(position).getTicketName());
			intent.putExtra("packageprice", list.get(position)
					.getDiscountPrice());
			intent.putExtra("packageId", list.get(position).getCouponsId());
			intent.putExtra("restaurantId", list.get(position)
					.getRestaurantId());
			startActivity(intent);
		} else {
			sendCommend("饭票使用失败", 6);
		}

	}

}
