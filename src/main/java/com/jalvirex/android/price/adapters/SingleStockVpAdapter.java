/*
 * Gives a ViewPager a fixed list of prebuilt views. Each page is added to the container when the
 * pager asks for it and removed when the pager drops it, while the list keeps the view for reuse.
 */
package com.jalvirex.android.price.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the big chart's right-hand pager (order book, trade details): one view per page, kept
 * in the list and only attached and detached by the pager.
 */
public class SingleStockVpAdapter extends PagerAdapter {

    private List<View> mViewList;

    public SingleStockVpAdapter(List<View> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, because instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
