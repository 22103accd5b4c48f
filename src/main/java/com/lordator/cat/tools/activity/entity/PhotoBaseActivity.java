/*
 * Camera and crop helpers for screens that pick a picture. takePhoto names a new file in the
 * picture folder, keeps its path in path and asks the camera to write there; the result returns
 * with TAKE_PICTURE. startPhotoZoom then crops that file, or a given image, into a 480 by 480
 * square. It writes the square to a named file in the same folder and returns with CROP_PICTURE.
 */
package com.lordator.cat.tools.activity.entity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.lordator.cat.tools.activity.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 拍照和选图的基类：拍照以请求码100返回，照片路径由getPath()取得；
 * 选图由子类的choosePicture()实现；startPhotoZoom以请求码800返回裁剪后的图片
 */
public class PhotoBaseActivity extends BaseActivity {

	/** 拍照的请求码 */
	public static final int TAKE_PICTURE = 100;
	/** 裁剪的请求码 */
	public static final int CROP_PICTURE = 800;

	private String path = "";

	/**
	 * 最近一次拍照的照片路径
	 */
	public String getPath() {
		return path;
	}

	@Override
	public void oPenCameraListeners(View v) {
		super.oPenCameraListeners(v);
		takePhoto();
		// dialog comes from BaseActivity and may be absent or already hidden, so it is cancelled
		// only while it is showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	@Override
	public void oPenPhotosListeners(View v) {
		super.oPenPhotosListeners(v);
		choosePicture();
	}

	/**
	 * 从相册选图，由子类实现
	 */
	protected void choosePicture() {
	}

	/**
	 * 打开相机，照片写到getPath()
	 */
	protected void takePhoto() {
		File file = new File(getPicDir(), getPicName());
		// Kept so that getPath, and startPhotoZoom with a null uri, can find the photo after the
		// camera returns.
		path = file.getPath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, TAKE_PICTURE);
	}

	/**
	 * 以拍照时间命名的图片名，例如 IMG_20140102_030405.jpg
	 */
	public String getPicName() {
		return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss'.jpg'", Locale.CHINA)
				.format(new Date());
	}

	/**
	 * 带随机数的图片名，同一秒里的几张图片不会重名
	 */
	public String getPicNameWithRandom() {
		return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA)
				.format(new Date()) + "_" + new Random().nextInt(100000) + ".jpg";
	}

	/**
	 * 图片名在图片目录里的全路径
	 */
	public String getFormatPicUrl(String name) {
		return new File(getPicDir(), name).getPath();
	}

	/**
	 * 裁剪成正方形：uri为null时裁剪刚拍的照片；结果写到getFormatPicUrl(name)，请求码800
	 */
	public void startPhotoZoom(String name, Uri uri) {
		// A null uri relies on takePhoto having run first in this instance; until then path is
		// empty.
		if (uri == null) {
			uri = Uri.fromFile(new File(path));
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 480);
		intent.putExtra("outputY", 480);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getFormatPicUrl(name))));
		startActivityForResult(intent, CROP_PICTURE);
	}

	private File getPicDir() {
		File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// getExternalFilesDir returns null when external storage is unavailable, so the app's
		// internal files folder is used instead.
		if (dir == null) {
			dir = getFilesDir();
		}
		dir.mkdirs();
		return dir;
	}
}
