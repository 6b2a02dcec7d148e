/*
 * Binds stock search results into list rows that show the stock's name and code plus one of two
 * icons. The icon depends on whether the stock's name, market and code already match a record in
 * the local watchlist database, looked up through ZXGDBManager. Tapping the visible icon resets
 * the item's sort, up and zsz fields, then adds or deletes the record and redraws the list so each
 * row looks up its state again. Finally it starts an UpdateServerZXGRequest through the hosting
 * BasicActivity. The caller's list is only read, never changed; the database is what changes.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.requests.UpdateServerZXGRequest;

import java.util.List;

public class SearchStockListAdapter extends BaseAdapter {
    public final class ViewHolder {
        public TextView      name;
        public TextView      code;
        public ImageView     addZXG;
        public ImageView     unaddZXG;
    }
   
    private LayoutInflater mInflater;// 使用LayoutInflater来导入布局
    /**
     * The caller's list, held as given; getCount and getItem read it directly, so changes the
     * caller makes show only after notifyDataSetChanged.
     */
    private List<PriceInfo> mDataList;
    private Context        mContext;
    /**
     * One database manager per adapter; getView queries it once for every row it binds, and both
     * click handlers write through it.
     */
    private ZXGDBManager  mZXGDBManager;
    
    public SearchStockListAdapter(Context context, List<PriceInfo> datalist) {
        mZXGDBManager = new ZXGDBManager(context);
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = datalist;
        this.mContext = context;
    }
    
    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout once and caches its four views in the tag; recycled rows
        // reuse that holder, so these ids must exist in lv_item_search_stock.
        if (convertView == null) {
            holder = new ViewHolder();
            // 获得控件
            convertView = mInflater.inflate(R.layout.lv_item_search_stock, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.addZXG = (ImageView) convertView.findViewById(R.id.search_add);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.unaddZXG=(ImageView) convertView.findViewById(R.id.search_unadd);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the listeners below capture this row's item; listeners are set again on every
        // bind, so a recycled view never acts on the item it showed before.
        final PriceInfo searchResultPriceInfo=(PriceInfo) this.getItem(position);
        holder.name.setText(searchResultPriceInfo.getName());
        holder.code.setText(searchResultPriceInfo.getCode());
        
        // 判断当前股票是否已经加到自选股列表
        PriceInfo ZXGPriceInfo = mZXGDBManager.query(searchResultPriceInfo.getName(), searchResultPriceInfo.getMarket(),searchResultPriceInfo.getCode());
        // A null result means the stock is not in the watchlist. Only the visible icon gets a new
        // listener; the hidden one may keep a listener from an earlier bind, but it is GONE and
        // not clickable.
        if (ZXGPriceInfo != null) {
        	// 是已加入自选股列表的股票
            holder.addZXG.setClickable(false);
            holder.unaddZXG.setClickable(true);
            holder.addZXG.setVisibility(View.GONE);
            holder.unaddZXG.setVisibility(View.VISIBLE);

            // 对已加入自选股列表的股票绑定取消自选股事件
            holder.unaddZXG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchResultPriceInfo.setSort(0);  // 将自选股排序的标识改为0
                    searchResultPriceInfo.setUp(0);
                    searchResultPriceInfo.setZsz("0");
                    mZXGDBManager.delete(searchResultPriceInfo.getName(), searchResultPriceInfo.getMarket(), searchResultPriceInfo.getCode());  // 删除数据
                    // Redrawing makes getView query the database again, so this row switches to
                    // the add icon.
                    SearchStockListAdapter.this.notifyDataSetChanged();

                    // 异步更新服务器自选股
                    ((BasicActivity) mContext).startTask(new UpdateServerZXGRequest(mContext));
                }
            });
        } 
        else {
        	// 不是已加入自选股列表的股票
            holder.addZXG.setClickable(true);
            holder.unaddZXG.setClickable(false);
            holder.addZXG.setVisibility(View.VISIBLE);
            holder.unaddZXG.setVisibility(View.GONE);

            // 对未加入自选股列表的股票绑定添加自选股事件
            holder.addZXG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        searchResultPriceInfo.setSort(0);                       
                        searchResultPriceInfo.setUp(0);
                        searchResultPriceInfo.setZsz("0");
                        // Same order as removal: local record first, redraw second, server update
                        // last.
                        mZXGDBManager.add(searchResultPriceInfo);
                        SearchStockListAdapter.this.notifyDataSetChanged();

                        // 异步更新服务器自选股
                        ((BasicActivity) mContext).startTask(new UpdateServerZXGRequest(mContext));
                  }
            });
        }
        return convertView;
    }
}
