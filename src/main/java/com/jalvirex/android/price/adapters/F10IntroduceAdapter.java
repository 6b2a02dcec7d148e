/*
 * Shows a two-column table whose titles come from the array given at construction, while the
 * values arrive later through setContents. The row count always equals the number of titles, and
 * row i pairs title i with entry i of the contents list.
 */
package com.jalvirex.android.price.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.R;

import java.util.ArrayList;

public class F10IntroduceAdapter extends BaseAdapter {

    protected ArrayList<String> mContents;
    protected LayoutInflater mInflater;
    protected Activity mActivity;
    /**
     * Title column; its length sets getCount, and getItem returns its entries.
     */
    protected String[] mStrs;

    public F10IntroduceAdapter(Activity activity, String[] strs) {
        this.mStrs = strs;
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mContents = new ArrayList<>();
    }

    /**
     * Replaces all previous values instead of appending to them, then refreshes the list.
     */
    public void setContents(ArrayList<String> contents) {
        mContents.clear();
        mContents.addAll(contents);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mStrs.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title string for the row, not its content value.
        return mStrs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_table_two_column, null);
            holder.mtv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.mtv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // ----------------------- 输出内容到单元格 --------------------------

        if (mStrs != null && mStrs.length > 0) {
            holder.mtv_title.setText(mStrs[position]);
        }

        // Until setContents supplies values the content column is not written, so rows show only
        // their titles.
        if (mContents != null && mContents.size() > 0) {
            holder.mtv_content.setText(mContents.get(position)); // 显示内容
        }

        return convertView;
    }

    protected static class ViewHolder {
        protected TextView mtv_title;
        protected TextView mtv_content;
    }

}
