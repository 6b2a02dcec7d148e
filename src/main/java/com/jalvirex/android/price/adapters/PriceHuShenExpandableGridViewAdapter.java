/*
 * Feeds a grid of sector ("plate") cells, one per PlateInfo in mGridlist. Each cell shows the
 * plate name and its percent change, coloured by direction, plus the leading stock's name and
 * signed percent change. Tapping a cell opens PriceExpandableMoreActivity and passes that plate's
 * code and name as intent extras.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.PriceExpandableMoreActivity;
import com.jalvirex.android.price.beans.PlateInfo;
import com.jalvirex.android.price.utils.Utility;

import java.util.ArrayList;

public class PriceHuShenExpandableGridViewAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Public and used directly by position in getView and in click handlers, so changes to it only
	 * take effect after the grid is refreshed.
	 */
	public ArrayList<PlateInfo> mGridlist;
	private LayoutInflater mInflater;
	/**
	 * Shared holder field, overwritten on every getView call; it points at the holder of the row
	 * most recently bound.
	 */
	private ListItemView mListItemView;
	private Resources mresource;
	
	public PriceHuShenExpandableGridViewAdapter(Context context, ArrayList<PlateInfo> gridlist) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mGridlist = gridlist;
	}

	@Override public int getCount() {
		return mGridlist.size();
	}

	@Override public Object getItem(int position) {
		return mGridlist.get(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses the holder stored in a recycled view's tag. Colours are looked up from resources on
	 * each call.
	 */
	@Override public View getView(final int position, View view, ViewGroup viewGroup) {
		if (null == view) {
			mListItemView = new ListItemView();
			view = mInflater.inflate(R.layout.price_hushen_expandablegridview_item, null);
			mListItemView.plateName = (TextView) view.findViewById(R.id.tv_expandable_plateName);
			mListItemView.plateUp = (TextView) view.findViewById(R.id.tv_expandable_plateUp);
			mListItemView.stockName = (TextView) view.findViewById(R.id.tv_expandable_stockName);
			mListItemView.stockUp = (TextView) view.findViewById(R.id.tv_expandable_stockUp);
			view.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) view.getTag();
		}

		mresource = mContext.getResources();

		ColorStateList red = mresource.getColorStateList(R.color.price_color9);

		ColorStateList green = mresource.getColorStateList(R.color.price_color10);

		ColorStateList black = mresource.getColorStateList(R.color.price_color41);

		mListItemView.plateName.setText(mGridlist.get(position).getPlateName());
		mListItemView.stockName.setText(mGridlist.get(position).getUpLeaderStockName());

		// The displayed sign follows getUpLeaderStockUpAndDown, not the ratio. Any sign in the
		// formatted text is stripped, then "+" or "-" is prefixed, so a formatted "-3.45%" with a
		// positive direction shows "+3.45%". A zero direction shows the formatted text as it is.
		// This field's colour is never set here.
		if (mGridlist.get(position).getUpLeaderStockUpAndDown() > 0) {
			String up = Utility.format(mGridlist.get(position).getUpLeaderStockChangeRatio() * 100) + "%";
			if (up.indexOf("+") != -1 || up.indexOf("-") != -1) {
				up = up.substring(1);
			}
			mListItemView.stockUp.setText("+" + up);
		} else {
			if (mGridlist.get(position).getUpLeaderStockUpAndDown() < 0) {
				String up = Utility.format(mGridlist.get(position).getUpLeaderStockChangeRatio() * 100) + "%";
				if (up.indexOf("+") != -1 || up.indexOf("-") != -1) {
					up = up.substring(1);
				}
				mListItemView.stockUp.setText("-" + up);
			} else {
				mListItemView.stockUp.setText(Utility.format(mGridlist.get(position).getUpLeaderStockChangeRatio() * 100) + "%");
			}
		}
		// The plate change gets an explicit "+" only when rising. A falling value relies on the
		// formatted number carrying its own minus sign. The colour is red for up, green for down
		// and black for flat.
		if (mGridlist.get(position).getPlateUpAndDown() > 0) {
			mListItemView.plateUp.setTextColor(red);
			mListItemView.plateUp.setText("+" + Utility.format(mGridlist.get(position).getPlateChangeRatio() * 100) + "%");
		} else {
			if (mGridlist.get(position).getPlateUpAndDown() < 0) {
				mListItemView.plateUp.setTextColor(green);
				mListItemView.plateUp.setText(Utility.format(mGridlist.get(position).getPlateChangeRatio() * 100) + "%");
			} else {
				mListItemView.plateUp.setTextColor(black);
				mListItemView.plateUp.setText(Utility.format(mGridlist.get(position).getPlateChangeRatio() * 100) + "%");
			}
		}

		// The listener is rebound on each call so that it captures the current position. The
		// extras identify the calling screen, a fixed group index of 7, and the plate's code and
		// name.
		view.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View view) {
				Intent intent = new Intent(mContext, PriceExpandableMoreActivity.class);
				intent.putExtra("fragmentName", "hushenfragment");
				intent.putExtra("groupIndex", 7);
				intent.putExtra("bkcode", mGridlist.get(position).getPlateCode());
				intent.putExtra("groupName", mGridlist.get(position).getPlateName());
				mContext.startActivity(intent);
			}
		});

		return view;
	}

	/**
	 * View holder kept in each cell's tag, holding the four text fields bound per position.
	 */
	public final class ListItemView {
		public TextView plateName;
		public TextView plateUp;
		public TextView stockName;
		public TextView stockUp;
	}
}
