package com.lordator.cat.opview.ld.scanningcode.app.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 摄像头: opens the back camera onto the preview surface, hands single preview frames to the
 * decoder, runs autofocus and switches the torch.
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private Camera.Size previewSize;
	private boolean previewing;

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		this.context = context;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
			Camera.Parameters parameters = camera.getParameters();
			Camera.Size best = bestPreviewSize(parameters);
			if (best != null) {
				parameters.setPreviewSize(best.width, best.height);
				camera.setParameters(parameters);
			}
			previewSize = camera.getParameters().getPreviewSize();
		}
	}

	/** The supported preview size nearest the screen's size. */
	private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes == null) {
			return null;
		}
		int w = context.getResources().getDisplayMetrics().widthPixels;
		int h = context.getResources().getDisplayMetrics().heightPixels;
		int screen = Math.max(w, h) * Math.min(w, h);
		Camera.Size best = null;
		for (Camera.Size size : sizes) {
			if (best == null || Math.abs(size.width * size.height - screen) < Math.abs(best.width * best.height - screen)) {
				best = size;
			}
		}
		return best;
	}

	public void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/** The next preview frame goes to handler as message what: obj the YUV bytes, arg1/arg2 its size. */
	public void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				public void onPreviewFrame(byte[] data, Camera c) {
					if (handler != null) {
						handler.obtainMessage(what, previewSize.width, previewSize.height, data).sendToTarget();
					}
				}
			});
		}
	}

	/** Focuses once; handler then gets message what, to ask again a little later. */
	public void requestAutoFocus(final Handler handler, final int what) {
		if (camera != null && previewing) {
			try {
				camera.autoFocus(new Camera.AutoFocusCallback() {
					public void onAutoFocus(boolean success, Camera c) {
						handler.sendMessageDelayed(handler.obtainMessage(what, success), 1500L);
					}
				});
			} catch (RuntimeException e) {
				// a camera without autofocus: frames are decoded as they come
			}
		}
	}

	/** 打开闪光灯 */
	public void openF() {
		setFlash(Camera.Parameters.FLASH_MODE_TORCH);
	}

	/** 关闭闪光灯 */
	public void stopF() {
		setFlash(Camera.Parameters.FLASH_MODE_OFF);
	}

	private void setFlash(String mode) {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(mode);
			camera.setParameters(parameters);
		}
	}
}
