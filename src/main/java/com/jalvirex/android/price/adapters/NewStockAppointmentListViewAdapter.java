/*
 * Lists message-box entries, and each entry's catalog id picks which of two panels inside one
 * inflated row is shown. getView builds or reuses a holder, fetches the MessageBoxInfo for the
 * position and dispatches on the id. Id "4" fills the subscription panel, while "3", "1" and "2"
 * fill the title panel through methods that set the same fields. Each fill method sets the
 * visibility of both panels, because a recycled row may have shown an entry of the other kind.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.MessageBoxInfo;
import com.jalvirex.android.price.fragments.MessageBoxNewStockAppointmentFragment;

import java.util.ArrayList;

public class NewStockAppointmentListViewAdapter extends BaseAdapter {

    /**
     * Held by reference, so getCount and getItem reflect the caller's list; changes to it need
     * notifyDataSetChanged to appear.
     */
    private ArrayList<MessageBoxInfo> mList;
    private MessageBoxNewStockAppointmentFragment mFragment;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Holder for the row being bound; every getView call overwrites it and passes it to the fill
     * methods, which receive it as a parameter of the same name.
     */
    private ItemView mItem;

    public NewStockAppointmentListViewAdapter(Context context, MessageBoxNewStockAppointmentFragment fragment, ArrayList<MessageBoxInfo> list) {
        mList = list;
        mContext = context;
        mFragment = fragment;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.messagebox_newstockappointment_item, null);
            mItem = new ItemView();
            mItem.stockname = (TextView) convertView.findViewById(R.id.messagebox_newstockappointment_name);
            mItem.stockcode = (TextView) convertView.findViewById(R.id.messagebox_newstockappointment_code);
            mItem.date = (TextView) convertView.findViewById(R.id.messagebox_newstockappointment_time);
            mItem.market_ll = (LinearLayout) convertView.findViewById(R.id.messagebox_newstockappointment_marketinfo);
            mItem.market_subscribe_code = (TextView) convertView.findViewById(R.id.messagebox_newstockappointment_marketinfo_subscribe_code);
            mItem.market_issue_price = (TextView) convertView.findViewById(R.id.messagebox_newstockappointment_marketinfo_issue_price);
            mItem.market_subscribe_date = (TextView) convertView.findViewById(R.id.messagebox_newstockappointment_marketinfo_subscribe_date);
            mItem.market_subscribe_unit = (TextView) convertView.findViewById(R.id.messagebox_newstockappointment_marketinfo_subscribe_unit);
            mItem.others_ll = (LinearLayout) convertView.findViewById(R.id.messagebox_newstockappointment_otherinfo);
            mItem.others_title = (TextView) convertView.findViewById(R.id.messagebox_newstockappointment_other_title);
            convertView.setTag(mItem);
        } else {
            mItem = (ItemView) convertView.getTag();
        }
        MessageBoxInfo messageboxinfo = (MessageBoxInfo) getItem(position);
        // Ids are compared as strings, and calling equals on the literal also handles a null id.
        // An id other than 1 to 4 reaches no fill method, so the row keeps whatever its views last
        // showed.
        if ("4".equals(messageboxinfo.getCatalogid())) {
            //新股申购
            setMarketContent(messageboxinfo, mItem, position);
        } else if ("3".equals(messageboxinfo.getCatalogid())) {
            //资讯信息
            setNewsContent(messageboxinfo, mItem, position);
        } else if ("1".equals(messageboxinfo.getCatalogid()) || "2".equals(messageboxinfo.getCatalogid())) {
            setNoticeContent(messageboxinfo, mItem, position);
        }
        return convertView;
    }

    /**
     * Shows the subscription panel and hides the title panel, then fills the shared name, code and
     * date plus subscribe code, issue price, subscribe date and subscribe unit.
     */
    private void setMarketContent(MessageBoxInfo messageboxinfo, ItemView mItem, int position) {
        mItem.market_ll.setVisibility(View.VISIBLE);
        mItem.others_ll.setVisibility(View.GONE);

        mItem.stockname.setText(messageboxinfo.getStockcode_name());
        // Exchange and code are joined by one space, so exchange X and code 123 appear as "X 123".
        mItem.stockcode.setText(messageboxinfo.getExchange() + " " + messageboxinfo.getStockcode());
        mItem.date.setText(messageboxinfo.getDatetime());
        mItem.market_subscribe_code.setText(messageboxinfo.getSubscribe_code());
        mItem.market_issue_price.setText(messageboxinfo.getIssue_price());
        mItem.market_subscribe_date.setText(messageboxinfo.getSubscribe_date());
        mItem.market_subscribe_unit.setText(messageboxinfo.getSubscribe_unit());

    }

    /**
     * Hides the subscription panel and shows the title panel with the entry's title; the
     * subscription fields keep their old text but stay hidden.
     */
    private void setNewsContent(MessageBoxInfo messageboxinfo, ItemView mItem, int position) {
        mItem.market_ll.setVisibility(View.GONE);
        mItem.others_ll.setVisibility(View.VISIBLE);

        mItem.stockname.setText(messageboxinfo.getStockcode_name());
        mItem.stockcode.setText(messageboxinfo.getExchange() + " " + messageboxinfo.getStockcode());
        mItem.date.setText(messageboxinfo.getDatetime());
        mItem.others_title.setText(messageboxinfo.getTitle());
    }

    /**
     * Sets the same panels and fields as setNewsContent, so catalog ids 1 and 2 render the same
     * way as id 3.
     */
    private void setNoticeContent(MessageBoxInfo messageboxinfo, ItemView mItem, int position) {
        mItem.market_ll.setVisibility(View.GONE);
        mItem.others_ll.setVisibility(View.VISIBLE);

        mItem.stockname.setText(messageboxinfo.getStockcode_name());
        mItem.stockcode.setText(messageboxinfo.getExchange() + " " + messageboxinfo.getStockcode());
        mItem.date.setText(messageboxinfo.getDatetime());
        mItem.others_title.setText(messageboxinfo.getTitle());
    }

    /**
     * Caches every view looked up from the row layout; the market_ fields are written only for id
     * 4 and others_title only for ids 1 to 3, while name, code and date are written for all of
     * them.
     */
    private class ItemView {
        public LinearLayout market_ll;
        public TextView market_subscribe_code;
        public TextView market_issue_price;
        public TextView market_subscribe_date;
        public TextView market_subscribe_unit;
        public LinearLayout others_ll;
        public TextView others_title;
        public TextView stockname;
        public TextView stockcode;
        public TextView date;
    }

}
