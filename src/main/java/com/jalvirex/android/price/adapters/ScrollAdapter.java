/*
 * Binds rows given as string maps into a layout with a horizontally scrolling data area. For each
 * new row view, the hosting FinanceDetailFragmentActivity adds one TextView per first-row key
 * after the first and registers the row's CHScrollView. The views named by to are cached as the
 * tag, and each bind copies the values of the matching from keys into them. The activity passed in
 * must be a FinanceDetailFragmentActivity, and from needs at least as many keys as to has ids.
 */
package com.jalvirex.android.price.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.FinanceDetailFragmentActivity;
import com.jalvirex.android.price.views.CHScrollView;

import java.util.List;
import java.util.Map;

public class ScrollAdapter extends BaseAdapter {

	private List<? extends Map<String, String>> datas;

	private int res;

	private String[] from;

	private Integer[] to;

	/**
	 * mMap is the first row and is used only for its size; mTmpMap and mStrTmp hold the row and
	 * cell currently being bound.
	 */
	protected Map<String, String> mMap, mTmpMap;

	protected String mStrTmp;

	private Activity mActivity;

	protected FinanceDetailFragmentActivity mFinanceActivity;
	protected LinearLayout mlltColumn;
	/**
	 * Listener with an empty body, attached to every data view.
	 */
	protected View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};

	public ScrollAdapter(Activity activity,
			List<? extends Map<String, String>> datas, int resource,
			String[] from, Integer[] to) {
		this.datas = datas;

		this.res = resource;

		this.from = from;

		this.mActivity = activity;

		this.to = to;

		// The column count comes from the first row. If datas is empty here, mMap is read from
		// the first row when getView first runs.
		if (datas != null && datas.size() > 0) {
			mMap = (Map<String, String>) datas.get(0);
		}
		// The cast throws ClassCastException unless the activity is a
		// FinanceDetailFragmentActivity.
		mFinanceActivity = (FinanceDetailFragmentActivity) mActivity;

	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (mMap == null) {
			mMap = (Map<String, String>) datas.get(0);
		}
		// A first row with 6 entries gives 5 added columns, numbered 1 to 5, because the loop
		// starts at 1.
		int size = mMap.size();
		if (v == null) {
			v = LayoutInflater.from(mActivity).inflate(res, null);
			mlltColumn = (LinearLayout) v.findViewById(R.id.llt_column);
			for (int i = 1; i < size; i++) {
				mFinanceActivity.addTextView(mlltColumn, i);
			}
			mFinanceActivity.addHViews((CHScrollView) v
					.findViewById(R.id.scrollV_item_data));

			// Views are paired index by index with the keys in from.
			View[] views = new View[to.length];
			for (int i = 0; i < to.length; i++) {
				View tv = v.findViewById(to[i]);
				tv.setOnClickListener(clickListener);
				views[i] = tv;
			}
			v.setTag(views);
		}
		View[] holders = (View[]) v.getTag();
		int len = holders.length;
		for (int i = 0; i < len; i++) {
				mTmpMap = (Map<String, String>) datas.get(position);
			
				// A null row map leaves the recycled views showing their previous text.
				if(mTmpMap!=null){
					mStrTmp = mTmpMap.get(from[i]);
					// A missing value, or one that trims to "0.00", shows as "--"; for example "
					// 0.00 " becomes "--", but "0" is shown as it is.
					if(mStrTmp==null||mStrTmp.trim().equals("0.00")){
						mStrTmp="--";
					}
					((TextView) holders[i]).setText(mStrTmp);
				}
		}
		return v;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
