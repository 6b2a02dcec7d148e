/*
 * Binds a list of PriceInfo quotes to rows showing name, code, current price and one switchable
 * value column, and keeps a caller-supplied header TextView in step with that column. getView
 * recycles rows through a ViewHolder stored as the row tag. It colors cells by the sign of the
 * percent change, then fills the value cell according to mValueType. That mode is shared by every
 * row, so a tap on any value cell changes it for all of them, and notifyDataSetChanged redraws the
 * list.
 */
package com.jalvirex.android.price.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.Utility;

import java.util.List;

public class ZXGListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Public and read directly on each getCount and getView call, so code that changes the list
	 * needs to call notifyDataSetChanged afterwards.
	 */
	public List<PriceInfo> mDataList;
	/**
	 * Chooses which figure the value column shows; it starts as percent change and is read for
	 * each row in getView.
	 */
	private int mValueType = VALUE_TYPE_CHANGE_PERCENT;
	private static final short VALUE_TYPE_CHANGE_PERCENT = 0;
	private static final short VALUE_TYPE_CHANGE = 1;
	private static final short VALUE_TYPE_MARKET_VALUE = 2;
	/**
	 * getView rewrites this header's text on each bound row, so after a redraw its label matches
	 * the current mValueType.
	 */
	private TextView mValueHeader;
	private Context mContext;
	public ZXGListAdapter(Context context, List<PriceInfo> dataList,TextView valueDesc) {
		mInflater = LayoutInflater.from(context);
		this.mDataList = dataList;
		mContext = context;
		mValueHeader = valueDesc;
	}

	public int getCount() {
		return mDataList.size();
	}

	public Object getItem(int position) {
		return mDataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only freshly inflated rows look up their child views and get the click listener;
		// recycled rows reuse both through the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.lv_item_zxg, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.now = (TextView) convertView.findViewById(R.id.now);
			holder.value = (TextView) convertView.findViewById(R.id.uppercent);
			holder.code = (TextView) convertView.findViewById(R.id.code);
			holder.stockTypeIcon = (ImageView) convertView.findViewById(R.id.iv_stock_type);
			// Tapping the value column switches between the displayed value types
			holder.value.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					// The pre-increment followed by modulo 2 makes the mode alternate 0, 1, 0,
					// switching between percent change and change amount.
					mValueType = ++mValueType % 2;
					notifyDataSetChanged();
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The sign of getUppercent picks both the value background and the price text color, so
		// rows stay colored by percent change whichever mode is shown.
		PriceInfo priceInfo = mDataList.get(position);
		if (priceInfo != null) {
			if(priceInfo.getUppercent() > 0){
				holder.value.setBackgroundResource(R.color.price_color9);
				holder.now.setTextColor(-2684137);
			}else if(priceInfo.getUppercent() < 0){
				holder.value.setBackgroundResource(R.color.price_color10);
				holder.now.setTextColor(-13395712);
			}else if(priceInfo.getUppercent() == 0){
				holder.value.setBackgroundResource(R.color.price_color22);
				holder.now.setTextColor(-16777216);
			}
			holder.value.setTextColor(-1);
			
			if (priceInfo.getName() != null) {
				holder.name.setText(priceInfo.getName());
			}
			// A non-empty type lets the price be formatted according to that type; otherwise the
			// generic format is used.
			if (priceInfo.getType() != null && !priceInfo.getType().equals("")){
				holder.now.setText(Utility.formatNumAccordingToType(
						priceInfo.getType(), priceInfo.getNow()));
			}else{
				holder.now.setText(Utility.format(priceInfo.getNow()));
			}
			
			String type = priceInfo.getType();
			// Stocks of type 18 get a marker icon
			if(!Utilities.isEmptyAsString(type)
					&& type.equals(String.valueOf(18))){
				holder.stockTypeIcon.setVisibility(View.VISIBLE);
				holder.stockTypeIcon.setImageResource(R.drawable.ic_cyb);
			}else{
				// Resetting visibility here hides an icon left over from a recycled row, and
				// INVISIBLE keeps the icon's space in the layout.
				holder.stockTypeIcon.setVisibility(View.INVISIBLE);
			}
			
			// Only positive values get a leading "+". The header text is set again for every row,
			// with one fixed string per mode.
			if (mValueType == VALUE_TYPE_CHANGE_PERCENT) {
				String valueStr = Utility.format(priceInfo.getUppercent());
				if (priceInfo.getUppercent() > 0) {
					valueStr = "+" + valueStr;
				}
				holder.value.setText(valueStr + "%");
				mValueHeader.setText("\u6da8\u8dcc\u5e45");
			} else if (VALUE_TYPE_CHANGE == mValueType) {
				String valueStr = Utility.format(priceInfo.getUp());
				if (priceInfo.getUp() > 0) {
					valueStr = "+" + valueStr;
				}
				holder.value.setText(valueStr);
				mValueHeader.setText("\u6da8\u8dcc\u989d");
			} else if (VALUE_TYPE_MARKET_VALUE == mValueType) {
				// The result is formatted by stock type, and a result of exactly "0.00" or "0.000"
				// is shown as "--" instead of a zero.
				String valueStr = Utility.formatLtsz(priceInfo.getType(),
						Double.valueOf(priceInfo.getZsz()));
				if(valueStr.equals("0.00") || valueStr.equals("0.000")){
					valueStr = "--";
				}
				holder.value.setText(valueStr);
				mValueHeader.setText("\u603b\u5e02\u503c");
			}
			if (priceInfo.getCode() != null) {
				holder.code.setText(priceInfo.getCode());
			}
		}
		return convertView;
	}

	/**
	 * Holds the child views of one inflated row, so findViewById runs once per row view rather
	 * than on every bind.
	 */
	public final class ViewHolder {
		public TextView name, now, value, code;

		public ImageView stockTypeIcon;
	}

}
