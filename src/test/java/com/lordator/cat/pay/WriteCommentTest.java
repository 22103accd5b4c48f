/*
 * Drives the comment screen through taps, with photos from two sources. A camera shot is a red
 * JPEG written into the file the screen names. An album pick comes from a picker that lists the
 * one blue JPEG Album serves under the media store authority. Each photo's grid cell shows a
 * loading mark until its upload answers, so tests poll done() through waitFor. device() must run
 * first in each test: it mounts storage, writes the album picture, registers Album and empties
 * CommentActivity.uploadImage. The tests then check the sent comment in the restaurant's comment
 * list, the toasts for missing input, and retry and delete after failed uploads.
 */
package com.lordator.cat.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentActivity;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.pay.paydetails.active.BusinessPayDetailsActivitiy;
import com.lordator.cat.tools.activity.photo.TestPicActivity;
import com.lordator.cat.start.StartPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Writing a comment: ratings, text, photos from the camera and the album uploaded to the server, sent. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class WriteCommentTest extends Screens {

	/** The device's album: the pictures the media store lists. */
	public static class Album extends ContentProvider {
		/**
		 * The path every query returns; device() sets it before Album is registered.
		 */
		static String picture;

		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * query ignores the uri, columns, selection and order. It always answers with a one-row
		 * cursor whose only column, DATA, holds picture, so the album shows exactly one picture.
		 */
		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			c.addRow(new Object[] { picture });
			return c;
		}

		/** The media scan of a camera's output file: the file stays where the camera writes it. */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// arg is taken as a file path and handed back unchanged as a file Uri.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri is reported as JPEG, matching what photo() writes.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Writes aren't supported: insert gives no uri, and delete and update report zero
			// rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	@Before
	public void device() throws IOException {
		// Set before any screen starts, so screens that check the storage state see it mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The album picture is blue and camera shots are red, so the two sources write different
		// files.
		Album.picture = photo(new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.jpg"), Color.BLUE);
		// Registering under MediaStore.AUTHORITY routes the app's media store queries and calls to
		// Album.
		Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
		// Empties the static list, so the grid starts with only the add tile.
		CommentActivity.uploadImage.clear();
		start(NewTabActivity.class, new Intent());
	}

	static String photo(File file, int color) throws IOException {
		// A 64×64 bitmap filled with one colour, compressed as JPEG at quality 90. The parent
		// directories are created first because the camera's output path may not exist yet. The
		// returned path is what Album.picture holds.
		Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(color);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}

	/** The intent a paid record builds (PaydDetailsBaseActivity.goEvn) for order 5101. */
	static CommentOpearActivity open() {
		// Order 5101 at restaurant 101, all ids as strings; comefrom 1 makes the third rating row
		// read the environment label, while comefrom 3 gives the speed label.
		return open(new Intent().putExtra("restaurantId", "101").putExtra("orderId", "5101").putExtra("payType", "1")
				.putExtra("comefrom", 1));
	}

	static CommentOpearActivity open(Intent it) {
		CommentOpearActivity c = start(CommentOpearActivity.class, it);
		// the user taps into the text box (Robolectric keeps the activity's focus itself)
		View text = c.findViewById(R.id.comment_content);
		text.requestFocus();
		shadowOf(c).setCurrentFocus(text);
		return c;
	}

	static GridView grid(Activity c) {
		return (GridView) c.findViewById(R.id.noScrollgridview);
	}

	static View cell(Activity c, int i) {
		// Builds a fresh view from the adapter each call instead of reading the laid-out child, so
		// the check follows the adapter's current state even before layout.
		return grid(c).getAdapter().getView(i, null, grid(c));
	}

	/** Taps the add tile and picks the source in the dialog that opens. */
	static void add(Activity c, int source) {
		GridView grid = grid(c);
		// The add tile is always the adapter's last item: with one uploaded photo the count is 2
		// and the tile is at index 1.
		int tile = grid.getAdapter().getCount() - 1;
		grid.performItemClick(cell(c, tile), tile, tile);
		ShadowDialog.getLatestDialog().findViewById(source).performClick();
	}

	/** Takes a picture as the camera app does: into the file the screen named, then answers OK. */
	static void camera(Activity c) throws IOException {
		add(c, R.id.image_camera);
		// The intent the screen started for a result; its EXTRA_OUTPUT names the file the screen
		// will read.
		Intent shot = shadowOf(c).getNextStartedActivityForResult().intent;
		Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		photo(new File(out.getPath()), Color.RED);
		// RESULT_OK with no data, as a camera that wrote to EXTRA_OUTPUT answers; settle() then
		// lets the upload start.
		shadowOf(c).receiveResult(shot, Activity.RESULT_OK, null);
		settle();
	}

	static boolean done(Activity c, int i) {
		// A cell counts as done once its loading mark is gone.
		return cell(c, i).findViewById(R.id.loading_img).getVisibility() == View.GONE;
	}

	@Test
	public void commentWithPhotosShowsInTheRestaurantsComments() throws Exception {
		CommentOpearActivity c = open();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.huanjing), text(c.getWindow().getDecorView(),
				R.id.tv_huanjing));
		camera(c);
		// Waits for the camera photo's upload before the grid is inspected.
		waitFor(() -> done(c, 0));
		// the uploaded picture in the grid, with its delete to tap; the add tile beside it
		GridView shown = grid(c);
		// Lets the grid lay out its children so getChildAt and the positions below are real.
		settle();
		android.widget.TextView delete = (android.widget.TextView) shown.getChildAt(0).findViewById(R.id.item_grida_bt);
		StartPath.shown(delete);
		assertEquals("删除", delete.getText().toString());
		// Two children: the uploaded photo and the add tile, with the tile at or to the right of
		// the photo.
		assertEquals(2, shown.getChildCount());
		assertTrue(shown.getChildAt(1).getLeft() >= shown.getChildAt(0).getRight());
		add(c, R.id.image_pic);
		Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
		// The picker is started by hand from the intent the screen asked for. Its result code and
		// intent are passed back with receiveResult, as no activity really launches from the
		// comment screen.
		TestPicActivity album = start(TestPicActivity.class, pick);
		GridView pictures = (GridView) album.findViewById(R.id.gridview);
		// Selects the picker's only picture, the blue album file.
		pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
		click(album, R.id.bt);
		shadowOf(c).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
		settle();
		waitFor(() -> done(c, 1));
		// Once the album photo is up, its cell also offers delete.
		assertEquals(View.VISIBLE, cell(c, 1).findViewById(R.id.item_grida_bt).getVisibility());

		((EditText) c.findViewById(R.id.comment_content)).setText("海鲜很新鲜，值得再来");
		((RatingBar) c.findViewById(R.id.rat_taste)).setRating(5);
		((RatingBar) c.findViewById(R.id.rat_service)).setRating(4);
		((RatingBar) c.findViewById(R.id.rat_huanjing)).setRating(3);
		View send = c.findViewById(R.id.activity_selectimg_send);
		StartPath.shown(send);
		click(c, R.id.activity_selectimg_send);
		// The screen finishes only after the server accepts the comment.
		waitFor(c::isFinishing);

		BusinessEvalActivity eval = start(BusinessEvalActivity.class, new Intent().putExtra("RestaurantId", 101));
		ListView rows = ((PullToRefreshListView) eval.findViewById(R.id.lv_evalu)).getRefreshableView();
		// Row 0 is expected to be the comment just sent.
		View mine = BillsTest.row(rows, 0);
		assertEquals("xiaomao", text(mine, R.id.tv_name));
		assertEquals("海鲜很新鲜，值得再来", text(mine, R.id.tv_content));
		// The shown score is the mean of the three ratings: (5 + 4 + 3) / 3 = 4.0.
		assertEquals("4.0", text(mine, R.id.tv_eva));
		// Two pictures went up: the camera shot and the album picture.
		assertEquals(2, ((GridView) mine.findViewById(R.id.gridView)).getAdapter().getCount());
		BusinessPayDetailsActivitiy paid = start(BusinessPayDetailsActivitiy.class, PayDetailTest.paidRow("9101", "5101"));
		// Paid record 9101 for order 5101 no longer shows its bottom bar once commented.
		assertEquals("no more comment asked for", View.GONE, paid.findViewById(R.id.lil_bottom).getVisibility());
	}

	@Test
	public void missingTextOrRatingAndFailedUploads() throws Exception {
		// from the awaiting-review list (CommentingOrderAdapter) for takeaway 7101
		CommentOpearActivity c = open(new Intent().putExtra("restaurantId", "101").putExtra("create_time", "2024-04-24 11:50")
				.putExtra("orderId", "0").putExtra("preordainId", "0").putExtra("takeawayId", "7101").putExtra("comefrom", 3));
		// With comefrom 3 the third rating row is labelled with the speed string.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.speed), text(c.getWindow().getDecorView(),
				R.id.tv_huanjing));
		click(c, R.id.activity_selectimg_send);
		// Nothing filled in: the toast asks for the comment text.
		assertEquals("请填写评论信息", toast());
		((EditText) c.findViewById(R.id.comment_content)).setText("送得很快");
		((RatingBar) c.findViewById(R.id.rat_taste)).setRating(5);
		click(c, R.id.activity_selectimg_send);
		// Text and only the taste rating: the toast asks for all the ratings.
		assertEquals("请填写全评分信息", toast());

		// the server is away while two photos go up: both show retry and delete
		server.stop();
		// Both shots go up while the server is stopped, so both uploads fail.
		camera(c);
		camera(c);
		// Waits on the second cell's failure mark, then checks that the first cell offers delete.
		waitFor(() -> cell(c, 1).findViewById(R.id.loading_img_false).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, cell(c, 0).findViewById(R.id.item_grida_bt).getVisibility());
		cell(c, 0).findViewById(R.id.item_grida_bt).performClick();
		// Before the delete the adapter held two photos plus the add tile (3); after it, one photo
		// and the tile (2).
		assertEquals(2, grid(c).getAdapter().getCount());
		// Restarting on the same port lets the app's stored address reach the server again.
		server.start(NetPhone.port);
		// The remaining failed photo is now at index 0; its failure mark retries the upload.
		cell(c, 0).findViewById(R.id.loading_img_false).performClick();
		waitFor(() -> done(c, 0));

		((RatingBar) c.findViewById(R.id.rat_service)).setRating(4);
		((RatingBar) c.findViewById(R.id.rat_huanjing)).setRating(5);
		click(c, R.id.activity_selectimg_send);
		waitFor(c::isFinishing);
		// Asks the server as the logged-in session for the user's paid records with
		// isNotComment=1; the takeaway's record 9104 must not be among them after the send.
		for (JsonElement e : post("payMessage.json", "userId=1&showType=1&isNotComment=1").getAsJsonArray("payList"))
			assertNotEquals("the takeaway's paid record is commented", 9104, e.getAsJsonObject().get("payRecordId").getAsInt());
	}
}
