/*
 * Handles taps on the search screen. A tapped result is added to the search history if no matching
 * row is stored, then opened in StockFragmentActivity. The cancel button closes the screen, and
 * the clear button wipes the history. Each callback re-reads the activity from getContext and
 * works on its mDataList and dbManager, so the context must be a SearchStockActivity or the cast
 * throws ClassCastException.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.beans.PriceInfo;

public class SearchStockController extends ListenerControllerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener{
	private SearchStockActivity mActivity;

	@Override
	public void register(int type, View v) {
		// 7974913 sets a click listener on any view, while 7974916 sets an item-click listener
		// only when the view is a ListView; other codes are ignored.
		switch (type) {
		case 7974913:
			v.setOnClickListener(this);
		    break;
		case 7974916:
			if (v instanceof ListView) {
				((ListView)v).setOnItemClickListener(this);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		mActivity = (SearchStockActivity) getContext();
		// List position n maps to mDataList index n - 1, so tapping position 1 reads the first
		// entry and position 3 the third.
		if (parent.getId() == R.id.sesrch_listview) {
			PriceInfo result = mActivity.dbManager.findSearchHistor(mActivity.mDataList.get(position - 1).getName(), mActivity.mDataList.get(position - 1).getMarket(), mActivity.mDataList.get(position - 1).getCode());
			PriceInfo priceInfo = mActivity.mDataList.get(position - 1);
			// A new history row gets sort 0 before insertion; when a row with the same name,
			// market and code exists, nothing is added, so duplicates are avoided.
			if (result == null) {
				mActivity.mDataList.get(position - 1).setSort(0);
				mActivity.dbManager.addSearchHistory(priceInfo);
			}
			// Types "15" and "7" open details with PRICE_TYPE_ZHISHU, and every other type,
			// including null, uses PRICE_TYPE_GEGU; the other four extras are the same in both
			// branches.
			if ("15".equals(mActivity.mDataList.get(position - 1).getType()) || "7".equals(mActivity.mDataList.get(position - 1).getType())) {
				Intent intent1 = new Intent(mActivity, StockFragmentActivity.class);
				intent1.putExtra("name", mActivity.mDataList.get(position - 1).getName());
				intent1.putExtra("code", mActivity.mDataList.get(position - 1).getCode());
				intent1.putExtra("market", mActivity.mDataList.get(position - 1).getMarket());
				intent1.putExtra("type", mActivity.mDataList.get(position - 1).getType());
				intent1.putExtra("PRICE_TYPE", "PRICE_TYPE_ZHISHU");
				mActivity.startActivity(intent1);
			} else {
				Intent intent1 = new Intent(mActivity, StockFragmentActivity.class);
				intent1.putExtra("name", mActivity.mDataList.get(position - 1).getName());
				intent1.putExtra("code", mActivity.mDataList.get(position - 1).getCode());
				intent1.putExtra("market", mActivity.mDataList.get(position - 1).getMarket());
				intent1.putExtra("type", mActivity.mDataList.get(position - 1).getType());
				intent1.putExtra("PRICE_TYPE", "PRICE_TYPE_GEGU");
				mActivity.startActivity(intent1);
			}
		}
	}

	@Override
	public void onClick(View v) {
		mActivity = (SearchStockActivity) getContext();
		if (v.getId() == R.id.btn_cancel) {
			mActivity.finish();
		} else if (v.getId() == R.id.tv_clear_history) {
			// Deletes each entry now shown in mDataList by its id, then searchHistoryAndShow
			// reloads the list from the database.
			for (int i = 0; i < mActivity.mDataList.size(); i++) {
				mActivity.dbManager.deleteSearchHistory(mActivity.mDataList.get(i).getId());
			}
			mActivity.searchHistoryAndShow();
		}
	}
}
