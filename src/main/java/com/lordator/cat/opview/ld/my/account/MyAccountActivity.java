/*
 * Shows the signed-in user's account screen, which lists the user name, a masked phone number, the
 * email and an address link, each opening its own edit screen, and handles both the avatar and
 * logout. Avatar flow: a tap either opens login or shows the camera dialog. onActivityResult then
 * routes camera (100), gallery (200) and crop (800) results into deelPictures, which writes a
 * 480x480 framed JPEG into the head-icon directory. NetWork_UploadImage_PHOTO then uploads that
 * file and posts PHOTO_SUCCED, which update turns into setHeadIcon. Logout posts the userId
 * through doTask, and update calls succedToLog on the success code to wipe stored login data and
 * rebuild the tab screen.
 */
package com.lordator.cat.opview.ld.my.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.android.view.RoundImageView2;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.addressManager.active.AdressManageActivity;
import com.lordator.cat.opview.ld.evaluation.goeval.entity.Bimp;
import com.lordator.cat.opview.ld.evaluation.goeval.entity.FileUtils;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.tools.activity.entity.PhotoBaseActivity;
import com.lordator.cat.tools.activity.entity.UploadImageResponse;
import com.lordator.cat.tools.ldtools.FormatPhoneNumber;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.ldtools.UploadUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 我的账号 
 */
public class MyAccountActivity extends PhotoBaseActivity  {
	
	/**
	 * Command value that the upload task posts on success and that update switches on to refresh
	 * the avatar.
	 */
	private static final int PHOTO_SUCCED = 2;
	private static final int LOGOUT_SUCCED = 3;
	private static final int LOGOUT_FALSE = 4;

	FrameLayout fra_tou;
	/** 头像 */
	private Bitmap myBitmap;
	/** 小的头像 */
	private Bitmap smallBitmap;
	private TextView my_address,my_account,my_phone,my_emails,my_modify,btn__my_account_logout;	
	RoundImageView2 imageview_tou;

	/**
	 * Preferences holding the "realPath"+userId avatar path that getImagePath reads.
	 */
	private SharedPreferences shared;
	/**
	 * Last stored avatar path read by getImagePath; isChange compares a new upload path against
	 * it, so setHeadPicture must have run first.
	 */
	private String paths;
	private LdkjBitmap fb;

	
	private static final String tag = "MyAccountActivity";
	
	private byte[] mContent;
	/**
	 * Shared uploader whose uploadHead is called from the background upload task.
	 */
	UploadUtil picupload = new UploadUtil(1);
	/**
	 * Static, so the file name and full path chosen in one onActivityResult call are still set
	 * when the crop result arrives and when the upload task runs.
	 */
	private static String name;
	private static String picFileFullName;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myaccount);
		shared = new SharedConfig(phone).GetConfig(); 
		fb = LdkjBitmap.create(this);
		// findview runs again in onResume, so texts and listeners are rebuilt each time the screen
		// returns to the foreground.
		findview();
	}

	/**
	 *! @fn		findview
	 *! @brief	初始化控件
	 */
	private void findview() {
		my_address = (TextView)findViewById(R.id.my_address);
		my_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each row ignores the tap when OnClickUtil.isFastDoubleClick() returns true, so a
				// double tap starts only one screen.
				if (!OnClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(MyAccountActivity.this,
							AdressManageActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_enter);
				}
			}
		});

		imageview_tou = (RoundImageView2)findViewById(R.id.riv_tou);
		fra_tou = (FrameLayout)findViewById(R.id.fra_tou);
		my_account = (TextView)findViewById(R.id.my_account);
		my_phone = (TextView)findViewById(R.id.my_phone);
		my_emails = (TextView)findViewById(R.id.my_emails);
		my_modify = (TextView)findViewById(R.id.my_modify);
		btn__my_account_logout = (TextView)findViewById(R.id.btn__my_account_logout);
		
		// The avatar is set before the text rows, using the stored local file first and the server
		// path second.
		setHeadPicture();

		// A value equal to the Stringnull resource is treated as unset, and the row shows an edit
		// prompt instead.
		if(!getResources().getString(R.string.Stringnull).equals(phone.getUsers().getUserName())){
			my_account.setText(phone.getUsers().getUserName());
		}else{
			my_account.setText("修改用户名");
		}
		if(!getResources().getString(R.string.Stringnull).equals(phone.getUsers().getMobileNo())){
			// The bound number is shown masked through FormatPhoneNumber.getPwdMobileNumber.
			my_phone.setText("已绑定手机 "+FormatPhoneNumber.getPwdMobileNumber(phone.getUsers().getMobileNo()));
		}else{
			my_phone.setText("修改电话");
		}
		if(!getResources().getString(R.string.Stringnull).equals(phone.getUsers().getUserEmail())){
			my_emails.setText(phone.getUsers().getUserEmail()+"（修改邮箱）");
		}else{
			my_emails.setText("未绑定邮箱（立即绑定）");
		}
		my_modify.setText(getString(R.string.my_account_modify));

		my_account.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!OnClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(MyAccountActivity.this,
							MyAccountUpdataActivity.class);
					// All four rows open the same screen with a different AccountMode name under
					// this key (NAME, PHONE, EMAILS, UPDATAACCOUNT); only NAME also passes the
					// current name as "myname".
					intent.putExtra("MyAcountUpdataActivity.mode.key", MyAccountUpdataActivity.AccountMode.NAME.name());
					intent.putExtra("myname", phone.getUsers().getUserName().toString());
					startActivity(intent);
					overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_enter);
				}
			}
		});
		my_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!OnClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(MyAccountActivity.this,
							MyAccountUpdataActivity.class);
					intent.putExtra("MyAcountUpdataActivity.mode.key", MyAccountUpdataActivity.AccountMode.PHONE.name());
					startActivity(intent);
					overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_enter);
				}
			}
		});
		my_emails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!OnClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(MyAccountActivity.this,
							MyAccountUpdataActivity.class);
					intent.putExtra("MyAcountUpdataActivity.mode.key", MyAccountUpdataActivity.AccountMode.EMAILS.name());
					startActivity(intent);
					overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_enter);
				}
			}
		});
		my_modify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!OnClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(MyAccountActivity.this,MyAccountUpdataActivity.class);
					intent.putExtra("MyAcountUpdataActivity.mode.key",
							MyAccountUpdataActivity.AccountMode.UPDATAACCOUNT.name());
					startActivity(intent);
					overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_enter);
					overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_enter);
				}
			}
		});	
		fra_tou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!OnClickUtil.isFastDoubleClick()) {
					// A user name that is blank, equals the Stringnull resource or is the literal
					// "null" counts as not logged in, so login opens instead of the photo dialog.
					if(phone.getUsers().getUserName().trim().length()==0||
							phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))||
							"null".equals(phone.getUsers().getUserName())){
							startActivity(new Intent(MyAccountActivity.this,OperationLoginActivity.class));
					}else{
						showDialogCamera();
					}
				}
			}
		});
		
		btn__my_account_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logouts();				
			}
		});		
	}

	/**
	 *! @fn		setHeadPicture
	 *! @brief	设置头像
	 */
	private void setHeadPicture() {
		try{
			String head_loaclPath = getImagePath();		
			//如果本地拍照或者相册的图片路径不为空  且不为null的字符串，可以用
			if(!head_loaclPath.equals("null")&&head_loaclPath.trim().length()>0){	
				// A local avatar file that still exists wins over the server photo path.
				AccountSetImagebg.setImageView(MyAccountActivity.this, imageview_tou, getImagePath());
			}else if(phone.getUsers().getPhotoPath()!=null&&phone.getUsers().getPhotoPath().length()>19&&!"null".equals(phone.getUsers().getPhotoPath())){
				String headPath = phone.getUsers().getPhotoPath();
				fb.display(imageview_tou, headPath);	
				saveHeadiconCache(phone,imageview_tou,headPath.substring(headPath.length()-20));
			}
		}catch(Exception e){
			// Any failure in the local branch falls back to the same server-path display and
			// cache.
			Log.e("MyAccountActivity", ""+e.getStackTrace());
			if(phone.getUsers().getPhotoPath()!=null&&phone.getUsers().getPhotoPath().length()>19&&!"null".equals(phone.getUsers().getPhotoPath())){
				String headPath = phone.getUsers().getPhotoPath();
				fb.display(imageview_tou, headPath);	
				saveHeadiconCache(phone,imageview_tou,headPath.substring(headPath.length()-20));
			}
		}
	}

	/**
	 *! @fn		logouts(退出按钮事件)
	 *! @brief	请求网络，提交用户ID，完成退出
	 */
	private void logouts() {
		MultiValueMap<String,String> postParams = new LinkedMultiValueMap<String, String>();
		// Only the userId is sent; update receives the outcome of LOGINOUT.
		postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
		
		doTask(RequestFactory.LOGINOUT,postParams,false);
	}

	/**
	 * 清除信息，并跳转至主界面。
	 */
	private void succedToLog() {
		SharedPreferences shared = new SharedConfig(this).GetConfig();

		//清除图片
		SharedPreferences.Editor editor = shared.edit();

		// The head-icon directory is deleted only when this user had a stored local avatar path.
		String headPath = shared.getString("realPath"+phone.getUsers().getUserId(), "");
		if(headPath.trim().length()>0){
			if(FileUtils.fileIsExists(FileUtils.SDPATH_HEADICON)){
				FileUtils.deleteDir(FileUtils.SDPATH_HEADICON);
			}
		}

		//清除登陆信息
		editor.putBoolean("First", false);
		editor.putString("name", "");
		editor.putString("pwd", "");
		editor.putString("userId", "0");
		editor.putString("sessionId", "");
		editor.putLong("sessionTime",0);
		editor.putString("mobileNo", "");
		editor.putBoolean("isLogin", false);
		//删除手机路径名字
		editor.putString("realPath"+phone.getUsers().getUserId(), "");
		editor.commit();

		Users users = phone.getUsers();
		users.setUserId(0);
		users.setSessid("");
		users.setSessionTime(0);
		users.setUserName("");
		users.setMobileNo("");
		users.setPhotoPath("");
		phone.setUser(users);
		// ShareSDK is initialised before getPlatform is called and stopped once both accounts are
		// handled.
		ShareSDK.initSDK(this);
		phone.setSwichWifi(false);
		phone.unRegistPush();
		phone.getUsers().logout();

		//取消第三方平台授权登录
		Platform qzone = ShareSDK.getPlatform(this, QZone.NAME);
		// A third-party account is removed only when its platform reports isValid().
		if(qzone.isValid()){
			qzone.removeAccount();
		}
		Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		if(weibo.isValid()){
			weibo.removeAccount();
		}
		showToast(getString(R.string.logout_succed));
		ShareSDK.stopSDK();
		//跳转页面
		NewTabActivity.group.finish();
		Intent mIntent = new Intent(MyAccountActivity.this, NewTabActivity.class);
		mIntent.putExtra("TYPE", "3");
		startActivity(mIntent);
		finish();

	}

    /**
     * 获得本地图片l路径
     * @return  本地路径String类型
     */
    private String getImagePath(){
		// When no path is stored, the default "null" is checked as a file, and a missing file
		// yields "".
		paths = shared.getString("realPath"+phone.getUsers().getUserId(), "null");
		System.out.println("paths___________"+paths);
		String s;
		if (!FileUtils.fileIsExists(paths)) {
			s="";
		} else {
			System.out.println("paths1___________"+paths);
			s= paths;
		}
		return  s;
	}

	
	private void setIntentData(String realPath) {
		Intent resultIntent = new Intent();
		// Hands the new avatar path back to the caller under the same "realPath"+userId key, with
		// result code 1002.
		resultIntent.putExtra("realPath"+phone.getUsers().getUserId(), realPath);
		MyAccountActivity.this.setResult(1002, resultIntent);
	}

	/**onclick事件 返回
	 * @param v
	 */
	public void onBack(View v){
		NewTabActivity.group.finish();
		Intent mIntent = new Intent(this, NewTabActivity.class);
		mIntent.putExtra("TYPE", "3");
		startActivity(mIntent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera result: a fresh file name and full path are made, then cropping starts with a
		// null uri, unlike the gallery branch, which passes the picked uri.
		if(requestCode == 100){
			if(resultCode == RESULT_OK){
				name = getPicName();
				// 给新照的照片文件命名
				picFileFullName = getFormatPicUrl(name);
				startPhotoZoom(name,null);
			}
		} else if (requestCode == 200) {//相册回调
			if (resultCode == RESULT_OK && data != null) {
				// 得到图片的全路径
				Uri uri = data.getData();
				name = getPicName();
				// 给照的照片文件命名
				picFileFullName = getFormatPicUrl(name);
				if (uri != null) {
					//裁剪图片
					startPhotoZoom(name,uri);
				} 
			}
		} else if(requestCode == 800 && resultCode == RESULT_OK){// 剪切图片返回
			// The crop result carries no path, so it relies on the static picFileFullName set by
			// the earlier branch.
			deelPictures(picFileFullName);
		}
	}

	/**
	判断本地图片是否更改，如果已改变，执行一系列保存动作
	 * @param realPath
	 */
	private void isChange(String realPath) {
			// A result is set only when the uploaded path differs from the one read at startup.
			if(!paths.equals(realPath)){// 与之看不一样
					setIntentData(realPath);
		} 
	}
	
	/**
	 * 通过uri获取真实的图片路径
	 * 
	 * @param contentUri
	 * @return
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String result;
		// Looks up the MediaStore DATA column for the uri; any exception, such as a null cursor or
		// a missing column, falls back to contentUri.getPath().
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			result = cursor.getString(column_index);
		} catch (Exception e) {
			result = contentUri.getPath();
		}
		return result;
	}
	
	@Override
	protected void onResume() {
		// Rebuilds the screen before super.onResume so edits made on the update screens appear on
		// return.
		findview();
		super.onResume();
	}
	
	/**
	 * 设置头像
	 */
	private void setHeadIcon(){
		AccountSetImagebg.setImageView(MyAccountActivity.this, imageview_tou, picFileFullName);

		Users user = phone.getUsers();
		// The last 20 characters of the stored server path are replaced with the last 20 of the
		// new local file. A stored path of 20 characters or fewer gets those 20 appended. When
		// both are 20 or shorter, substring(length) is empty and the path is unchanged.
		if(user.getPhotoPath().length()>20){
			user.setPhotoPath(user.getPhotoPath().substring(0,user.getPhotoPath().length()-20)+picFileFullName.substring(picFileFullName.length()-20));
		}else if(picFileFullName.length()>20){
			user.setPhotoPath(user.getPhotoPath().substring(0,user.getPhotoPath().length())+picFileFullName.substring(picFileFullName.length()-20));
		}else{
			user.setPhotoPath(user.getPhotoPath().substring(0,user.getPhotoPath().length())+picFileFullName.substring(picFileFullName.length()));
		}

		System.out.println("新路径"+user.getPhotoPath());
		phone.setUser(user);
		System.out.println("新路径"+phone.getUsers().getPhotoPath());
		destoryBimap();
		
	}
	private void destoryBimap() {
		// The isRecycled check avoids recycling twice, and nulling lets later calls skip the
		// bitmap.
		if (myBitmap != null && !myBitmap.isRecycled()) {
			myBitmap.recycle();
			myBitmap = null;
		}
		if (smallBitmap != null && !smallBitmap.isRecycled()) {
			smallBitmap.recycle();
			smallBitmap = null;
		}
	}
	
	/**
	 * Static so that saveHeadiconCache can store a path without an activity instance.
	 */
	protected static void saveImage(NetPhone phone,String p,int userid) {
		SharedPreferences shared = new SharedConfig(phone).GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		
		System.out.println("saveImage^^^^^^^^^^^^^^^^^"+p);
		editor.putString("realPath"+userid, p);
		editor.commit();
	}
	
	
	/**
	 * 选择从系统相册中选择图片
	 */
	@Override protected void choosePicture() {
		super.choosePicture();
		// The picked image returns with request code 200, which onActivityResult handles.
		Intent i = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(i, 200);
		if (dialog.isShowing()) {
			dialog.cancel();
		}
	}
	
	private void deelPictures(String urlPath){
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		// When creating the directory fails, the error is only printed, and the later file write
		// fails into the catch below.
		if(!FileUtils.fileIsExists(FileUtils.SDPATH_HEADICON)){
			System.out.println("temp文件夹不存在");
			try {
				FileUtils.createSDDir(FileUtils.SDPATH_HEADICON);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		System.out.println("deelPictures"+urlPath);
		
		try {
			if (urlPath != null && !urlPath.equals("")) {
				Bitmap photoBitmap = Bimp.revitionImageSize(urlPath);
				// The image is scaled down, framed to 480x480 and compressed as JPEG at quality
				// 100.
				photoBitmap = Bimp.createFramedPhoto(480, 480, photoBitmap, 32.0F);
				photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] mContent = baos.toByteArray();
				// A new name is chosen and any old file is deleted, so picFileFullName ends up
				// pointing at this processed file rather than the crop output, and that file is
				// what gets uploaded.
				name = getPicName();
				File file = new File(FileUtils.SDPATH_HEADICON, name);
				file.delete();
				if (!file.exists()) {
					// 文件不存在则创建
					file.createNewFile();
				}
				fos = new FileOutputStream(file);
				bos = new BufferedOutputStream(fos);
				bos.write(mContent);
				picFileFullName = file.getPath();
				System.out.println(name + "fullName" + picFileFullName);
			} else {
				Log.e(getClass().getName(), "从相册获取图片失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			showToast("上传头像失败，请重新上传");
			// Returning here still runs the finally closes but skips the upload.
			return;
		} finally {
			
			if (baos != null) {
				try {
					baos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The upload runs as an ITask through doTask with the flag true.
		doTask(new NetWork_UploadImage_PHOTO(),true);
	}
	class NetWork_UploadImage_PHOTO implements ITask{

		@Override public void doExecute() {
			UploadImageResponse response = picupload.uploadHead(name, picFileFullName, String.valueOf(phone.getUsers().getUserId()));
			
			if(response!=null){
				// Success needs a non-null response, a non-empty path and isVaild(); only then are
				// the result intent, the stored path and PHOTO_SUCCED produced.
				if(picFileFullName!=null&&
						!picFileFullName.equals("")&&
						response.isVaild()){
					//如果本地路径不为空，判断是否要去保存
					isChange(picFileFullName);
					saveImage(phone,picFileFullName,phone.getUsers().getUserId());
					
					sendCommend(null,13,PHOTO_SUCCED);
					sendCommend("修改头像成功",6);
					
					// Clears the field; deelPictures wrote from its own local mContent.
					mContent = null;
				}else{
					sendCommend("上传头像失败，请重新上传", 6);
				} 
			}else{
				sendCommend("上传头像失败，请重新上传", 6);
			}
		}
	}
	
	
	/**
	 * 保存 缓存头像
	 */
	public static void saveHeadiconCache(NetPhone phone,ImageView imageView, String name){
		// The view must hold a BitmapDrawable; any other drawable throws ClassCastException here.
		Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
		
			// Bimp.cacheBitmap writes the bitmap under the given name and returns the path stored
			// below.
			String path = Bimp.cacheBitmap(bitmap, name);
			
			saveImage(phone, path,phone.getUsers().getId());
	}
	
	@Override public void update(Object data, int num) {
		super.update(data, num);
		switch (num) {
		// update treats 22362 as logout success, 96962 as logout failure and PHOTO_SUCCED as
		// avatar refresh.
		case 22362:
			sendCommend("退出成功", 6);
			succedToLog();
			break;
		case 96962:
			sendCommend("退出失败",6);
			break;
		case PHOTO_SUCCED:
			setHeadIcon();
			break;
		default:
			break;
		}
	}
}
