/*
 * Binds a list of PriceInfo rows to list items that show name, code, current price and percentage
 * change. getView inflates a row once and caches its four TextViews in a ListItemView set as the
 * view's tag, so recycled rows skip findViewById. It then colours the change cell's background by
 * the sign of getUppercent, and the price text by the sign of now minus yesterday. The adapter
 * keeps a reference to the caller's list, so the owner's later changes to that list appear after
 * it notifies the adapter.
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

public class PriceHuShenListViewAdapter extends BaseAdapter {
	/**
	 * Public so the owner can read or replace the rows; getCount, getItem and getView all index
	 * into it, so positions must stay within its size.
	 */
	public List<PriceInfo> dataList;
	/**
	 * Holder for the row being bound; every getView call reassigns it, so it is only meaningful
	 * during that call.
	 */
	private ListItemView mListItemView;
	private LayoutInflater mInflater;

	public PriceHuShenListViewAdapter(Context context,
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

		// A positive change gets an explicit "+" before the formatted number, while a negative one
		// relies on the sign the formatted value already carries; for example 1.5 shows as "+"
		// then Utility.format(1.5) then "%".
		if (dataList.get(position).getUppercent() > 0) {
			mListItemView.uppercent
					.setBackgroundResource(R.color.price_color9);
			mListItemView.uppercent.setText("+"
					+ Utility.format(dataList.get(position).getUppercent())
					+ "%");
		} else if (dataList.get(position).getUppercent() < 0) {
			mListItemView.uppercent
					.setBackgroundResource(R.color.price_color10);
			mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");
		} else if (dataList.get(position).getUppercent() == 0) {
			mListItemView.uppercent
					.setBackgroundResource(R.color.price_color22);
			mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");
		}
		// Every row gets the same text colour, whatever the sign, and it is read against the
		// sign-dependent background.
		mListItemView.uppercent.setTextColor(-1);

		// A null name leaves whatever text a recycled row already showed.
		if (dataList.get(position).getName() != null) {
			mListItemView.name.setText(dataList.get(position).getName());
		}

		// The price colour follows the day's move: with now 10.5 and yesterday 10.2 the difference
		// is positive and the first colour applies; a NaN difference keeps the recycled colour.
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
		// Ids are plain positions, so they shift when rows are inserted or removed.
		return position;
	}

	public final class ListItemView {
		public TextView name;
		public TextView now;
		public TextView uppercent;
		public TextView code;
	}
}
