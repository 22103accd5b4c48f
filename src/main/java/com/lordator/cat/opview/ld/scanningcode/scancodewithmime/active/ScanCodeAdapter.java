/*
 * Flattens the restaurant, order, appointment and coupon data into one ListView. Position 0 is the
 * restaurant header; then each non-null list adds a title row followed by its items, always in
 * that order. Location helpers compute where each section ends from the list sizes.
 * getItemViewType maps a position to one of seven row types, and the RealyLocation helpers map it
 * back to a list index. getView builds or reuses a holder per type, binds the matching record and
 * forwards the row's action listener to the owning activity's nowUserPackage. Data arrives through
 * the setters, and callers must call notifyDataSetChanged afterwards.
 */
package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.entity.Order;
import com.lordator.cat.opview.ld.my.discount.entity.Ticket;
import com.lordator.cat.opview.ld.my.oppoint.entity.Oppint;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.TodoListener;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_Scan;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_Title;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_appoint;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_discount;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_order;

import java.util.List;

public class ScanCodeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private LdkjBitmap fb;
    /**
     * Because the constructor casts the context, the adapter must be created by a
     * ScanCodeWithMimeActivity. This reference is where row actions are sent.
     */
    private ScanCodeWithMimeActivity act;

    /**
     * Types 0 to 3 are the values both activities switch on when handling taps. Types 4 to 6 are
     * section title rows that no handler acts on. TYPE_TITLE doubles as the fallback for positions
     * that no section claims.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ORDER = 1;
    private static final int TYPE_APPOINT = 2;
    private static final int TYPE_DISCOUNT = 3;
    private static final int TYPE_ORDER_TITLE = 4;
    private static final int TYPE_APPOINT_TITLE = 5;
    private static final int TYPE_DISCOUNT_TITLE = 6;
    /**
     * ListView requires every value returned by getItemViewType to lie in 0 to TYPE_COUNT - 1.
     */
    private static final int TYPE_COUNT = 7;

    private OrderRestaurant restaurant;
    private List<Order> orderList;
    private List<Oppint> preordainOrderList;
    private List<Ticket> ticketList;

    public ScanCodeAdapter(Context context) {
        mContext = context;
        // Any other kind of Context throws ClassCastException here.
        act = (ScanCodeWithMimeActivity) mContext;
        inflater = LayoutInflater.from(mContext);
        fb = LdkjBitmap.create(mContext);
    }

    @Override
    public int getCount() {
        return getListCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 orders, 2 appointments and 1 coupon: the order location is 5, the
        // appointment location 8 and the discount location 10. Position 1 is the order title, 2 to
        // 4 are orders, 5 is the appointment title, 6 and 7 are appointments, 8 is the coupon
        // title and 9 the coupon. Each branch first asks whether the position lies past a section,
        // or whether the section is absent (its end equals the previous end), before testing for
        // the title and the items.
        if (position == 0)
            return TYPE_TITLE;
        else if (getOrderLocation() == 1 || position >= getOrderLocation()) {
            if (getAppointLocation() == getOrderLocation() || position >= getAppointLocation()) {
                // Reached when the position lies past the last coupon or there are no coupons at
                // all, so the position belongs to no section and gets the header type.
                if (getDiscountLocation() == getAppointLocation() || position >= getDiscountLocation())
                    return TYPE_TITLE;
                else if (position == getAppointLocation())
                    return TYPE_DISCOUNT_TITLE;
                else if (position < getDiscountLocation())
                    return TYPE_DISCOUNT;

            } else if (position == getOrderLocation())
                return TYPE_APPOINT_TITLE;
            else if (position < getAppointLocation())
                return TYPE_APPOINT;
        } else if (position == 1)
            return TYPE_ORDER_TITLE;
        else if (position < getOrderLocation())
            return TYPE_ORDER;

        return TYPE_TITLE;
    }

    private int getOrderLocation() {
        // Exclusive end of the order section, counting the header, the title and the items, so 3
        // orders give 5. With no list the section has no rows and the end stays 1, just after the
        // header.
        int Ol = orderList != null ? orderList.size() + 2 : 1;
        return Ol;
    }

    private int getAppointLocation() {
        // Each location builds on the previous one. An absent list adds nothing, so its end equals
        // the previous section's end, and getItemViewType uses that equality to detect a missing
        // section.
        int Al = preordainOrderList != null ? (preordainOrderList.size() + getOrderLocation() + 1) : getOrderLocation();
        return Al;
    }

    private int getDiscountLocation() {
        int Dl = ticketList != null ? (ticketList.size() + getAppointLocation() + 1) : getAppointLocation();
        return Dl;
    }

    /**
     * Subtracts the header and the order title. The result is meaningful only for TYPE_ORDER
     * positions.
     */
    public int getOrderRealyLocation(int position) {
        return position - 2;
    }

    public int getAppointRealyLocation(int position) {
        // Subtracts everything up to the end of the orders plus the appointment title. With 3
        // orders, position 6 becomes 6 - 5 - 1 = 0.
        return position - getOrderLocation() - 1;
    }

    public int getDiscountRealyLocation(int position) {
        // In the worked example, position 9 becomes 9 - 8 - 1 = 0.
        return position - getAppointLocation() - 1;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns a newly built row view for the position, not the record behind it.
        return getView(arg0, null, null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder_Scan viewholder = null;
        // Since the types are declared through getViewTypeCount, ListView only hands back a
        // convertView of the same type, so the reuse branch can rely on the tag.
        int type = getItemViewType(position);
        if (convertView == null) {
            // Record rows get a holder stored as the view tag. Title rows (types 4 to 6) are
            // inflated with fixed text and an icon, and they carry no tag.
            switch (type) {
                case TYPE_TITLE:
                    viewholder = new ViewHolder_Title(mContext);
                    convertView = viewholder.getView(convertView, parent);
                    viewholder.initViews(viewholder, convertView);
                    convertView.setTag(viewholder);
                    break;
                case TYPE_ORDER:
                    viewholder = new ViewHolder_order(mContext);
                    convertView = viewholder.getView(convertView, parent);
                    viewholder.initViews(viewholder, convertView);
                    convertView.setTag(viewholder);
                    break;
                case TYPE_APPOINT:
                    viewholder = new ViewHolder_appoint(mContext);
                    convertView = viewholder.getView(convertView, parent);
                    viewholder.initViews(viewholder, convertView);
                    convertView.setTag(viewholder);
                    break;
                case TYPE_DISCOUNT:
                    viewholder = new ViewHolder_discount(mContext);
                    convertView = viewholder.getView(convertView, parent);
                    viewholder.initViews(viewholder, convertView);
                    convertView.setTag(viewholder);
                    break;
                case TYPE_ORDER_TITLE:
                    convertView = getConvertViewTitle(convertView, parent,
                            "点餐", R.drawable.diandian);
                    break;
                case TYPE_APPOINT_TITLE:
                    convertView = getConvertViewTitle(convertView, parent,
                            "预约", R.drawable.yuyu);
                    break;
                case TYPE_DISCOUNT_TITLE:
                    convertView = getConvertViewTitle(convertView, parent,
                            "团购", R.drawable.iconticketreds);
                    break;
            }
        } else {
            // For a recycled title row the tag is null, so nothing is rebound. Its fixed text and
            // icon are already right for the same type.
            viewholder = (ViewHolder_Scan) convertView.getTag();
        }
        // A failure while binding one row is printed and swallowed, so the rest of the list still
        // renders.
        try {
            loadViews(viewholder, position);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("与我相关读取布局异常...");
        }
        return convertView;
    }

    /**
     * 加载数据
     */
    private void loadViews(ViewHolder_Scan viewholder, int position) {
        // Picks the record by holder class. A null list, a null record or a null holder returns
        // without binding and leaves the row unbound.
        Object o = null;
        if (viewholder instanceof ViewHolder_Title) {
            if (restaurant == null)
                return;
            // Every title holder, including fallback positions typed as title, shows the
            // restaurant. Before the restaurant is set, these rows stay unbound.
            o = restaurant;
        }
        if (viewholder instanceof ViewHolder_order) {
            if (orderList == null)
                return;
            o = orderList.get(getOrderRealyLocation(position));
        }
        if (viewholder instanceof ViewHolder_appoint) {
            if (preordainOrderList == null)
                return;
            o = preordainOrderList.get(getAppointRealyLocation(position));
        }
        if (viewholder instanceof ViewHolder_discount) {
            if (ticketList == null)
                return;
            o = ticketList.get(getDiscountRealyLocation(position));
        }
        if (o == null || viewholder == null)
            return;
        viewholder.loadViews(viewholder, position, o, fb);
        // A new listener is set on every bind. It forwards the tap, with the position the holder
        // reports, to the activity's nowUserPackage.
        viewholder.setGoCheckListener(new TodoListener() {

            @Override
            public void useNewListener(View v, int position) {
                act.nowUserPackage(v, position);
            }
        });
    }

    private View getConvertViewTitle(View convertView, ViewGroup parent,
                                     String name, int id) {
        // The passed convertView is never reused; each title row is inflated fresh.
        convertView = inflater.inflate(R.layout.scancodeitemstitle, parent, false);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_scantitle);
        tv.setText(name);
        initTextViews(tv, id);
        return convertView;
    }

    /**
     * icon size
     */
    private void initTextViews(TextView tv, int id) {
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be set
        // first or the icon would not show. The minimum size is used as the icon size.
        Drawable drawable = mContext.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * adapter item size
     */
    private int getListCount() {
        // Counts the header plus a title and the items for every non-null list. For example, 3
        // orders, 2 appointments and 1 coupon give 1 + 4 + 3 + 2 = 10, which matches the discount
        // location. A non-null empty list still adds a title row.
        int count = 1;
        if (orderList != null)
            count = count + orderList.size() + 1;
        if (preordainOrderList != null)
            count = count + preordainOrderList.size() + 1;
        if (ticketList != null)
            count = count + ticketList.size() + 1;
        return count;
    }

    public OrderRestaurant getRestaurant() {
        return restaurant;
    }

    /**
     * Each setter only stores the reference and does not copy the list, so call
     * notifyDataSetChanged after changing the data.
     */
    public void setRestaurant(OrderRestaurant restaurant) {
        this.restaurant = restaurant;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public List<Oppint> getPreordainOrderList() {
        return preordainOrderList;
    }

    public void setPreordainOrderList(List<Oppint> preordainOrderList) {
        this.preordainOrderList = preordainOrderList;
    }

    public List<Ticket> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<Ticket> ticketList) {
        this.ticketList = ticketList;
    }
}
