/*
 * Shows guide pages over an Activity's content. init inflates a layout holding a ViewPager and an
 * indicator bar and adds it on top of the current content. It makes one dot per given page and
 * keeps the selected dot in step with the current page. The dot-size setters only take effect if
 * called before init, because dots are sized when they are made.
 */
package com.lordator.android.guide;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytalin.android.R;

import java.util.List;

/**
 * 引导页: 把传进来的页面放进一个ViewPager(盖在Activity的内容上面),
 * 底部一条高 navigatorHeight 的导航栏里每页一个圆点, 当前页的点是选中的样子。
 */
public class GuideContoler {

    private final Activity mActivity;
    private final int mNavigatorHeight;
    /**
     * Dot size in pixels; the gap on each side of a dot is half the dot's width.
     */
    private int mIndicatorWidth = 10;
    private int mIndicatorHeight = 10;

    public GuideContoler(Activity activity, int navigatorHeight) {
        mActivity = activity;
        mNavigatorHeight = navigatorHeight;
    }

    /**
     * Only read while init builds the dots, so it must be called before init.
     */
    public void setmIndicatorWidth(int indicatorWidth) {
        mIndicatorWidth = indicatorWidth;
    }

    public void setmIndicatorHeight(int indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
    }

    public void init(final List<View> views) {
        // Inflated with a null parent; the match-parent params passed to addContentView give the
        // layout its size.
        View root = mActivity.getLayoutInflater().inflate(R.layout.viewpager_main, null);
        // addContentView adds the pager on top of the existing content instead of replacing it.
        mActivity.addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ViewPager viewPager = (ViewPager) root.findViewById(R.id.viewPager_lib);
        final LinearLayout indicatorGroup = (LinearLayout) root.findViewById(R.id.indicatorGroup_lib);
        // Set before the first layout pass, so the new bar height takes effect without calling
        // setLayoutParams.
        indicatorGroup.getLayoutParams().height = mNavigatorHeight;

        for (int i = 0; i < views.size(); i++) {
            ImageView dot = new ImageView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mIndicatorWidth, mIndicatorHeight);
            // With the default width of 10, each dot gets 5 pixels of margin on both sides, so
            // neighbouring dots are 10 pixels apart.
            params.leftMargin = params.rightMargin = mIndicatorWidth / 2;
            indicatorGroup.addView(dot, params);
        }
        // The first dot starts selected, matching the pager's initial page 0.
        selectIndicator(indicatorGroup, 0);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page list is read live, but the dots were made once, so pages added to the
                // list later get no dot.
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The caller's view objects serve as their own keys. A view can have only one
                // parent, so the list must not hold the same view twice.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removed pages stay in the caller's list and are added back when the pager needs
                // them again.
                container.removeView((View) object);
            }
        });
        // setOnPageChangeListener replaces any earlier listener on this pager.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(indicatorGroup, position);
            }
        });
    }

    /**
     * Sets every dot's drawable: selected for the matching index, unselected for the rest. A
     * position with no dot leaves every dot unselected.
     */
    private void selectIndicator(LinearLayout indicatorGroup, int position) {
        for (int i = 0; i < indicatorGroup.getChildCount(); i++) {
            ((ImageView) indicatorGroup.getChildAt(i)).setImageResource(i == position
                    ? R.drawable.shape_indicator_selected_oval : R.drawable.shape_indicator_unselected_oval);
        }
    }
}
