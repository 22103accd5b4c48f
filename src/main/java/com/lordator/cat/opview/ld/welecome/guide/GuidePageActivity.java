/*
 * Shows a three-page swipe guide built by GuideContoler and sizes the buttons on the last page as
 * fractions of the screen size. onCreate loads the layout and calls initViewPager, which inflates
 * the pages, wires three buttons and hands the page list to the controller. The start button
 * reaches NewTabActivity through goMainListener, while login and register open their screens with
 * a fromGuide extra; each of the three finishes this activity. The login and registe fields are
 * filled inside initViewPager, so a subclass can touch them only after super.onCreate returns.
 */
package com.lordator.cat.opview.ld.welecome.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lordator.android.guide.GuideContoler;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.registration.fast.BusinessFastRegtActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuidePageActivity extends Activity {
    /**
     * Taken from the last guide page in initViewPager; null until onCreate has run.
     */
    protected Button login;
    protected  Button registe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page);
        initViewPager();
    }

    private void initViewPager() {
        WindowManager wm = this.getWindowManager();
        int screemwidth=wm.getDefaultDisplay().getWidth();
        int screemheight=wm.getDefaultDisplay().getHeight();
        // Indicator strip height given to the controller, scaled from screen height; on a
        // 1280-pixel-tall screen it is (int)(1280*0.0572183098591549) = 73.
        int navigatorheight= (int) (screemheight*0.0572183098591549);
        GuideContoler controler = new GuideContoler(this,navigatorheight);
        int[] layoutIds = new int[] {R.drawable.guide_1,R.drawable.guide_2,R.drawable.guide_3};

        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> list = new ArrayList<View>();
        View view;
        view = inflater.inflate(R.layout.page_one, null);
        list.add(view);
        view = inflater.inflate(R.layout.page_two, null);
        list.add(view);
        // This third inflated view is the last page; its buttons are looked up and sized before
        // the view is added to the list further down.
        view = inflater.inflate(R.layout.page_five, null);
        Button btn = (Button) view.findViewById(R.id.bt_login);
        login= (Button) view.findViewById(R.id.bt_gotologin);
        registe= (Button) view.findViewById(R.id.bt_gotoregist);

        // Both the width and the height of the start button scale with screen width, so a
        // 720-pixel-wide screen gives 298 by 84 pixels after truncation.
        int btn_width= (int) (screemwidth*0.41406250);
        int btn_height= (int) ((screemwidth)*0.11718750);
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(btn_width,btn_height);
        parameter.setMargins(0, (int) (screemheight*0.0528169014084507), 0, 0);
        btn.setLayoutParams(parameter);
        //启动立即体验按钮
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goMainListener();

            }
        });
        //登录
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(GuidePageActivity.this, OperationLoginActivity.class);
                intent.putExtra("fromGuide", true);
                startActivity(intent);
                GuidePageActivity.this.finish();
            }
        });
        //注册
        registe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(GuidePageActivity.this, BusinessFastRegtActivity.class);
                intent.putExtra("fromGuide", true);
                startActivity(intent);
                GuidePageActivity.this.finish();
            }
        });

        // Login and register share one size: the width scales with screen width and the height
        // with that width, e.g. 720 gives (int)(720*0.3453125) = 248 wide and
        // (int)(248*0.2624434389140271) = 65 high.
        int btn_login_width=(int) (screemwidth*0.34531250);
        int btn_login_height= (int) (btn_login_width*0.2624434389140271);
        LinearLayout.LayoutParams parameter_login = new LinearLayout.LayoutParams(btn_login_width,btn_login_height);
        parameter_login.setMargins(0,0,0, (int) (screemheight*0.0246478873239437));
        login.setLayoutParams(parameter_login);

        LinearLayout.LayoutParams parameter_regist = new LinearLayout.LayoutParams(btn_login_width,btn_login_height);
        // Only the register button gets a left margin, scaled from screen width; both buttons
        // share the same bottom margin.
        parameter_regist.setMargins((int) (screemwidth*0.071825), 0, 0, (int) (screemheight*0.0246478873239437));
        registe.setLayoutParams(parameter_regist);
        list.add(view);
        // The indicator size is set before init receives the pages in the order they were added.
        controler.setmIndicatorWidth(18);
        controler.setmIndicatorHeight(18);
        controler.init(list);
    }
    /**
     * Protected so a subclass can change where the start button leads; here it opens the home tabs
     * and finishes, so Back does not return to the guide.
     */
    protected void goMainListener() {
        startActivity(new Intent(this,NewTabActivity.class));
        finish();
    }
}
