/*
 * Collects a review made of three star ratings, a text and up to four photos, and submits it only
 * once every photo has a server id. Photos from the camera or the picker are re-encoded into files
 * in a temporary folder and added to the static uploadImage list with status 0; deelDate then
 * hands the pending ones to doNetTask. update applies the upload result by file name, setting
 * status 1 and the image id, and sets every other unfinished photo to 2 so it can be retried.
 * GridAdapter draws thumbnails from that same list, so gridviewInit must run again after every
 * change to it. The send button joins the ids with commas and passes them to updateInformation;
 * both hooks are empty here.
 */
package com.lordator.cat.opview.ld.evaluation.goeval.active;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.goeval.entity.Bimp;
import com.lordator.cat.opview.ld.evaluation.goeval.entity.FileUtils;
import com.lordator.cat.opview.ld.evaluation.goeval.entity.UploadImage;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.dish.dishdetial.active.PictureDialog;
import com.lordator.cat.tools.activity.entity.PhotoBaseActivity;
import com.lordator.cat.tools.activity.entity.UploadImageResponse;
import com.lordator.cat.tools.activity.photo.TestPicActivity;
import com.lordator.cat.tools.ldtools.UploadUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends PhotoBaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Request code for the topic picker: its result appends "#topic#" to the comment text.
	 */
	private static final int SELECTIMG_SEARCH = 3;

	protected final static int UPLOAD_SUCCED = 1;

	protected final static int UPLOAD_IMAGE_SUCCED = 2;

	protected final static int UPLOAD_IMAGE_FALSE = 3;

	protected final static int UPLOADIMAGE_WALN_FALSE = 4;

	/**
	 * Largest number of photos; the grid shows the add tile only while fewer than this many are in
	 * the list.
	 */
	private static final int UPLOAD_COUNT = 4;

	/**
	 * Static, so the list is shared by every instance and outlives one screen until onDestroy
	 * clears it. Status 0 means uploading, 1 means uploaded with an id, and 2 means failed.
	 */
	public static List<UploadImage> uploadImage = new ArrayList<UploadImage>();

	private GridView gridview;
	private GridAdapter adapter;
	private HorizontalScrollView selectimg_horizontalScrollView;
	private float dp;
	private TextView create_time;
	private EditText comment_content;
	protected String content;
	private String temp;
	private Button selectimg_bt_search;
	private Button selectimg_bt_content_type;
	private TextView activity_selectimg_send;
	private LinearLayout selectimg_relativeLayout_below;// 输入评论界面
	private ScrollView activity_selectimg_scrollView;
	private RatingBar taste_rating;
	private TextView taste_tv;
	private RatingBar service_rating;
	private TextView service_tv;
	private RatingBar huanjing_rating;
	private TextView huanjing_tv;

	protected float taste_score = 0;
	protected float service_score = 0;
	protected float huanjing_score = 0;

	protected String takeawayId = "";
	protected String preordainId = "";

	private String create_time_str = "";

	UploadUtil picupload = new UploadUtil(2);

	protected String restaurantId = "";
	/**
	 * Read from the "comefrom" extra; the value 3 switches the third rating's label to
	 * R.string.speed.
	 */
	protected int comefrom = 0;
	protected String orderId = "";
	private List<String> temp_picname = new ArrayList<String>();
	private List<String> temp_picurl = new ArrayList<String>();
	/** 上传图片用到的 */
	protected List<String> picnameList = new ArrayList<String>();
	/** 上传图片用到的 */
	protected List<String> picurlList = new ArrayList<String>();
	private List<String> categoryList;
	/**
	 * Label for the third rating, chosen in Init and reused by its listener so the text stays the
	 * same after a rating change.
	 */
	private String label_text = "";
	/**
	 * Filled outside this class; update reads its image list for states 2 and 3.
	 */
	protected UploadImageResponse response;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectimg_list);
		// Must run before Init, because Init shows create_time_str and picks the label from
		// comefrom.
		getIntents();
		Init();// 初始化控件
	}

	/**
	 * Copies each extra only when it is non-empty, so absent extras leave the fields at "" and
	 * comefrom at 0.
	 */
	private void getIntents() {
		Intent intent = getIntent();
		if (intent != null) {
			String reid = intent.getStringExtra("restaurantId");
			if (!TextUtils.isEmpty(reid)) {
				restaurantId = reid;
			}
			String oid = intent.getStringExtra("orderId");
			if (!TextUtils.isEmpty(oid)) {
				orderId = oid;
			}
			String outid = intent.getStringExtra("takeawayId");
			if (!TextUtils.isEmpty(outid)) {
				takeawayId = outid;
			}
			String oppid = intent.getStringExtra("preordainId");
			if (!TextUtils.isEmpty(oppid)) {
				preordainId = oppid;
			}
			comefrom = intent.getIntExtra("comefrom", 0);
			String time = intent.getStringExtra("create_time");
			if (!TextUtils.isEmpty(time)) {
				create_time_str = time;
			}

		}
	}

	/**
	 * Binds the views and wires the rating listeners, the photo grid and the send button. The send
	 * check relies on the scores these listeners store.
	 */
	public void Init() {
		taste_tv = (TextView) findViewById(R.id.tv_taste);
		huanjing_tv = (TextView) findViewById(R.id.tv_huanjing);
		service_tv = (TextView) findViewById(R.id.tv_service);

		taste_rating = (RatingBar) findViewById(R.id.rat_taste);
		service_rating = (RatingBar) findViewById(R.id.rat_service);
		huanjing_rating = (RatingBar) findViewById(R.id.rat_huanjing);
		create_time = (TextView) findViewById(R.id.time);
		create_time.setText("消费时间：" + create_time_str);
		if (comefrom == 3) {
			label_text = getString(R.string.speed);
		} else {
			label_text = getString(R.string.huanjing);
		}
		huanjing_tv.setText(label_text);

		taste_rating
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						// A score stays 0 until the user touches the bar, and the send button
						// refuses any score of 0.
						taste_score = rating;
						taste_tv.setText(getString(R.string.taste) + "  "
								+ taste_score);
					}
				});

		service_rating
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						service_score = rating;
						service_tv.setText(getString(R.string.service) + "  "
								+ service_score);
					}
				});

		huanjing_rating
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						huanjing_score = rating;
						huanjing_tv.setText(label_text + "  " + huanjing_score);
					}
				});

		// Base unit for the grid: each cell is (int)(dp * 9.4) wide and the photo border is dp *
		// 1.6.
		dp = getResources().getDimension(R.dimen.dp);

		// 评论内容
		comment_content = (EditText) findViewById(R.id.comment_content);
		comment_content.setFocusable(true);
		comment_content.setFocusableInTouchMode(true);
		// 水平滚动图片
		selectimg_horizontalScrollView = (HorizontalScrollView) findViewById(R.id.selectimg_horizontalScrollView);
		// 上传图片固定列表
		gridview = (GridView) findViewById(R.id.noScrollgridview);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridviewInit();
		comment_content.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s.toString();
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {

			}
		});

		activity_selectimg_send = (TextView) findViewById(R.id.activity_selectimg_send);
		activity_selectimg_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 判断是否登录
				if (phone.getUsers().getUserName().trim().length() == 0
						|| phone.getUsers()
								.getUserName()
								.equals(getResources().getString(
										R.string.Stringnull)) || "null".equals(phone.getUsers().getUserName())) {
					startActivity(new Intent(CommentActivity.this,
							OperationLoginActivity.class));
				} else {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// getCurrentFocus is expected to return a view here, because the token comes
					// from the focused view.
					imm.hideSoftInputFromWindow(CommentActivity.this
							.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					content = comment_content.getText().toString().trim();
					// Checks run in this order: the text, then all three scores, then every photo.
					// Each failure shows its own toast and stops.
					if (!content.equals("")&& content.trim().length() != 0) {
						if (taste_score != 0 && huanjing_score != 0
								&& service_score != 0) {
							StringBuffer picIds = new StringBuffer();
							for (int i = 0; i < uploadImage.size(); i++) {
								// Stops at the first photo whose status is not 1. For example, one
								// uploaded and one spinning photo blocks the send entirely.
								if (uploadImage.get(i).getStatus() != 1) {
									showToast("图片上传中或上传失败，请稍后再试");
									return;
								}
								picIds.append(uploadImage.get(i).getImgId());
								// Joins the ids with commas and no trailing comma, e.g. ids 12 and
								// 15 give "12,15". With no photos the result is "".
								if (i != uploadImage.size() - 1) {
									picIds.append(",");
								}
							}
							System.out.println("uploadimage_picIds++++++++++++"
									+ picIds);
							updateInformation(picIds.toString());
						} else {
							showToast("请填写全评分信息");
						}
					} else {
						showToast("请填写评论信息");
					}

				}
			}
		});
		selectimg_relativeLayout_below = (LinearLayout) findViewById(R.id.selectimg_relativeLayout_below);
		activity_selectimg_scrollView = (ScrollView) findViewById(R.id.activity_selectimg_scrollView);
		activity_selectimg_scrollView.setVerticalScrollBarEnabled(false);
	}

	/**
	 * Rebuilds the adapter and sizes the grid to fit its cells. With 2 photos, size is 3 (two
	 * thumbnails plus the add tile), so the width is 3 * (int)(dp * 9.4). With 4 photos there is
	 * no add tile and size stays 4.
	 */
	public void gridviewInit() {
		adapter = new GridAdapter(this);
		adapter.setSelectedPosition(0);
		int size;
		if (uploadImage.size() < UPLOAD_COUNT)
			size = uploadImage.size() + 1;
		else
			size = uploadImage.size();
		ViewGroup.LayoutParams params = gridview.getLayoutParams();
		final int width = size * (int) (dp * 9.4f);
		params.width = width;
		gridview.setLayoutParams(params);
		gridview.setColumnWidth((int) (dp * 9.4f));
		gridview.setStretchMode(GridView.NO_STRETCH);
		// The column count equals the cell count, so every cell sits in one row and the
		// HorizontalScrollView does the scrolling.
		gridview.setNumColumns(size);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
		// The scroll has to wait until layout gives the grid its new width, so it runs once before
		// the next draw. Returning false skips that one frame.
		selectimg_horizontalScrollView.getViewTreeObserver()
				.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// Scrolling to the full width brings the last cell, usually the add tile,
						// into view.
						selectimg_horizontalScrollView.scrollTo(width, 0);
						selectimg_horizontalScrollView.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						return false;
					}
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 100 is the camera result: only RESULT_OK is handled, and the path comes from getPath.
		case 100:
			if (resultCode != Activity.RESULT_OK) {
				break;
			}
			List<String> takepicture = new ArrayList<String>();
			takepicture.add(getPath());
			deelPictures(takepicture);
			break;
		// 200 is the picker result: the "Picture" string list is processed whatever the result
		// code.
		case 200:
			if (data != null) {
				deelPictures(data.getExtras().getStringArrayList("Picture"));
			}
			break;
		case SELECTIMG_SEARCH:
			if (resultCode == Activity.RESULT_OK && null != data) {
				String topic = data.getStringExtra("topic");
				// Wraps the chosen topic as "#topic#" and appends it to the text already typed.
				topic = "#" + topic + "#";
				topic = comment_content.getText().toString() + topic;
				comment_content.setText(topic);
				// setText resets the cursor, so it is moved to the end on the next pre-draw, once
				// the new text is laid out.
				comment_content.getViewTreeObserver().addOnPreDrawListener(
						new ViewTreeObserver.OnPreDrawListener() {
							@Override
							public boolean onPreDraw() {
								comment_content.setEnabled(true);
								CharSequence text = comment_content.getText();
								if (text instanceof Spannable) {
									Spannable spanText = (Spannable) text;
									Selection.setSelection(spanText,
											text.length());
								}
								comment_content.getViewTreeObserver()
										.removeOnPreDrawListener(this);
								return false;
							}
						});
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Deletes both temporary picture folders, then recycles every thumbnail before clearing
		// the static list. Without this, the next screen would start with these photos.
		FileUtils.deleteDir(FileUtils.SDPATH);
		FileUtils.deleteDir(FileUtils.SDPATH1);
		for (int i = 0; i < uploadImage.size(); i++) {
			uploadImage.get(i).getBmp().recycle();
		}
		uploadImage.clear();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(CommentActivity.this.getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		// The index equal to the list size is the add tile, because getCount adds one cell after
		// the photos.
		if (position == uploadImage.size()) {
			String sdcardState = Environment.getExternalStorageState();
			// Photos are written to external storage, so the camera dialog opens only while it is
			// mounted.
			if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
				showDialogCamera();
			} else
				Toast.makeText(getApplicationContext(), "sdcard已拔出，不能选择照片",
						Toast.LENGTH_SHORT).show();
		} else {
			showPictureDialog(position);
		}
	}

	/**
	 * Called by deelDate after picnameList and picurlList are filled. It is empty here, so a
	 * subclass must override it to send the upload.
	 */
	protected void doNetTask() {

	}

	/** 根据上传结果更新图片状态 */
	private void changePictureStatus(List<UploadImage> response_imgs) {
		if (response_imgs != null) {
			for (UploadImage response_u : response_imgs) {
				System.out.println("response_imgId+++++++++"+response_u.getFileName()+"------"+response_u.getImgId());
				for (UploadImage u : uploadImage) {
					if (response_u.getFileName().equals(u.getFileName())) {
						System.out.println("response_imgId#############"+response_u.getFileName()+"------"+response_u.getImgId());
						u.setStatus(1);
						u.setImgId(response_u.getImgId());
						break;
					}
				}
			}
		}
		// Any photo still not at status 1 becomes 2, so the grid shows the retry and delete
		// buttons for it.
		setImageStatus(UPLOAD_IMAGE_SUCCED);
		StringBuffer picIds = new StringBuffer();
		for (int i = 0; i < uploadImage.size(); i++) {
			picIds.append(uploadImage.get(i).getImgId());
			if (i != uploadImage.size() - 1) {
				picIds.append(",");
			}
		}
		System.out.println("uploadimage_picIds++++++++++++"+picIds);
		// Rebuilds the grid so the new statuses appear at once.
		gridviewInit();
	}

	/**
	 * Draws one cell per photo in uploadImage, plus a trailing add tile while there are fewer than
	 * UPLOAD_COUNT photos. It reads the static list directly, so it has no data of its own.
	 */
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater listContainer; // 视图容器
		private int selectedPosition = -1;// 选中的位置
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public GridAdapter(Context context) {
			listContainer = LayoutInflater.from(context);
		}

		public int getCount() {
			// For example, 3 photos give 4 cells and 4 photos give 4 cells. getItem must not be
			// asked for the add-tile index.
			return (uploadImage.size() < UPLOAD_COUNT) ? uploadImage.size() + 1
					: uploadImage.size();
		}

		public Object getItem(int arg0) {
			return uploadImage.get(arg0);
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		public class ViewHolder {
			public ImageView image;
			public Button bt;
			public FrameLayout fram;
			public ImageView loading_img;
			public Button reply;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			final int sign = position;
			// 复用convertView
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = listContainer.inflate(
						R.layout.item_published_grida_list, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_grida_image);
				holder.bt = (Button) convertView.findViewById(R.id.item_grida_bt);
				holder.fram = (FrameLayout) convertView
						.findViewById(R.id.loading_img);
				holder.loading_img = (ImageView) convertView
						.findViewById(R.id.loading_img_progressBar);
				holder.reply = (Button) convertView
						.findViewById(R.id.loading_img_false);
				convertView.setTag(holder);
			} else {
				// A recycled view can still show the overlay or buttons of another status, so they
				// are hidden before the new status is applied.
				holder = (ViewHolder) convertView.getTag();
				holder.fram.setVisibility(View.GONE);
				holder.fram.setVisibility(View.GONE);
				holder.loading_img.setVisibility(View.GONE);
				holder.bt.setVisibility(View.GONE);
			}
			if (position == uploadImage.size()) {// 添加图片背景
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_addpic_unfocused));
				holder.bt.setVisibility(View.GONE);
				if (position == UPLOAD_COUNT) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				final UploadImage imageInfo = uploadImage.get(position);
				System.out.println("1imageInfo++++++++++++"+imageInfo.getImgId()+imageInfo.getFileName());
				holder.image.setImageBitmap(imageInfo.getBmp());
				holder.bt.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Recycles the bitmap before removing the photo, then rebuilds the grid so
						// the column count shrinks.
						imageInfo.getBmp().recycle();
						System.out.println("imageInfo++++++++++++"+imageInfo.getImgId()+imageInfo.getFileName());
						uploadImage.remove(imageInfo);
						gridviewInit();
					}
				});
			}
			Animation loadingAnimation = AnimationUtils.loadAnimation(
					CommentActivity.this, R.anim.xuanz);
			LinearInterpolator lin = new LinearInterpolator();
			loadingAnimation.setInterpolator(lin);
			if (sign < uploadImage.size()) {
				// Status 0 shows the spinning overlay, disables the image and hides the delete
				// button while the upload runs.
				if (uploadImage.get(sign).getStatus() == 0) {// 设置加载动画
					holder.fram.setVisibility(View.VISIBLE);
					holder.loading_img.setVisibility(View.VISIBLE);
					holder.reply.setVisibility(View.GONE);
					holder.loading_img.startAnimation(loadingAnimation);
					holder.image.setEnabled(false);
					holder.bt.setVisibility(View.GONE);

				} else if (uploadImage.get(sign).getStatus() == 2) {
					holder.fram.setVisibility(View.VISIBLE);
					holder.loading_img.setVisibility(View.GONE);
					holder.reply.setVisibility(View.VISIBLE);
					holder.image.setEnabled(false);
					holder.bt.setVisibility(View.VISIBLE);
					holder.reply.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Retry runs deelDate, which queues every photo at status 0 or 2
							// again, not only this one.
							deelDate();
						}
					});
					holder.loading_img.clearAnimation();
				} else {
					// Status 1 hides the overlay and leaves the delete button and image enabled.
					holder.bt.setVisibility(View.VISIBLE);
					holder.image.setEnabled(true);
					holder.fram.setVisibility(View.GONE);
					holder.loading_img.clearAnimation();
				}
			} else {
				holder.fram.setVisibility(View.GONE);
			}
			return convertView;
		}

	}

	protected void onCBCreate(Bundle savedInstanceState) {

	}

	public void onBack(View v) {
		finish();
	}

	/**
	 * Receives the comma-joined ids from the send button. It is empty here, so a subclass must
	 * override it to submit the review.
	 */
	protected void updateInformation(String picIds) {
		
	}
	
	/***************************************** 处理图片 *****************************************/
	private void deelPictures(List<String> picurls) {
		// The list is copied, so the caller's list is not walked while photos are being added.
		temp_picurl.clear();
		temp_picurl.addAll(picurls);

		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		ByteArrayOutputStream baos = null;
		if (!FileUtils.fileIsExists(FileUtils.SDPATH)) {
			System.out.println("temp文件夹不存在");
			try {
				// Only the first missing SDPATH is created here. If creating it fails, the error
				// is printed and every file write below then fails inside its own try.
				FileUtils.createSDDir();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		for (String temp_url : temp_picurl) {
			System.out.println("deelPictures" + temp_url);
			try {
				if (!(temp_url == null || temp_url.equals(""))) {
					baos = new ByteArrayOutputStream();
					Bitmap bitmap = Bimp.revitionImageSize(temp_url);
					Bitmap display_bitmap = Bimp.createFramedPhoto(480,
							480, bitmap, (int) (dp * 1.6f));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					Bimp.compressImage(bitmap);
					byte[] mContent = baos.toByteArray();
					String temp_name = getPicNameWithRandom();
					File file = new File(FileUtils.SDPATH, temp_name);
					// Deleting first means a name already in use starts as an empty file.
					file.delete();
					if (!file.exists()) {
						file.createNewFile();
					}
					fos = new FileOutputStream(file);
					bos = new BufferedOutputStream(fos);
					bos.write(mContent);
					String new_url = file.getPath();
					UploadImage temp_uploadImage = new UploadImage();
					temp_uploadImage.setUrl(new_url);
					temp_uploadImage.setFileName(temp_name);
					temp_uploadImage.setBmp(display_bitmap);
					temp_uploadImage.setStatus(0);
					uploadImage.add(temp_uploadImage);
				} else {
					Log.e(getClass().getName(), "从相册获取图片失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (baos != null) {
					try {
						baos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (bos != null) {
					try {
						bos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Runs even when no photo was added, so photos that are still pending or failed are queued
		// again.
		deelDate();
	}

	/**
	 * Collects the photos at status 0 or 2 into the two upload lists and sets every unfinished
	 * photo back to 0. It then redraws the grid with spinners and calls doNetTask.
	 */
	private void deelDate() {
		picnameList.clear();
		picurlList.clear();
		for (UploadImage u : uploadImage) {
			if (u.getStatus() == 0 || u.getStatus() == 2) {
				picnameList.add(u.getFileName());
				picurlList.add(u.getUrl());
			}
		}
		setImageStatus(0);
		gridviewInit();
		doNetTask();
	}

	@Override
	protected void choosePicture() {
		super.choosePicture();
		// Opens the picker with UPLOAD_COUNT as its limit, then closes the inherited dialog if it
		// is showing.
		TestPicActivity.actionFilterDataLaunch(this,UPLOAD_COUNT);
		if (dialog.isShowing())
			dialog.cancel();
	}

	/**
	 * Never touches status 1, so uploaded photos keep their ids whatever status is passed.
	 */
	private void setImageStatus(int status) {
		for (UploadImage u : uploadImage) {
			if (u.getStatus() != 1) {
				u.setStatus(status);
			}
		}

	}

	/**
	 * Previews every photo's file path, starting at the tapped index.
	 */
	public void showPictureDialog(int current) {
		List<String> img_urls = new ArrayList<String>();
		for (UploadImage u : uploadImage) {
			img_urls.add(u.getUrl());
		}
		final PictureDialog dialog = new PictureDialog(CommentActivity.this,
				R.style.transparentFrameWindowStyle, img_urls, current);
		final Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.animdialogstyle);
		dialog.setCloseDialog(new PictureDialog.CloseListener() {

			@Override
			public void closeDialog() {
				dialog.dismiss();
			}
		});

		dialog.show();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		// The size is set after show, to 90% of the display width and 50% of its height.
		dialog.getWindow().setLayout((int) (d.getWidth() * 0.9),
				(int) (d.getHeight() * 0.5));

	}

	String urList;

	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		// States 2 and 3 apply the images from response, and state 4 passes null. In all three
		// cases, unmatched photos end at status 2.
		case 2:
		case 3:
			changePictureStatus(response.getImgs());
			break;
		case 4:
			changePictureStatus(null);
			break;
		// On state 6359, the send button is disabled and the refresh flags are set. The current
		// tab host is finished, and a new NewTabActivity is started with TYPE "3" before this
		// screen closes.
		case 6359:
			phone.doTaskPush(false);
			activity_selectimg_send.setEnabled(false);
			appointNeedRefresh = true;
			orderNeedRefresh = true;
			outorderNeedRefresh = true;
			NewTabActivity.group.finish();
			Intent mIntent = new Intent(CommentActivity.this,
					NewTabActivity.class);
			mIntent.putExtra("TYPE", "3");
			startActivity(mIntent);
			finish();
			break;
		default:
			break;
		}
	}

}
