/*
 * A dialog that lists city names and reports the chosen one. The constructor keeps the array, and
 * onCreate sets the layout and binds the array to the ListView through an ArrayAdapter. A tap
 * passes the position and city name to OnChooseItemsClickListener and then closes the dialog.
 * Every dismiss call afterwards notifies OnOclickListener. Both listeners are read when the event
 * happens, so they can be set before or after show.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lordator.cat.R;

public class SwitchCityDialog extends Dialog {

	private ArrayAdapter<String> adapter;
	private String[] citys;
	private ListView lv_chooseCity;
	private Context mContext;
	
	public OnOclickListener mListener = null;
	public OnChooseItemsClickListener mClickListener = null;

	/**
	 * The city array must not be null, because initAdapter reads its length when the dialog is
	 * created.
	 */
	public SwitchCityDialog(Context context, int theme,String city []) {
		super(context, theme);
		this.mContext = context;
		this.citys=city;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.switvchcity_layout);

		initViews(); 
		
		
	}

	/**
	 * 初始化控件
	 */
	private void initViews() { 
		lv_chooseCity = (ListView) findViewById(R.id.lv_choosecity);
		
		initAdapter();
	}

 
	 /**  
     * 注册一个对话框关闭监听器  
     *   
     * @param listener  
     */    
    public void setOclickListener(OnOclickListener listener){    
    	this.mListener =  listener;   
    }
	
	/**
	 * Calls the dismiss listener after the dialog is closed, including the close that follows a
	 * city choice.
	 */
	public void dismiss() {    
		super.dismiss(); 
		if (mListener != null) {    
			mListener.onDismissListener(); 
        } 			   
	}
   
	public void initAdapter(){
		adapter= new ArrayAdapter<String>(mContext, R.layout.appo_choose_items,citys);
	    // With fewer than 6 cities the list wraps its content, so 4 cities give a list four rows
	    // tall. With 6 or more, the height from the layout file is kept.
	    if(citys.length<6){
	    	 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	    	 lv_chooseCity.setLayoutParams(params);
	    }
		lv_chooseCity.setAdapter(adapter);
		lv_chooseCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {   
	        @Override    
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {   
	        	// Without a choice listener, a tap neither reports nor closes the dialog.
	        	if(mClickListener!=null){
	        		// The name comes from the same array the adapter shows, so position maps
	        		// straight to the city.
	        		mClickListener.OnChooseItemsListener(parent, view, position, id, citys[position]); 
	        		// Runs after the choice callback, so OnChooseItemsListener is called before
	        		// onDismissListener.
	        		dismiss();
	        	}   
	        }    
	    });
	}
	
    /**  
     * 点击控件监听器  
     */  
    public void setOnChooseItemsClickListener(OnChooseItemsClickListener mClickListener){  
        this.mClickListener = mClickListener;  
    }
	
    public static interface OnOclickListener{  
        public  void onDismissListener();   
    }    
    
    public static interface OnChooseItemsClickListener{  
        public  void OnChooseItemsListener(AdapterView<?> arg0,View arg1, int arg2, long arg3,String city);    
    }  
}
