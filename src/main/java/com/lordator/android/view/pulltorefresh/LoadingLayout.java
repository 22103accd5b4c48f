/*
 * The indicator bar shown above or below pulled content. The constructor inflates it, picks the
 * top or bottom label set from the mode and calls reset. PullToRefreshBase then calls
 * pullToRefresh, releaseToRefresh, refreshing and reset as the pull state changes, and each sets
 * the text, arrow rotation and progress visibility.
 */
package com.lordator.android.view.pulltorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalin.android.R;

/**
 * 下拉刷新的头部(或上拉的底部)提示栏: 箭头, 进度圈, 提示文字和副标题。
 */
class LoadingLayout extends FrameLayout {

    private final ImageView mHeaderImage;
    private final View mHeaderProgress;
    private final TextView mHeaderText;
    private final TextView mSubHeaderText;
    /**
     * True for the bottom bar, whose arrow points opposite to the top bar's in every state.
     */
    private final boolean mFromEnd;

    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    LoadingLayout(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
        mHeaderImage = (ImageView) findViewById(R.id.pull_to_refresh_image);
        mHeaderProgress = findViewById(R.id.pull_to_refresh_progress);
        mHeaderText = (TextView) findViewById(R.id.pull_to_refresh_text);
        mSubHeaderText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);
        mFromEnd = mode == PullToRefreshBase.Mode.PULL_FROM_END;
        if (mFromEnd) {
            mPullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
            mRefreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
            mReleaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
        } else {
            mPullLabel = context.getString(R.string.pull_to_refresh_pull_label);
            mRefreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
            mReleaseLabel = context.getString(R.string.pull_to_refresh_release_label);
        }
        // reset reads the labels and views assigned above, so it must come last.
        reset();
    }

    void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
        // The progress view is visible only while refreshing. A new pull label therefore shows at
        // once unless the bar is refreshing; otherwise it is only stored for later.
        if (mHeaderProgress.getVisibility() != View.VISIBLE) {
            mHeaderText.setText(pullLabel);
        }
    }

    void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
        // The reverse of setPullLabel: the new label shows at once only while refreshing.
        if (mHeaderProgress.getVisibility() == View.VISIBLE) {
            mHeaderText.setText(refreshingLabel);
        }
    }

    void setReleaseLabel(CharSequence releaseLabel) {
        // Only stored; the label is shown on the next releaseToRefresh.
        mReleaseLabel = releaseLabel;
    }

    void setSubHeaderText(CharSequence label) {
        mSubHeaderText.setText(label);
        // Hidden when the label is null or empty, so the bar does not keep a blank line.
        mSubHeaderText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    void reset() {
        mHeaderText.setText(mPullLabel);
        mHeaderImage.setVisibility(View.VISIBLE);
        // The arrow starts at 0 degrees for the top bar and 180 for the bottom one;
        // releaseToRefresh swaps these.
        mHeaderImage.setRotation(mFromEnd ? 180f : 0f);
        mHeaderProgress.setVisibility(View.GONE);
    }

    void pullToRefresh() {
        mHeaderText.setText(mPullLabel);
        mHeaderImage.setRotation(mFromEnd ? 180f : 0f);
    }

    /** 拉够了距离: 箭头掉头, 提示松开刷新 */
    void releaseToRefresh() {
        mHeaderText.setText(mReleaseLabel);
        mHeaderImage.setRotation(mFromEnd ? 0f : 180f);
    }

    void refreshing() {
        mHeaderText.setText(mRefreshingLabel);
        // INVISIBLE rather than GONE keeps the arrow's space in the layout while the progress view
        // shows.
        mHeaderImage.setVisibility(View.INVISIBLE);
        mHeaderProgress.setVisibility(View.VISIBLE);
    }
}
