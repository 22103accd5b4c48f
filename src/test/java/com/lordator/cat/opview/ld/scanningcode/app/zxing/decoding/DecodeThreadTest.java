/*
 * Runs the QR decode thread on a preview frame the test draws itself. The CameraManager singleton
 * is initialised and opened on a SurfaceView holder, and a handler on the main looper collects the
 * thread's reply. A preview request aimed at the thread's handler with R.id.decode is made, and
 * the shadow camera is fed a frame with the code. The test waits for decode_succeeded with the
 * same text, then posts R.id.quit and joins; closeDriver in the finally block runs even when an
 * assertion fails.
 */
package com.lordator.cat.opview.ld.scanningcode.app.zxing.decoding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.scanningcode.app.zxing.camera.CameraManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A table's QR code in a camera preview frame decodes to its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecodeThreadTest {

	@Test
	public void previewFrameWithQrCodeDecodesToItsText() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		CameraManager.init(app);
		CameraManager manager = CameraManager.get();
		manager.openDriver(new SurfaceView(app).getHolder());
		manager.startPreview();
		try {
			final Message[] answer = new Message[1];
			Handler result = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					// Copies the message, because the looper recycles the original once
					// handleMessage returns.
					answer[0] = Message.obtain(msg);
				}
			};
			DecodeThread thread = new DecodeThread(result, null, null);
			thread.start();
			// Made before the frame is fed below, so that frame has a request to answer.
			manager.requestPreviewFrame(thread.getHandler(), R.id.decode);

			// The camera field is private, so it is read by reflection to get the preview size and
			// its shadow.
			Field f = CameraManager.class.getDeclaredField("camera");
			f.setAccessible(true);
			Camera camera = (Camera) f.get(manager);
			Camera.Size size = camera.getParameters().getPreviewSize();
			String text = "http://127.0.0.1/scan?restaurantId=12&tableId=7";
			shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));

			// Up to 500 rounds of 20 ms, about 10 seconds; the reply is posted on the main looper,
			// which is idled each round. A reply that never came makes answer[0] null, and the
			// next line throws.
			for (int i = 0; i < 500 && answer[0] == null; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(R.id.decode_succeeded, answer[0].what);
			assertEquals(text, ((Result) answer[0].obj).getText());
			Message.obtain(thread.getHandler(), R.id.quit).sendToTarget();
			thread.join(1000);
		} finally {
			manager.closeDriver();
		}
	}

	/** An NV21 frame: the code, black on white, in the middle of the luminance plane. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		// For a 640x480 preview: side = 480*3/4 = 360, the array holds 640*480*3/2 = 460800 bytes,
		// left = (640-360)/2 = 140 and top = (480-360)/2 = 60.
		int side = Math.min(width, height) * 3 / 4;
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		// NV21 layout: a width*height luminance plane, then interleaved chroma at half that size.
		byte[] data = new byte[width * height * 3 / 2];
		Arrays.fill(data, (byte) 0xff);
		// Luminance 0xff is white and chroma 0x80 is neutral, so the frame carries no colour.
		Arrays.fill(data, width * height, data.length, (byte) 0x80);
		int left = (width - side) / 2, top = (height - side) / 2;
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				if (code.get(x, y)) {
					// Only the luminance byte of a dark module is set to black, at row top+y and
					// column left+x.
					data[(top + y) * width + left + x] = 0;
				}
			}
		}
		return data;
	}
}
