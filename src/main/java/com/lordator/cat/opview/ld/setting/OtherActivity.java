package com.lordator.cat.opview.ld.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.tools.activity.BaseActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class OtherActivity extends BaseActivity {

	/**
	 * MODE的key
	 */
	public static final String MODE_KEY = "OtherActivity.mode.key";
	/**
	 * Static, so it outlives this instance: a launch whose intent lacks the extra keeps the mode
	 * left by an earlier instance.
	 */
	public static OtherMode mMode;
	private Button btn_tijiao;
	private TextView tv_title;
	private TextView tv_copyright;
	private EditText ed_other_email;
	private EditText ed_sugges_content;
	private Button btn_fasong;
	private LinearLayout other_suggests;
	private RelativeLayout other_copyrights;
	/**
	 * Created in getDialog and dismissed in update; null until the first send.
	 */
	private AlertDialog dialoG;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other);
		// findview must run before initTableSelection, which uses the fields it assigns, and
		// initMode must run before it too, since the layout depends on mMode.
		findview();
		initMode();
		initTableSelection();
	}

	private void findview() {
		btn_tijiao = (Button) findViewById(R.id.btn_tijiao);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_copyright = (TextView) findViewById(R.id.tv_copyright);
		btn_fasong = (Button) findViewById(R.id.btn_fasong);
		other_suggests = (LinearLayout) findViewById(R.id.other_suggests);
		other_copyrights = (RelativeLayout) findViewById(R.id.other_copyrights);
		btn_fasong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mMode == OtherMode.SUGGEST) {
					VersionSuggest();
				}

			}
		});
	}

	private void initMode() {
		Intent intent = getIntent();
		if (intent != null) {
			String mode_str = intent.getStringExtra(OtherActivity.MODE_KEY);
			if (!TextUtils.isEmpty(mode_str)) {
				// valueOf needs the exact constant name, such as "SUGGEST"; any other non-empty
				// string throws IllegalArgumentException.
				mMode = OtherMode.valueOf(mode_str);
			}
		}
	}

	/**
	 * 描述：根据模式初始化界面
	 */
	public void initTableSelection() {
		if (mMode == OtherMode.SUGGEST) {
			// These two fields are assigned only in this branch, so VersionSuggest depends on
			// suggestion mode having been set up.
			ed_other_email = (EditText) findViewById(R.id.ed_other_email);
			ed_sugges_content = (EditText) findViewById(R.id.ed_sugges_content);
			btn_tijiao.setVisibility(View.GONE);
			other_suggests.setVisibility(View.VISIBLE);
			other_copyrights.setVisibility(View.GONE);
			btn_fasong.setVisibility(View.VISIBLE);
			tv_title.setText(getString(R.string.suggestion));
			// Pre-fills the email only when the stored value differs from the Stringnull resource
			// text.
			if (!getResources().getString(R.string.Stringnull)
					.equals(phone.getUsers().getUserEmail())) {
				ed_other_email.setText(phone.getUsers().getUserEmail());
			}
			initViewsSuggest();

		} else if (mMode == OtherMode.SCORE) {

		} else if (mMode == OtherMode.COPYRIGHT) {
			btn_tijiao.setVisibility(View.GONE);
			btn_fasong.setVisibility(View.GONE);
			tv_title.setText(getString(R.string.copyright));
			other_suggests.setVisibility(View.GONE);
			other_copyrights.setVisibility(View.VISIBLE);
			// Builds two lines: a fixed label, then "V" plus the package versionName, for example
			// "V2.1".
			tv_copyright.setText("小懒猫" + "\n" + String.valueOf("V" + getVersion()));
			initViewsCopyRight();
		}
	}

	private void initViewsCopyRight() {

	}

	private void initViewsSuggest() {

	}

	/**
	 * 描述：onBack.
	 */
	public void onBack(View v) {
		this.finish();
	}

	/**
	 * 描述：评价发送.
	 */
	void VersionSuggest() {
		// Trimmed content that is empty or only whitespace stops here with a prompt, and no
		// request is sent.
		if ("".equals(ed_sugges_content.getText().toString().trim())) {
			sendCommend("请输入建议内容", 6);
		} else {
			// LinkedMultiValueMap keeps the three form fields in the order they are added.
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			postParams.add("content", ed_sugges_content.getText().toString().trim());
			postParams.add("versionLevels", getVersion());
			doTask(RequestFactory.VERSIONSUGGEST, postParams, false);
			// The dialog is shown right after the request is issued and stays open until update()
			// handles one of its two ids.
			getDialog();
		}

	}

	/**
	 * 
	 * 描述：显示已收到反馈的对话框.
	 */
	public void getDialog() {
		AlertDialog.Builder diag = new AlertDialog.Builder(this);
		diag.setTitle("小喵收到了您的反馈，我们会尽快改进，请您稍后！\n" + "小喵的成长有您陪伴，非常感谢！");
		dialoG = diag.create();
		// Touching outside does not close it; only a response in update() dismisses it
		// here.
		dialoG.setCanceledOnTouchOutside(false);
		dialoG.show();
	}

	/**
	 * 
	 * 描述：获取当前版本号.
	 * 
	 * @return
	 */
	public String getVersion() {
		String version;
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = "1.000";
		}
		return version;
	}

	@Override
	public void update(Object HttpException, int mRequestFactoryId) {
		// The base handling runs first; after that, only two ids are acted on here and all others
		// fall to default.
		super.update(HttpException, mRequestFactoryId);
		switch (mRequestFactoryId) {

		// Dismisses the dialog and shows the not-successful message, leaving the form open for
		// another try.
		case 23568:
			if (dialoG != null) {
				dialoG.dismiss();
			}
			sendCommend("抱歉，没有评价成功", 6);
			break;
		// Only this id closes the page.
		case 63695:
			if (dialoG != null) {
				dialoG.dismiss();
			}
			sendCommend("小喵收到了您的评价，我们会尽快改进，请您监督！\n" + "小喵的成长有您陪伴，非常感谢！", 6);
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 页面模式
	 */
	public enum OtherMode {
		SUGGEST, SCORE, COPYRIGHT
	}

}
