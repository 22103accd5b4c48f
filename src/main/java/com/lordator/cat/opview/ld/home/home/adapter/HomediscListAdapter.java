/*
 * Shows discount tickets as rows of a ListView. setData swaps in the list of Tickets. Each getView
 * call either inflates a new row and caches its child views in a ViewHolder stored as the row's
 * tag, or reuses the holder of a recycled row. It then fills the row from the ticket at that
 * position, and LdkjBitmap loads the ticket's small image. getItem and getItemId return null and
 * 0, so callers read positions against the list they passed in.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.list.entity.Tickets;

import java.util.ArrayList;
import java.util.List;

public class HomediscListAdapter extends BaseAdapter{
    /**
     * Starts empty, so the adapter reports zero rows until setData is called.
     */
    private List<Tickets> packageList = new ArrayList<Tickets>();  
    private Context mContext;
  	// 视图容器
  	private LayoutInflater listContainer;
  	private LdkjBitmap fb;
  	/**
  	 * Read once in the constructor and filled in for every row with the take-away count.
  	 */
  	private String format;
  	String nulls="null";  
    public HomediscListAdapter(Context mContext) {  
        super();  
        this.mContext = mContext; 
        listContainer = LayoutInflater.from(mContext);
        this.fb = LdkjBitmap.create(mContext);
        format = mContext.getResources().getString(R.string.discount_count);
    } 
     
	@Override
	public int getCount() {
		// Both branches give the list size, so this is just size(); the list must not be null.
		return packageList.size() == 0 ? 0 : packageList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is built only when there is no recycled view, so findViewById runs once per
		// row view rather than once per bind.
		if (convertView == null) {// 初始化布局
			holder = new ViewHolder();
			convertView = listContainer.inflate(R.layout.activity_discount_lisitems, null);
			holder.iv_restrant_bg = (RoundImageView) convertView.findViewById(R.id.iv_restrant_bg);
			holder.tv_vipprice = (TextView) convertView.findViewById(R.id.tv_vipprice);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			// The strike-through flag is set only when the row is created. It stays on the paint
			// when the row is recycled, so the original price is always crossed out.
			holder.tv_price.getPaint().setFlags(holder.tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 加删除线
			holder.tv_discount_count = (TextView) convertView.findViewById(R.id.tv_discount_count);
			holder.tv_discount_name = (TextView) convertView.findViewById(R.id.tv_discount_name);
			holder.tv_discount_loca = (TextView) convertView.findViewById(R.id.tv_discount_loca);
			holder.tv_discount_content = (TextView) convertView.findViewById(R.id.tv_discount_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	
		if (packageList.size() > 0) {
			Tickets packagees = packageList.get(position);
			// The row is filled from the object that ObjectUtils.isEmpty returns, cast back to
			// Tickets, not from the raw list entry.
			Tickets packagees1 = (Tickets) ObjectUtils.isEmpty(packagees, Tickets.class);
			holder.tv_price.setText(String.valueOf(packagees1.getOriginalPrice()));
			holder.tv_vipprice.setText(String.valueOf(packagees1.getDiscountPrice()) + "元");
			holder.tv_discount_name.setText(packagees1.getRestaurantName());
			holder.tv_discount_loca.setText(packagees1.getAreaName());
			// The count is turned into text before formatting, so the resource must use a string
			// placeholder such as %s. A count of 12 is passed as "12", and a %d placeholder would
			// throw.
			String yi_counts = String.format(this.format, String.valueOf(packagees1.getTakeAwayCount()));
			holder.tv_discount_count.setText(yi_counts);
			holder.tv_discount_content.setText(packagees1.getIntroduction());
			RoundImageView iv = holder.iv_restrant_bg;
			fb.display((ImageView) iv, packagees1.getSmallImg());
		}
		return convertView;
	}

	/**
	 * Only the reference is stored, so the caller must call notifyDataSetChanged for the ListView
	 * to redraw.
	 */
	public void setData(List<Tickets> packageList) {
		this.packageList = packageList;
	}

	/**
	 * Caches the child views of one row so that binding a recycled row skips the lookups.
	 */
	static class ViewHolder {
		TextView tv_price, tv_vipprice, tv_discount_name, tv_discount_loca,tv_discount_count,tv_discount_content;
		RoundImageView iv_restrant_bg;
	}
	
}
