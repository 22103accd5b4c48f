/*
 * Lets the user pick one day from a two-month calendar and hands it back to the caller. onCreate
 * parses the "date" extra as yyyy-MM-dd and gives it to ListViewAdapter as the preselected day.
 * The adapter's click callback formats the picked Date the same way, stores it as the "date"
 * result extra with RESULTCODE, and finishes the activity.
 */
package com.lordator.cat.opview.ld.order.appointment.util.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.lordator.cat.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择日历控件
 */
@SuppressLint("SimpleDateFormat")
public class CalendarActivity extends Activity {

    private ListView lv_evalu;

    private String date = "";// 选中的日期

    public static final int RESULTCODE = 10900;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.cal_date);

        this.date = this.getIntent().getStringExtra("date");// 启动本activity时传入的初始化日期

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date_one = null;
        // A missing or malformed extra leaves date_one null, and the adapter then marks no
        // preselected day.
        try {
            date_one = sdf.parse(date);
        } catch (Exception e) {
        }

        lv_evalu = (ListView) findViewById(R.id.lv_evalu);
        ListViewAdapter li = new ListViewAdapter(CalendarActivity.this, date_one);

        lv_evalu.setAdapter(li);

        li.setmListener(new ListViewAdapter.CalOnclickListener() {

            @Override
            public void OnclickDateListener(View v, Date das) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                date = sdf.format(das);
                
                //按照 yyyy-MM-dd方式返回
                setIntentData(date);
                CalendarActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * 返回Intent
     * @param date 选中的日期
     */
    private void setIntentData(String date) {
        Intent aintent = new Intent();
        aintent.putExtra("date", date);
        // The click callback sets the result before calling finish(), so the caller receives it;
        // onBack finishes without setting any result.
        setResult(RESULTCODE, aintent);
    }

    /**
     * 返回按键
     */
    public void onBack(View v) {
        this.finish();
    }
}
