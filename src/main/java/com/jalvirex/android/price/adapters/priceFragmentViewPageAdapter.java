/*
 * Feeds a fixed list of BasicFragment pages to a pager; the page count and each page come straight
 * from the constructor's list, in its order.
 */
package com.jalvirex.android.price.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvirex.adf.activitys.v4.BasicFragment;

import java.util.List;

public class priceFragmentViewPageAdapter extends FragmentPagerAdapter {

	private List<BasicFragment> mFagment;

	public priceFragmentViewPageAdapter(FragmentManager fm,
			List<BasicFragment> fagment) {
		super(fm);
		this.mFagment = fagment;
	}

	@Override
	public Fragment getItem(int arg0) {

		return mFagment.get(arg0);
	}

	@Override
	public int getCount() {
		return mFagment.size();
	}

}
