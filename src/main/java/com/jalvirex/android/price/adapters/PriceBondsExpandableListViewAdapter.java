/*
 * Feeds an ExpandableListView with bond quotes: each group is a title from the father list, and
 * its children are the BondsInfo entries at the same index in the child list, with a null entry
 * drawn as a no-data row. The header string at the same index in the child-title list, when
 * non-null, is split on commas into three column headers shown above the first child. getGroupView
 * and getChildView reuse recycled rows through a tag holder and record the height of the row they
 * return for getGroupHeight and getChildHeight. Tapping a group's more icon hands the group index
 * back to the fragment.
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
import com.jalvirex.android.price.beans.BondsInfo;
import com.jalvirex.android.price.fragments.PriceBondFragment;
import com.jalvirex.android.price.utils.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PriceBondsExpandableListViewAdapter extends BaseExpandableListAdapter{

	private Context mContext;
	//组标题内容
	private ArrayList<String> mFatherList;
	//组标题内容里面的子列表
	private ArrayList<ArrayList<BondsInfo>> mChildList;
	
	//子列表title的ArrayList
	private ArrayList<String> mChildTitleList;

	//加载视图使用的inflater
	private LayoutInflater mInflater;
	private PriceBondFragment mFragment;
		
	/**
	 * Public, and also read through the getters; stays 0 until a returned row has been laid out,
	 * because getHeight() of a freshly inflated view is 0.
	 */
	public float mGroupHeight = 0;
	public float mChildHeight = 0;
	
	/**
	 * 构造方法：传入context对象
	 * @param context
	 */
	public PriceBondsExpandableListViewAdapter(Context context,PriceBondFragment fragment, ArrayList<String> fatherList, ArrayList<ArrayList<BondsInfo>> childList, ArrayList<String> mchildTitleList)
	{
		// The three lists are stored as passed, not copied, so every later bind reads the caller's
		// current contents; mChildList and mChildTitleList need an entry for each group index,
		// since both are read by groupPosition.
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.mFatherList = fatherList;
		this.mChildList = childList;
		this.mChildTitleList = mchildTitleList;
		this.mFragment = fragment;

		// Colours are looked up once here and reused for every row: mRed for a rise, mGreen for a
		// fall, mBlack for no change.
		mResource=mContext.getResources();
		mRed=mResource.getColorStateList(R.color.price_color9);
		mGreen=mResource.getColorStateList(R.color.price_color10);
		mBlack=mResource.getColorStateList(R.color.price_color41);
	}
	
	private ColorStateList mRed;
	private ColorStateList mGreen;
	private ColorStateList mBlack;
	private Resources mResource;
	
	@Override
	public int getGroupCount() {
		return mFatherList.size();
	}

	

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws IndexOutOfBoundsException if mChildList holds fewer inner lists than mFatherList
		// holds titles.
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
		// Ids are plain positions, so a child id is unique only within its group; this is why
		// hasStableIds reports false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	public float getGroupHeight() {
		return mGroupHeight;
	}

	private void setGroupHeight(float groupHeight) {
		mGroupHeight = groupHeight;
	}

	public float getChildHeight() {
		return mChildHeight;
	}

	private void setChildHeight(float childHeight) {
		mChildHeight = childHeight;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {	
		GroupView mGroupView = null;
		
		//convertView拥有inflate的布局，须记住想要缓存的布局view
		if (convertView == null) {
			mGroupView = new GroupView();
			//加载视图布局，
			convertView = mInflater.inflate(R.layout.price_expandablelistview_group,null);
			
			//分别获取视图中对应btn和title
			mGroupView.title = (TextView)convertView.findViewById(R.id.tv_groupTitle);
			mGroupView.ico = (ImageView)convertView.findViewById(R.id.iv_ico);
			mGroupView.more = (ImageView)convertView.findViewById(R.id.iv_groupMore);
			mGroupView.top_line = convertView.findViewById(R.id.view_top_line);
			mGroupView.bottom_line = convertView.findViewById(R.id.view_bottom_line);
			
			//用tag记住实例化的group控件
			convertView.setTag(mGroupView);
		} else {
			//根据tag找回View对象，通过groupView直接取出对应的控件
			mGroupView = (GroupView) convertView.getTag();
		}

		//view_top_line和bottom_line两个view默认是显示的，第一条group不显示顶部分割线
		mGroupView.top_line.setVisibility(View.VISIBLE);
		mGroupView.bottom_line.setVisibility(View.VISIBLE);
        // The first group has nothing above it, so its top divider is hidden after both lines were
        // reset to visible for the recycled row.
        if (groupPosition == 0) {
            mGroupView.top_line.setVisibility(View.GONE);
        }
		
		String title = (String) getGroup(groupPosition);
		mGroupView.title.setText(title);
		
		//根据展开状态设置图标和底部分割线
		if (isExpanded) {
			mGroupView.ico.setBackgroundResource(R.drawable.expandable_open);
			
			// Expanded: when the group has a header row, that row follows directly, so the group's
			// bottom divider is hidden; without a header it stays visible.
			if(mChildTitleList.get(groupPosition) != null){
				mGroupView.bottom_line.setVisibility(View.GONE);
			}else {
				mGroupView.bottom_line.setVisibility(View.VISIBLE);
			}
		}else {
			mGroupView.ico.setBackgroundResource(R.drawable.expandable_close);
			// Collapsed: only the last group keeps its bottom divider; with 3 groups only
			// groupPosition 2 shows it, while the others are followed by the next group's top
			// line.
			if(mFatherList.size() != (groupPosition+1)){
				mGroupView.bottom_line.setVisibility(View.GONE);
			}else {
				mGroupView.bottom_line.setVisibility(View.VISIBLE);
			}
		}
		
		//为more按钮设置监听事件，点击时交给fragment处理
		mGroupView.more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new listener is set on every bind, so a recycled row always reports the
				// groupPosition it currently shows.
				mFragment.groupGetMoreItem(groupPosition);
			}
		});
		
		// For a row inflated in this call the height is still 0; a recycled row reports its height
		// from the earlier layout pass.
		setGroupHeight(convertView.getHeight());
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,	boolean isLastChild, View convertView, ViewGroup parent) {
		ChildView mChildView = null;
		
		//convertView拥有inflate的布局，须记住想要缓存的布局view
		if (convertView == null) {
			mChildView = new ChildView();
			//加载视图布局，
			convertView = mInflater.inflate(R.layout.price_expandablelistview_child, null);
			mChildView.line_item = (LinearLayout)convertView.findViewById(R.id.ll_expandable_line_item);
			mChildView.name=(TextView)convertView.findViewById(R.id.tv_child_col1);
			mChildView.code=(TextView)convertView.findViewById(R.id.tv_child_col1_1);
			mChildView.price=(TextView)convertView.findViewById(R.id.tv_child_col2);
			mChildView.percent=(TextView)convertView.findViewById(R.id.tv_child_col3);
			
			mChildView.title_item = (LinearLayout) convertView.findViewById(R.id.ll_title);
			mChildView.nametitle=(TextView)convertView.findViewById(R.id.tv_child_title1);
			mChildView.pricetitle=(TextView)convertView.findViewById(R.id.tv_child_title2);
			mChildView.percenttitle=(TextView)convertView.findViewById(R.id.tv_child_title3);
			
			mChildView.none_item = (LinearLayout)convertView.findViewById(R.id.ll_expandable_none_item);
			
			//用tag记住实例化的child控件
			convertView.setTag(mChildView);
		} else {
			//根据tag找回View对象，通过groupView直接取出对应的控件
			mChildView = (ChildView) convertView.getTag();
		}
		// Runs before the null check so a recycled row never keeps the previous bond's name, code,
		// price or percent.
		resetViewCache(mChildView);
		//根据数据来判定显示none_item还是正常的数据item
        if (getChild(groupPosition, childPosition) == null) {
            // A null child returns here, before setChildHeight, so no-data rows never update
            // mChildHeight.
            mChildView.line_item.setVisibility(View.GONE);
            mChildView.title_item.setVisibility(View.GONE);
            mChildView.none_item.setVisibility(View.VISIBLE);
            return convertView;
        }else {
            //此条目为不为空的条目时，对应none_item时不需要显示的
            mChildView.none_item.setVisibility(View.GONE);
            mChildView.line_item.setVisibility(View.VISIBLE);
            
            //判断是否显示title
            if ((childPosition == 0) && (mChildTitleList.get(groupPosition) != null)) {
                // The header appears only above child 0 and only when the group has a header
                // string.
                mChildView.title_item.setVisibility(View.VISIBLE);
                setViewTitle(mChildView, groupPosition);
            }else {
                mChildView.title_item.setVisibility(View.GONE);
            }
            
            setViewContent(mChildView, groupPosition, childPosition);
        }

		setChildHeight(convertView.getHeight());
		
		return convertView;
	}
	
	private void setViewTitle(ChildView mchildView,int groupPosition){
		// A header such as "Name,Price,Change" fills the three title views in order; with fewer
		// pieces the missing indexes throw, are logged, and leave those views with their previous
		// text. getChildView calls this only for a non-null header.
		String[] title = mChildTitleList.get(groupPosition).split(",");
		try
		{
			mchildView.nametitle.setText(title[0]);
		}catch(Exception e){Log.e("price", e.getMessage());}
		try
		{
			mchildView.pricetitle.setText(title[1]);
		}catch(Exception e){Log.e("price", e.getMessage());}
		try
		{
			mchildView.percenttitle.setText(title[2]);
		}catch(Exception e){Log.e("price", e.getMessage());}
	}
	
	private void setViewContent(ChildView mchildView,int groupPosition, int childPosition){
		BondsInfo bondsinfo = (BondsInfo)getChild(groupPosition, childPosition);
		
		mchildView.name.setText(bondsinfo.getName());
		mchildView.code.setText(bondsinfo.getCode());
		
		// The number format is chosen by the bond's type.
		mchildView.price.setText(Utility.formatNumAccordingToType(bondsinfo.getType(),bondsinfo.getNow()));
		// Both the price colour and the percent sign follow the sign of getUps_and_downs(). A
		// value that does not parse is treated as 0, so it shows as no change.
		double upsAndDowns = 0;
		try {
			upsAndDowns = Double.parseDouble(bondsinfo.getUps_and_downs());
		} catch (NumberFormatException e) {}
		ModifyTextColor(mchildView.price, upsAndDowns);
		
		// E.g. uporyield "0.0123" becomes "1.23%", and with upsAndDowns -0.2 ModifyText prefixes
		// it to give "-1.23%".
		mchildView.percent.setText(ModifyText(upsAndDowns, StringNumTurnToPercent(bondsinfo.getUporyield())));
		ModifyTextColor(mchildView.percent, upsAndDowns);
	}
	
	//当滑动到某条group，再切换数据时，view会复用，为了保证没有覆盖数据时不显示新内容时显示上次的数据
	private void resetViewCache(ChildView mchildView){
		mchildView.name.setText("--");
		mchildView.code.setText("--");
		mchildView.price.setText("--");
		mchildView.percent.setText("--");
	}
	
	/**
	 * If the text contains "+" or "-", its first character is dropped as the old sign, then a sign
	 * from type is prepended, none for 0; so type 0 with "-1.23%" gives "1.23%". A null text makes
	 * indexOf throw, the catch swallows it, and null comes back.
	 */
	private String ModifyText(double type,String showtext){
		try {
			if(showtext.indexOf("+")!= -1 ||showtext.indexOf("-")!= -1){
				showtext = showtext.substring(1);
			}
			if(type > 0){
				showtext = "+" + showtext;
			}else if(type<0){
				showtext = "-" + showtext;
			}
		} catch (Exception e) {}
		
		return showtext;
	}
	/**
	 * Sign of up picks the colour: positive mRed, negative mGreen, zero mBlack.
	 */
	private void ModifyTextColor(TextView tv,Double up) {
		try {
			if (up > 0) {
				tv.setTextColor(mRed);
			} else if (up < 0) {
				tv.setTextColor(mGreen);
			} else {
				tv.setTextColor(mBlack);
			}
		} catch (NumberFormatException e) {}
	}
	/**
	 * Unparseable or null input counts as 0, giving "0.00%"; otherwise the fraction is multiplied
	 * by 100 and rounded to two decimals, e.g. "0.05678" gives "5.68%".
	 */
	private String StringNumTurnToPercent(String num_str){
		double num_db=0;
		try {
			num_db=Double.parseDouble(num_str);
		} catch (Exception e) {}
		//按2位小数显示数据
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(num_db*100)+"%";
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	

	/** 组件的缓存控制句柄 */
	private class GroupView {
		/**
		 * Holder kept in the row's tag so findViewById runs only when a group row is first
		 * inflated.
		 */
		public TextView title;
		public ImageView ico;
		public ImageView more;
		public View top_line;
		public View bottom_line;
	}

	
	private class ChildView {
		public LinearLayout title_item;//title item的layout
		public LinearLayout line_item;//数据行的layout
		public LinearLayout none_item;//无数据时显示的layout
		
		/**
		 * Data-row views, blanked to "--" by resetViewCache before every bind.
		 */
		public TextView name;
		public TextView code;
		public TextView price;
		public TextView percent;
		
		/**
		 * Header-row views, filled by setViewTitle from the group's comma-separated header.
		 */
		public TextView nametitle;
		public TextView pricetitle;
		public TextView percenttitle;
	}


}
