/*
 * Dialog for editing the six wheel entries. The constructor keeps the caller's six-string array.
 * onCreate inflates the layout, and initEditView fills six fields from that array, reads the saved
 * plan number and wires the three plan rows and submit. Tapping a plan row selects it and loads
 * either the caller's entries or that plan's built-in six. Submit writes the trimmed field texts
 * back into the same array, hands it to the activity, persists the plan and the texts, and then
 * dismisses.
 */
package com.lordator.cat.opview.ld.games;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lordator.cat.R;
import com.lordator.cat.tools.ldtools.SharedConfig;

/**
 * 轮盘奖品编辑对话框
 */
public class EditContentDialog extends Dialog
{

	private Window window;
	private ImageButton submit, reset;
	private LinearLayout planA, planB, planC, layout;
	private EditText et1, et2, et3, et4, et5, et6;
	private YaoAYaoActicity context;
	/**
	 * Indices 0 to 5 are read and written directly, so the array must hold at least six entries.
	 * The caller's array is kept rather than copied, so submit changes it in place.
	 */
	private String[] contents;
	/**
	 * Values 1, 2 and 3 stand for planA, planB and planC; any other value leaves no row
	 * preselected.
	 */
	private int planSwitch;

	public EditContentDialog(YaoAYaoActicity context, int theme, String[] context_s)
	{
		super(context, theme);
		this.context = context;
		window = getWindow();
		this.contents = context_s;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lunpanedit_dialog);
		getWindow().getDecorView().setLayoutParams(

		new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		initEditView();
	}

	/**
	 * 初始化编辑显示数据
	 */
	private void initEditView()
	{
		// Defaults to 1 when nothing has been saved, so plan A counts as the current plan on first
		// use.
		planSwitch = new SharedConfig(context).GetConfig().getInt("planswitch", 1);
		et1 = (EditText) findViewById(R.id.et_lunpan1);
		et2 = (EditText) findViewById(R.id.et_lunpan2);
		et3 = (EditText) findViewById(R.id.et_lunpan3);
		et4 = (EditText) findViewById(R.id.et_lunpan4);
		et5 = (EditText) findViewById(R.id.et_lunpan5);
		et6 = (EditText) findViewById(R.id.et_lunpan6);
		et1.setText(contents[0]);
		et2.setText(contents[1]);
		et3.setText(contents[2]);
		et4.setText(contents[3]);
		et5.setText(contents[4]);
		et6.setText(contents[5]);
		submit = (ImageButton) findViewById(R.id.imb_submit);
		// The button is sized from the activity's static screenWidth. For example, 720 px gives
		// 223 × 71, since 0.09999999999999998 × 720 falls just below 72 before the int cast.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (0.3109375 * YaoAYaoActicity.screenWidth),
				(int) (0.09999999999999998 * YaoAYaoActicity.screenWidth));
		submit.setLayoutParams(params);
		submit.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				contents[0] = et1.getText().toString().trim();
				contents[1] = et2.getText().toString().trim();
				contents[2] = et3.getText().toString().trim();
				contents[3] = et4.getText().toString().trim();
				contents[4] = et5.getText().toString().trim();
				contents[5] = et6.getText().toString().trim();
				// The activity receives the same array object that was passed to the constructor,
				// now holding the edited texts.
				context.setEditContents(contents);
				savePreference();
				dismiss();
			}
		});

		// The listeners refer to planB and planC, which are only assigned further down. No click
		// can arrive before initEditView returns, so the fields are set by then.
		planA = (LinearLayout) findViewById(R.id.lunpanedit_planA);
		planA.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				planA.setSelected(true);
				planB.setSelected(false);
				planC.setSelected(false);
				String[] yaoString;
				// Only the plan that matches the saved planSwitch shows the caller's entries; the
				// others show their built-in defaults. Any unsaved typing in the fields is
				// overwritten.
				if (planSwitch == 1)
				{
					yaoString = contents;
				}
				else
				{
					yaoString = new String[]

					{ "我请客", "老板请客", "左边请客", "右边请客", "对面请客", "AA制" };
				}
				et1.setText(yaoString[0]);
				et2.setText(yaoString[1]);
				et3.setText(yaoString[2]);
				et4.setText(yaoString[3]);
				et5.setText(yaoString[4]);
				et6.setText(yaoString[5]);
			}
		});
		planB = (LinearLayout) findViewById(R.id.lunpanedit_planB);
		planB.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				planA.setSelected(false);
				planB.setSelected(true);
				planC.setSelected(false);
				String[] yaoString;
				if (planSwitch == 2)
				{
					yaoString = contents;
				}
				else
				{
					yaoString = new String[]

					{ "我喝酒", "老板喝酒", "左边喝酒", "右边喝酒", "对面喝酒", "大家喝" };
				}
				et1.setText(yaoString[0]);
				et2.setText(yaoString[1]);
				et3.setText(yaoString[2]);
				et4.setText(yaoString[3]);
				et5.setText(yaoString[4]);
				et6.setText(yaoString[5]);
			}
		});
		planC = (LinearLayout) findViewById(R.id.lunpanedit_planC);
		planC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				planA.setSelected(false);
				planB.setSelected(false);
				planC.setSelected(true);
				String[] yaoString;
				if (planSwitch == 3)
				{
					yaoString = contents;
				}
				else
				{
					yaoString = new String[]

					{

					"真心话", "唱首歌", "抱一下", "大冒险", "打电话表白", "付小费5元" };
				}
				et1.setText(yaoString[0]);
				et2.setText(yaoString[1]);
				et3.setText(yaoString[2]);
				et4.setText(yaoString[3]);
				et5.setText(yaoString[4]);
				et6.setText(yaoString[5]);
			}

		});
		/*
		 * 设置默认选中的方案
		 */
		if (planSwitch == 1)
		{
			planA.setSelected(true);
			planB.setSelected(false);
			planC.setSelected(false);
		}
		else if (planSwitch == 2)
		{
			planA.setSelected(false);
			planB.setSelected(true);
			planC.setSelected(false);
		}
		else if (planSwitch == 3)
		{
			planA.setSelected(false);
			planB.setSelected(false);
			planC.setSelected(true);
		}

	}

	/**
	 * 保存编辑数据及选中的方案
	 */
	private void savePreference()
	{
		SharedPreferences shared = new SharedConfig(context).GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		// Checked in the order C, B, A. If no row is selected, for example when planSwitch was
		// outside 1 to 3 and nothing was tapped, plan 1 and its image are used.
		if (planC.isSelected())
		{
			editor.putInt("planswitch", 3);
			context.setZhuanText(R.drawable.maoxiandaren);
		}
		else if (planB.isSelected())
		{
			editor.putInt("planswitch", 2);
			context.setZhuanText(R.drawable.qianbeibuzui);
		}
		else
		{
			editor.putInt("planswitch", 1);
			context.setZhuanText(R.drawable.qingkepk);
		}
		// Stored under contents1 to contents6, the keys LotteryView.initItem reads back when
		// building the wheel.
		editor.putString("contents1", et1.getText().toString().trim());
		editor.putString("contents2", et2.getText().toString().trim());
		editor.putString("contents3", et3.getText().toString().trim());
		editor.putString("contents4", et4.getText().toString().trim());
		editor.putString("contents5", et5.getText().toString().trim());
		editor.putString("contents6", et6.getText().toString().trim());
		// commit writes the change synchronously before the dialog is dismissed.
		editor.commit();
	}

}
