/*
 * Renders rows of a colored-tag table: each row shows a color swatch, a title, a money string and
 * a percentage taken from one TitleValueColorEntity. setDataList refills the backing list and
 * refreshes it. getView maps each row position to an entry: the first four positions are read in
 * order and the rest from the end of the list backwards.
 */
package com.jalvirex.android.price.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import com.jalvirex.android.price.R;

import java.util.ArrayList;
import java.util.List;

public class BigOrderAdapter extends BaseAdapter{

    /**
     * The same list object handed to the constructor, so clearing and refilling it in setDataList
     * also changes the caller's list.
     */
    protected ArrayList<TitleValueColorEntity> mContents;
    /**
     * Scratch field that every getView call overwrites with the entity for the row being bound.
     */
    protected TitleValueColorEntity mTitleEntity;
    protected LayoutInflater mInflater;
    protected Activity mActivity;

    public BigOrderAdapter(Activity activity, ArrayList<TitleValueColorEntity> mContents) {
        super();
        this.mActivity = activity;
        this.mContents = mContents;
        this.mInflater = LayoutInflater.from(activity);
    }

    /**
     * A null or empty argument is ignored, which leaves the current rows in place and skips the
     * refresh.
     */
    public void setDataList(List<TitleValueColorEntity> cmEntities) {
        if (cmEntities != null && cmEntities.size() > 0) {
            mContents.clear();
            mContents.addAll(cmEntities);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mContents.size();
    }

    @Override
    public Object getItem(int position) {
        return mContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the recycled row and its cached holder when one is given, so findViewById runs
        // only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_table_bigorder_column, null);
            holder.vColor = convertView.findViewById(R.id.v_colortag);
            holder.tv_column0 = (TextView) convertView.findViewById(R.id.tv_column0);
            holder.tv_column1 = (TextView) convertView.findViewById(R.id.tv_column1);
            holder.tv_column2 = (TextView) convertView.findViewById(R.id.tv_column2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //----------------------- 输出内容到单元格 --------------------------

        // 前4行顺序显示，其余行倒序取数据
        if (position < 4) {
            mTitleEntity = mContents.get(position);
        } else {
            // Rows from position 4 on read index 11 - position; with eight entries, positions 4,
            // 5, 6 and 7 show entries 7, 6, 5 and 4.
            mTitleEntity = mContents.get(11 - position);
        }

        holder.vColor.setBackgroundColor(mTitleEntity.getColor());

        holder.tv_column0.setText(mTitleEntity.getTitle());//主力流入资金等

        holder.tv_column1.setText(mTitleEntity.getMoney());//显示流量|净流量等

        // Appends a percent sign to the value, so a value of 12.5 shows as 12.5%.
        holder.tv_column2.setText(mTitleEntity.getValue() + "%");// 显示占比
        return convertView;
    }

    protected static class ViewHolder {

        protected View vColor;
        protected TextView tv_column0;
        protected TextView tv_column1;
        protected TextView tv_column2;
    }
}
