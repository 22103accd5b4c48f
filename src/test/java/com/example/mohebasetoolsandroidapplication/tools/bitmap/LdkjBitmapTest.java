package com.example.mohebasetoolsandroidapplication.tools.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The loader shows an address's image, and the failure image when the address has none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LdkjBitmapTest {

	@Test
	public void showsFetchedImageOrFailureImage() throws Exception {
		BufferedImage img = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
		img.setRGB(3, 2, 0xff0000);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		final byte[] body = png.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/logo.png", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			Application app = RuntimeEnvironment.getApplication();
			LdkjBitmap fb = LdkjBitmap.create(app);
			fb.clearCache();
			Bitmap loading = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			Bitmap failed = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

			ImageView good = new ImageView(app);
			fb.display(good, base + "/logo.png", loading, failed);
			assertSame(loading, shown(good));
			Bitmap got = waitForChange(good, loading);
			assertEquals(7, got.getWidth());
			assertEquals(5, got.getHeight());
			assertEquals(0xffff0000, got.getPixel(3, 2));

			ImageView bad = new ImageView(app);
			fb.display(bad, base + "/missing.png", loading, failed);
			assertSame(failed, waitForChange(bad, loading));
		} finally {
			server.stop(0);
		}
	}

	private static Bitmap shown(ImageView v) {
		return v.getDrawable() == null ? null : ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	private static Bitmap waitForChange(ImageView v, Bitmap loading) throws InterruptedException {
		for (int i = 0; i < 500 && shown(v) == loading; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shown(v);
	}
}
