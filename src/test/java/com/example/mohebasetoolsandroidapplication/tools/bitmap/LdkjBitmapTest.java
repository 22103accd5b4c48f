/*
 * Checks that LdkjBitmap.display shows the loading image at once and later replaces it. It is
 * replaced with the fetched bitmap, or with the failure image when the server has nothing at the
 * address. A local server is started for the run and stopped in finally, even when an assertion
 * fails. waitForChange polls while running the main looper, since the loaded result is applied
 * there.
 */
package com.example.mohebasetoolsandroidapplication.tools.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.lordator.cat.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The loader shows an image from the (stand-in) server, and the failure image when the address has none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LdkjBitmapTest {

	@Test
	public void showsFetchedImageOrFailureImage() throws Exception {
		StandInServer server = new StandInServer();
		// start returns the port, which goes into the base address.
		String base = "http://127.0.0.1:" + server.start(0) + "/repastmanage/img/";
		try {
			Application app = RuntimeEnvironment.getApplication();
			LdkjBitmap fb = LdkjBitmap.create(app);
			// Clearing the cache makes the first image come from the server rather than from a
			// stored copy.
			fb.clearCache();
			// The two placeholders differ in size and are compared by identity with assertSame.
			Bitmap loading = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			Bitmap failed = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

			ImageView good = new ImageView(app);
			fb.display(good, base + "r101.png", loading, failed);
			// The loading image must already be set when display returns.
			assertSame(loading, shown(good));
			Bitmap got = waitForChange(good, loading);
			// The fetched bitmap must have the 48 by 48 size of the image served for r101.png.
			assertEquals(48, got.getWidth());
			assertEquals(48, got.getHeight());

			ImageView bad = new ImageView(app);
			fb.display(bad, base + "missing.png", loading, failed);
			assertSame(failed, waitForChange(bad, loading));
		} finally {
			server.stop();
		}
	}

	private static Bitmap shown(ImageView v) {
		// Null when nothing is shown; otherwise the bitmap inside the BitmapDrawable.
		return v.getDrawable() == null ? null : ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	private static Bitmap waitForChange(ImageView v, Bitmap loading) throws InterruptedException {
		// At most 500 rounds of 20 ms, about 10 seconds; each round idles the main looper so that
		// posted results are applied.
		for (int i = 0; i < 500 && shown(v) == loading; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shown(v);
	}
}
