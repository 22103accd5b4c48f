/*
 * Opens a pager of comment photos. The photo list and four int extras (locationX, locationY, width
 * and height, each 0 when absent) all go into one EvaViewPagerAdapter. The pager then starts at
 * the extra position. finish lets the adapter run its finishs step before the activity itself
 * closes.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.image.active;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.evalist.list.entity.CommentList;
import com.lordator.cat.tools.activity.BaseActivity;

import java.util.List;

/**
 * 评论图片大图：extra imgList 的图片逐页显示，从第position张开始
 */
public class EvaImageActivity extends BaseActivity {

	private EvaViewPagerAdapter adapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_imageeva);
		List<CommentList.Img> imgList = (List<CommentList.Img>) getIntent()
				.getSerializableExtra("imgList");
		adapter = new EvaViewPagerAdapter(this, imgList,
				getIntent().getIntExtra("locationX", 0),
				getIntent().getIntExtra("locationY", 0),
				getIntent().getIntExtra("width", 0),
				getIntent().getIntExtra("height", 0));
		ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
		viewpager.setAdapter(adapter);
		// With no position extra the pager opens on the first photo.
		viewpager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

	@Override
	public void finish() {
		adapter.finishs();
		super.finish();
		// 打开时关闭了切换动画，关闭后恢复
		useAnimation = true;
	}
}
