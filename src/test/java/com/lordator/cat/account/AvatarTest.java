package com.lordator.cat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.my.account.MyAccountActivity;
import com.lordator.cat.start.PlatformTabHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A new head icon from the album: cropped, framed, uploaded to userImg/pathImg; the account and Tab4 show it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {

	private final AccountPath path = new AccountPath();

	@After
	public void stop() {
		path.server.stop();
	}

	/**
	 * Opens the account screen from the Tab4 passed in. Callers pass path.tab4(), so each account
	 * screen comes from a newly embedded Tab4.
	 */
	private static Activity account(Activity tab4) {
		AccountPath.click(tab4, R.id.rel_message);
		Activity account = AccountPath.next(tab4);
		assertTrue(account instanceof MyAccountActivity);
		return account;
	}

	/** The colour in the middle of the picture the view shows. */
	private static int middle(Activity a) {
		// Expects the view to hold a BitmapDrawable. The centre pixel is sampled because any frame
		// drawn around the picture would change the edge pixels, not the middle.
		Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.riv_tou)).getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	private static void assertRed(int colour) {
		// Thresholds stand in for equality, to allow for decoding and scaling: red must be above
		// 200, and green and blue under 60. The colour in hex becomes the failure message.
		assertTrue(Integer.toHexString(colour), Color.red(colour) > 200 && Color.green(colour) < 60 && Color.blue(colour) < 60);
	}

	@Test
	public void albumPictureIsUploadedAndShown() throws Exception {
		path.startTabs();
		Activity tab4 = path.tab4();
		AccountPath.click(tab4, R.id.tv_message_login);
		AccountPath.logIn(AccountPath.next(tab4), "13800000001", "abc123");
		Activity account = account(path.tab4());

		// The album entry is looked up in the dialog held by the activity's dialog field, because
		// it belongs to the dialog's views, not the activity's.
		AccountPath.click(account, R.id.fra_tou);
		((MyAccountActivity) account).dialog.findViewById(R.id.tv_openphotos).performClick();
		// the album gives a red picture
		Intent pick = shadowOf(account).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picture is written into the app's cache dir, so the file Uri handed back points at a
		// real PNG.
		File picture = new File(account.getCacheDir(), "red.png");
		write(picture);
		shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// the crop screen writes its square where it is asked to
		Intent crop = shadowOf(account).getNextStartedActivity();
		// The crop intent names its output file in EXTRA_OUTPUT. Writing the red square there
		// gives the app a cropped picture to frame and upload.
		write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(account).receiveResult(crop, Activity.RESULT_OK, null);
		AccountPath.settle();
		assertEquals("修改头像成功", AccountPath.toast());
		// The local photo path is kept so that its last 20 characters can be compared with the
		// served address's ending.
		String photo = NetPhone.getInstance().getUsers().getPhotoPath();

		// after a restart of the screens, the account and Tab4 show it, and the server has it
		assertRed(middle(account(path.tab4())));
		// Tab4 is embedded again so that it reads the user anew and shows the served picture.
		Activity again = path.tab4();
		assertRed(middle(again));
		String served = NetPhone.getInstance().getUsers().getPhotoPath();
		assertTrue(served, served.startsWith("http://127.0.0.1:" + NetPhone.port + "/repastmanage/userImg/1_IMG_"));
		assertEquals(photo.substring(photo.length() - 20), served.substring(served.length() - 20));
	}

	@Test
	public void cameraPictureIsUploadedAndShown() throws Exception {
		path.startTabs();
		Activity tab4 = path.tab4();
		AccountPath.click(tab4, R.id.tv_message_login);
		AccountPath.logIn(AccountPath.next(tab4), "13800000001", "abc123");
		Activity account = account(path.tab4());
		// Registers MediaScan under the media store's authority, so the provider call the app
		// makes when starting the camera gets an answer.
		Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);

		AccountPath.click(account, R.id.fra_tou);
		((MyAccountActivity) account).dialog.findViewById(R.id.tv_opencamera).performClick();
		// the system's camera writes its photo where the app asks and answers without data
		Intent capture = shadowOf(account).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The app chooses where the camera writes. The test writes the photo there and returns no
		// data, as a camera does when EXTRA_OUTPUT is set.
		Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		write(new File(photo.getPath()));
		shadowOf(account).receiveResult(capture, Activity.RESULT_OK, null);
		// the crop screen is handed that photo and writes its square where it is asked to
		Intent crop = shadowOf(account).getNextStartedActivity();
		// The crop must be handed the very Uri the camera wrote to.
		assertEquals(photo, crop.getData());
		write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(account).receiveResult(crop, Activity.RESULT_OK, null);
		AccountPath.settle();
		assertEquals("修改头像成功", AccountPath.toast());

		assertRed(middle(account(path.tab4())));
		String served = NetPhone.getInstance().getUsers().getPhotoPath();
		assertTrue(served, served.startsWith("http://127.0.0.1:" + NetPhone.port + "/repastmanage/userImg/1_IMG_"));
	}

	/** The platform's media store as far as starting the camera asks it: it scans the photo's file and names it. */
	public static class MediaScan extends ContentProvider {
		/**
		 * Ignores method and extras, treats arg as a file path, and returns its file Uri under
		 * EXTRA_STREAM.
		 */
		@Override public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
		/**
		 * The remaining operations do nothing: queries and types give null, and changes report 0
		 * rows.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	private static void write(File file) throws Exception {
		// Makes a 200 by 200 bitmap that is fully red. PNG is lossless, so the quality of 100 has
		// no effect, and try-with-resources closes the stream so the file is complete before
		// anything reads it.
		Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			red.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
