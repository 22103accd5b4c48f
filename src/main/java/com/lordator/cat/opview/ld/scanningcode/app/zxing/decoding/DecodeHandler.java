/*
 * Decodes on the decode thread. Each frame message from the camera becomes a luminance image built
 * from the first width*height bytes of the YUV data, which is run through a ZXing reader set up
 * with the thread's hints. A hit is posted back with a grey thumbnail in a Bundle and a miss as
 * decode_failed, so the result handler can ask for the next frame.
 */
package com.lordator.cat.opview.ld.scanningcode.app.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lordator.cat.R;

import java.util.Map;

/**
 * Decodes one preview frame (R.id.decode) and answers R.id.decode_succeeded with the Result and
 * the frame as a grey bitmap ("barcode_bitmap"), or R.id.decode_failed. R.id.quit ends the thread.
 */
final class DecodeHandler extends Handler {

	static final String BARCODE_BITMAP = "barcode_bitmap";

	private final Handler resultHandler;
	private final MultiFormatReader multiFormatReader = new MultiFormatReader();

	DecodeHandler(Handler resultHandler, Map<DecodeHintType, Object> hints) {
		this.resultHandler = resultHandler;
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode) {
			// arg1 and arg2 are the preview width and height that requestPreviewFrame put in the
			// message.
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			// Quitting the looper lets Looper.loop in DecodeThread.run return, so the thread ends
			// and join can finish.
			Looper.myLooper().quit();
		}
	}

	private void decode(byte[] data, int width, int height) {
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
				width, height, false);
		Result rawResult = null;
		try {
			rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// no code in this frame
		} finally {
			// The reader keeps state between decodeWithState calls; reset in finally clears it
			// after every frame, hit or miss.
			multiFormatReader.reset();
		}
		if (rawResult != null) {
			Message message = Message.obtain(resultHandler, R.id.decode_succeeded, rawResult);
			Bundle bundle = new Bundle();
			int[] pixels = source.renderThumbnail();
			bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(pixels, source.getThumbnailWidth(),
					source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
		}
	}
}
