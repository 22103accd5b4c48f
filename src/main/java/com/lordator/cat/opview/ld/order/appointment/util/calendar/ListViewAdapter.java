/*
 * Feeds a list of exactly two rows, the current month and the next, each a grid of days driven by
 * its own TextViewAdapter. The constructor records today's day of month, the preselected day and
 * the two yyyy-MM titles. getView builds each row's grid once, using getWeeks for the first
 * weekday, which also fills dateNum. A day click in either grid comes back through this adapter,
 * which remembers the clicked row, clears the other row on the redraw and forwards the Date to
 * mListener.
 */
package com.lordator.cat.opview.ld.order.appointment.util.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.view.NoScrollGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class ListViewAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    public CalOnclickListener mListener = null;

    private Date select_date = null;

    /**
     * Row titles in yyyy-MM form: index 0 is this month, index 1 the next.
     */
    private String[] date = new String[2];

    /**
     * Days in each month, written by getWeeks as each row is first built.
     */
    private int[] dateNum = new int[2];

    private int today = 0;

    /**
     * Row of the last clicked grid, or -1 before any click.
     */
    private int setPosition = -1;

    /**
     * Day of month of the preselected date; it stays 0 when none was given, and no cell has day 0,
     * so nothing is marked.
     */
    private int select_day = 0;

    public ListViewAdapter(Context context, Date select_date) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.select_date = select_date;

        SimpleDateFormat sdf_day = new SimpleDateFormat("dd");
        
        try {
			select_day = Integer.valueOf(sdf_day.format(select_date));
		} catch (Exception e) {
		}
        //***********计算出月份的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date_one = new Date();
        date[0] = sdf.format(date_one);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        Date das = cal.getTime();

        date[1] = sdf.format(das);

        Date da = new Date();
        today = da.getDate();

    }

    @Override
    public int getCount() {
        return 2;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_items, parent, false);
            holder = new ViewHolder();
            holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.gridView);

            //***********可预约今天起七天，超出本月的天数落到下个月
            int num = 0;
            // dateNum[0] is set once row 0 has been built through getWeeks(0). Example: today 28
            // in a 30-day month gives num 5, so days 28 to 30 here and days 1 to 4 next month are
            // bookable, seven in all.
            if (today + 7 > dateNum[0] && position == 1) {
                num = today + 7 - dateNum[0];
            }

            //*****************选中日早于今天时，标记放在下个月，否则放在本月
            if (select_day < today) {
                // Example: with today 20, preselected day 5 marks the 5th of next month, while day
                // 25 marks this month's 25th. getWeeks(position) runs before dateNum[position] is
                // read, so the day count passed is already filled.
                switch (position) {
                    case 0:
                        holder.tvAdapter =
                                new TextViewAdapter(context, getWeeks(position), dateNum[position], position, -1,
                                        num);
                        break;
                    case 1:
                        holder.tvAdapter =
                                new TextViewAdapter(context, getWeeks(position), dateNum[position], position,
                                        select_day, num);
                        break;
                }
            }else {
                switch (position) {
                    case 0:
                        holder.tvAdapter =
                                new TextViewAdapter(context, getWeeks(position), dateNum[position], position,
                                        select_day, num);
                        break;
                    case 1:
                        holder.tvAdapter =
                                new TextViewAdapter(context, getWeeks(position), dateNum[position], position, -1,
                                        num);
                        break;
                }
            }

            holder.tv_timetitle = (TextView) convertView.findViewById(R.id.tv_timetitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // After a click in the other row, -2 matches no cell and is not -1, so this grid drops
        // both its clicked mark and its default preselected mark.
        if (setPosition != position && setPosition != -1) {
            holder.tvAdapter.setSetPosition(-2);
            holder.tvAdapter.notifyDataSetChanged();
        }

        holder.tv_timetitle.setText(date[position]);
        holder.gridView.setAdapter(holder.tvAdapter);

        final ViewHolder holder1 = holder;
        holder.tvAdapter.setmListener(new TextViewAdapter.CalOnclickListener() {

            @Override
            public void OnclickDateListener(View v, Date das, int positions) {
                // While no listener is set, clicks are ignored entirely and nothing is marked.
                if (mListener != null) {
                    // Recording the row and redrawing lets the check above clear the other row;
                    // the clicked grid then stores the clicked cell before the Date is forwarded.
                    setPosition = position;
                    notifyDataSetChanged();
                    holder1.tvAdapter.setSetPosition(positions);
                    mListener.OnclickDateListener(v, das);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        NoScrollGridView gridView;
        TextView tv_timetitle;
        TextViewAdapter tvAdapter;
    }

    /**
     * 推算出从本月起偏移monthOffset个月的月份第一天是星期几
     * @param monthOffset 相对本月的月份偏移
     * @return 星期几的下标（0为星期日）
     */
    private int getWeeks(int monthOffset) {
        String[] weeks = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        SimpleDateFormat sdsf = new SimpleDateFormat("yyyy-MM-dd");

        // 取到该月的第一天的周几
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, monthOffset);
        // getView relies on this side effect: the month's day count is stored here before the
        // row's TextViewAdapter is built.
        dateNum[monthOffset] = cal.getActualMaximum(Calendar.DATE);

        Date das = cal.getTime();
        String month = String.valueOf(das.getMonth() + 1);
        String da = sdsf.format(das);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The month is written without a leading zero, and the yyyy-MM-dd parser below still
        // accepts a single-digit month.
        da = sdf.format(das) + "-" + month + "-01";

        Date date_one = null;
        try {
            date_one = sdsf.parse(da);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        SimpleDateFormat sdf_week = new SimpleDateFormat("EEEE", Locale.CHINA);

        int i = 0;
        for (i = 0; i < weeks.length; i++) {
            // EEEE is formatted in a Chinese locale to match these names. With no match the loop ends at 7
            // and Sunday (0) is returned.
            if (weeks[i].equals(sdf_week.format(date_one))) {
                break;
            }
        }

        // The index runs from 0 to 6, with 0 for Sunday; a month starting on Wednesday gives 3,
        // which TextViewAdapter uses as the count of blank cells before day 1.
        return i == 7 ? 0 : i;
    }

    public void setmListener(CalOnclickListener mListener) {
        this.mListener = mListener;
    }

    public interface CalOnclickListener {
        public void OnclickDateListener(View v, Date das);
    }
}
