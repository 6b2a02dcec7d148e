/*
 * Binds a grid of index tiles from a PriceInfo list. In this document that list is the head list
 * owned by PriceHuShenExpandableListViewAdapter and refreshed through its setHeadGridViewList.
 * Each tile shows the name, formatted price, change and change percent, with a background chosen
 * by the sign of getUp. Tapping a tile opens StockFragmentActivity as an index quote.
 */
package com.jalvirex.android.price.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.PriceFragmentActivity;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.Utility;

import java.util.List;

public class PriceHuShenGridViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    /**
     * Kept by reference, not copied, so changes the owner makes to the list show up here once
     * notifyDataSetChanged is called.
     */
    public List<PriceInfo> otherList;

    /**
     * A shared field that holds the holder of whichever tile was bound last. getView reassigns it
     * before each use.
     */
    private ListItemView mListItemView;

    PriceFragmentActivity mContext;

    public PriceHuShenGridViewAdapter(PriceFragmentActivity context, List<PriceInfo> arrylist) {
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
        // A new view's holder is built once and stored as the tag; recycled views read it back.
        if (convertView == null) {
            mListItemView = new ListItemView();
            // 获取list_item布局文件的视图
            convertView = mInflater.inflate(R.layout.price_hushen_gridview_item, null);
            // 获取控件对象
            mListItemView.name = (TextView) convertView.findViewById(R.id.name);
            mListItemView.now = (TextView) convertView.findViewById(R.id.now);
            mListItemView.up = (TextView) convertView.findViewById(R.id.up);
            mListItemView.uppercent = (TextView) convertView.findViewById(R.id.uppercent);
            mListItemView.contenter = (LinearLayout) convertView.findViewById(R.id.ll_gridcontenter);
            // 设置控件集到convertView
            convertView.setTag(mListItemView);
        } else {
            mListItemView = (ListItemView) convertView.getTag();
        }

        Resources resource = mContext.getResources();
        ColorStateList red = resource.getColorStateList(R.color.price_color9);
        ColorStateList green = resource.getColorStateList(R.color.price_color10);
        ColorStateList gray = resource.getColorStateList(R.color.price_color14);
        // 背景用颜色资源id，平盘时直接用灰色色值
        int red_int = R.color.price_color9;
        int green_int = R.color.price_color10;
        int gray_int = 0xFF848382;
        // 设置文字和背景
        if (((PriceInfo) getItem(position)).getUp() > 0) {
            mListItemView.now.setText(Utility.formatNumAccordingToType(((PriceInfo) getItem(position)).getType(),
                    ((PriceInfo) getItem(position)).getNow()));
            mListItemView.up.setText("+" + Utility.format(((PriceInfo) getItem(position)).getUp()));
            mListItemView.uppercent
                    .setText("[+" + Utility.format(((PriceInfo) getItem(position)).getUppercent() * 100) + "%]");

            mListItemView.contenter.setBackgroundResource(red_int);
        } else if (((PriceInfo) getItem(position)).getUp() < 0) {
            mListItemView.now.setText(Utility.formatNumAccordingToType(((PriceInfo) getItem(position)).getType(),
                    ((PriceInfo) getItem(position)).getNow()));
            mListItemView.up.setText("" + Utility.format(((PriceInfo) getItem(position)).getUp()));
            mListItemView.uppercent
                    .setText("[" + Utility.format(((PriceInfo) getItem(position)).getUppercent() * 100) + "%]");

            mListItemView.contenter.setBackgroundResource(green_int);
        } else {
            mListItemView.now.setText(Utility.formatNumAccordingToType(((PriceInfo) getItem(position)).getType(),
                    ((PriceInfo) getItem(position)).getNow()));
            mListItemView.up.setText("" + Utility.format(((PriceInfo) getItem(position)).getUp()));
            mListItemView.uppercent
                    .setText("[" + Utility.format(((PriceInfo) getItem(position)).getUppercent() * 100) + "%]");

            mListItemView.contenter.setBackgroundColor(gray_int);
        }
        // The name is written only when it is non-null, so a recycled tile whose item has a null
        // name keeps the previous tile's name.
        if (otherList.get(position).getName() != null) {
            mListItemView.name.setText(((PriceInfo) getItem(position)).getName());
        }

        // The listener is replaced on each bind so the captured position matches the tile. The
        // "PRICE_TYPE_ZHISHU" extra separates index taps from the "PRICE_TYPE_GEGU" stock rows of
        // the expandable list.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("DEBUG", "点击了指数gridview" + position);
                PriceInfo priceinfo = (PriceInfo) getItem(position);
                Intent intent = new Intent(mContext, StockFragmentActivity.class);
                intent.putExtra("name", priceinfo.getName());
                intent.putExtra("code", priceinfo.getCode());
                intent.putExtra("market", priceinfo.getMarket());
                intent.putExtra("type", priceinfo.getType());
                intent.putExtra("PRICE_TYPE", "PRICE_TYPE_ZHISHU");
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holder for one tile's views, stored as the tile's tag so recycled tiles skip findViewById.
     */
    public final class ListItemView { // 自定义控件集合
        public TextView name;

        public TextView now;

        public TextView up;

        public TextView uppercent;

        public LinearLayout contenter;
    }
}
