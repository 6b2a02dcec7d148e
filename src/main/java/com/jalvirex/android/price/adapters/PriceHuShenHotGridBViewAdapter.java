/*
 * Binds a grid of tiles from a PriceInfo list held by reference. Each tile shows the item's name
 * plus its Frist name, change and change percent, and the now field is always set to "==" in red.
 * No click handling is attached, and each call re-reads the item from otherList by position.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

public class PriceHuShenHotGridBViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    Context mContext;

    List<PriceInfo> otherList;

    private ListItemView mListItemView;

    public PriceHuShenHotGridBViewAdapter(Context context, List<PriceInfo> arrylist) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        otherList = arrylist;
    }

    @Override
    public int getCount() {
        return otherList.size();
    }

    @Override
    public Object getItem(int position) {
        return otherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is built and stored as the tag only for a newly inflated view; recycled views
        // read it back.
        if (convertView == null) {
            if (convertView == null) {
                mListItemView = new ListItemView();
                // 获取list_item布局文件的视图
                convertView = mInflater.inflate(R.layout.price_hushen_hot_gridview_item, null);
            }
            // 获取控件对象
            mListItemView.name = (TextView) convertView.findViewById(R.id.name);
            mListItemView.now = (TextView) convertView.findViewById(R.id.now);
            mListItemView.frist_name = (TextView) convertView.findViewById(R.id.frist_name);
            mListItemView.frist_up = (TextView) convertView.findViewById(R.id.frist_up);
            mListItemView.frist_uppercent = (TextView) convertView.findViewById(R.id.frist_uppercent);
            // 设置控件集到convertView
            convertView.setTag(mListItemView);
        } else {

            mListItemView = (ListItemView) convertView.getTag();
        }

        // Resources are looked up on every bind to get the red used for the now field.
        Resources resource = mContext.getResources();

        ColorStateList red = resource.getColorStateList(R.color.price_color9);
        // The percent value is printed as is with "%" appended, not scaled by 100. For example,
        // 2.5 gives "+2.5%", a negative value keeps its own sign text, and zero gets no "+".
        if (otherList.get(position).getFristUppercent() > 0) {
            mListItemView.frist_uppercent.setText("+" + otherList.get(position).getFristUppercent() + "%");
        } else {
            mListItemView.frist_uppercent.setText(otherList.get(position).getFristUppercent() + "%");
        }
        // The now field always shows "==" in red, whatever the item holds.
        mListItemView.now.setText("==");
        mListItemView.now.setTextColor(red);

        mListItemView.name.setText(otherList.get(position).getName());
        mListItemView.frist_name.setText(otherList.get(position).getFristName());
        // The change is printed by plain string concatenation, with no formatting and no sign
        // prefix.
        mListItemView.frist_up.setText("" + otherList.get(position).getFristUp());

        return convertView;
    }

    public final class ListItemView { // 自定义控件集合
        public TextView name;

        public TextView now;

        public TextView frist_name;

        public TextView frist_up;

        public TextView frist_uppercent;
    }
}
