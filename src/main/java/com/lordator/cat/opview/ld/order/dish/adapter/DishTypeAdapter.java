/*
 * Backs the dish category list. Each row shows a type name and a badge with that type's count,
 * read from the activity's map keyed by classification id. The badge is hidden when the count is
 * zero or missing, and it fades in when a count first appears on a badge whose text was "0". The
 * highlighted row is the one whose name equals the string given to setSelectPosition, or row 0
 * until one is set. Row clicks pass their position to the listener set through
 * setDishTypeItemOnClickListener. The context must be a ChooseDishBaseActivity, because the
 * constructor casts it and getView reads its map.
 */
package com.lordator.cat.opview.ld.order.dish.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.dish.businessdata.type.MenuTypes;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.ChooseDishBaseActivity;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.form.SubmitOrdersList;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;

import java.util.HashMap;
import java.util.List;

public class DishTypeAdapter extends BaseAdapter{
	
	private LayoutInflater listContainer;
private  Context mContext; 
private int selectPosition = 0;
/**
 * Name of the highlighted type; null means the first row is highlighted.
 */
private String name=null;

 private final AccelerateDecelerateInterpolator ANIMATION_INTERPOLATOR = new AccelerateDecelerateInterpolator();

/**
 * Menu id to MenuSimple lookup used by getTotalWithTypeId; it is rebuilt by setmMenuSimpleMap.
 */
private HashMap<Integer,MenuSimple> mMenuSimpleMap=new HashMap<Integer,MenuSimple>();
	
	public DishTypeAdapter(Context context) {
        super();
        this.mContext=context; 
        // Throws ClassCastException if the context is not a ChooseDishBaseActivity; act supplies
        // both the badge map and the current order.
        act=(ChooseDishBaseActivity) context;
        this.listContainer=LayoutInflater.from(context);
    }
	
	@Override
	public int getCount() {
		return null == menutypeList ? 0 : menutypeList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
    
	
	/**
	 * The argument is a type name, matched against MenuTypes.getName in getView, not a row index.
	 */
	public void setSelectPosition(String position) {
		name = position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		// Standard holder reuse: the two TextViews are looked up once per inflated row and then
		// read from the tag.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.activity_dish_type_items, null);
			holder = new ViewHolder();
			holder.tv_dishtype_name = (TextView) convertView.findViewById(R.id.tv_dishtype_name);
			holder.tv_dishtype_tishis=(TextView) convertView.findViewById(R.id.tv_dishtype_tishis);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		

		MenuTypes menutype_old = (MenuTypes) menutypeList.get(position);
		
		final MenuTypes menutype=(MenuTypes) ObjectUtils.isEmpty(menutype_old,MenuTypes.class);
		
		if(null != menutypeList && menutypeList.size() >=1){
			
			holder.tv_dishtype_name.setText(menutype.getName());
			
			
			// A type absent from the map gets a hidden badge with its text reset to "0".
			if(act.getMap().containsKey(menutype.getClassificationId())){
				// The map value is cast to Integer; a non-Integer value would throw here.
				int count=(Integer) act.getMap().get(menutype.getClassificationId());
				
				
				if(count>0){
					
					try {
						
						// The badge's previous text tells whether it was already showing. If the
						// old text was "0" and the count is now 2, the badge fades in; if the old
						// text was "1", it just stays visible. Text that is not a number shows it
						// directly.
						int up=Integer.valueOf(holder.tv_dishtype_tishis.getText().toString().trim());
						if(up>0){
							holder.tv_dishtype_tishis.setVisibility(View.VISIBLE);
						}else{
							// When the fade-in ends, notifyDataSetChanged rebinds the list. The
							// text is then the new count, so this path does not animate again.
							type_InAnim(holder.tv_dishtype_tishis);
						}
						
					} catch (Exception e) {
						
						holder.tv_dishtype_tishis.setVisibility(View.VISIBLE);
					}
				
					holder.tv_dishtype_tishis.setText(String.valueOf(count));
				}else{
					
					// A zero count still writes "0", so the next positive count on this view
					// triggers the fade-in.
					holder.tv_dishtype_tishis.setVisibility(View.GONE);
					holder.tv_dishtype_tishis.setText(String.valueOf(count));
				}
				
				
			}else{
				holder.tv_dishtype_tishis.setVisibility(View.GONE);
				holder.tv_dishtype_tishis.setText("0");
			}
		}
		try {
			
			// Any positive badge text forces it visible.
			int up=Integer.valueOf(holder.tv_dishtype_tishis.getText().toString().trim());
			
			if(up>0){
				holder.tv_dishtype_tishis.setVisibility(View.VISIBLE);
			}
			
			
		} catch (Exception e) {
		}
		
		// The highlighted row gets a white background and orange text; every other row gets the
		// selector background and normal text colour.
		if(name==null){
			
			if(position == 0){        //默认点击第一个Item
				convertView.setBackgroundColor(Color.WHITE);
				holder.tv_dishtype_name.setTextColor(mContext.getResources().getColor(R.color.orange_normal));
			}else{
				convertView.setBackgroundResource(R.drawable.select_dishtypebg);
				holder.tv_dishtype_name.setTextColor(mContext.getResources().getColor(R.color.tv_typelistbg));
			}
			
		}else if(name.equals(menutype.getName())){
			convertView.setBackgroundColor(Color.WHITE);
			holder.tv_dishtype_name.setTextColor(mContext.getResources().getColor(R.color.orange_normal));
		}else{
			convertView.setBackgroundResource(R.drawable.select_dishtypebg);
			holder.tv_dishtype_name.setTextColor(mContext.getResources().getColor(R.color.tv_typelistbg));
		}
		
		
		// A new listener is attached on each bind and captures this row's position; clicks are
		// dropped while mListener is null.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mListener != null){
					
					mListener.DishTypeItemOnClickListener(v, position);
				}
				
			}
		});
		
				
				return convertView;
	}
		
		
		
	static class ViewHolder {     //适配器的缓存ViewHolder
		public TextView tv_dishtype_name;
		public TextView tv_dishtype_tishis;
		
	}
	
	/**
	 * Set only in the constructor; getView and getTotalWithTypeId both read from it.
	 */
	ChooseDishBaseActivity act=null;
	
	/**
	 * 从购物车中得到某个菜类型的总数量
	 */
	private int getTotalWithTypeId(int typeid) {
		// Counts order lines, not quantities, whose menu id maps to a MenuSimple of the given
		// classification. For example, three lines with two in type 5 and one id missing from the
		// map give 2. It returns 0 when the order, map or list is null or the map is empty.
		MenuCurrent menuCurrent = act.getMenuCurrent();
		if (null == menuCurrent) {
			return 0;
		}
		
		HashMap<Integer, MenuSimple> map = getmMenuSimpleMap();
		if (null == map || map.size() <= 0) {
			return 0;
		}
		
		int count = 0;
		
		SubmitOrdersList<SubmitOrderschild> list = menuCurrent.getMenuList();
		if (null == list) {
			return 0;
		}
		for (SubmitOrderschild info : list) {
			int id = info.getMenuId();
			MenuSimple simple = map.get(id);
			// Order lines whose menu id is not in the lookup map are skipped.
			if (null == simple) {
				continue;
			}
			
			if (simple.getClassificationId() == typeid) {
				count += 1;
			}
		}
		return count;
	}
	
	
	
	/**
	 * @return mMenuSimpleMap
	 */
	public HashMap<Integer, MenuSimple> getmMenuSimpleMap() {
		return mMenuSimpleMap;
	}
	
	/**
	 * @param menuList
	 *            菜品
	 */
	private void setmMenuSimpleMap(List<MenuSimple> menuList) {
		
		// An empty or null list clears the current map in place. Any other list builds a new map
		// in which a later duplicate id overwrites an earlier one, so a map fetched earlier
		// through getmMenuSimpleMap keeps its old contents.
		if (null == menuList || menuList.size() == 0) {
			mMenuSimpleMap.clear();
			return;
		}
		mMenuSimpleMap = new HashMap<Integer, MenuSimple>();
		for (MenuSimple simple : menuList) {
			mMenuSimpleMap.put(simple.getId(), simple);
		}
	}
	
	
	
	private List<MenuTypes> menutypeList;
	
	/**
	 * 设置菜品type列表
	 * @param menutypeList
	 */
	public void setData(List<MenuTypes> menutypeList){
		// Stores the list without notifying; getCount reads it as zero while it is null.
		this.menutypeList =menutypeList;
	}
	
	
	/**
	 * Public field, so it can also be set directly; getView checks it for null on every click.
	 */
	public dishTypeItemOnClickListener mListener=null;
	public void setDishTypeItemOnClickListener(dishTypeItemOnClickListener listener){
		this.mListener= listener;
	}
	/**
	 * Callback receiving the clicked row view and its adapter position.
	 */
	public interface dishTypeItemOnClickListener{
		public void DishTypeItemOnClickListener(View v,int position);
		
	}
	
	 /**
     * 显示动画
     * 
     * @param v
     */
	private void type_InAnim(final TextView v) {
		// Fades the badge in over 300 ms, making it visible at the start. At the end it calls
		// notifyDataSetChanged so every row rebinds with the new badge state.
		Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
		alphaAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		alphaAnimation.setDuration(300);
		v.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.VISIBLE);
				notifyDataSetChanged();
			}

			@Override
			public void onAnimationStart(Animation animation) {
				v.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}
	
	  /**
     * 隐藏动画
     * 
     * @param v
     */
	private void type_OutAnim(final TextView v) {
		// Fades the badge out over 300 ms, then hides it and resets its text to "0", so a later
		// positive count fades it back in.
		Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
		alphaAnimation.setDuration(300);
		alphaAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		v.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.GONE);
				v.setText("0");
				notifyDataSetChanged();
			}

			@Override
			public void onAnimationStart(Animation animation) {
				v.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

}
