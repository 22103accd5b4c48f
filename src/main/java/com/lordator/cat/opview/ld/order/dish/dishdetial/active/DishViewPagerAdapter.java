/*
 * Pager adapter that shows one full-size image per page, taken from one of three lists chosen by
 * the constructor: menu entries, order items or package menus. getCount and instantiateItem check
 * the menu list first, then use the flag to choose between the order-item and package lists. Each
 * page's ImageView is stored in a map by position and reused when that position is created again,
 * showing the empty-state bitmap until the loader fills in the picture. The two placeholder
 * bitmaps are decoded once per adapter and shared by every page; ondestorys releases them together
 * with the loader and the view map.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.active;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.entity.PackMenu;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DishViewPagerAdapter extends PagerAdapter {

    private LdkjBitmap fb;

    private Context context;
    List<MenuSimple> dishlistinfo;
    List<SubmitOrderschild> dishlistinfo_has;
    private List<PackMenu> menuArray1 = new ArrayList<PackMenu>();// 让list有个初始值避免出空指针
    /**
     * True selects the order-item list and false the package list; it stays true for the
     * menu-entry constructor, and only the package constructor sets it to false.
     */
    private boolean flag = true;

    private Bitmap nullMap;
    private Bitmap loadingMap;
    /**
     * Page views keyed by position; entries are not removed when a page is destroyed, so a
     * revisited position reuses its ImageView.
     */
    private HashMap<Integer, ImageView> mHashMap;
    private Bitmap mBitmap;

    public DishViewPagerAdapter(Context context, List<MenuSimple> menuArray) {
        this.context = context;
        this.dishlistinfo = menuArray;
        fb = LdkjBitmap.create(context);
        mHashMap = new HashMap<Integer, ImageView>();

        nullMap = readBitMap(context, R.drawable.notus);
        loadingMap = readBitMap(context, R.drawable.nopic);

    }

    /**
     * The List parameters of the three constructors erase to the same type, so the unused int is
     * what keeps this signature distinct.
     */
    public DishViewPagerAdapter(Context context, List<SubmitOrderschild> menuArray, int num) {
        this.context = context;
        this.dishlistinfo_has = menuArray;
        fb = LdkjBitmap.create(context);
        mHashMap = new HashMap<Integer, ImageView>();

        nullMap = readBitMap(context, R.drawable.notus);
        loadingMap = readBitMap(context, R.drawable.nopic);
        flag = true;
    }

    /**
     * flag1 is not read; this constructor always sets flag to false so the package list is used.
     */
    public DishViewPagerAdapter(Context context, List<PackMenu> menuArray, boolean flag1) {
        this.context = context;
        this.menuArray1 = menuArray;
        fb = LdkjBitmap.create(context);
        mHashMap = new HashMap<Integer, ImageView>();

        nullMap = readBitMap(context, R.drawable.notus);
        loadingMap = readBitMap(context, R.drawable.nopic);
        flag = false;
    }

    /**
     * 得到当项的数目
     */
    @Override
    public int getCount() {
        // Example: with an empty menu list and flag false, the count is the package list's size; a
        // null or empty list in the chosen source gives 0.
        if (dishlistinfo != null && dishlistinfo.size() > 0) {
            return dishlistinfo.size();

        } else if (flag) {
            if (dishlistinfo_has != null && dishlistinfo_has.size() > 0) {
                return dishlistinfo_has.size();
            }

        } else {
            if (menuArray1 != null && menuArray1.size() > 0) {
                return menuArray1.size();
            }
        }

        return 0;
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
        // Frees the view's image before detaching it; the view itself stays in mHashMap for reuse.
        ImageView view = (ImageView) object;
        reyle(view);

        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv;
        // A cached view is reset to the empty-state bitmap and reloaded; destroyItem already
        // removed it from the container, so it can be added again below.
        if (mHashMap.containsKey(position)) {

            iv = mHashMap.get(position);
            iv.setImageBitmap(nullMap);
            if (dishlistinfo != null && dishlistinfo.size() > 0) {
                initBitmap(iv, dishlistinfo.get(position));
            }
            if (flag) {
                if (dishlistinfo_has != null && dishlistinfo_has.size() > 0) {
                    initBitmap(iv, dishlistinfo_has.get(position));
                }
            } else {
                if (menuArray1 != null && menuArray1.size() > 0) {
                    initBitmap(iv, menuArray1.get(position));
                }
            }
        } else {
            iv = new ImageView(context);
            iv.setImageBitmap(nullMap);
            // -1 is MATCH_PARENT for both width and height, and FIT_XY stretches the image to fill
            // that space.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(-1, -1);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setPadding(10, 10, 10, 0);

            if (dishlistinfo != null && dishlistinfo.size() > 0) {
                initBitmap(iv, dishlistinfo.get(position));
            }
            if (flag) {
                if (dishlistinfo_has != null && dishlistinfo_has.size() > 0) {
                    initBitmap(iv, dishlistinfo_has.get(position));
                }
            } else {
                if (menuArray1 != null && menuArray1.size() > 0) {
                    initBitmap(iv, menuArray1.get(position));
                }
            }
            mHashMap.put(position, iv);
        }

        container.addView(iv);

        return iv;
    }

    public void initBitmap(ImageView tv, MenuSimple detail) {

        String url = detail.getBigImgPath();

        // A null path skips loading, and the view keeps the bitmap instantiateItem set on it.
        if (url != null) {
            fb.display(tv, url, loadingMap, nullMap);
        }
    }

    public void initBitmap(ImageView tv, SubmitOrderschild detail) {

        String url = detail.getUrl();

        if (url != null) {
            fb.display(tv, url, loadingMap, nullMap);
        }
    }

    /**
     * Clears the view's image, recycles any bitmap still held by its drawable that is not already
     * recycled, and requests a garbage collection in both cases.
     */
    private void reyle(ImageView iv) {
        iv.setImageBitmap(null);
        BitmapDrawable draw = (BitmapDrawable) iv.getDrawable();
        mBitmap = draw.getBitmap();
        if (null != mBitmap && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        } else {
            System.gc();
        }
    }

    public void initBitmap(ImageView tv, PackMenu detail) {

        String url = detail.getBigImg();

        if (url != null) {
            fb.display(tv, url, loadingMap, nullMap);
        }
    }

    /**
     * Afterwards the adapter is unusable because the context, package list, view map and loader
     * are nulled, so call it only once the pager no longer asks for pages.
     */
    public void ondestorys() {
        context = null;
        menuArray1 = null;
        mHashMap.clear();
        mHashMap = null;
        fb.clearMemoryCache();
        fb = null;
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
     * 内存处理
     */
    public static Bitmap readBitMap(Context context, int resId) {
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 100x100 placeholder
        // takes about 20 KB rather than 40 KB; the purgeable and shareable options let the pixels
        // be dropped and decoded again from the input.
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
                // nothing to do
            }
        }
    }
}
