/*
 * Pop-up panel showing the restaurant's name, phone and address as three tappable rows, each with
 * a left icon and a right arrow. The constructor copies these values from the hosting context,
 * inflates the rows, and wraps them in a full-width vertical layout. Row taps and dismissal are
 * forwarded to an optional OppointTitlelistener. The menu key closes the panel.
 */
package com.lordator.cat.opview.ld.order.appointment.desklist.active;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.ChooseDishBaseActivity;
import com.lordator.cat.opview.ld.order.newappointment.ipl.OppointPopupwindImp;

/**
 * 饭店信息弹出菜单
 */
public class OppointPopupwind extends PopupWindow{
	private LinearLayout linearLayout;
	private Context context;
	private String RestaurantAddress = "";//饭店地址
	private String tel= "";//饭店电话
	private String restaurantName = "";// 饭店名字
   
    /**
     * ids and icons are parallel: row i gets icon i. The switch in the constructor fills name,
     * phone and address in this same order, so all three must be kept aligned.
     */
    private static final int[] ids = new int[] {
		R.id.tv_restrant_name,
		R.id.tv_restrant_phone,
		R.id.tv_restrant_adress
    };
    private static final int[] icons = new int[] {
    	R.drawable.appoint_title_res,
    	R.drawable.appoint_title_phone,
    	R.drawable.appoint_title_gpg
	};
	/**
	 * May stay null. Every call through it is guarded.
	 */
	public OppointTitlelistener OppointTitlelistener = null;
	
	public OppointPopupwind(Context context) {
	    super(context);
	    this.context = context;
		linearLayout=new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);  
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Must run before the row loop, because the loop reads the fields it sets.
		getResrouce();
		
		View view=mLayoutInflater.inflate(R.layout.oppoint_title_pop, null);	
		int i = 0;
		for (Integer id : ids) {
		    TextView iv = (TextView) view.findViewById(id);
	    	initView_TextView(iv,icons[i]);
		    switch (i) {
			case 0:
				iv.setText(restaurantName);
				break;
			case 1:
				iv.setText(tel);
				break;
			case 2:
				iv.setText(RestaurantAddress);
				break;

			default:
				break;
			}
			i++;
		    // The row's id is kept as its tag, so the shared click handler can tell the rows
		    // apart.
		    iv.setTag(id);
		    iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int tag = (Integer)v.getTag();
					switch (tag) {
					case R.id.tv_restrant_adress:
						if (OppointTitlelistener!= null)
							OppointTitlelistener.onClickRestrantAdress();
						break;
					case R.id.tv_restrant_name:
						if (OppointTitlelistener!= null) 
							OppointTitlelistener.onClickRestrantName();
						break;
					case R.id.tv_restrant_phone:
						if (OppointTitlelistener!= null)
							OppointTitlelistener.onClickRestrantPhone();
						break;
					default:
						break;
					}
					
				}
			});
		}

		linearLayout.addView(view);
		
		setContentView(linearLayout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Focus lets key events reach the layout's key listener.
		setFocusable(true);
		linearLayout.setFocusableInTouchMode(true);
		linearLayout.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// The menu key dismisses a showing panel and consumes the event. Other keys pass
				// through.
				if (keyCode == KeyEvent.KEYCODE_MENU) {
					if (isShowing()) {
						dismiss();
						result = true;
					}
				}
				return result;
			}
		});
	}
	private void getResrouce() 
	{//饭店信息资源加载
		// The three type checks run in turn, so if the context matches more than one, the last
		// match wins. If none match, all three values stay empty strings.
		if(context instanceof ChooseDishBaseActivity)//点菜界面
		{
			ChooseDishBaseActivity act = null;
			if(act == null)
				act = (ChooseDishBaseActivity)context;
			RestaurantAddress = act.getRestaurantAddress() ;
			tel = act.getTel();
			restaurantName = act.getRestaurantName();
		}
		if(context instanceof AppointMentBaseAcivity)//去订台界面
		{
			AppointMentBaseAcivity act = null;
			if(act == null)
				act = (AppointMentBaseAcivity)context;
			RestaurantAddress = act.getRestaurantAddress() ;
			tel = act.getTel();
			restaurantName = act.getRestaurantName();
		}
		if(context instanceof OppointPopupwindImp)//其余界面
		{
			OppointPopupwindImp act = null;
			if(act == null)
				act = (OppointPopupwindImp)context;
			RestaurantAddress = act.getRestaurantAddress() ;
			tel = act.getTel();
			restaurantName = act.getRestaurantName();
		}
	}
	
	/**
	 * Replaces any previous listener. Passing null silences callbacks.
	 */
	public void setOppointTitleListener(OppointTitlelistener OppointTitlelistener) {
		this.OppointTitlelistener= OppointTitlelistener;
	}
	/**
	 * 设置单个TextView的左侧图标和右侧箭头
	 */
	private void initView_TextView(TextView tv, int icon){
		Drawable drawable = context.getResources().getDrawable(icon);
		Drawable drawable_right = context.getResources().getDrawable(R.drawable.right);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
		// The arrow gets fixed 40 by 50 pixel bounds, while the left icon uses its own minimum
		// size.
		drawable_right.setBounds(0, 0, 40,50);
		tv.setCompoundDrawables(drawable,null,drawable_right,null);
	}
    
	
	@Override
	public void dismiss() {
		// The listener is told after every dismissal, including the one caused by the menu key.
		super.dismiss();
		if (OppointTitlelistener != null) {
			OppointTitlelistener.onClickDismiss();
		}
	}
	
	public interface OppointTitlelistener{
		void onClickRestrantName();
		void onClickRestrantAdress();
		void onClickRestrantPhone();
		void onClickDismiss();
	}
  
}
