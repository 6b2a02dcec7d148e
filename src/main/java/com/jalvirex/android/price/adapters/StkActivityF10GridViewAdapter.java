/*
 * Backs a grid with one cell per StkNewsInfo in the given list, showing only its title. getItem
 * returns the StkNewsInfo itself, so a click handler gets the whole article. A null list shows no
 * cells.
 */
package com.jalvirex.android.price.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.StkNewsInfo;

import java.util.List;

/**
 * The F10 tab of the stock detail screen: one cell per F10 article, showing its title. The item
 * is the StkNewsInfo itself, which the controller opens.
 */
public class StkActivityF10GridViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<StkNewsInfo> mDataList;

    public StkActivityF10GridViewAdapter(Activity activity, List<StkNewsInfo> dataList) {
        this.mInflater = LayoutInflater.from(activity);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent the layout root's params are not applied, so the cell takes the
            // grid's defaults.
            convertView = mInflater.inflate(R.layout.stk_main_f10_gridview_item, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_f10_title);
        // A null title shows an empty cell.
        title.setText(mDataList.get(position).getTitle());
        return convertView;
    }
}
