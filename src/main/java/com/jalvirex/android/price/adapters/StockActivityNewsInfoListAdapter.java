/*
 * Lists news titles with their times for a stock screen, backed by a list of StkNewsInfo.
 * setDataList replaces the list and appendDataList extends it; both refresh the list view. Titles
 * longer than 30 characters are cut to 30 followed by an ellipsis.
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

import java.util.ArrayList;
import java.util.List;

public class StockActivityNewsInfoListAdapter extends BaseAdapter {
    /**
     * Holder for the row being bound, kept as a field rather than a local; every getView call
     * assigns it first, so it only means something within that call.
     */
    private ListItemView  mListItemView;
    private LayoutInflater mInflater;// 使用LayoutInflater来导入布局
    public List<StkNewsInfo> dataList = new ArrayList<StkNewsInfo>();
    

    public StockActivityNewsInfoListAdapter(Activity activity) {
        this.mInflater = LayoutInflater.from(activity);
    }
    
    /**
     * Keeps the caller's list object itself, so setDataList and appendDataList change that same
     * list.
     */
    public StockActivityNewsInfoListAdapter(Activity activity, List<StkNewsInfo> dataList) {
        this.mInflater = LayoutInflater.from(activity);
        this.dataList = dataList;
    }

    public void setDataList(List<StkNewsInfo> dataList) {
    	if (dataList!=null && dataList.size()>0){
    		// The copy comes first because the caller may pass this adapter's own list, and
    		// clearing first would empty the input too. A null or empty argument leaves the
    		// current rows in place.
    		List<StkNewsInfo> items = new ArrayList<StkNewsInfo>(dataList);
    		this.dataList.clear();
    		this.dataList.addAll(items);
    		notifyDataSetChanged();
    	}
    }
  
    public void appendDataList(List<StkNewsInfo> dataList) {
    	if (dataList!=null && dataList.size()>0){
    		// Adds after the existing rows in order; for example, 20 rows plus 10 appended gives
    		// positions 0 to 29.
    		this.dataList.addAll(dataList);
    		notifyDataSetChanged();
    	}
    }
    
    public int getCount() {
        return dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mListItemView = new ListItemView();
            // 获得控件
            convertView = mInflater.inflate(R.layout.stock_main_news_listview_item, null);
            mListItemView.title = (TextView) convertView.findViewById(R.id.content_title);
            mListItemView.datetime = (TextView) convertView.findViewById(R.id.content_time);
            mListItemView.tvFrom = (TextView) convertView.findViewById(R.id.tv_from);
            // Cleared once when the row is inflated; nothing later writes it, so recycled rows
            // keep empty text.
            mListItemView.tvFrom.setText("");
            convertView.setTag(mListItemView);
        } else {
            mListItemView = (ListItemView) convertView.getTag();
        }
        
        final StkNewsInfo stkNewsInfo = dataList.get(position);
        // A null title leaves the title view as it was, which for a recycled row is the previous
        // item's title.
        if (stkNewsInfo.getTitle() != null) {
            // The length counts UTF-16 chars: a 31-char title shows its first 30 followed by "…",
            // while a title of exactly 30 shows whole.
            if (dataList.get(position).getTitle().length() > 30) {
                mListItemView.title.setText(dataList.get(position)
                                                         .getTitle()
                                                         .subSequence(0,30) + "…");
            } else {
                mListItemView.title.setText(dataList.get(position).getTitle());
            }

        }
        if (stkNewsInfo.getGatheruptime() != null) {
        	mListItemView.datetime.setText(dataList.get(position).getGathertime());
        }   
        return convertView;
    }

    protected static class ListItemView {
        protected TextView title;
        protected TextView datetime;
        protected TextView tvFrom;
    }
}
