/*
 * Shows PriceInfo entries as grid cells with name, current value, absolute change and percentage
 * change. getView reuses cached TextViews through a ListItemView tag. The sign of getUppercent
 * picks the arrow prefix, the explicit "+" and the colour, and the colours are read from resources
 * on every call. It also records the measured height of recycled cells in the public height field,
 * which starts at 1.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

public class PriceMoreGridViewAdapter extends BaseAdapter {
	/**
	 * Kept for resource lookups on each bind; the inflater is derived from the same context.
	 */
	private Context mContext;
	private List<PriceInfo> otherList;
	private LayoutInflater mInflater;
	private ListItemView mListItemView;
	/**
	 * Last measured height of a recycled cell; stays 1 until getView receives a non-null
	 * convertView.
	 */
	public int height = 1;

	public PriceMoreGridViewAdapter(Context context, List<PriceInfo> otherList) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.otherList = otherList;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(R.layout.price_more_gridview_item,
					null);
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.up = (TextView) convertView.findViewById(R.id.up);
			mListItemView.uppercent = (TextView) convertView
					.findViewById(R.id.uppercent);

			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
			// Only recycled cells are measured, because a freshly inflated cell has not been
			// through measurement yet.
			height = convertView.getMeasuredHeight();
			Log.i("height", height + "");
		}
		Resources resource = mContext.getResources();
		ColorStateList red = resource.getColorStateList(R.color.price_color9);
		ColorStateList green = resource.getColorStateList(R.color.price_color10);
		ColorStateList grayLittet = resource.getColorStateList(R.color.price_color14);
		// The percentage sign chooses the branch; for example uppercent 2.3 with up 0.5 gives "▲ "
		// before the price, "+0.5" and "+2.3%", while negative values get "▼ " and keep their own
		// minus sign.
		if (otherList.get(position).getUppercent() > 0.0) {
			mListItemView.now.setText("▲ "+otherList.get(position).getNow());
			mListItemView.now.setTextColor(red);
			mListItemView.up.setText("+"+otherList.get(position).getUp());
			mListItemView.uppercent.setText("+"+otherList.get(position).getUppercent() + "%");
		} else if(otherList.get(position).getUppercent() < 0.0){
			mListItemView.now.setText("▼ "+otherList.get(position).getNow());
			mListItemView.now.setTextColor(green);
			mListItemView.up.setText(""+otherList.get(position).getUp());
			mListItemView.uppercent.setText(otherList.get(position).getUppercent()
					+ "%");
		}else{
			mListItemView.now.setText(""+otherList.get(position).getNow());
			mListItemView.now.setTextColor(grayLittet);
			mListItemView.up.setText(""+otherList.get(position).getUp());
			mListItemView.uppercent.setText(otherList.get(position).getUppercent()
					+ "%");
		}
		mListItemView.name.setText(otherList.get(position).getName());
		return convertView;
	}

	public final class ListItemView {
		public TextView name;
		public TextView now;
		public TextView up;
		public TextView uppercent;
	}
}
