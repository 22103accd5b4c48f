/*
 * Lays strings out as rows of cells in a LinearLayout. setInitView copies the input into a padded
 * working array and reads the screen size once. initViews then builds one horizontal row per grid
 * line from subclass-made views, with optional divider views between rows and cells. A string
 * longer than itemLengh characters spans extra columns. position is the start offset into the
 * input for the next setInitView, and after a build it is the count of items placed, which lets a
 * caller page through a long list.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * @className:GridAdapter
 * @description:自定义的Adapter，用于填充数据
 */
@SuppressWarnings("deprecation")
public abstract class GridAdapter {

	/**
	 * Subclasses build one cell; position is the index into the working array, which setInitView
	 * may have shifted away from the caller's array.
	 */
	public abstract View getView(int position, View convertView, ViewGroup parent, String str);

	public abstract Context getContext();

	private LinearLayout groupView;

	/**
	 * Maps a working-array index to the number of extra columns (1 to 3) that its string spans;
	 * indices not in the map take one column.
	 */
	private Map<Integer, Integer> lisInt;// 可能会有一个加长的项目

	private String[] str;

	private int columns = 4;
	/**
	 * 0 means the row count is derived in each build instead of being fixed.
	 */
	int rows = 4;

	// 设置没行item的字数长度
	private int itemLengh = 4;

	/**
	 * Screen size is read only on the first setInitView. Rows are heigh / 12 tall, and each column
	 * a cell spans is a quarter of width.
	 */
	private int width = 0;
	private int heigh = 0;

	private WindowManager wm;

	int position = 0;

	private void initViews(LinearLayout groupView, String[] str) {
		// Drops the rows of any earlier build, so each build replaces the grid.
		groupView.removeAllViewsInLayout();
		if (lisInt == null) {
			lisInt = new HashMap<Integer, Integer>();
		} else {
			lisInt.clear();
		}

		int s = 0;
		for (String s2 : str) {
			if (s2 == null) {
				s2 = "";
			}
			try {
				// With itemLengh 4, lengths 5 to 8 add 1 column, 9 to 12 add 2, and 13 or more add
				// 3; a length of exactly 4 stays at one column.
				if (s2.length() > itemLengh * 3) {
					lisInt.put(s, 3);
				} else if (s2.length() > itemLengh * 2) {
					lisInt.put(s, 2);
				} else if (s2.length() > itemLengh) {
					lisInt.put(s, 1);
				}
			} catch (Exception e) {
				System.out.println("GridAdapter ------》s 传值为空");
			}
			s++;
		}

		// 实际上显示的数量
		int sLengh = 0;
		// The "" padding from setInitView is not counted, so only real strings feed the automatic
		// row count.
		for (String simp : str) {
			if (simp != null && !simp.equals("")) {
				sLengh++;
			}
		}

		// rows == 0 means the row count is derived as ceil((items + extra spans) / columns). For
		// example, 6 items with one 1-column span gives 7 cells, which is 2 rows at 4 columns. The
		// result is kept for this build only, so later builds derive it again.
		int rows = this.rows;
		if (rows == 0) {
			int yu = 0;

			int sumLengh = sLengh;

			for (int i = 0; i < sLengh; i++) {
				if (lisInt.containsKey(i)) {
					sumLengh += lisInt.get(i);
				}
			}

			if (sumLengh % columns > 0) {
				yu = 1;
			}

			rows = (sumLengh / columns) + yu;
		}

		// From here, position counts placed items and moves only past non-empty strings.
		position = 0;
		for (int k = 0; k < rows; k++) {// 行
			LinearLayout child = new LinearLayout(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, heigh / 12);
			child.setLayoutParams(params);
			child.setOrientation(LinearLayout.HORIZONTAL);
			child.setBackgroundColor(child_BackgroundColor);
			for (int i = 0; i < columns; i++) {// 列

				int addCount = 0;
				if (lisInt.containsKey(position)) {
					addCount = lisInt.get(position);
				}

				// A wide item uses up its extra columns in this row. For example, with 4 columns
				// and a 1-column span at the start, i becomes 1 and the next cell starts at 2.
				i += addCount;

				try {
					// Once position reaches a "" slot, it stops advancing, so every later cell
					// asks for the same empty string and discards it, and the grid ends there. An
					// index past the array is caught below and logged.
					View childView = getView(position, null, groupView, str[position]);
					float wids = width / 4.0f;
					float widw = wids * (addCount + 1);

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) widw, heigh / 12);

					layoutParams.gravity = Gravity.CENTER_VERTICAL;

					childView.setLayoutParams(layoutParams);

					if (!str[position].equals("")) {
						if (isHasDiv_h) {
							if (position != 0) {
								// Every placed item except index 0 gets a divider in front of it,
								// including the first item of each later row.
								child.addView(getDivView(false, div_Color_h, div_Heigh_h));
							}
						}
						child.addView(childView);
						position++;
					}
				} catch (Exception e) {
					System.out.println(String.valueOf(position) + "getView Exception");
				}

			}

			if (isHasDiv_v) {
				// A horizontal line goes above every row except the first.
				if (k != 0) {
					groupView.addView(getDivView(true, div_Color_v, div_Heigh_v));
				}
			}

			groupView.addView(child);
		}
	}

	/**
	 * @param groupView
	 * @param str
	 *            添加的文字数组
	 */
	public void setInitView(LinearLayout groupView, String[] str) {
		// The working array has at least 48 slots, and the copy loops index it directly.
		String[] strs = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		// Longer input gets an array of its own length, filled with "" so that unused slots still
		// count as empty.
		if (str.length > strs.length) {
			strs = new String[str.length];
			Arrays.fill(strs, "");
		}

		// A non-zero position skips that many leading strings. For example, position 8 with 2 rows
		// of 4 columns copies input[8] to input[15].
		if (position != 0) {
			int p = 0;
			int c = 0;
			for (String sa: str) {
				if (p >= position) {
					if (rows != 0) {
						// Fixed rows cap the copy at rows * columns strings, although wide items
						// can leave some of these unplaced.
						if (c >= rows * columns) {
							break;
						}
						strs[c] = sa;
						c++;
					} else {
						strs[c] = sa;
						c++;
					}
				}
				p++;
			}

		} else {
			int u = 0;
			for (String ing : str) {
				if (rows != 0) {
					if (u >= rows * columns) {
						break;
					}
					strs[u] = ing;
					u++;
				} else {
					System.out.println(ing + "*-----------------" + String.valueOf(u));
					strs[u] = ing;
					u++;
				}
			}

		}

		// Resets the offset so that initViews can count placed items from 0.
		position = 0;

		// Runs on the first call only, so later changes to rows between 0 and non-zero do not
		// change the group height. With 4 fixed rows, heigh / 3 equals 4 rows of heigh / 12.
		if (wm == null) {
			wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			this.width = wm.getDefaultDisplay().getWidth();
			this.heigh = wm.getDefaultDisplay().getHeight();

			if (rows != 0) {
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						heigh / 3);
				groupView.setLayoutParams(params);
			} else {
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				groupView.setLayoutParams(params);
			}

		}

		// Keeps the array and group so that notifyDataSetChanged can rebuild with the current
		// settings.
		this.str = strs;
		this.groupView = groupView;
		initViews(groupView, strs);
	}

	public void setNumColumns(int column) {
		columns = column;
	}

	public void setRows(int row) {
		rows = row;
	}

	public void setItemLengh(int itemLengh) {
		this.itemLengh = itemLengh;
	}

	public void notifyDataSetChanged() {
		// Needs an earlier setInitView; before that, groupView is null and initViews throws
		// NullPointerException.
		initViews(groupView, str);
	}

	public int getStrPosition() {
		// Read before any build, this returns the value set by setStrPosition; after a build, it
		// returns the number of items placed.
		return position;
	}

	public void setStrPosition(int position) {
		this.position = position;
	}

	/**
	 * 设置,没个item的样式
	 * 
	 * @param child_BackgroundColor
	 */
	private int child_BackgroundColor = 0xffffffff;

	public void setChild_BackgroundColor(int child_BackgroundColor) {
		this.child_BackgroundColor = child_BackgroundColor;
	}

	/**
	 * 设置垂直空格的高度,默认1
	 * 
	 * @param div_Heigh_v
	 */
	private int div_Heigh_v = 1;

	public void setDiv_Heigh_v(int div_Heigh_v) {
		this.div_Heigh_v = div_Heigh_v;
	}

	/**
	 * 设置垂直空格是否要颜色,默认有
	 * 
	 * @param isHasDiv_v
	 */
	private boolean isHasDiv_v = true;

	public void setHasDiv_v(boolean isHasDiv_v) {
		this.isHasDiv_v = isHasDiv_v;
	}

	/**
	 * 设置垂直空格的颜色,默认是灰色
	 * 
	 * @param div_Color_v
	 */
	private int div_Color_v = Color.GRAY;

	public void setDiv_Color_v(int div_Color_v) {
		this.div_Color_v = div_Color_v;
	}

	/**
	 * 设置水平空格的宽度,默认1
	 * 
	 * @param div_Heigh_h
	 */
	private int div_Heigh_h = 1;

	public void setDiv_Heigh_h(int div_Heigh_h) {
		this.div_Heigh_h = div_Heigh_h;
	}

	/**
	 * 设置水平空格是否要颜色,默认是有
	 * 
	 * @param isHasDiv_h
	 */
	private boolean isHasDiv_h = true;

	public void setHasDiv_h(boolean isHasDiv_h) {
		this.isHasDiv_h = isHasDiv_h;
	}

	/**
	 * 设置水平空格的颜色,默认是灰色
	 * 
	 * @param div_Color_h
	 */
	private int div_Color_h = Color.GRAY;

	public void setDiv_Color_h(int div_Color_h) {
		this.div_Color_h = div_Color_h;
	}

	/**
	 * 设置水平空格的大小在每行的高度比例
	 * 
	 * @param div_h_Proportion
	 */
	private float div_h_Proportion = 0.2f;

	public void setDiv_h_Proportion(float div_h_Proportion) {
		this.div_h_Proportion = div_h_Proportion;
	}

	/**
	 * 得到一个分割线
	 * 
	 * @param isV
	 *            是否是垂直的, true表示是垂直的，false水平的
	 * @param color
	 *            颜色值
	 * @param div_width
	 *            高度值或者宽度值
	 */
	private View getDivView(boolean isV, int color, int div_width) {
		RelativeLayout divisionLayout = new RelativeLayout(getContext());
		if (isV) {
			// isV marks the line between rows, which fills the row width and is div_width tall.
			divisionLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, div_width));
		} else {
			// Cell dividers are inset top and bottom by a share of the row height. For example,
			// heigh 1200 gives 100-pixel rows and 20-pixel margins at the default 0.2, so the line
			// is 60 pixels tall.
			float hei = heigh / 12.0f;
			float ggg = hei * div_h_Proportion;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(div_width, ViewGroup.LayoutParams.MATCH_PARENT);
			params.setMargins(0, (int) ggg, 0, (int) ggg);
			divisionLayout.setLayoutParams(params);
		}
		divisionLayout.setBackgroundColor(color);
		return divisionLayout;
	}
}
