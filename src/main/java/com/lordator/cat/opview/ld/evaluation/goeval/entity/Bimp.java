package com.lordator.cat.opview.ld.evaluation.goeval.entity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap helpers for the photos the user picks: read scaled down, framed with round corners,
 * compressed and cached.
 */
public class Bimp {

	/** Longest side a picked photo is read at. */
	private static final int MAX_SIDE = 1000;

	/**
	 * Reads the image at path, halving its size until its longest side is at most 1000 pixels.
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("cannot read " + path);
		}
		int scale = 1;
		while (Math.max(options.outWidth, options.outHeight) / scale > MAX_SIDE) {
			scale *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Draws image centred in an x by y picture with corners of the given radius.
	 */
	public static Bitmap createFramedPhoto(int x, int y, Bitmap image, float outerRadiusRat) {
		Bitmap output = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		RectF outerRect = new RectF(0, 0, x, y);
		canvas.drawRoundRect(outerRect, outerRadiusRat, outerRadiusRat, paint);
		paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
		float ratio = Math.max((float) x / image.getWidth(), (float) y / image.getHeight());
		int w = (int) (image.getWidth() * ratio);
		int h = (int) (image.getHeight() * ratio);
		canvas.drawBitmap(image, null, new Rect((x - w) / 2, (y - h) / 2, (x + w) / 2, (y + h) / 2), paint);
		return output;
	}

	/**
	 * A JPEG copy of image at the highest quality that stays within 100 KB.
	 */
	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
			baos.reset();
			quality -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
	}

	/**
	 * Writes bitmap as JPEG named name into the head icon folder and gives its path, or null
	 * when it cannot be written.
	 */
	public static String cacheBitmap(Bitmap bitmap, String name) {
		try {
			File file = new File(FileUtils.createSDDir(FileUtils.SDPATH_HEADICON), name);
			FileOutputStream fos = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} finally {
				fos.close();
			}
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
