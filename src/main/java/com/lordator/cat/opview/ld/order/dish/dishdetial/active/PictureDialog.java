/*
 * Dialog showing a swipeable list of image paths in a pager, opened at a given index and moving
 * between pages with a cube transition. Placeholder bitmaps are decoded in the constructor, while
 * the image loader and pager are created in onCreate, and the adapter's pages depend on both.
 * Closing is left to a CloseListener called from the close button's touch events. dismiss releases
 * the paths, pager, context and placeholders, so a dismissed instance cannot be shown again.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.active;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.android.view.MyViewPager;
import com.lordator.android.view.viewPagerAnimation.CubeTransformer;
import com.lordator.cat.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureDialog extends Dialog {

    private Context context;
    private List<String> bigImg = new ArrayList<String>();
    private MyViewPager mViewPager;
    private int current;
    private LdkjBitmap fb;
    private RelativeLayout layout_dialog;
    private ImageView img;
    private CloseListener closeDialog = null;

    private Bitmap nullMap;
    private Bitmap loadingMap;

    public CloseListener getCloseDialog() {
        return closeDialog;
    }

    public void setCloseDialog(CloseListener closeDialog) {
        this.closeDialog = closeDialog;
    }

    /**
     * The context is cast to Activity in onCreate and in the adapter, so it must be an Activity; a
     * null list of paths makes onCreate fail at bigImg.size().
     */
    public PictureDialog(Context context, int theme, List<String> bigImg,
                         int current) {
        super(context, theme);
        this.context = context;
        this.bigImg = bigImg;
        this.current = current;


        nullMap = readBitMap(context, R.drawable.notus);
        loadingMap = readBitMap(context, R.drawable.nopic);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_picture);


        img = (ImageView) findViewById(R.id.close);

        // The listener runs for every touch event on the close view, so one tap can call
        // closeDialog several times (down, up and any moves); returning false leaves the event
        // unconsumed.
        img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (closeDialog != null) {
                    closeDialog.closeDialog();
                }

                return false;
            }
        });


        fb = LdkjBitmap.create(context);
        mViewPager = (MyViewPager) findViewById(R.id.view_pager_picture);
        mViewPager.setAdapter(new PictureViewPagerAdapter(context));
        mViewPager.setOnPageChangeListener(new PictureViewPagerPageChangeListener((Activity) context));
        // Sets the start page from the constructor index, then tells the custom pager how many
        // pages exist.
        mViewPager.setCurrentItem(current);

        mViewPager.setpagerCount(bigImg.size());
        mViewPager.setPageTransformer(true, new CubeTransformer());

    }

    protected class PictureViewPagerPageChangeListener implements
            ViewPager.OnPageChangeListener {
        Activity activity;

        public PictureViewPagerPageChangeListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the custom pager's own index in step with the selected page.
            mViewPager.setCurrentIndex(position);

        }
    }

    /**
     * 详情图片轮播适配器
     */
    protected class PictureViewPagerAdapter extends PagerAdapter {
        Context mContext;

        public PictureViewPagerAdapter(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * 得到当项的数目
         */
        @Override
        public int getCount() {
            // After recycle has nulled the list, the count drops to 0 instead of throwing.
            return bigImg != null ? bigImg.size() : 0;
        }

        /**
         * 指示当前要显示的图片
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * 释放内存
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Page views are not kept, so each visit to a page inflates a new one.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((Activity) mContext).getLayoutInflater();
            View v = LayoutInflater.from(mContext).inflate(
                    R.layout.menu_detail_image, null);
            System.out.println("^_^ ^_^" + bigImg.get(position) + " " + position);
            // Hands the inflated page's root view and its path to the loader, with the two
            // constructor-decoded bitmaps as placeholders.
            fb.display(v, bigImg.get(position), loadingMap, nullMap);
            container.addView(v);

            return v;
        }
    }

    @Override
    public void dismiss() {
        // Recycling runs before the base dismiss while the fields are still set.
        recycle();
        super.dismiss();
    }

    /**
     * 内存处理
     */
    public static Bitmap readBitMap(Context context, int resId) {
        // Same decoding as the adapter's: RGB_565 halves per-pixel memory compared with ARGB_8888,
        // and the stream is closed in finally with close errors ignored.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        opt.inPurgeable = true;
        opt.inInputShareable = true;

        InputStream is = context.getResources().openRawResource(resId);

        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // Nothing further to release.
            }
        }
    }

    /**
     * Each bitmap is recycled only if it is present and not already recycled, so a second call
     * leaves them alone; the nulled fields stay null afterwards.
     */
    public void recycle() {
        bigImg = null;
        mViewPager = null;
        context = null;
        if (null != nullMap && !nullMap.isRecycled()) {
            nullMap.recycle();
            nullMap = null;
        }
        if (null != loadingMap && !loadingMap.isRecycled()) {
            loadingMap.recycle();
            loadingMap = null;
        }
        System.gc();

    }

    /**
     * Called from the close button's touch handler; the dialog does not dismiss itself there, so
     * the implementer has to do it.
     */
    public interface CloseListener {
        public void closeDialog();

    }

}
