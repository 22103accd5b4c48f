/*
 * Text screen for a restaurant's introduction: it shows the content_tv extra from the starting
 * intent and closes when the text is tapped.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.active;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

/**
 * 显示餐厅介绍文字的页面，点击文字关闭。
 *
 */
public class RestaurantTextDetailsActity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_details);
		TextView tv_con =(TextView) findViewById(R.id.tv_con);
		String content;
		try
		{
		// Any exception while reading the extra is swallowed, leaving the view with its layout
		// text; the close listener is still attached.
		content =getIntent().getStringExtra("content_tv");
		tv_con.setText(content);
		}catch(Exception e)
		{
			
		}
		tv_con.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				RestaurantTextDetailsActity.this.finish();
			}
		});
	}
}
