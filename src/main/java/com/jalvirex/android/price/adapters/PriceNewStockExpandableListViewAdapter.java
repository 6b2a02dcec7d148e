/*
 * Feeds an ExpandableListView of stock groups: each group title in mFatherList owns the child list
 * at the same index in mChildList and an optional comma-separated header in mChildTitleList. Group
 * views switch between an open and a closed icon, show or hide divider lines, and pass clicks on
 * the "more" image to the fragment's groupGetMoreItem. Child views show a placeholder for null
 * children and a header on the first child when the group has a title string. Otherwise they fill
 * name, code, price and cumulative rise from a PriceInfo. The three lists must stay index-aligned,
 * and each bind stores the bound view's height in public fields.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.NewStockInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.fragments.PriceNewStockFragment;
import com.jalvirex.android.price.utils.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PriceNewStockExpandableListViewAdapter extends
		BaseExpandableListAdapter {
	private Context mContext;
	/**
	 * Group titles; their count is the group count.
	 */
	private ArrayList<String> mFatherList;
	/**
	 * Raw child lists, one per group at the same index; a null element inside one makes that child
	 * render as the placeholder row.
	 */
	private ArrayList<ArrayList> mChildList;
	/**
	 * Per-group header text, split on commas into up to three column titles, or null for no
	 * header; it needs an entry for every group index.
	 */
	private ArrayList<String> mChildTitleList;
	private LayoutInflater mInflater;
	private PriceNewStockFragment mFragment;
	/**
	 * The resources and colour lists are resolved once in the constructor and shared by every row
	 * this adapter binds.
	 */
	private Resources resource;
	private ColorStateList red;
	private ColorStateList green;
	private ColorStateList black;

	public PriceNewStockExpandableListViewAdapter(Context context,
			PriceNewStockFragment fragment, ArrayList<String> fatherList,
			ArrayList<ArrayList> childList, ArrayList<String> mchildTitleList) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mFatherList = fatherList;
		this.mChildList = childList;
		this.mChildTitleList = mchildTitleList;
		this.mFragment = fragment;
		resource = mContext.getResources();
		red = resource.getColorStateList(R.color.price_color9);
		green = resource.getColorStateList(R.color.price_color10);
		black = resource.getColorStateList(R.color.price_color41);
	}

	@Override
	public int getGroupCount() {
		return mFatherList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mChildList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mFatherList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mChildList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are only positions inside their group, so different groups repeat the same
		// ids, which fits hasStableIds returning false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Heights of the last group and child view bound, taken from getHeight at bind time, so a view
	 * that has not been laid out yet reports 0.
	 */
	public float groupHeight = 0f;
	public float childHeight = 0f;

	public float getGroupHeight() {
		return groupHeight;
	}

	private void setGroupHeight(float groupHeight) {
		this.groupHeight = groupHeight;
	}

	public float getChildHeight() {
		return childHeight;
	}

	private void setChildHeight(float childHeight) {
		this.childHeight = childHeight;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupView mGroupView;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.price_expandablelistview_group, null);
			mGroupView = new GroupView();
			mGroupView.title = (TextView) convertView
					.findViewById(R.id.tv_groupTitle);
			mGroupView.ico = (ImageView) convertView.findViewById(R.id.iv_ico);
			mGroupView.more = (ImageView) convertView
					.findViewById(R.id.iv_groupMore);
			mGroupView.top_line = convertView
					.findViewById(R.id.view_top_line);
			mGroupView.bottom_line = convertView
					.findViewById(R.id.view_bottom_line);
			convertView.setTag(mGroupView);


		} else {
			mGroupView = (GroupView) convertView.getTag();
		}

		// Both lines are reset first because a recycled view may still carry another group's
		// visibility.
		mGroupView.top_line.setVisibility(View.VISIBLE);
		mGroupView.bottom_line.setVisibility(View.VISIBLE);

		// The first group has no line above it.
		if (groupPosition == 0) {
			mGroupView.top_line.setVisibility(View.GONE);
		}

		String title = (String) getGroup(groupPosition);
		mGroupView.title.setText(title);
		// An expanded group with a header hides its bottom line, since the header row follows
		// directly; without a header the line stays.
		if (isExpanded) {
			mGroupView.ico.setBackgroundResource(R.drawable.expandable_open);
			if (mChildTitleList.get(groupPosition) != null) {
				mGroupView.bottom_line.setVisibility(View.GONE);
			}else{
				mGroupView.bottom_line.setVisibility(View.VISIBLE);
			}
		} else {
			mGroupView.ico.setBackgroundResource(R.drawable.expandable_close);
			// A collapsed group keeps its bottom line only if it is the last group; with 3 groups
			// only position 2 shows it.
			if (mFatherList.size() != (groupPosition + 1))
				mGroupView.bottom_line.setVisibility(View.GONE);
			else
				mGroupView.bottom_line.setVisibility(View.VISIBLE);
		}


		// A new listener is set on each bind so the click reports this call's groupPosition, not
		// the group the recycled view was first bound to.
		mGroupView.more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mFragment.groupGetMoreItem(groupPosition);
			}
		});

		setGroupHeight(convertView.getHeight());
		return convertView;
	}

	private class GroupView {
		public TextView title;
		public ImageView ico;
		public ImageView more;
		public View top_line;
		public View bottom_line;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildView mChildView;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.price_expandablelistview_child, null);
			mChildView = new ChildView();
			mChildView.line_item = (LinearLayout) convertView
					.findViewById(R.id.ll_expandable_line_item);
			mChildView.name = (TextView) convertView
					.findViewById(R.id.tv_child_col1);
			mChildView.code = (TextView) convertView
					.findViewById(R.id.tv_child_col1_1);
			mChildView.price = (TextView) convertView
					.findViewById(R.id.tv_child_col2);
			mChildView.dateOrPercent = (TextView) convertView
					.findViewById(R.id.tv_child_col3);
			mChildView.title_item = (LinearLayout) convertView
					.findViewById(R.id.ll_title);
			mChildView.title1 = (TextView) convertView
					.findViewById(R.id.tv_child_title1);
			mChildView.title2 = (TextView) convertView
					.findViewById(R.id.tv_child_title2);
			mChildView.title3 = (TextView) convertView
					.findViewById(R.id.tv_child_title3);
			mChildView.none_item = (LinearLayout) convertView
					.findViewById(R.id.ll_expandable_none_item);
			convertView.setTag(mChildView);
		} else {
			mChildView = (ChildView) convertView.getTag();
		}
		// Clears the four data cells first so a recycled row never shows another stock's values
		// where the setters below leave a cell untouched.
		resetViewCache(mChildView);

		// A null child shows only the placeholder row and skips both the header and the data.
		if (getChild(groupPosition, childPosition) == null) {
			mChildView.line_item.setVisibility(View.GONE);
			mChildView.title_item.setVisibility(View.GONE);
			mChildView.none_item.setVisibility(View.VISIBLE);
		} else {
			mChildView.none_item.setVisibility(View.GONE);
			mChildView.line_item.setVisibility(View.VISIBLE);
			// Only the first child of a group carries the header row.
			if (childPosition == 0
					&& mChildTitleList.get(groupPosition) != null) {
				mChildView.title_item.setVisibility(View.VISIBLE);

				setViewTitle(mChildView, groupPosition);
			} else {
				mChildView.title_item.setVisibility(View.GONE);
			}
			// Non-null children are cast to PriceInfo here, so any other element type throws
			// ClassCastException.
			setPriceViewContent(mChildView, groupPosition, childPosition);
			setChildHeight(convertView.getHeight());
		}
		return convertView;
	}

	private void setViewTitle(ChildView mChildView, int groupPosition) {
		// Each title is set in its own try, so a short header such as "Name,Price" still fills the
		// first two and only logs the missing third, which keeps its earlier text.
		String[] mList = mChildTitleList.get(groupPosition).split(",");
		try{
			mChildView.title1.setText(mList[0]);
		}catch(Exception e){
			Log.e("price", e.getMessage());
		}
		try{
			mChildView.title2.setText(mList[1]);
		}catch(Exception e){
			Log.e("price", e.getMessage());
		}
		try{
			mChildView.title3.setText(mList[2]);
		}catch(Exception e){
			Log.e("price", e.getMessage());
		}
	}

	private void resetViewCache(ChildView mChildView) {
		mChildView.name.setText("--");
		mChildView.code.setText("--");
		mChildView.price.setText("--");
		mChildView.dateOrPercent.setText("--");
	}

	/**
	 * Binds a NewStockInfo child with abbreviation, apply code, issue price and online start date;
	 * the colours are fixed, with the price in the zero colour and the date in the positive one.
	 */
	private void setCalenderViewContent(ChildView mChildView, int groupPosition,
			int childPosition) {
		NewStockInfo mStockInfo = (NewStockInfo) getChild(groupPosition,
				childPosition);


		mChildView.name.setText(mStockInfo.getIssuenameabbr_online());
		mChildView.code.setText(mStockInfo.getApplycodeonline());

		mChildView.price.setText(mStockInfo.getIssueprice());
		mChildView.dateOrPercent.setText(mStockInfo.getOnlinestartdate());
		ModifyTextColor(mChildView.price, 0d);
		ModifyTextColor(mChildView.dateOrPercent, 1d);
	}

	private void setPriceViewContent(ChildView mChildView, int groupPosition,
			int childPosition) {
		PriceInfo priceinfo = ((PriceInfo) getChild(groupPosition, childPosition));


		mChildView.name.setText(priceinfo.getName());
		mChildView.code.setText(priceinfo.getCode());
		// Number formatting depends on the instrument type through Utility.
		mChildView.price.setText(Utility.formatNumAccordingToType(
				priceinfo.getType(), priceinfo.getNow()));
		// The rise since listing takes its sign and colour from itself, the price from today's
		// change. For example, 0.0123 with up < 0 gives a red "+1.23%" beside a green price.
		mChildView.dateOrPercent.setText(ModifyText(
				priceinfo.getUpAccumulativeTotal(),
				StringNumTurnToPercent("" + priceinfo.getUpAccumulativeTotal())));
		ModifyTextColor(mChildView.price, priceinfo.getUp());
		ModifyTextColor(mChildView.dateOrPercent, priceinfo.getUpAccumulativeTotal());
	}

	/**
	 * When the text contains "+" or "-", its first character is dropped and a sign is then
	 * prefixed from type: type -0.05 with "-5.00%" becomes "5.00%" and then "-5.00%", while type 0
	 * leaves the text unsigned.
	 */
	private String ModifyText(double type, String showtext) {
		try {
			if (showtext.indexOf("+") != -1 || showtext.indexOf("-") != -1)
				showtext = showtext.substring(1);
			if (type > 0)
				showtext = "+" + showtext;
			else if (type < 0)
				showtext = "-" + showtext;
		} catch (Exception e) {

		}
		return showtext;
	}

	/**
	 * Parses the string, multiplies by 100 and formats it to two decimals, so "0.0123" becomes
	 * "1.23%"; text that fails to parse counts as 0 and gives "0.00%".
	 */
	private String StringNumTurnToPercent(String num_str) {
		double num_db = 0.0;
		try {
			num_db = Double.parseDouble(num_str);
		} catch (Exception e) {
		}
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(num_db * 100d) + "%";
	}

	/**
	 * Positive values use the red list, negative the green list, and zero or NaN the black list.
	 */
	private void ModifyTextColor(TextView text, Double var) {
		try {
			if (var > 0) {
				text.setTextColor(red);
			} else if (var < 0) {
				text.setTextColor(green);
			} else {
				text.setTextColor(black);
			}
		} catch (NumberFormatException e) {
		}
	}

	private class ChildView {
		public TextView name;
		public TextView code;
		public TextView price;
		public TextView dateOrPercent;
		public TextView title1;
		public TextView title2;
		public TextView title3;
		public LinearLayout title_item;
		public LinearLayout line_item;
		public LinearLayout none_item;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Every child can be selected, including placeholder rows.
		return true;
	}

}
