package com.lordator.cat.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.evalist.image.active.EvaImageActivity;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.start.StartPath;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** A restaurant's comments: its scores, the comments paged, those with photos, a photo enlarged. */
/* a phone of today's size: the last comment fits on the list, which then pulls up */
@Config(qualifiers = "w360dp-h720dp")
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends Screens {

	/** The intent the restaurant screens build (RestrantdetailBaseActivity): the id as an int. */
	static BusinessEvalActivity open(int restaurantId) {
		return start(BusinessEvalActivity.class, new Intent().putExtra("RestaurantId", restaurantId));
	}

	@Test
	public void commentsScoresPagesAndPhotos() {
		BusinessEvalActivity eval = open(101);
		View v = eval.getWindow().getDecorView();
		PullToRefreshListView pull = (PullToRefreshListView) eval.findViewById(R.id.lv_evalu);
		ListView rows = pull.getRefreshableView();
		assertEquals("4.2", text(v, R.id.tv_eval));
		assertEquals("4.0", text(v, R.id.tv_taste));
		assertEquals("4.3", text(v, R.id.tv_servce));
		assertEquals("4.3", text(v, R.id.tv_evm));
		assertEquals("晒图3", text(v, R.id.btn_sai));
		// loaded: the list shows, neither the loading frame nor the empty view over it
		assertTrue(pull.isShown());
		assertFalse(eval.findViewById(R.id.empty).isShown());
		assertFalse(eval.findViewById(R.id.rela_layout_empty).isShown());
		assertEquals(10, BillsTest.count(rows));
		// newest first: after the two of May, the one no user signed (匿名)
		View anonymous = BillsTest.row(rows, 2);
		assertEquals("匿名", text(anonymous, R.id.tv_name));
		assertEquals("2024-03-12", text(anonymous, R.id.tv_time));
		assertEquals("带家人来的，都满意", text(anonymous, R.id.tv_content));
		assertEquals("4.0", text(anonymous, R.id.tv_eva));

		rows.setSelection(rows.getCount() - 1);
		settle();
		drag(pull, pull.getHeight() - 5, -400);
		waitFor(() -> BillsTest.count(rows) == 14);
		rows.setSelection(0);
		settle();
		drag(pull, 5, 600);
		waitFor(() -> BillsTest.count(rows) == 10);

		TextView photosOnly = (TextView) eval.findViewById(R.id.btn_sai);
		Drawable unselected = photosOnly.getBackground();
		int unselectedText = photosOnly.getCurrentTextColor();
		StartPath.shown(photosOnly);
		click(eval, R.id.btn_sai);
		assertEquals(Color.WHITE, photosOnly.getCurrentTextColor());
		assertEquals(3, BillsTest.count(rows));
		GridView photos = (GridView) BillsTest.row(rows, 0).findViewById(R.id.gridView);
		assertEquals(View.VISIBLE, photos.getVisibility());
		assertEquals(2, photos.getAdapter().getCount());
		// the list drops a tap closer than half a second to the last one
		ReflectionHelpers.setStaticField(OnClickUtil.class, "lastClickTime", 0L);
		photos.performItemClick(photos.getAdapter().getView(1, null, photos), 1, 1);
		EvaImageActivity big = next(eval);
		assertEquals(2, ((List<?>) big.getIntent().getSerializableExtra("imgList")).size());
		assertEquals(1, ((ViewPager) big.findViewById(R.id.viewpager)).getCurrentItem());
		// 所有评论: all comments again
		StartPath.shown(eval.findViewById(R.id.btn_all));
		click(eval, R.id.btn_all);
		assertEquals(10, BillsTest.count(rows));
		// 晒图 no longer looks selected
		assertSame(unselected, photosOnly.getBackground());
		assertEquals(unselectedText, photosOnly.getCurrentTextColor());
		assertEquals("匿名", text(BillsTest.row(rows, 2), R.id.tv_name));

		// the title bar's back
		java.util.ArrayList<View> back = new java.util.ArrayList<View>();
		v.findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
		StartPath.shown(back.get(0)).performClick();
		assertTrue(eval.isFinishing());
	}

	@Test
	public void unknownRestaurantShowsTheEmptyViewAndRetries() {
		BusinessEvalActivity eval = open(0);
		assertEquals("饭店不存在", toast());
		assertEquals(View.VISIBLE, eval.findViewById(R.id.rela_layout_empty).getVisibility());
		clickable(eval.findViewById(R.id.rela_layout_empty)).performClick();
		settle();
		assertTrue(eval.findViewById(R.id.rela_layout_empty).getVisibility() == View.VISIBLE);
	}
}
