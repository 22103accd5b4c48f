/*
 * Fills one restaurant row: getView inflates the res_newitem layout, initViews stores its child
 * widgets in the holder's fields, and loadViews copies one OrderRestaurantInfo into them.
 * clearViews resets the texts and the rating. loadViews and clearViews read the fields that
 * initViews sets, so initViews must run first on the same holder. The price template is read from
 * resources once, in the constructor.
 */
package com.lordator.cat.opview.ld.newhome.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.TodoListener;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_Scan;

public class RestaurantHolder extends ViewHolder_Scan{
    private Context mContext;
    private TextView tv_restrant_name,tv_restrant_adress,tv_restrant_long,tv_restrant_peo,discont_title;
    private RatingBar rb_restrant_evn;
    private ImageView iv_restrant_bg;
    private LayoutInflater listContainer;
    private RelativeLayout discount_layout;
    View view_bg;
    /**
     * Template from R.string.restaurant_peo; its placeholder must accept a String, because avgPay
     * is passed through String.valueOf.
     */
    private String format;
    public RestaurantHolder(Context context){
        this.mContext = context;
        listContainer = LayoutInflater.from(mContext);
        format = mContext.getResources().getString(R.string.restaurant_peo);
    }

    @Override
    public void initViews(ViewHolder_Scan holder_scan, View view) {

        // The base signature takes ViewHolder_Scan, so this cast is needed; any other holder type
        // throws ClassCastException.
        RestaurantHolder holder = (RestaurantHolder) holder_scan;
        holder.view_bg = (View) view.findViewById(R.id.view_bg);
        holder.iv_restrant_bg = (ImageView) view.findViewById(R.id.iv_restrant_bg);
        holder.tv_restrant_name = (TextView) view.findViewById(R.id.tv_restrant_name);
        holder.tv_restrant_adress = (TextView) view.findViewById(R.id.tv_restrant_adress);
        holder.rb_restrant_evn = (RatingBar) view.findViewById(R.id.rb_restrant_evn);
        holder.tv_restrant_long = (TextView) view.findViewById(R.id.tv_restrant_long);
        holder.tv_restrant_peo = (TextView) view.findViewById(R.id.tv_restrant_peo);
        holder.discount_layout = (RelativeLayout) view.findViewById(R.id.lil_dis);
        holder.discont_title = (TextView) view.findViewById(R.id.tv_discount_content);

    }

    @Override
    public void loadViews(ViewHolder_Scan holder_scan, int position, Object object, LdkjBitmap ldkjBitmap) {

        RestaurantHolder holder = (RestaurantHolder) holder_scan;

        OrderRestaurantInfo restaurantObj = (OrderRestaurantInfo)object;

        restaurantObj = (OrderRestaurantInfo) ObjectUtils.isEmpty(restaurantObj, OrderRestaurantInfo.class);
        // The row position is stored as the image view's tag before the logo load starts.
        holder.iv_restrant_bg.setTag(position);
        ldkjBitmap.display(holder.iv_restrant_bg, restaurantObj.getLogoPath());
        holder.tv_restrant_name.setText(restaurantObj.getRestaurantName());
        holder.tv_restrant_adress.setText(restaurantObj.getRestaurantAddr());
        holder.tv_restrant_long.setText(restaurantObj.getRange());
        // For example, an avgPay of 35 becomes "35" and is placed into the template's placeholder.
        holder.tv_restrant_peo.setText(String.format(format,String.valueOf(restaurantObj.getAvgPay())));
        holder.rb_restrant_evn.setRating(restaurantObj.getScore());
        // The discount section is hidden only when the title equals this fixed text exactly. Any
        // other title, including an empty one, is shown, and a null title throws here.
        if(restaurantObj.getDiscountTitle().equals("暂无数据")){
            holder.discount_layout.setVisibility(View.GONE);
        }else {
            holder.discount_layout.setVisibility(View.VISIBLE);
            holder.discont_title.setText(restaurantObj.getDiscountTitle());
        }
    }

    @Override
    public void clearViews(ViewHolder_Scan holder_scan, View view) {

        RestaurantHolder holder = (RestaurantHolder) holder_scan;
        // Only the texts and the rating are reset; the logo image and the discount section keep
        // their last state.
        holder.tv_restrant_name.setText(null);
        holder.tv_restrant_adress.setText(null);
        holder.tv_restrant_long.setText(null);
        holder.tv_restrant_peo.setText(null);
        holder.rb_restrant_evn.setRating(0.0f);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // Always inflates a new row and ignores convertView; with a null root, no layout
        // parameters come from the parent.
        return listContainer.inflate(R.layout.res_newitem, null);
    }

    @Override
    public void setGoCheckListener(TodoListener listener) {
    }


}
