/*
 * Binds a list of comments to rows showing name, date, text, score and a grid of photos, and
 * reports taps on a photo to one ImgLitener. getView inflates a row or reuses one through
 * ViewHolder, clears a reused row with resetViewHolder, then fills it from the list given to
 * setData. initPhosLayout builds an alternative photo layout of rows of four inside a
 * LinearLayout. It uses getPosition to turn a row and column into a flat image index.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.list.active;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.view.NoScrollGridView;
import com.lordator.cat.opview.ld.evaluation.evalist.list.entity.CommentList;

import java.util.List;

public class EvaluaListAdapter extends BaseAdapter  {

	private Context mContext;
	private LayoutInflater listContainer;
	private List<CommentList> commentList;
	private int width;
	private LdkjBitmap fb;

	public ImgLitener mListener = null;

	/**
	 * The screen width is read once here; the photo grid takes half of it and each cell of
	 * initPhosLayout a sixth.
	 */
	public EvaluaListAdapter(Context mContext) {
		this.mContext = mContext;
		listContainer = LayoutInflater.from(mContext);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		fb = LdkjBitmap.create(mContext);
		width = wm.getDefaultDisplay().getWidth();
	}

	@Override
	public int getCount() {
		// A null list, as before setData, shows no rows.
		return commentList != null ? commentList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views looked up once, the grid is sized to half the
        // screen width and given its own ImageAdapter, and the holder is stored as the tag so
        // later reuse skips these lookups.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.evalua_items, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);//昵称
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);//时间
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);//内容
            holder.tv_eva = (TextView) convertView.findViewById(R.id.tv_eva);//评论
            holder.rat_listeva = (RatingBar) convertView.findViewById(R.id.rat_listeva);//评分
            holder.lil_loadphos = (LinearLayout) convertView.findViewById(R.id.lil_loadphos);//添加布局
            holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.gridView);
            FrameLayout.LayoutParams params_g = new FrameLayout.LayoutParams(width / 2,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.gridView.setLayoutParams(params_g);
            holder.image = new ImageAdapter(mContext);
            holder.gridView.setAdapter(holder.image);

            convertView.setTag(holder);
        } else {
            // A recycled row may still show the previous comment, so its texts are cleared and its
            // photo areas hidden before binding.
            holder = (ViewHolder) convertView.getTag();
            resetViewHolder(holder);
        }
        // The listener is set on every bind rather than once at inflation, because it captures
        // position and a recycled row now stands for a different comment; it passes the tapped
        // image index first and the list position second, and ignores fast repeat taps.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                if (mListener != null && !OnClickUtil.isFastDoubleClick()) {
                    mListener.OnImgListener(v, index, position);
                }

            }
        });
        if (commentList != null) {
            try {
                CommentList comment = (CommentList) ObjectUtils.isEmpty(commentList.get(position), CommentList.class);
                // Each of the three text fields is compared with the same marker string and
                // replaced by a fixed text when it matches.
                if (comment.getUserName().equals("暂无数据"))//昵称
                    holder.tv_name.setText("匿名");
                else
                    holder.tv_name.setText(comment.getUserName());

                if (comment.getCommentDate().equals("暂无数据"))//时间
                    holder.tv_time.setText("服务器把时间传错了，找接口");
                else
                    holder.tv_time.setText(comment.getCommentDate());

                if (comment.getContent().equals("暂无数据"))//内容
                    holder.tv_content.setText("这家伙很懒，什么也没有留下");
                else
                    holder.tv_content.setText(comment.getContent());

                // The average score drives both the number label and the rating bar.
                holder.tv_eva.setText(String.valueOf(comment.getAverage()));
                holder.rat_listeva.setRating(comment.getAverage());

                // With images, the grid's adapter gets this comment's list and is refreshed;
                // without them the grid stays hidden, as resetViewHolder already left it for
                // reused rows.
                if (comment.getImgList() != null) {
                    List<CommentList.Img> imgList = comment.getImgList();
                    holder.gridView.setVisibility(View.VISIBLE);
                    holder.image.setImgList(imgList);
                    holder.image.notifyDataSetChanged();
                } else {
                    holder.gridView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
        return convertView;
    }

	
	/**
	 * Clears the three texts and hides both photo areas; the score and rating are not cleared
	 * because each successful bind sets them again.
	 */
	protected void resetViewHolder(ViewHolder p_ViewHolder) {
		p_ViewHolder.tv_name.setText(null);
		p_ViewHolder.tv_time.setText(null);
		p_ViewHolder.tv_content.setText(null);
		p_ViewHolder.lil_loadphos.removeAllViewsInLayout();
		p_ViewHolder.lil_loadphos.setVisibility(View.GONE);
		p_ViewHolder.gridView.setVisibility(View.GONE);
	}

	/**
	 * Caches a row's child views and its grid adapter, stored as the row view's tag.
	 */
	static class ViewHolder {
		TextView tv_name;
		TextView tv_time;
		TextView tv_content;
		TextView tv_eva;
		Button btn_hasdish_modify;
		RatingBar rat_listeva;
		LinearLayout lil_loadphos;
		ImageAdapter image;
		NoScrollGridView gridView;

	}

	/**
	 * Flat image index clums * clhs + last_c. Called as (4, row, column) this is 4 * row +
	 * column, e.g. row 1, column 2 gives 6.
	 */
	private int getPosition(int clums, int clhs, int last_c) {
		return clums * clhs + last_c;
	}

	/**
	 * Lays imgList out in rows of four square cells inside lil; posi is the comment's list
	 * position, passed back on a click together with the flat image index.
	 */
	private void initPhosLayout(final LinearLayout lil, int size,
			final List<CommentList.Img> imgList, final int posi) {
		if (size > 0)
			lil.setVisibility(View.VISIBLE);
		// 分割后linearlayout的个数
		int clhs = 0;
		// 最后一行的图片个数
		int last_c = 0;
		// For more than four images the row count is size / 4 + 1 and the last row gets size % 4:
		// size 10 gives 3 rows, the last holding images 8 and 9. For 1 to 4 images there is one
		// row with all of them, and for 0 no rows are built.
		if (size > 4) {
			clhs = size / 4 + 1;
			last_c = size % 4;
		} else if (4 >= size && size > 0) {
			clhs = 1;
			last_c = size;
		}
		// Old rows are removed first so repeated calls do not stack photos.
		lil.removeAllViewsInLayout();
		for (int i = 0; i < clhs; i++) {
			// Row and column are copied to final locals so the click listener can compute the
			// image index later.
			final int ii = i;
			LinearLayout linearLayout = new LinearLayout(mContext);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			// Only the last row uses last_c cells; each earlier row holds four, so indices run 4 *
			// row + column without gaps.
			if (i == clhs - 1) {
				for (int j = 0; j < last_c; j++) {
					final int jj = j;
					// Each cell is a padded width / 6 square holding an equally sized image that
					// gets an ImagePhotosBtnListener touch handler and a click handler reporting
					// its flat index.
					LinearLayout frameLayout = new LinearLayout(mContext);
					LinearLayout.LayoutParams fparams = new LinearLayout.LayoutParams(
							width / 6, width / 6);
					fparams.gravity = Gravity.CENTER;
					frameLayout.setLayoutParams(fparams);
					frameLayout.setPadding(10, 10, 10, 10);

					ImageView imageView = new ImageView(mContext);
					imageView.setImageResource(R.drawable.text_res);
					fb.display(imageView,
							imgList.get(getPosition(4, ii, jj)).getImg());
					// Unlike the full rows below, last-row images are stretched with FIT_XY.
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							width / 6, width / 6);
					params.gravity = Gravity.CENTER;
					imageView.setLayoutParams(params);
					imageView.setOnTouchListener(new ImagePhotosBtnListener(
							mContext, imageView, width));
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mListener != null)
								mListener.OnImgListener(v, getPosition(4, ii,
										jj), posi);
						}
					});

					frameLayout.addView(imageView);
					linearLayout.addView(frameLayout);
				}
			} else {
				for (int j = 0; j < 4; j++) {
					final int jj = j;

					LinearLayout frameLayout = new LinearLayout(mContext);
					LinearLayout.LayoutParams fparams = new LinearLayout.LayoutParams(
							width / 6, width / 6);

					fparams.gravity = Gravity.CENTER;
					frameLayout.setLayoutParams(fparams);
					frameLayout.setPadding(10, 10, 10, 10);
					ImageView imageView = new ImageView(mContext);
					imageView.setImageResource(R.drawable.text_res);
					fb.display(imageView,
							imgList.get(getPosition(4, ii, jj)).getImg());

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							width / 6, width / 6);
					params.gravity = Gravity.CENTER;
					imageView.setLayoutParams(params);
					imageView.setOnTouchListener(new ImagePhotosBtnListener(
							mContext, imageView, width));
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mListener != null)
								mListener.OnImgListener(v, getPosition(4, ii,
										jj), posi);
						}
					});
					frameLayout.addView(imageView);
					linearLayout.addView(frameLayout);
				}
			}

			lil.addView(linearLayout);
		}

	}

	/**
	 * Only stores the list; call notifyDataSetChanged afterwards to redraw the rows.
	 */
	public void setData(List<CommentList> commentList) {
		this.commentList = commentList;
	}

	public void setOnImageListener(ImgLitener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Receives the tapped view, the image index within a comment and the comment's list position,
	 * in that order as the callers pass them.
	 */
	interface ImgLitener {
		void OnImgListener(View v, int position, int index);
	}

}
