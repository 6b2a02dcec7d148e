/*
 * Binds PriceInfo rows into the price_hushen_listview_item layout, showing name, code, current
 * price and percentage change. Row views are inflated once, and their TextViews are cached in a
 * ListItemView tag for reuse. The price text is coloured by the sign of now minus yesterday. The
 * change cell gets only text: no "+" prefix, background or colour is set for it here.
 */
package com.jalvirex.android.price.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.Utility;

import java.util.List;

public class PriceStockListViewAdapter extends BaseAdapter {
	/**
	 * Public reference to the caller's list; count, item lookup and binding all index into it.
	 */
	public List<PriceInfo> dataList;
	/**
	 * Holder for the row being bound, reassigned on every getView call.
	 */
	private ListItemView mListItemView;
	private LayoutInflater mInflater;

	public PriceStockListViewAdapter(Context context,
			List<PriceInfo> dataList) {
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@Override
	@SuppressLint("ResourceAsColor")
    public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(
					R.layout.price_hushen_listview_item, null);
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.uppercent = (TextView) convertView
					.findViewById(R.id.uppercent);
			mListItemView.code = (TextView) convertView.findViewById(R.id.code);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		// All three branches set the same text, so a positive change shows without "+": 1.5
		// becomes Utility.format(1.5) followed by "%"; a NaN value matches none and keeps the
		// recycled text.
		if (dataList.get(position).getUppercent() > 0) {
			mListItemView.uppercent.setText(
					Utility.format(dataList.get(position).getUppercent())
							+ "%");
		} else if (dataList.get(position).getUppercent() < 0) {
			mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");
		} else if (dataList.get(position).getUppercent() == 0) {
			mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");
		}

		// A null name leaves the recycled row's previous text in place.
		if (dataList.get(position).getName() != null) {
			mListItemView.name.setText(dataList.get(position).getName());
		}

		// The price colour follows the day's move; a NaN difference matches no branch and keeps
		// the previous colour.
		if ((dataList.get(position).getNow() - dataList.get(position)
				.getYesterday()) > 0) {
			mListItemView.now.setTextColor(0xffd70b17);
		} else if ((dataList.get(position).getNow() - dataList.get(position)
				.getYesterday()) < 0) {
			mListItemView.now.setTextColor(0xff339900);
		} else if ((dataList.get(position).getNow() - dataList.get(position)
				.getYesterday()) == 0) {
			mListItemView.now.setTextColor(0xff000000);
		}
		mListItemView.now.setText("" + Utility.format(dataList.get(position).getNow()));

		mListItemView.code.setText(dataList.get(position).getCode());
		return convertView;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions and shift when rows move.
		return position;
	}

	public final class ListItemView {
		public TextView name;
		public TextView now;
		public TextView uppercent;
		public TextView code;
	}
}
