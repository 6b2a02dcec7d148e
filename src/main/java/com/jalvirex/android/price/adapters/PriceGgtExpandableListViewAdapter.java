/*
 * Binds market price groups to an expandable list: each group row shows a title string, and each
 * child row shows one PriceInfo with its name, code, formatted price and signed percent change,
 * coloured by direction. Groups come from mFatherList and children from the matching index of
 * mChildList. mChildTitleList gives each group an optional comma-separated column header, or null
 * for none. A null child entry is drawn as a placeholder row. Tapping a group's "more" icon calls
 * back into the owning PriceGgtFragment with that group's position.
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
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.fragments.PriceGgtFragment;
import com.jalvirex.android.price.utils.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PriceGgtExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mFatherList;
    private ArrayList<ArrayList<PriceInfo>> mChildList;
    /**
     * Indexed like mFatherList; each entry is either null (no header row for that group) or a
     * comma-separated header such as "Name,Price,Change", split by setViewTitle.
     */
    private ArrayList<String> mChildTitleList;
    private Resources mResource;
    /**
     * Resolved once in the constructor and reused for every row: red for a rise, green for a fall,
     * black for no change.
     */
    private ColorStateList mRed;
    private ColorStateList mGreen;
    private ColorStateList mBlack;
    /**
     * Receives the group "more" click through groupGetMoreItem.
     */
    private PriceGgtFragment mFragment;

    /**
     * Updated on every group bind with that row's current height; a freshly inflated view that has
     * not been laid out yet reports 0.
     */
    public float mGroupHeight = 0;
    public float mChildHeight = 0;

    public PriceGgtExpandableListViewAdapter(Context context, PriceGgtFragment fragment, ArrayList<String> fatherlist, ArrayList<ArrayList<PriceInfo>> childlist, ArrayList<String> mchildTitleList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mFatherList = fatherlist;
        mChildList = childlist;
        mChildTitleList = mchildTitleList;
        mFragment = fragment;
        mResource = mContext.getResources();
        mRed = mResource.getColorStateList(R.color.price_color9);
        mGreen = mResource.getColorStateList(R.color.price_color10);
        mBlack = mResource.getColorStateList(R.color.price_color41);
    }

    @Override public int getGroupCount() {
        return mFatherList.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
        return mChildList.get(groupPosition).size();
    }

    @Override public Object getGroup(int groupPosition) {
        return mFatherList.get(groupPosition);
    }

    @Override public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions, so they change when the lists change; hasStableIds returns false to
     * match.
     */
    @Override public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override public boolean hasStableIds() {
        return false;
    }

    public float getGroupHeight() {
        return mGroupHeight;
    }

    private void setGroupHeight(float height) {
        this.mGroupHeight = height;
    }

    public float getChildHeight() {
        return mChildHeight;
    }

    private void setChildHeight(float height) {
        this.mChildHeight = height;
    }

    /**
     * Reuses the GroupView holder stored in the tag of a recycled row, so findViewById runs only
     * when a row is first inflated.
     */
    @Override public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupView mGroupView;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.price_expandablelistview_group, null);
            mGroupView = new GroupView();
            mGroupView.title = (TextView) convertView.findViewById(R.id.tv_groupTitle);
            mGroupView.ico = (ImageView) convertView.findViewById(R.id.iv_ico);
            mGroupView.more = (ImageView) convertView.findViewById(R.id.iv_groupMore);
            mGroupView.top_line = convertView.findViewById(R.id.view_top_line);
            mGroupView.bottom_line = convertView.findViewById(R.id.view_bottom_line);
            convertView.setTag(mGroupView);
        } else {
            mGroupView = (GroupView) convertView.getTag();
        }
        // Both divider lines are reset to visible first, because a recycled row may carry the
        // visibility from a different group.
        mGroupView.top_line.setVisibility(View.VISIBLE);
        mGroupView.bottom_line.setVisibility(View.VISIBLE);
        // The first group never shows a top divider.
        if (0 == groupPosition) {
            mGroupView.top_line.setVisibility(View.GONE);
        }
        String s = (String) getGroup(groupPosition);
        mGroupView.title.setText(s);
        // When expanded, the bottom divider is hidden only if the group has a header string, since
        // the child header row follows directly below.
        if (isExpanded) {
            mGroupView.ico.setBackgroundResource(R.drawable.expandable_open);
            if (mChildTitleList.get(groupPosition) != null) {
                mGroupView.bottom_line.setVisibility(View.GONE);
            } else {
                mGroupView.bottom_line.setVisibility(View.VISIBLE);
            }
        } else {
            mGroupView.ico.setBackgroundResource(R.drawable.expandable_close);
            // When collapsed, only the last group keeps its bottom divider; with 3 groups,
            // position 2 shows it and positions 0 and 1 hide it.
            if (mFatherList.size() != groupPosition + 1) {
                mGroupView.bottom_line.setVisibility(View.GONE);
            } else {
                mGroupView.bottom_line.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on each bind so that it captures the current groupPosition rather
        // than the one the recycled row was first built for.
        mGroupView.more.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                mFragment.groupGetMoreItem(groupPosition);
            }
        });
        setGroupHeight(convertView.getHeight());
        return convertView;
    }

    /**
     * Chooses one of three layouts inside the same inflated view: a placeholder row for a null
     * child, or a data row, which is preceded by a header row only for the first child of a group
     * with a header string.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildView mChildView;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.price_expandablelistview_child, null);
            mChildView = new ChildView();
            mChildView.line_item = (LinearLayout) convertView.findViewById(R.id.ll_expandable_line_item);
            mChildView.name = (TextView) convertView.findViewById(R.id.tv_child_col1);
            mChildView.code = (TextView) convertView.findViewById(R.id.tv_child_col1_1);
            mChildView.price = (TextView) convertView.findViewById(R.id.tv_child_col2);
            mChildView.percent = (TextView) convertView.findViewById(R.id.tv_child_col3);
            mChildView.title_item = (LinearLayout) convertView.findViewById(R.id.ll_title);
            mChildView.nametitle = (TextView) convertView.findViewById(R.id.tv_child_title1);
            mChildView.pricetitle = (TextView) convertView.findViewById(R.id.tv_child_title2);
            mChildView.percenttitle = (TextView) convertView.findViewById(R.id.tv_child_title3);
            mChildView.none_item = (LinearLayout) convertView.findViewById(R.id.ll_expandable_none_item);
            convertView.setTag(mChildView);
        } else {
            mChildView = (ChildView) convertView.getTag();
        }

        // Clears the text left over from a recycled row, so no stale values show if a later step
        // fails.
        resetViewCache(mChildView);

        // A null entry in a group's child list means that group has no data, so only none_item is
        // shown.
        if (getChild(groupPosition, childPosition) == null) {
            mChildView.line_item.setVisibility(View.GONE);
            mChildView.title_item.setVisibility(View.GONE);
            mChildView.none_item.setVisibility(View.VISIBLE);
        } else {
            mChildView.none_item.setVisibility(View.GONE);
            mChildView.line_item.setVisibility(View.VISIBLE);
            // The header appears once per group, above child 0, and only when that group's title
            // entry is non-null.
            if (childPosition == 0 && mChildTitleList.get(groupPosition) != null) {
                mChildView.title_item.setVisibility(View.VISIBLE);
                setViewTitle(mChildView, groupPosition);
            } else {
                mChildView.title_item.setVisibility(View.GONE);
            }
            setViewContent(mChildView, groupPosition, childPosition);

            setChildHeight(convertView.getHeight());
        }
        return convertView;
    }

    /**
     * Splits the group's header on commas into at most three column titles. Each setText is
     * guarded on its own: "Name,Price" fills the first two, logs the index error for the third,
     * and leaves that TextView with whatever text it already had.
     */
    private void setViewTitle(ChildView mchildView, int groupPosition) {
        String[] title = mChildTitleList.get(groupPosition).split(",");
        try {
            mchildView.nametitle.setText(title[0]);
        } catch (Exception e) {
            Log.e("price", e.getMessage());
        }
        try {
            mchildView.pricetitle.setText(title[1]);
        } catch (Exception e) {
            Log.e("price", e.getMessage());
        }
        try {
            mchildView.percenttitle.setText(title[2]);
        } catch (Exception e) {
            Log.e("price", e.getMessage());
        }
    }

    /**
     * Price and percent are both coloured from getUppercent, so a rising item shows both in red.
     */
    private void setViewContent(ChildView mchildView, int groupPosition, int childPosition) {
        PriceInfo priceinfo = (PriceInfo) getChild(groupPosition, childPosition);
        mchildView.name.setText(priceinfo.getName());
        mchildView.code.setText(priceinfo.getCode());
        mchildView.price.setText(Utility.formatNumAccordingToType(priceinfo.getType(), priceinfo.getNow()));
        ModifyTextColor(mchildView.price, priceinfo.getUppercent());
        // The change ratio is turned into a percent, then given an explicit sign. For example,
        // 0.0123 becomes "1.23%" and then "+1.23%", and -0.0123 becomes "-1.23%" with its sign
        // stripped and added back.
        mchildView.percent.setText(ModifyText(priceinfo.getUppercent(), StringNumTurnToPercent("" + priceinfo.getUppercent())));
        ModifyTextColor(mchildView.percent, priceinfo.getUppercent());
    }

    /**
     * Every data row starts as "--" in each of its four columns until setViewContent overwrites
     * it.
     */
    private void resetViewCache(ChildView mchildView) {
        mchildView.name.setText("--");
        mchildView.code.setText("--");
        mchildView.price.setText("--");
        mchildView.percent.setText("--");
    }

    /**
     * Drops a leading sign character whenever the text contains "+" or "-", then prefixes a sign
     * taken from the numeric value. A value of exactly 0 leaves the text unsigned.
     */
    private String ModifyText(double type, String showtext) {
        String str = showtext;
        try {
            if (str.indexOf("+") != -1 || str.indexOf("-") != -1) {
                str = str.substring(1);
            }
            if (type > 0) {
                str = "+" + str;
            } else if (type < 0) {
                str = "-" + str;
            }
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * Picks the colour by the sign of up: positive is red, negative is green, and zero is black.
     */
    private void ModifyTextColor(TextView view, Double up) {
        try {
            if (up > 0.0) {
                view.setTextColor(mRed);
            } else {
                if (up < 0.0) {
                    view.setTextColor(mGreen);
                } else {
                    view.setTextColor(mBlack);
                }
            }
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Parses the string as a double, with unparseable input counting as 0. It multiplies by 100
     * and formats to two decimals: "0.05" gives "5.00%", and "abc" gives "0.00%".
     */
    private String StringNumTurnToPercent(String num_str) {
        double num_db = 0;
        try {
            num_db = Double.parseDouble(num_str);
        } catch (Exception e) {

        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num_db * 100) + "%";
    }

    /**
     * All child rows report as selectable, including header and placeholder rows.
     */
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder cached in a group row's tag so that rebinding skips the view lookups.
     */
    private class GroupView {
        public TextView title;
        public ImageView ico;
        public ImageView more;
        public View top_line;
        public View bottom_line;
    }

    /**
     * Holder for a child row. It holds three alternative sections, line_item (data), title_item
     * (column header) and none_item (placeholder), whose visibility getChildView switches on each
     * bind.
     */
    private class ChildView {
        public LinearLayout line_item;
        public TextView name;
        public TextView code;
        public TextView price;
        public TextView percent;
        public LinearLayout title_item;
        public TextView nametitle;
        public TextView pricetitle;
        public TextView percenttitle;
        public LinearLayout none_item;
    }
}
