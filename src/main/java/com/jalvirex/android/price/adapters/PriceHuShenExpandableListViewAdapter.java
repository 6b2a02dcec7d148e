/*
 * Backs the market overview's expandable list. Each group title in the father list has a parallel
 * children list and an optional comma-separated column title, all indexed by group position. Group
 * 0 hides its own header row and shows a grid of index tiles, fed through setHeadGridViewList.
 * Group 1 always renders one child that holds a grid of plate items. The other groups render one
 * quote row per child, built from either PriceInfo or MoneyFlowDirectionInfo. Row clicks open
 * StockFragmentActivity, the group "more" icon calls back into the fragment, and the heights of
 * the last bound group and child rows are kept in public fields.
 */
package com.jalvirex.android.price.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.PriceFragmentActivity;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.beans.MoneyFlowDirectionInfo;
import com.jalvirex.android.price.beans.PlateInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.fragments.PriceHuShenFragment;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PriceHuShenExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * 上下文，用于传递时候其他activity,传一个布局对象
     */
    private PriceFragmentActivity mContext;

    /**
     * Receives groupGetMoreItem(groupPosition) when a group's "more" icon is tapped.
     */
    private PriceHuShenFragment mFragment;

    private LayoutInflater mInflater;

    /**
     * 父列表List
     */
    private ArrayList<String> mFatherList;

    /**
     * 子列表List
     */
    private ArrayList<ArrayList> mChildList;

    /**
     * 子列表 标题 List
     */
    private ArrayList<String> mChildTitleList;

    /**
     * A single list shared with mGridViewAdapter. getChildView refills it from group 1's children
     * each time that child is bound, so the grid adapter always reads this same list.
     */
    private ArrayList<PlateInfo> mGridList;

    /**
     * The list handed to mHeadGridViewAdapter. setHeadGridViewList replaces its contents in place,
     * so the adapter keeps the same reference.
     */
    private List<PriceInfo> mHeadGridList;

    private Resources mResource;

    /**
     * Text colours resolved once here and reused by ModifyColor: red for a positive value, green
     * for a negative one, black otherwise.
     */
    private ColorStateList red;

    private ColorStateList green;

    private ColorStateList black;

    /**
     * One grid adapter instance is attached to every inflated child grid, so all of them display
     * the same mGridList.
     */
    private PriceHuShenExpandableGridViewAdapter mGridViewAdapter;

    /**
     * Attached to the header grid of group 0's view when that view is first inflated.
     */
    private PriceHuShenGridViewAdapter mHeadGridViewAdapter = null;

    /**
     * 构造函数，初始化
     *
     * @param context        上下文
     * @param fragment       碎片
     * @param fatherList     父列表List
     * @param childList      子列表List
     * @param mchildTitleList 子列 标题 List
     */
    public PriceHuShenExpandableListViewAdapter(PriceFragmentActivity context, PriceHuShenFragment fragment,
                                                ArrayList<String> fatherList, ArrayList<ArrayList> childList, ArrayList<String> mchildTitleList) {
        this.mContext = context;
        this.mFragment = fragment;
        this.mInflater = LayoutInflater.from(mContext);
        this.mFatherList = fatherList;
        this.mChildList = childList;
        this.mChildTitleList = mchildTitleList;
        mGridList = new ArrayList<PlateInfo>();
        mHeadGridList = new ArrayList<PriceInfo>();
        mResource = this.mContext.getResources();
        red = mResource.getColorStateList(R.color.price_color9);
        green = mResource.getColorStateList(R.color.price_color10);
        black = mResource.getColorStateList(R.color.price_color41);

        mGridViewAdapter = new PriceHuShenExpandableGridViewAdapter(mContext, mGridList);
        mHeadGridViewAdapter = new PriceHuShenGridViewAdapter(context, mHeadGridList);

    }

    /**
     * Copies the caller's items into mHeadGridList instead of keeping the caller's list, then
     * notifies the header grid. Later changes to the caller's list do not reach the tiles until
     * this is called again.
     */
    public void setHeadGridViewList(List<PriceInfo> list) {
        mHeadGridList.clear();
        mHeadGridList.addAll(list);
        mHeadGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * 获取组数量
     *
     * @return int 组数量
     */
    public int getGroupCount() {
        return this.mFatherList.size();
    }

    /**
     * 获取子数量
     *
     * @param groupPosition 组的id
     * @return int 子数量，板块指数组固定为1
     */
    @Override
    public int getChildrenCount(final int groupPosition) {
        // Group 1 always reports one child, the row that hosts the plate grid, whatever its list
        // size. That row still reads getChild(1, 0), so group 1's list needs at least one element.
        // Every other group reports its own list size, so those mChildList entries must be
        // non-null.
        return groupPosition != 1 ? this.mChildList.get(groupPosition).size() : 1;
    }

    /**
     * 获取组
     *
     * @param groupPosition 组的id
     * @return Object 父列表元素
     */
    @Override
    public Object getGroup(int groupPosition) {
        return this.mFatherList.get(groupPosition);
    }

    /**
     * 获取孩子
     *
     * @param groupPosition 父id
     * @param childPosition 子id
     * @return Object 子列表元素，可能为null
     */
    public Object getChild(int groupPosition, int childPosition) {
        // Returns elements as stored. A null element makes getChildView show the empty placeholder
        // layout instead of a quote.
        return this.mChildList.get(groupPosition).get(childPosition);
    }

    /**
     * 获取组的id
     *
     * @param groupPosition 组的id
     * @return long 父id
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is consistent with hasStableIds returning false.
        return groupPosition;
    }

    /**
     * 获取孩子的id
     *
     * @param groupPosition 父id
     * @param childPosition 子id
     * @return long 子id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 指示子ID和组ID在基础数据中是否是稳定的
     *
     * @return boolean 是否稳定
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Holds convertView.getHeight() from the latest getGroupView call. A view inflated in that
     * same call has not been laid out yet and reports 0.
     */
    public float groupHeight = 0;

    public float getGroupHeight() {
        return groupHeight;
    }

    private void setGroupHeight(float groupHeight) {
        this.groupHeight = groupHeight;
    }

    /**
     * Set from the latest quote-row bind and reset to 0 whenever the group 1 grid child is bound.
     */
    public float childHeight = 0;

    public float getChildHeight() {
        return childHeight;
    }

    private void setChildHeight(float childHeight) {
        this.childHeight = childHeight;
    }

    /**
     * 获取组的显示视图
     *
     * @param groupPosition 父id
     * @param isExpanded    是否打开
     * @param convertView   View convertView
     * @param parent        ViewGroup parent
     * @return View 返回父列表的视图
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //先从缓存中读，如果没有那再创建
        GroupView mGroupView;
        // The view holder is built and stored as the tag once per inflated view. The header grid
        // adapter is attached only at this point.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.price_expandablelistview_group, null);
            mGroupView = new GroupView();
            mGroupView.title = (TextView) convertView.findViewById(R.id.tv_groupTitle);
            mGroupView.ico = (ImageView) convertView.findViewById(R.id.iv_ico);
            mGroupView.more = (ImageView) convertView.findViewById(R.id.iv_groupMore);
            mGroupView.top_line = convertView.findViewById(R.id.view_top_line);
            mGroupView.bottom_line = convertView.findViewById(R.id.view_bottom_line);
            mGroupView.group_item = (RelativeLayout) convertView.findViewById(R.id.fl_expandable_group_item);
            mGroupView.head_gridview = (CustomGridView) convertView.findViewById(R.id.hushenfragment_gridview_head);
            mGroupView.head_gridview.setAdapter(mHeadGridViewAdapter);
            convertView.setTag(mGroupView);
        } else {
            mGroupView = (GroupView) convertView.getTag();
        }
        // Both divider lines are reset to visible first because a recycled view may still carry
        // another group's state. setGroupContent then decides the bottom line.
        mGroupView.top_line.setVisibility(View.VISIBLE);
        mGroupView.bottom_line.setVisibility(View.VISIBLE);
        // Group 0 shows only the header index grid, with its title row and both lines hidden. All
        // other groups hide that grid.
        if (groupPosition == 0) {
            mGroupView.head_gridview.setVisibility(View.VISIBLE);
            mGroupView.top_line.setVisibility(View.GONE);
            mGroupView.bottom_line.setVisibility(View.GONE);
            mGroupView.group_item.setVisibility(View.GONE);
        } else {
            mGroupView.head_gridview.setVisibility(View.GONE);
            mGroupView.group_item.setVisibility(View.VISIBLE);
            setGroupContent(mGroupView, groupPosition, isExpanded);
        }

        //记录组视图高度
        setGroupHeight(convertView.getHeight());
        return convertView;
    }

    /**
     * 设置组的内容
     *
     * @param mgroupView    GroupView
     * @param groupPosition 组id
     * @param isExpanded    是否打开
     */
    public void setGroupContent(GroupView mgroupView, final int groupPosition, boolean isExpanded) {
        String title = (String) getGroup(groupPosition); // 获取组标题
        mgroupView.title.setText(title); // 显示组标题
        // When expanded, the bottom line is hidden if the group has a column title, because child
        // 0 will then show the title row. When collapsed, only the last group keeps the line: with
        // 5 groups, only position 4 shows it.
        if (isExpanded) {
            mgroupView.ico.setBackgroundResource(R.drawable.expandable_open);
            if (mChildTitleList.get(groupPosition) != null) {
                mgroupView.bottom_line.setVisibility(View.GONE);
            } else {
                mgroupView.bottom_line.setVisibility(View.VISIBLE);
            }
        } else {
            mgroupView.ico.setBackgroundResource(R.drawable.expandable_close);
            if (mFatherList.size() != groupPosition + 1) {
                mgroupView.bottom_line.setVisibility(View.GONE);
            } else {
                mgroupView.bottom_line.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on every bind so the captured groupPosition matches the group this
        // recycled view now shows.
        mgroupView.more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mFragment.groupGetMoreItem(groupPosition);
            }
        });
    }

    /**
     * 获取孩子显示视图
     *
     * @param groupPosition 组id
     * @param childPosition 子id
     * @param convertView   View convertView
     * @param parent        ViewGroup parent
     * @return View 返回子列表的视图
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildView mChildView;
        // Same holder pattern as the group view. Every child grid gets the shared
        // mGridViewAdapter.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.price_expandablelistview_hushen_child, null);
            mChildView = new ChildView();
            mChildView.line_item = (LinearLayout) convertView.findViewById(R.id.ll_hushen_expandable_line_item);
            mChildView.name = (TextView) convertView.findViewById(R.id.tv_child_col1);
            mChildView.code = (TextView) convertView.findViewById(R.id.tv_child_col1_1);
            mChildView.price = (TextView) convertView.findViewById(R.id.tv_child_col2);
            mChildView.percent = (TextView) convertView.findViewById(R.id.tv_child_col3);
            mChildView.grid_item = (LinearLayout) convertView.findViewById(R.id.ll_hushen_expandable_grid_item);
            mChildView.gridview = (CustomGridView) convertView.findViewById(R.id.hushenfragment_gridview_expandable);
            mChildView.none_item = (LinearLayout) convertView.findViewById(R.id.ll_hushen_expandable_none_item);
            mChildView.title_item = (LinearLayout) convertView.findViewById(R.id.ll_title);
            mChildView.title1 = (TextView) convertView.findViewById(R.id.tv_child_title1);
            mChildView.title2 = (TextView) convertView.findViewById(R.id.tv_child_title2);
            mChildView.title3 = (TextView) convertView.findViewById(R.id.tv_child_title3);
            mChildView.gridview.setAdapter(mGridViewAdapter); // 绑定子gridview
            convertView.setTag(mChildView);
        } else {
            mChildView = (ChildView) convertView.getTag();
        }
        // Recycled rows may still show another stock, so text is reset to "--" before the branches
        // below. Fields that ModifyText leaves unset keep this placeholder.
        resetViewCache(mChildView);//重置视图缓存区域
        // The null check runs before the group test, so a null child in group 1 shows the
        // placeholder rather than the grid.
        if (getChild(groupPosition, childPosition) == null) {
            //如果子实体为空的话，就显示为一个无板块指数的布局
            mChildView.line_item.setVisibility(View.GONE);
            mChildView.grid_item.setVisibility(View.GONE);
            mChildView.title_item.setVisibility(View.GONE);
            mChildView.none_item.setVisibility(View.VISIBLE);
        } else if (groupPosition == 1) {
            //板块指数
            mChildView.line_item.setVisibility(View.GONE);
            mChildView.none_item.setVisibility(View.GONE);
            mChildView.title_item.setVisibility(View.GONE);
            mChildView.grid_item.setVisibility(View.VISIBLE);
            // All of group 1's list is copied into the shared grid list on each bind. For example,
            // 12 plates produce one child row containing a 12-cell grid.
            mGridList.clear();
            mGridList.addAll(mChildList.get(1));
            mGridViewAdapter.notifyDataSetChanged(); // 通知数据发生改变
            setChildHeight(0);

        } else {
            // Only the first child of a group that has a column title shows the title row, so the
            // titles sit above the first quote.
            if (childPosition == 0 && mChildTitleList.get(groupPosition) != null) {
                //是列表，并且他有标题
                mChildView.title_item.setVisibility(View.VISIBLE);
                setViewTitle(mChildView, groupPosition);
            } else {
                mChildView.title_item.setVisibility(View.GONE);
            }
            mChildView.line_item.setVisibility(View.VISIBLE);
            mChildView.grid_item.setVisibility(View.GONE);
            mChildView.none_item.setVisibility(View.GONE);
            setViewContent(mChildView, groupPosition, childPosition);
            // The listener re-reads the child at click time. A PriceInfo or MoneyFlowDirectionInfo
            // child fills name, code, market and type. Any other type leaves those extras unset,
            // while PRICE_TYPE is always "PRICE_TYPE_GEGU".
            mChildView.line_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StockFragmentActivity.class);
                    if (getChild(groupPosition, childPosition) instanceof PriceInfo) {
                        PriceInfo priceinfo = (PriceInfo) getChild(groupPosition, childPosition);
                        intent.putExtra("name", priceinfo.getName());
                        intent.putExtra("code", priceinfo.getCode());
                        intent.putExtra("market", priceinfo.getMarket());
                        intent.putExtra("type", priceinfo.getType());
                    } else if (getChild(groupPosition, childPosition) instanceof MoneyFlowDirectionInfo) {
                        MoneyFlowDirectionInfo moneyinfo = (MoneyFlowDirectionInfo) getChild(groupPosition, childPosition);
                        intent.putExtra("name", moneyinfo.getStockname());
                        intent.putExtra("code", moneyinfo.getStockcode());
                        intent.putExtra("market", moneyinfo.getMarket());
                        intent.putExtra("type", moneyinfo.getStktype());
                    }
                    intent.putExtra("PRICE_TYPE", "PRICE_TYPE_GEGU");
                    mContext.startActivity(intent);
                }
            });
            setChildHeight(convertView.getHeight());
        }
        return convertView;
    }

    /**
     * 设置视图缓存
     *
     * @param mChildView 复原一个新视图
     */
    private void resetViewCache(ChildView mChildView) {
        mChildView.name.setText("--");
        mChildView.code.setText("--");
        mChildView.price.setText("--");
        mChildView.percent.setText("--");
    }

    /**
     * Splits the group's title on commas and fills up to three columns. Each column is set in its
     * own try block, so a title such as "A,B" still fills the first two columns, logs the missing
     * index, and leaves title3 with whatever text it already had.
     */
    private void setViewTitle(ChildView mChildView, int groupPosition) {
        String[] title = mChildTitleList.get(groupPosition).split(",");
        try {
            mChildView.title1.setText(title[0]);
        } catch (Exception e) {
            Log.e("price", e.getMessage());
        }
        try {
            mChildView.title2.setText(title[1]);
        } catch (Exception e) {
            Log.e("price", e.getMessage());
        }
        try {
            mChildView.title3.setText(title[2]);
        } catch (Exception e) {
            Log.e("price", e.getMessage());
        }
    }

    /**
     * 设置视图缓存内容
     *
     * @param mChildView 复原一个新视图
     */
    private void setViewContent(ChildView mChildView, int groupPosition, int childPosition) {
        // PriceInfo rows show the price and the change percent. Group 6 instead shows getHsl as a
        // percent in black, whatever its sign.
        if (getChild(groupPosition, childPosition) instanceof PriceInfo) {
            PriceInfo priceinfo = (PriceInfo) getChild(groupPosition, childPosition);
            mChildView.name.setText(priceinfo.getName());
            mChildView.code.setText(priceinfo.getCode());
            mChildView.price
                    .setText(Utility.formatNumAccordingToType(priceinfo.getType(), priceinfo.getNow()));
            ModifyColor(mChildView.price, priceinfo.getUp());
            if (groupPosition == 6) {
                mChildView.percent.setText(StringNumTurnToPercent("" + priceinfo.getHsl()));
                mChildView.percent.setTextColor(black);
            } else {
                // The sign and colour of the percent come from getUp, not from the percent value
                // itself.
                ModifyText(mChildView.percent, priceinfo.getUp(), StringNumTurnToPercent("" + priceinfo.getUppercent()));
                ModifyColor(mChildView.percent, priceinfo.getUp());
            }
        } else if (getChild(groupPosition, childPosition) instanceof MoneyFlowDirectionInfo) {
            // Money-flow rows put the formatted net flow in the last column, coloured by the
            // flow's own sign rather than by the price change.
            MoneyFlowDirectionInfo moneyinfo = (MoneyFlowDirectionInfo) getChild(groupPosition, childPosition);
            mChildView.name.setText(moneyinfo.getStockname());
            mChildView.code.setText(moneyinfo.getStockcode());
            mChildView.price
                    .setText(Utility.formatNumAccordingToType(moneyinfo.getStktype(), moneyinfo.getNow()));
            ModifyColor(mChildView.price, moneyinfo.getUp());
            mChildView.percent.setText(MillionToHundredMillion(moneyinfo.getNet_money_flow()));
            ModifyColor(mChildView.percent, moneyinfo.getNet_money_flow());
        }
    }

    /**
     * If the text contains '+' or '-', its first character is dropped, then the sign of num is
     * prefixed. For example, num -0.3 with "-1.20%" gives "-1.20%", and num 0.3 with "1.20%" gives
     * "+1.20%". When num is 0 or NaN nothing is written, so the field keeps "--". A null string is
     * caught and also shows "--".
     */
    private void ModifyText(TextView textview, double num, String string) {
        try {
            if (string.indexOf("+") != -1 || string.indexOf("-") != -1) {
                string = string.substring(1);
            }
            if (num > 0) {
                textview.setText("+" + string);
            } else if (num < 0) {
                textview.setText("-" + string);
            }
        } catch (Exception e) {
            textview.setText("--");
        }
    }

    /**
     * Zero and NaN both fall through to black.
     */
    private void ModifyColor(TextView textview, double num) {
        try {

            if (num > 0) {
                textview.setTextColor(red);
            } else if (num < 0) {
                textview.setTextColor(green);
            } else {
                textview.setTextColor(black);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Unparsable input falls back to 0, giving Utility.format(0) plus "%". Otherwise the value is
     * scaled by 100, so "0.0123" becomes Utility.format(1.23) + "%".
     */
    private String StringNumTurnToPercent(String string) {
        double num = 0;
        try {
            num = Double.parseDouble(string);
        } catch (Exception e) {

        }
        return Utility.format(num * 100) + "%";
    }

    /**
     * The input is multiplied by 10000. If the magnitude is then above 100000000, it is divided by
     * 100000000 with the suffix 亿; otherwise it is divided by 10000 with the suffix 万. For
     * example, 12345 becomes 123450000 and prints "1.23亿", while 50 becomes 500000 and prints
     * "50.00万". Only NaN reaches neither branch and returns "".
     */
    private String MillionToHundredMillion(double num) {
        String strResult = "";
        DecimalFormat df = new DecimalFormat("#.00");
        num = num * 10000;
        double deTemp = (Math.abs(num));
        if (deTemp / 100000000 > 1) {
            strResult = df.format(num / 100000000) + "亿";
        } else if (deTemp / 100000000 <= 1) {
            if (deTemp / 10000 > 1) {
                strResult = df.format(num / 10000) + "万";
            } else if (deTemp / 1000000 <= 1) {
                strResult = df.format(num / 10000) + "万";
            }
        }
        return strResult;
    }

    /**
     * 子id可选择
     *
     * @param groupPosition 组id
     * @param childPosition 子id
     * @return boolean 子项是否可选择
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable. Quote rows also handle their own clicks
        // through line_item.
        return true;
    }

    // 子视图
    private class ChildView {
        /**
         * Found once per inflated child row and kept as the view's tag. Each bind chooses between
         * the line fields, the grid, and the placeholder layout.
         */
        public TextView name;

        public TextView code;

        public TextView price;

        public TextView percent;

        public CustomGridView gridview;

        public LinearLayout grid_item;

        public LinearLayout line_item;

        public LinearLayout none_item;

        public LinearLayout title_item;

        public TextView title1;

        public TextView title2;

        public TextView title3;
    }

    // 组视图
    private class GroupView {
        /**
         * Found once per inflated group view and kept as its tag. Group 0 uses only head_gridview,
         * other groups use the rest.
         */
        public TextView title;

        public ImageView ico;

        public ImageView more;

        public RelativeLayout group_item;

        public CustomGridView head_gridview;

        /**
         * Divider lines whose visibility is recomputed on every bind.
         */
        public View top_line;

        public View bottom_line;

    }

}
