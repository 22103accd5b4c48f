/*
 * Runs on the scanning screen's thread and drives the scan loop. The constructor starts the decode
 * thread and the preview, then asks for one frame and one focus. Each decode_failed reply asks for
 * the next frame and each auto_focus reply asks for another focus, both only while previewing is
 * set. decode_succeeded clears it and passes the Result to the activity.
 */
package com.lordator.cat.opview.ld.scanningcode.app.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.opview.ld.scanningcode.app.zxing.camera.CameraManager;

import java.util.Vector;

/**
 * 扫描流程: starts the preview and the decode thread, asks for frames until one decodes, keeps
 * the camera focusing, and hands the result to the scanning screen.
 */
public final class CaptureActivityHandler extends Handler {

	private final MipcaActivityCapture activity;
	private final DecodeThread decodeThread;
	/**
	 * Gates the repeat requests: once it is false, late replies from the camera or the decoder
	 * start no new round.
	 */
	private boolean previewing;

	public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(this, decodeFormats, characterSet);
		decodeThread.start();
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			if (previewing) {
				CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
			}
		} else if (message.what == R.id.decode_succeeded) {
			previewing = false;
			// The bitmap travels in the message's Bundle, because obj already carries the Result.
			Bitmap barcode = message.getData() == null ? null
					: (Bitmap) message.getData().getParcelable(DecodeHandler.BARCODE_BITMAP);
			activity.handleDecode((Result) message.obj, barcode);
		} else if (message.what == R.id.decode_failed) {
			if (previewing) {
				CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			}
		}
	}

	public void quitSynchronously() {
		// Cleared first so that replies still in flight stop the loop. The decode looper is then
		// told to quit and joined for at most half a second, and queued replies are dropped so
		// none reach the activity afterwards.
		previewing = false;
		CameraManager.get().stopPreview();
		Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
		removeMessages(R.id.auto_focus);
	}

	private void restartPreviewAndDecode() {
		previewing = true;
		CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
		activity.drawViewfinder();
	}
}
