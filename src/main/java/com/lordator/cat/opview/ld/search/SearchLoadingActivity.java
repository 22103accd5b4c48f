/*
 * Builds a paged grid of restaurant taste names. onCreate first runs init_Taste, which parses the
 * comma-separated "tasteList" preference of id:name pairs into RestaurantTaste objects. It then
 * runs setViewPager, which spreads those names over at most ten GridViewInfoItems pages, sizes the
 * pager to a third of the screen height, adds one indicator dot per page and attaches MyListener.
 * MyListener slides the cursor image one tag-drawable width per page step and keeps currIndex as
 * the page the cursor sits on, so currIndex must start at 0 like the pager.
 */
package com.lordator.cat.opview.ld.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.active.view.GridViewInfoItems;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchLoadingActivity  extends BaseActivity {
	private WindowManager wm;
	private List<RestaurantTaste> restaurantTasteList = new ArrayList<RestaurantTaste>();
	
    private List<View> list = new ArrayList<View>();
	private LinearLayout linearlayout;
    /** 顶部指引卡 */  
    private ImageView cursor;  
    /** 指引卡移动的位置 */  
    private int offset = 0;  
    /** 指引卡当前位置 */  
    private int currIndex = 0;  
    private ImageView[] imageview = null;
    private ViewPager viewPager;
    private ViewPagerAdapter mAdapter;
	private SharedPreferences shared;
    private int bmpW;// 指引卡图片宽度
    private int width= 0; //宽
    private int heigh = 0; //高
	/**
	 * These are default entries only; init_Taste replaces the whole array with the split
	 * preference string before setViewPager reads its length.
	 */
	String[] list_taste = {"我是神","我很厉害","你是谁啊哈","我就是我是","你是谁我是你二号的","我想给想","我想飞翔","我想要号牛俄方","我想","飞起阿里的","飞起来的","人生啊","悲哀吧","我们的人生","我们","手机还是","是的","斯蒂芬","斯蒂芬","阿文","阿斯蒂芬","额无法阿文","为费","娃儿分啊费","我而发生","为费","娃儿分阿斯蒂芬啊","GAF","阿斯蒂芬","阿斯蒂芬撒地方","阿斯蒂芬","斯蒂芬","更符合","法规和","法规和法规和费","法规和"," 台风过后","法规和","是是","地方好"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchloding);
		// Order matters: setViewPager reads restaurantTasteList, which init_Taste fills.
		init_Taste();
		setViewPager();
	}
	private void setViewPager(){
		linearlayout = (LinearLayout) findViewById(R.id.viewpagertagaa);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		if(restaurantTasteList != null){
		// Names are copied in list order, so page content follows the order stored in the
		// preference.
		String[] tasteNames = new String[restaurantTasteList.size()];
		int j = 0;
		for(RestaurantTaste ss:restaurantTasteList){
			tasteNames[j] = ss.getTasteName();
			j++;
		}
		// realCount counts the names already placed, and each page starts at that index. The loop
		// ends when realCount reaches the total or after ten pages, whichever comes first. With no
		// parsed tastes the total is 0, so the first check breaks at once and the pager gets no
		// pages and no dots.
		int realCount =0;
		for(int i = 0 ; i < 10 ; i++){
    		System.out.println(String.valueOf(list_taste.length)+"*****"+String.valueOf(realCount));
    		if (realCount == tasteNames.length){
    			System.out.println(String.valueOf(list_taste.length)+"*****"+String.valueOf(realCount));
    			break;
    		}
    		GridViewInfoItems view1 = new GridViewInfoItems(this);
    		// Each page is told where to start in tasteNames. Whatever getStrPosition returns
    		// after setData is then added to realCount, so the next page starts that many names
    		// further on.
    		view1.setStrPosition(realCount);
    		view1.setData(i,tasteNames);
			int lastCount = view1.getStrPosition();
			System.out.println(String.valueOf(lastCount)+"我想要怒放的生命");
			realCount = realCount + view1.getStrPosition();
			list.add(view1);
			
		}
		
    	wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    	width = wm.getDefaultDisplay().getWidth();// 取手机屏幕宽度  
    	heigh = wm.getDefaultDisplay().getHeight();// 取手机屏幕高度  
    	// The pager is full width and one third of the screen height, for example 640 px on a 1920
    	// px tall screen, with 20 px margins left, top and right.
    	LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,heigh/3);
    	linearLayoutParams.setMargins(20, 20, 20, 0);
    	viewPager.setLayoutParams(linearLayoutParams);
        int bean = list.size();
        // One dot is made per page before the adapter is set, so the dot row matches list.size().
        createtag(bean);
        // 指引卡
        initImageView();
        mAdapter = new ViewPagerAdapter(list);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(new MyListener());
        viewPager.setCurrentItem(0);
		}
    }
	
	private void init_Taste() {
		shared = new SharedConfig(this).GetConfig();
		String stringlist =	shared.getString("tasteList", "");
		// When the key is absent the default is an empty string; splitting it yields one empty
		// entry, which fails the number parse and is skipped, leaving the list empty.
		list_taste = stringlist .split(",");
		for(String taste:list_taste){
			try{
			RestaurantTaste ta = new RestaurantTaste();
			// Each entry must be id:name with a numeric id. An entry without a colon, or with a
			// non-numeric id, throws, is printed and is dropped, so one bad entry does not stop
			// the rest. Text after a second colon is ignored.
			ta.setTasteId(Integer.valueOf(taste.split(":")[0]));
			ta.setTasteName(taste.split(":")[1]);
			restaurantTasteList.add(ta);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
    /**
     * 初始化动画，这个就是页卡滑动时，下面的横线也滑动的效果，在这里需要计算一些数据
     */
    private void initImageView() {
        cursor = (ImageView) findViewById(R.id.cursor);
        // The tag drawable is decoded only to read its pixel width, which is the distance the
        // cursor moves per page.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.tag).getWidth();// 获取图片宽度
        offset = 0;// 计算偏移量
        Matrix matrix = new Matrix();
        // An identity matrix leaves the cursor at its unshifted start, which MyListener treats as
        // page 0.
        cursor.setImageMatrix(matrix);// 设置动画初始位置
    }
    
    private void createtag(int coun){
        // Earlier dots are cleared first, so repeated calls do not pile them up.
        linearlayout.removeAllViews();
        imageview = new ImageView[coun];
        for (int i = 0; i < coun; i++) {
            // 循环加入点点
            ImageView image = new ImageView(this);
            image.setBackgroundResource(R.drawable.tag_empty);
            imageview[i] = image;
            linearlayout.addView(imageview[i]);
        }
    }
    /**
     * 响应vp监听
     */
    class MyListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int arg0) {
        	if(list != null){
        		Animation animation = null;  
				// one is the step per page. With offset 0 and a 40 px tag image it is 40, so
				// moving from page 1 to page 3 animates from 40 to 120.
				int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量  
        		// Only the pass where i equals the selected page builds an animation. The inner
        		// loop assigns the same animation for every j other than currIndex, so the result
        		// does not depend on j.
        		for(int i=0;i<list.size();i++){
        			if(i==arg0){
        	            for (int j = 0; j < list.size(); j++) {
        	                // Going to page 0 slides the cursor from its current position back to
        	                // 0.
        	                if (i == 0) {
        	                    /**
        	                     * TranslateAnimation的四个属性分别为 float fromXDelta 动画开始的点离当前View X坐标上的差值
        	                     * float toXDelta 动画结束的点离当前View X坐标上的差值 float fromYDelta 动画开始的点离当前View Y坐标上的差值
        	                     * float toYDelta 动画结束的点离当前View Y坐标上的差值
        	                     */
        	                    animation = new TranslateAnimation(currIndex * one, one * i, 0, 0);
        	                } else {
        	                    if (currIndex != j) {
        	                        // Leaving page 0 starts from offset rather than 0 * one; both
        	                        // are 0 while offset stays 0.
        	                        if (currIndex == 0) {
        	                            animation = new TranslateAnimation(offset, one * i, 0, 0);
        	                        } else {
        	                            animation = new TranslateAnimation(currIndex * one, one * i, 0, 0);
        	                        }
        	                    }
        	                }
        	            }
        	        }
            	}
        		// currIndex is updated only after the animation is built, because the animation
        		// has to start from the previous page's position.
        		currIndex = arg0;  
                // Without fill-after the cursor would jump back when the 300 ms run ends, while
                // the next animation's start value assumes it stayed at the end point.
                animation.setFillAfter(true);// True:图片停在动画结束位置  
                animation.setDuration(300);  
                cursor.startAnimation(animation); 
        	}
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}
        @Override
        public void onPageScrollStateChanged(int arg0) {}

    }
}
