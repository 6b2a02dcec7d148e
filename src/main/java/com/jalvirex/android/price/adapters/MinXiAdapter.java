/*
 * Binds a list of intraday detail rows, one per MinXiInfo, each showing a time, a price and a
 * volume. Each field is formatted through helper utilities and written only when its source value
 * is non-empty. Any exception while binding a row is logged, and the row view is returned as it
 * stands.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.android.price.utils.DateUtil;

import java.util.ArrayList;

/**
 * 分时图明细adapter
 */
public class MinXiAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to the caller's list show after the list is refreshed.
     */
    private ArrayList<MinXiInfo> minXiInfoList;
    private LayoutInflater mInflater;
    private Context context;

    public MinXiAdapter(ArrayList<MinXiInfo> entities, Context context) {
        this.minXiInfoList = entities;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
        return minXiInfoList == null ? 0 : minXiInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return minXiInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The catch also covers inflation and number parsing, so a minute string that is not an
        // integer is logged instead of ending the app.
        try {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.single_stock_minxi_item, null);
                holder = new ViewHolder();
                holder.tvNowTime = (TextView) convertView.findViewById(R.id.tv_nowtime);
                holder.tvNow = (TextView) convertView.findViewById(R.id.tv_now);
                holder.tvVolume = (TextView) convertView.findViewById(R.id.tv_volume);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MinXiInfo minXiInfo = minXiInfoList.get(position);
            if (minXiInfo != null) {
                if (!Utilities.isEmptyAsString((minXiInfo.getMinute()))) {
                    // The minute is stored as a string; it is parsed to an int and then passed to
                    // DateUtil.getTimeByMinute for display.
                    holder.tvNowTime.setText(DateUtil.getTimeByMinute(Integer.parseInt(minXiInfo.getMinute())));
                }
                // Concatenating with an empty string turns the price into text for the emptiness
                // check; DateFormatUtil.twoPointForDouble then formats the price itself.
                if (!Utilities.isEmptyAsString(minXiInfo.getNow()+"")) {
                    holder.tvNow.setText(DateFormatUtil.twoPointForDouble(minXiInfo.getNow()));
                }
                if (!Utilities.isEmptyAsString(minXiInfo.getThedeal())) {
                    holder.tvVolume.setText(minXiInfo.getThedeal());
                }
            }
        } catch (Exception e) {
            Logger.info(this.getClass(), "个股分时图明细Page异常！", e);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvNowTime;
        TextView tvNow;
        TextView tvVolume;
    }
}
