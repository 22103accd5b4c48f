/*
 * Binds a list of OrderRestaurantInfo entries to row views for the LinearAdapter base. Each
 * getView call hands row inflation, widget lookup and data binding to a new RestaurantHolder.
 * setData replaces the list as a whole, and a row tap passes its position to the
 * OnItemClickListener if one is set.
 */
package com.lordator.cat.opview.ld.newhome.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.opview.ld.home.home.adapter.LinearAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdapter extends LinearAdapter{
    private LayoutInflater listContainer;
    public Context mContext;
    private List<OrderRestaurantInfo> mRestaurantInfoList = new ArrayList<>();
    /**
     * Created once per adapter and passed to every holder, so all row logos share this loader.
     */
    private LdkjBitmap bitmap;
    public RestaurantAdapter(Context context){
        this.mContext = context;
        bitmap = LdkjBitmap.create(mContext);
        listContainer = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new holder and a newly inflated row are built on every call, and convertView is
        // replaced by the holder's result.
        RestaurantHolder holder = new RestaurantHolder(mContext);
        convertView = holder.getView(convertView, parent);
        holder.initViews(holder, convertView);
        // An out-of-range position or a binding failure is caught here, so the row is still
        // returned, possibly partly filled and without a click listener.
        try {
            Object obj = mRestaurantInfoList.get(position);
            holder.loadViews(holder, position, obj, bitmap);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so a listener set after the row was
                    // built still gets the tap.
                    if (mClickListener != null) mClickListener.onItemClickListener(position, v);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("*******************************");
            System.out.println("RestaurantAdpater getview 活动适配器填充数据异常");
            System.out.println("*******************************");
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mRestaurantInfoList.size();
    }
    @Override
    public Object getItem(int position) {
        return mRestaurantInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * The list is stored by reference and no change notification is sent here; a null list makes
     * later getCount calls throw.
     */
    public void setData(List<OrderRestaurantInfo> restaurants){
        this.mRestaurantInfoList = restaurants;
    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position, View v);
    }

    public OnItemClickListener mClickListener = null;
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
