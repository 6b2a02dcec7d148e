/*
 * Feeds a list with one row per string in the given array. getItem returns the string itself and
 * the item id is the position. A null array counts as zero rows.
 */
package com.jalvirex.android.price.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.R;

/**
 * F10 menu of the stock detail screen: one row per title; the item is the title itself, which the
 * item click passes on to the screen it opens.
 */
public class F10Adapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected String[] mTitles;

    public F10Adapter(Activity activity, String[] titles) {
        this.mInflater = LayoutInflater.from(activity);
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public Object getItem(int position) {
        return mTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused when the list offers one. Inflating with the parent and
            // false applies the list's layout params without attaching the row.
            convertView = mInflater.inflate(R.layout.lv_item_f10, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_lv_item_f10)).setText(mTitles[position]);
        return convertView;
    }
}
