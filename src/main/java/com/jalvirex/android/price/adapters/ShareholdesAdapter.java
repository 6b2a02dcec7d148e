/*
 * Shows rows of three text columns from a list of maps, reading the keys column0, column1 and
 * column2 for each row. Content arrives through setContents, which replaces the adapter's own list
 * and refreshes the view.
 */
package com.jalvirex.android.price.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareholdesAdapter extends BaseAdapter{
	
	protected Activity mActivity;
	protected LayoutInflater mInflater;
	/**
	 * Owned by the adapter and created empty, so getCount is zero until setContents is called.
	 */
	protected ArrayList<HashMap<String, String>> mContents;

    public ShareholdesAdapter(Activity activity,String[] strs) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mContents = new ArrayList<HashMap<String, String>>();
    }
    
    /**
     * Copies the entries into the adapter's own list rather than keeping the caller's reference,
     * so later changes to the caller's list show only after another setContents call.
     */
    public void setContents(ArrayList<HashMap<String, String>> contents){
    	mContents.clear();
        mContents.addAll(contents);
        notifyDataSetChanged();
    }
	
	public int getCount() {
		return mContents.size();
	}

	public Object getItem(int position) {
		return mContents.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.lv_item_table_three_column, null);
			holder.tv_column0 = (TextView) convertView.findViewById(R.id.tv_column0);
			holder.tv_column1 = (TextView) convertView.findViewById(R.id.tv_column1);
			holder.tv_column2 = (TextView) convertView.findViewById(R.id.tv_column2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A key missing from a row's map gives null, and that column shows empty text.
		if(mContents!=null&&mContents.size()>0){
			holder.tv_column0.setText(mContents.get(position).get("column0"));
			holder.tv_column1.setText(mContents.get(position).get("column1"));
			holder.tv_column2.setText(mContents.get(position).get("column2"));
		}
		
		return convertView;
	}
	
	protected static class ViewHolder {
		protected TextView tv_column0;
		protected TextView tv_column1;
		protected TextView tv_column2;
	}
}
