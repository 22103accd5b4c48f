/*
 * Stacks a loading bar, the refreshable view and a second loading bar in a vertical layout, hides
 * both bars with negative padding, and scrolls the whole layout to reveal one during a pull.
 * onInterceptTouchEvent decides when a vertical drag at the content's start or end becomes a pull.
 * onTouchEvent then feeds moves to pullEvent, which scrolls by the finger distance and switches
 * the state between pull and release. Releasing in the release state enters REFRESHING and calls
 * the listener, and onRefreshComplete returns to RESET. Subclasses supply the view and the two
 * readiness checks.
 */
package com.lordator.android.view.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.cytalin.android.R;

/**
 * 下拉/上拉刷新的基类: 头部和底部的提示栏藏在可刷新的View上下两边(负的padding),
 * 拉动时整个布局跟着手指滚动, 拉过提示栏的高度后松手就开始刷新并通知监听器。
 *
 * @param <T> 可刷新的View (ListView, GridView, ScrollView)
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 拉动距离和手指移动距离之比 */
    private static final float FRICTION = 2.0f;
    /**
     * Milliseconds for the animated scroll back to rest or to the refreshing position.
     */
    private static final int SMOOTH_SCROLL_DURATION = 200;

    public enum Mode {
        /**
         * The values are bit flags, with BOTH the union of the other two; fromValue maps the
         * ptrMode integer from XML to a mode.
         */
        PULL_FROM_START(0x1), PULL_FROM_END(0x2), BOTH(0x3);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        /**
         * A linear search over the three modes; any unmatched integer falls back to
         * PULL_FROM_START.
         */
        static Mode fromValue(int value) {
            for (Mode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return PULL_FROM_START;
        }

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /**
     * RESET is at rest. PULL_TO_REFRESH and RELEASE_TO_REFRESH apply while dragging, below or past
     * the bar's height. REFRESHING lasts from release until onRefreshComplete.
     */
    private enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    /**
     * Set as the constructor's last step. Before it, addView adds to this layout itself; after it,
     * XML children go into the refreshable view.
     */
    private final boolean mCreated;

    private Mode mMode;
    /**
     * The direction of the current or last pull. It is always PULL_FROM_START or PULL_FROM_END,
     * never BOTH, and it picks which bar and which listener method setState uses.
     */
    private Mode mCurrentMode;
    private State mState = State.RESET;
    private boolean mScrollingWhileRefreshingEnabled = false;

    private boolean mIsBeingDragged = false;
    private float mLastMotionX, mLastMotionY;
    /**
     * The y at which the pull began; pullEvent measures the pull from here.
     */
    private float mInitialMotionY;
    private ValueAnimator mScrollAnimator;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        mMode = Mode.fromValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, Mode.PULL_FROM_START.value));
        a.recycle();
        // BOTH starts with the header direction until a pull decides otherwise.
        mCurrentMode = mMode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;

        mHeaderLayout = new LoadingLayout(context, Mode.PULL_FROM_START);
        mFooterLayout = new LoadingLayout(context, Mode.PULL_FROM_END);
        // Called from this constructor before any subclass field initializers have run, so
        // implementations must not rely on their own fields.
        mRefreshableView = createRefreshableView(context, attrs);

        super.addView(mHeaderLayout, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the refreshable view all the height left after the two
        // bars.
        super.addView(mRefreshableView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(mFooterLayout, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        updateLoadingLayouts();
        mCreated = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 可刷新的View已经在最上面, 再往下拉就是下拉刷新 */
    protected abstract boolean isReadyForPullStart();

    /** 可刷新的View已经到底, 再往上拉就是上拉刷新 */
    protected abstract boolean isReadyForPullEnd();

    /** 布局文件里写在里面的子View放进可刷新的View (ScrollView 的内容) */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A refreshable view that is a ViewGroup, such as a ScrollView, receives the inflated
        // children; any other view leaves them on this layout.
        if (mCreated && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            updateLoadingLayouts();
        }
    }

    /** 当前(或最近一次)拉动的方向 */
    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    public final boolean isScrollingWhileRefreshingEnabled() {
        return mScrollingWhileRefreshingEnabled;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        mScrollingWhileRefreshingEnabled = allowScrollingWhileRefreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        // The two listener kinds exclude each other: setting one clears the other.
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** 刷新完成, 收起提示栏 */
    public final void onRefreshComplete() {
        // Only ends an actual refresh; in any other state the call does nothing.
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    public void setPullLabel(CharSequence pullLabel, Mode mode) {
        for (LoadingLayout layout : layoutsFor(mode)) {
            layout.setPullLabel(pullLabel);
        }
    }

    public void setReleaseLabel(CharSequence releaseLabel, Mode mode) {
        for (LoadingLayout layout : layoutsFor(mode)) {
            layout.setReleaseLabel(releaseLabel);
        }
    }

    public void setRefreshingLabel(CharSequence refreshingLabel, Mode mode) {
        for (LoadingLayout layout : layoutsFor(mode)) {
            layout.setRefreshingLabel(refreshingLabel);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mHeaderLayout.setSubHeaderText(label);
        mFooterLayout.setSubHeaderText(label);
    }

    /**
     * BOTH, and any mode other than the two single ones, selects both bars.
     */
    private LoadingLayout[] layoutsFor(Mode mode) {
        switch (mode) {
            case PULL_FROM_START:
                return new LoadingLayout[]{mHeaderLayout};
            case PULL_FROM_END:
                return new LoadingLayout[]{mFooterLayout};
            default:
                return new LoadingLayout[]{mHeaderLayout, mFooterLayout};
        }
    }

    private void updateLoadingLayouts() {
        // INVISIBLE keeps each bar in the layout, taking the space that the negative padding from
        // onMeasure offsets.
        mHeaderLayout.setVisibility(mMode.showHeader() ? View.VISIBLE : View.INVISIBLE);
        mFooterLayout.setVisibility(mMode.showFooter() ? View.VISIBLE : View.INVISIBLE);
        if (!isRefreshing()) {
            // Returns to rest without animation, unless a refresh is showing its bar.
            scrollTo(0, 0);
        }
    }

    /** 头部和底部提示栏用负的padding藏到可见区域外面 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderLayout.measure(widthMeasureSpec, unspecified);
        mFooterLayout.measure(widthMeasureSpec, unspecified);
        // Example: a 120px header and a 100px footer give paddings of -120 and -100. The inner
        // height grows by 220, the bars take those 220, and the weighted view gets the full
        // visible height, with the bars drawn just outside the edges.
        int top = -mHeaderLayout.getMeasuredHeight();
        int bottom = -mFooterLayout.getMeasuredHeight();
        // setPadding requests a new layout, so it is only called when the values change.
        if (getPaddingTop() != top || getPaddingBottom() != bottom) {
            setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean isReadyForPull() {
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            default:
                // BOTH is ready at either end; onInterceptTouchEvent then checks the direction
                // against the matching end.
                return isReadyForPullStart() || isReadyForPullEnd();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing with scrolling disabled, every event is taken from the child, so the
        // content cannot be scrolled.
        if (isRefreshing() && !mScrollingWhileRefreshingEnabled) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        // Once a pull has started, all further moves of the gesture go to onTouchEvent.
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = event.getX();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRefreshing()) {
                    // 刷新时允许滚动列表, 但不能再拉
                    return false;
                }
                if (isReadyForPull()) {
                    float y = event.getY();
                    // dy is measured from the touch-down point, because mLastMotionY is only reset
                    // on down or when a pull starts.
                    float dy = y - mLastMotionY;
                    float dx = event.getX() - mLastMotionX;
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        // Downward motion starts a header pull and upward motion a footer pull,
                        // each only if that end is ready and the mode shows that bar.
                        if (mMode.showHeader() && dy >= 1f && isReadyForPullStart()) {
                            // The pull is counted from the point where it was recognized, so the
                            // slop distance already travelled does not jump the bar into view.
                            mLastMotionY = mInitialMotionY = y;
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_FROM_START;
                        } else if (mMode.showFooter() && dy <= -1f && isReadyForPullEnd()) {
                            mLastMotionY = mInitialMotionY = y;
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing() && !mScrollingWhileRefreshingEnabled) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down event reaches here only when no child took it, and it is accepted only
                // when a pull could start.
                if (isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // Letting go past the bar's height starts the refresh; letting go earlier
                    // scrolls back.
                    if (mState == State.RELEASE_TO_REFRESH) {
                        setState(State.REFRESHING);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /** 按手指移动的距离滚动, 并切换"下拉刷新"/"松开刷新"的提示 */
    private void pullEvent() {
        int value;
        int itemDimension;
        // Example for a header pull: a start of 300 with the finger at 500 gives min(-200, 0) / 2
        // = -100, a scroll that reveals 100px of the header. With a 120px header that is
        // PULL_TO_REFRESH, and at 560 (-130) it becomes RELEASE_TO_REFRESH. The clamp keeps a pull
        // from scrolling the other way.
        if (mCurrentMode == Mode.PULL_FROM_END) {
            value = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
            itemDimension = mFooterLayout.getHeight();
        } else {
            value = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
            itemDimension = mHeaderLayout.getHeight();
        }
        scrollTo(0, value);
        // At a value of 0 the state is left unchanged, and during a refresh the labels stay as
        // they are.
        if (value != 0 && !isRefreshing()) {
            State state = Math.abs(value) >= itemDimension ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
            // setState runs only on a change, so the bar's text and arrow are not set again on
            // every move.
            if (state != mState) {
                setState(state);
            }
        }
    }

    private void setState(State state) {
        mState = state;
        // The bar for the current pull direction; only RESET updates both bars.
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        switch (state) {
            case RESET:
                mHeaderLayout.reset();
                mFooterLayout.reset();
                smoothScrollTo(0);
                break;
            case PULL_TO_REFRESH:
                layout.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                layout.releaseToRefresh();
                break;
            case REFRESHING:
                layout.refreshing();
                // Scrolls so that exactly the current bar stays in view during the refresh: a
                // negative height for the header, a positive one for the footer.
                smoothScrollTo(mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout.getHeight()
                        : -mHeaderLayout.getHeight());
                // mState is already REFRESHING here, so a listener that calls onRefreshComplete at
                // once goes straight back to RESET.
                callRefreshListener();
                break;
        }
    }

    private void callRefreshListener() {
        // Only one listener is non-null at a time; OnRefreshListener2 is also told the direction.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int scrollValue) {
        if (mScrollAnimator != null) {
            // A running scroll animation is cancelled first, so two animations never drive the
            // scroll at once.
            mScrollAnimator.cancel();
        }
        // This check comes after the cancel, so an animation is stopped even when the target is
        // already reached.
        if (getScrollY() == scrollValue) {
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(getScrollY(), scrollValue);
        mScrollAnimator.setDuration(SMOOTH_SCROLL_DURATION);
        mScrollAnimator.setInterpolator(new DecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields a boxed Integer value on each frame.
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.start();
    }
}
