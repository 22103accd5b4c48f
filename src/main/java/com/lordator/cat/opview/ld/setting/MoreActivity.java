/*
 * Runs the settings home list. The static mores table drives both the rows, drawn by MoreAdapter,
 * and the click handling, which matches a row by its title resource id to pick the target activity
 * and any mode extra. The update row starts no activity; instead it sends a version request
 * through doTask. On request state 12, update stores the returned download path and version and
 * shows a prompt whose confirm button opens NotificationUpdateActivity with them. mixPatch and
 * installAPK work on fixed file names at the external storage root: the first builds mix.apk and
 * the second opens it for install.
 */
package com.lordator.cat.opview.ld.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lordator.cat.R;
import com.lordator.cat.configer.AppConfiger;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.setting.updataapp.AppUpdataActivity;
import com.lordator.cat.opview.ld.setting.updataapp.DiffTool;
import com.lordator.cat.opview.ld.setting.updataapp.NotificationUpdateActivity;
import com.lordator.cat.opview.ld.welecome.splash.entity.GetVersionInfo;
import com.lordator.cat.tools.activity.BaseActivity;

import java.io.File;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 
 * <li>Summary: 设置主页面
 * 
 */
public class MoreActivity extends BaseActivity {

        /** 主页面 items */
        private static final MoreInfo[] mores = {
                        new MoreInfo(R.string.setting, null,R.drawable.setting,
                                        SettingActivity.class),
                        new MoreInfo(R.string.appupdata,"当前版本 V1.0.7",R.drawable.updata,
                                        AppUpdataActivity.class),
                        new MoreInfo(R.string.suggestion, null, R.drawable.sugges,
                                        OtherActivity.class),
                        new MoreInfo(R.string.copyright, null, R.drawable.copyright, OtherActivity.class)

        };

        private ListView lv_more;
        private MoreAdapter moreAdapter;
        /**
         * Both fields are filled by update and read by the dialog's download button, so the dialog
         * must only be shown after update has set them.
         */
        private String newVersion;
        private String versionPath;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_more);
                findview();
        }
        
        /**
         * back事件
         */
        public void onBack(View v) {
            MoreActivity.this.finish();
        }

        private void findview() {
                lv_more = (ListView) findViewById(R.id.lv_more);
                moreAdapter = new MoreAdapter(getApplicationContext(), mores);
                lv_more.setAdapter(moreAdapter);
                lv_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                                // position maps straight to a mores index, since the adapter's
                                // count is mores.length and its rows follow array order.
                                onListItemClick(position);
                        }
                });
        }

        void onListItemClick(int index) {
                // The intent is built for every row but is started only for rows other than the
                // update row.
                Intent intent = new Intent(this, mores[index].acClass);
                if(mores[index].title == R.string.suggestion){
            		intent.putExtra("OtherActivity.mode.key", OtherActivity.OtherMode.SUGGEST.name());
            	}
            	if(mores[index].title == R.string.copyright){
            		intent.putExtra("OtherActivity.mode.key", OtherActivity.OtherMode.COPYRIGHT.name());
            	}if(mores[index].title == R.string.appupdata){
            		checkVersion();
            	}else{
            		startActivity(intent);
            	}
        }
        
        /** 升级检测*/
        private void checkVersion(){
                // The request carries the installed version and updateType "1" as a multi-value
                // parameter map.
                MultiValueMap<String, String> param = new LinkedMultiValueMap<String, String>();
                param.add("localVersion",AppConfiger.getVersion(this));
                param.add("updateType","1");
                doTask(RequestFactory.GETVERSITION, param,true);
        }

        private void mixPatch(){
            try {
    					// All paths sit at the external storage root. mergeApk combines
    					// netphones.apk with old_new.patch into mix.apk, and the MD5 of new.apk is
    					// passed along with them.
    					String path = Environment.getExternalStorageDirectory().getAbsolutePath();
    					String serviceFile = path + "/new.apk";//最新版的文件
    					String oldFile = path + "/netphones.apk";//当前版本的文件
    					String patchFile = path + "/old_new.patch";//补丁的文件

    					String targetFile = path + "/mix.apk";//生成的合并文件
    					// Any failure in getMD5 or mergeApk is printed and swallowed, so the toast
    					// appears only when both return normally.
    					String md5 = DiffTool.getMD5(new File(serviceFile));
    					DiffTool.mergeApk(oldFile, patchFile, targetFile, md5);
    					// Duration 1 is Toast.LENGTH_LONG.
    					Toast.makeText(getApplicationContext(), "合成完成！", 1).show();
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
        }
        
        private void installAPK(){
            File apkfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/mix.apk"); 
	         // Nothing happens when mix.apk is absent, so the merged file must exist before this
	         // runs.
	         if (apkfile.exists()) { 
	             Intent i = new Intent(Intent.ACTION_VIEW); 
	             i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	             i.setDataAndType(Uri.parse("file://" + apkfile.toString()),"application/vnd.android.package-archive"); 
	             startActivity(i); 
	         } 
        }
        
           private void showUpdateDialog() {
               /**
                * 显示更新提示框，让用户选择是否更新
                */
               AlertDialog.Builder builder = new AlertDialog.Builder(MoreActivity.this);
               builder.setTitle("检测到新版本");//下载提示框标题
               builder.setMessage("是否下载更新?");//下载提示框信息
               builder.setPositiveButton("下载",   //下载提示框下载按钮
                               new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialog,
                                                       int which) {
                                               // The extras carry the versionPath and newVersion
                                               // saved by the last update call.
                                               Intent it = new Intent(MoreActivity.this,NotificationUpdateActivity.class);
                                               it.putExtra("versionPath", versionPath);//版本下载更新地址
                                               it.putExtra("newVersion", newVersion);//最新版本
                                               startActivity(it);
                                               phone.setDownload(true);
                                       }
                               });
               // Cancel has an empty handler; pressing a dialog button dismisses the dialog by
               // default.
               builder.setNegativeButton("取消",//下载提示框取消按钮
                               new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialog,
                                                       int which) {
                                       }
                               });
               builder.show();
   }
           
        @Override
        public void update(Object id, int requestState) {
                // super.update runs first, so the base handling happens for every state.
                super.update(id, requestState);
                switch (requestState) {
                // Only state 12 is handled. Its payload is cast to GetVersionInfo, so any other
                // object type arriving under that state would throw ClassCastException.
                case 12:
                        GetVersionInfo response = (GetVersionInfo) id;
                        versionPath = response.getVersionPath();
                        newVersion = response.getNewVersion();
                        // The dialog opens only after both fields are set, because its download
                        // button reads them.
                        showUpdateDialog();
                        break;
                }
        }

        /**
         * Describes one fixed row. title is a string resource id that also identifies the row in
         * onListItemClick. content is an optional subtitle that MoreAdapter hides when null. icon
         * is the left drawable resource id, and acClass is the activity a click opens.
         */
        public static class MoreInfo {

                private final Class<? extends Activity> acClass;

                final int title;
                final String content;
                final int icon;

                public MoreInfo(int title, String content,int icon,
                                Class<? extends Activity> clazz) {
                        this.acClass = clazz;
                        this.title = title;
                        this.content = content;
                        this.icon = icon;
                }
        }

}
