/*
 * Lays out one month as a seven-column grid of square day cells and turns day clicks into Dates.
 * Cells before weekPosition are left blank, and each later cell shows its day number from
 * getCalendar. Only days inside the seven-day booking window starting today get a click handler. A
 * click builds the Date in tvOclickCalenDar and passes it, with the cell position, to mListener;
 * the owner then records the selection through setSetPosition.
 */
package com.lordator.cat.opview.ld.order.appointment.util.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordator.cat.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TextViewAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    public CalOnclickListener mListener = null;

    /**
     * Number of blank cells before day 1, equal to the weekday index of the month's first day (0
     * for Sunday).
     */
    private int weekPosition;

    private int monthNum;

    private int today = 0;

    /**
     * 0 for the current month and 1 for the next; it decides which booking rule getView applies.
     */
    private int isNowMonth = 0;

    public static final int APPOINTNUM = 7;

    // 选中的格子位置
    private int setPosition = -1;

    /**
     * Day of month (not a cell position) to mark while nothing is clicked, or -1 for none.
     */
    private int nowPosition = -1;

    /**
     * For the next month, days below this value are bookable; it is 0 when the window ends inside
     * the current month.
     */
    private int num = 0;

    private int width = 0;

    public TextViewAdapter(Context context, int position, int monthNum, int isNowMonth, int nowPosition, int num) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.weekPosition = position;
        this.monthNum = monthNum;
        this.isNowMonth = isNowMonth;
        this.num = num;
        Date da = new Date();
        today = da.getDate();
        this.nowPosition = nowPosition;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();

        float dp = context.getResources().getDimension(R.dimen.activity_vertical_margin);

        // Grid width is the screen width minus one vertical-margin dimension, later split into
        // seven square cells.
        width -= Math.round(dp);
    }

    @Override
    public int getCount() {
        // Example: a 31-day month starting on Wednesday has 3 blank cells, so it has 34 cells.
        return monthNum + weekPosition;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tv_layoutri, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv_ri);

            AbsListView.LayoutParams params = new AbsListView.LayoutParams(width / 7, width / 7);
            convertView.setLayoutParams(params);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position >= weekPosition) {
            int da = getCalendar(position);

            holder.tv.setText(String.valueOf(da));

            //***************本月：今天起七天内的日期可点击
            if (isNowMonth == 0) {
                int ac;
                // Example: today 10 makes days 10 to 16 bookable, and days 10, 11 and 12 are
                // labelled today, tomorrow and the day after.
                if (da >= today && da < today + APPOINTNUM) {
                    holder.tv.setTextColor(Color.BLACK);
                    ac = da - today;
                    switch (ac) {
                        case 0: // 今天
                            holder.tv.setText("今天");
                            break;
                        case 1:// 明天
                            holder.tv.setText("明天");
                            break;
                        case 2:// 后天
                            holder.tv.setText("后天");
                            break;
                    }
                    if (da == today && isNowMonth == 0) {
                        holder.tv.setTextColor(0xffffa07a);
                    }
                    holder.tv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tvOclickCalenDar(v, position);
                        }
                    });
                }
            } else if (num != 0 && isNowMonth == 1 && num > da && isNowMonth == 1) {
                int ac;
                ac = da + APPOINTNUM - num;
                switch (ac) {
                    case 1:// 明天
                        holder.tv.setText("明天");
                        break;
                    case 2:// 后天
                        holder.tv.setText("后天");
                        break;
                }
                holder.tv.setTextColor(Color.BLACK);
                holder.tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        tvOclickCalenDar(v, position);
                    }
                });
            }

            // A clicked cell gets a second line and the highlight background; every other shown
            // cell is reset to the plain background.
            if (setPosition == position) {
                holder.tv.setText(holder.tv.getText().toString().trim() + "\n订");
                holder.tv.setBackgroundResource(R.drawable.mypaytishibg);
            } else {
                holder.tv.setBackgroundColor(0xffFAFAFA);
            }

            //***************尚未点击时，标记传入的默认选中日期
            if (da == nowPosition && setPosition == -1 && nowPosition != -1) {
                holder.tv.setText(holder.tv.getText().toString().trim() + "\n订");
                holder.tv.setBackgroundResource(R.drawable.mypaytishibg);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tv;
    }

    @SuppressLint("SimpleDateFormat")
    private void tvOclickCalenDar(View v, int position) {

        // This only asks for a redraw; the owner's callback stores the clicked cell afterwards
        // through setSetPosition.
        notifyDataSetChanged();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        int da = getCalendar(position);

        Date das = null;
        // For the next month, the Date is parsed from that month's yyyy-MM plus the day, so it
        // falls at midnight.
        if (isNowMonth == 1) {
            cal.add(Calendar.MONTH, 1);
            SimpleDateFormat sdfm = new SimpleDateFormat("yyyy-MM");
            String d = sdfm.format(cal.getTime()) + "-" + String.valueOf(da);
            try {
                das = sdf.parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // For the current month, the Date is now shifted by da - today days, which keeps the
            // present time of day.
            cal.add(Calendar.DATE, da - today);
            das = cal.getTime();
        }
        if (mListener != null) mListener.OnclickDateListener(v, das, position);
    }

    /**
     * 设定listener
     * @param mListener 日期点击回调
     */
    public void setmListener(CalOnclickListener mListener) {
        this.mListener = mListener;
    }

    public interface CalOnclickListener {
        public void OnclickDateListener(View v, Date das, int position);
    }

    //取得日期
    private int getCalendar(int position) {
        // Example: with 3 blank cells, position 3 is day 1 and position 33 is day 31.
        return position - weekPosition + 1;
    }

    public void setSetPosition(int setPosition) {
        this.setPosition = setPosition;
    }

    /**
     * dp转换为px
     */
    private int dpTodisp(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
