/*
 * A ViewPager adapter that shows one ImageView per Actives entry. Each image first shows
 * R.drawable.notus and is then loaded from the entry's image path through LdkjBitmap. Clicks go to
 * the context if it implements OnPageClickListener. setData only swaps the list, so the pager does
 * not see a new count until notifyDataSetChanged is called on this adapter.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.entity.Actives;
import com.lordator.cat.opview.ld.newhome.home.imp.OnPageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager适配器
 */
public class HomeViewPagerAdapter extends PagerAdapter {

	Context mContext; // 上下文对象引用
	private List<Actives> activesList = new ArrayList<Actives>();
	private LdkjBitmap fb;
	
	public HomeViewPagerAdapter(Context mContext) {
		this.mContext = mContext;
		fb = LdkjBitmap.create(mContext);
	}

	// 获取要滑动的控件的数量，在这里我们以滑动的广告栏为例，那么这里就应该是展示的广告图片的ImageView数量
	@Override
	public int getCount() {

		// A null list, which setData allows, gives zero pages.
		return activesList == null ? 0 : activesList.size();
	}

	// 销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		View view = (View) object;
		container.removeView(view);
	}

	// 这个方法用来实例化页卡
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView ima = new ImageView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// The placeholder is shown until the loader replaces it.
		ima.setImageResource(R.drawable.notus);
		ima.setScaleType(ImageView.ScaleType.FIT_XY);
		ima.setLayoutParams(params);
		
		// Skips loading when the list is empty.
		if (activesList.size()>=1) {
			if (fb==null) {
				fb = LdkjBitmap.create(mContext);
			}
			fb.configLoadfailImage(R.drawable.notus);
			fb.display(ima, activesList.get(position).getImgPath());
		}
		
		ima.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A context that does not implement OnPageClickListener gets no callback, and the
				// click does nothing.
				if (mContext instanceof OnPageClickListener) {
					OnPageClickListener pageClickListener = (OnPageClickListener) mContext;
					pageClickListener.onpageclick();
				}
			}
		});
		
		container.addView(ima);
		// The view itself is the page key, which is why isViewFromObject can compare identities.
		return ima;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public void setData(List<Actives> activesList) {
		this.activesList = activesList;
	}
	
	public Actives getActives(int position){
		// Throws IndexOutOfBoundsException for a position outside the list, and
		// NullPointerException after setData(null).
		return activesList.get(position);
	}
}
