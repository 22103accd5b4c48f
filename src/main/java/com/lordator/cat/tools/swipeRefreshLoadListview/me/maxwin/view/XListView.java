/*
 * Adds a pull-to-refresh header and a load-more footer to a ListView and drives both from raw
 * touch moves. While the first row is visible, dragging down grows the header. On release it
 * either starts a refresh, holding the header at full height, or collapses. At the last row,
 * dragging up counts a footer pull, and a release past the threshold or a tap on the footer starts
 * loading. Each start sets a busy flag and calls the listener once, and stopRefresh or
 * stopLoadMore must clear that flag before another can begin.
 */
package com.lordator.cat.tools.swipeRefreshLoadListview.me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.cat.R;

/**
 * A list that refreshes when pulled down at its top and loads more when pulled up at its end or
 * when its footer is tapped. The listener is told once per gesture; stopRefresh / stopLoadMore
 * end the state.
 */
public class XListView extends ListView {

	/** Pull travel is damped by this ratio. */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Damped upward travel, in pixels, that the footer pull must exceed; after damping by 1.8 this
	 * means more than about 90 px of finger movement.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private IXListViewListener mListener;
	private View mHeaderContent, mHeaderProgress;
	private TextView mHeaderHint;
	private View mFooterView, mFooterProgress;
	private TextView mFooterHint;
	/**
	 * 60 dp in pixels: a header pulled taller than this refreshes on release, and a running
	 * refresh holds the header at this height.
	 */
	private int mHeaderHeight;
	/**
	 * -1 means no position is tracked; it is set when a gesture ends, so the first move of the
	 * next gesture measures from itself.
	 */
	private float mLastY = -1;
	/**
	 * Damped upward pull counted at the end of the list during the current gesture; reset on down
	 * and on release.
	 */
	private int mFooterPull;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	private boolean mFooterAdded;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderProgress = header.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		addHeaderView(header);
		mFooterView = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterProgress = mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer content stays hidden until setPullLoadEnable(true).
		mFooterView.findViewById(R.id.xlistview_footer_content).setVisibility(GONE);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only on the first setAdapter, so setting a new adapter does not add
		// it twice.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Also clears a load in progress, so a later stopLoadMore does nothing.
		mPullLoading = false;
		mFooterView.findViewById(R.id.xlistview_footer_content).setVisibility(enable ? VISIBLE : GONE);
		mFooterView.setClickable(enable);
		showFooter(false);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			showFooter(false);
		}
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		// Heights below zero, from pushing the header back up, are stored as 0.
		lp.height = Math.max(0, height);
		mHeaderContent.setLayoutParams(lp);
		mHeaderProgress.setVisibility(mPullRefreshing ? VISIBLE : GONE);
		// Shows the loading text while refreshing, the release text once the header is taller than
		// mHeaderHeight, and the pull text otherwise.
		mHeaderHint.setText(mPullRefreshing ? R.string.xlistview_header_hint_loading
				: lp.height > mHeaderHeight ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
	}

	private void showFooter(boolean ready) {
		mFooterProgress.setVisibility(mPullLoading ? VISIBLE : GONE);
		mFooterHint.setVisibility(mPullLoading ? GONE : VISIBLE);
		mFooterHint.setText(ready ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	private void startRefresh() {
		mPullRefreshing = true;
		setHeaderHeight(mHeaderHeight);
		if (mListener != null) {
			mListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Stops a tap and a pull from both starting a load, and blocks loading while it is
		// disabled.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		showFooter(false);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mFooterPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			// Each move is measured against the previous event, not against the down, so each step
			// adds only its own travel.
			mLastY = ev.getRawY();
			int height = mHeaderContent.getLayoutParams().height;
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (height > 0 || deltaY > 0)) {
				// The header grows by the damped finger travel: a 90 px move down adds 50 px.
				setHeaderHeight(height + (int) (deltaY / OFFSET_RADIO));
				// Keeps the header in view while it grows.
				setSelection(0);
			} else if (mEnablePullLoad && !mPullLoading
					&& getLastVisiblePosition() == getCount() - 1 && (mFooterPull > 0 || deltaY < 0)) {
				// Upward moves give a negative deltaY, so subtracting raises the pull: -90 px adds
				// 50. Moving back down lowers it, but never below 0.
				mFooterPull = Math.max(0, mFooterPull - (int) (deltaY / OFFSET_RADIO));
				showFooter(mFooterPull > PULL_LOAD_MORE_DELTA);
			}
			break;
		// Every other action, UP and CANCEL included, ends the gesture.
		default:
			mLastY = -1;
			// A header left open by a pull becomes a refresh or collapses; a running refresh keeps
			// its height.
			if (!mPullRefreshing && mHeaderContent.getLayoutParams().height > 0) {
				if (mEnablePullRefresh && mHeaderContent.getLayoutParams().height > mHeaderHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			if (mFooterPull > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			mFooterPull = 0;
			break;
		}
		// Every event is passed on so the list's own scrolling keeps working alongside the pulls.
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}
