/*
 * Routes clicks on the watchlist screen to actions on a PriceOptionStockFragment: opening the
 * stock search, the watchlist editor or a stock's detail screen, or re-sorting the list. register
 * attaches this one object as the listener of the views it is handed. The callbacks then read and
 * change the fragment's public fields and data directly. Sort state lives in the fragment, so each
 * click on the sort header advances one shared direction cycle and asks the fragment to reload.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.EditZXGActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.fragments.PriceOptionStockFragment;

public class ZXGFragmentController extends ListenerControllerAdapter implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Set once in the constructor; every callback goes through it for its activity, list data,
     * sort fields and arrow views.
     */
    private PriceOptionStockFragment mFragment;

    public ZXGFragmentController(PriceOptionStockFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public void register(int vId, View view) {
        // Only the add button and the list view are wired here and any other id is ignored, so the
        // other ids that onClick tests reach it only if those views get this listener some other
        // way.
        switch (vId) {
            case R.id.btn_add_ZXG:
                view.setOnClickListener(this);
                break;
            // A view registered under this id is cast to ListView, so passing any other view type
            // throws ClassCastException.
            case R.id.optionCustomListView:
                ((ListView) view).setOnItemClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.optionCustomListView) {// 普通自选股详情
            // The adapter position is reduced by one before indexing the fragment's list, so
            // position 1 maps to the list's first entry.
            PriceInfo priceInfo = mFragment.getStockListData().get(position - 1);
            // Rows with no entry or no type are ignored, so tapping them opens nothing.
            if (null != priceInfo && null != priceInfo.getType()) {
                Intent intent = new Intent(mFragment.mActivity, StockFragmentActivity.class);
                intent.putExtra("name", priceInfo.getName());
                intent.putExtra("code", priceInfo.getCode());
                intent.putExtra("market", priceInfo.getMarket());
                intent.putExtra("type", priceInfo.getType());
                mFragment.mActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_ZXG || v.getId() == R.id.optional_add) {// 添加自选股
            Intent intent = new Intent(mFragment.mActivity, SearchStockActivity.class);
            mFragment.mActivity.startActivity(intent);
        } else if (v.getId() == R.id.sort_linearlayout) {// 列表排序
            // Both other column arrows are hidden first, so after a sort only sortArrow can be
            // visible.
            mFragment.nameArrow.setVisibility(View.GONE);
            mFragment.nowPriceArrow.setVisibility(View.GONE);
            // The value column's current header label picks the sort key: the three labels map to
            // zdf, up and zsz, and any other label hides the two arrows but sorts nothing.
            if (mFragment.getValueHeaderText().getText().equals("涨跌幅")) {
                doSort("zdf");
            } else if (mFragment.getValueHeaderText().getText().equals("涨跌额")) {
                doSort("up");
            } else if (mFragment.getValueHeaderText().getText().equals("总市值")) {
                doSort("zsz");
            }
        } else if (v.getId() == R.id.rl_add_zxg) {// 自选页添加自选股
            Intent intent = new Intent(mFragment.mActivity, SearchStockActivity.class);
            mFragment.mActivity.startActivity(intent);
        } else if (v.getId() == R.id.iv_edit_zxg) {// 自选页编辑页面
            Intent intent = new Intent(mFragment.mActivity, EditZXGActivity.class);
            mFragment.mActivity.startActivity(intent);
        }
    }

    private void doSort(String sortValue) {
        // The direction is not reset when the key changes, so switching from zdf at DESC to up
        // moves on to ASC rather than starting over.
        mFragment.currentSortValue = sortValue;

        // Each click cycles the direction NORMAL to DESC to ASC and back to NORMAL; the
        // direction is stored before reloadData so getSortDirectionString reads the new value.
        switch (mFragment.currentSortDirection) {
            case PriceOptionStockFragment.SORT_DIRECTION_NORMAL:
                mFragment.currentSortDirection = PriceOptionStockFragment.SORT_DIRECTION_DESC;
                mFragment.reloadData(sortValue, mFragment.getSortDirectionString());
                mFragment.sortArrow.setVisibility(View.VISIBLE);
                mFragment.sortArrow.setImageResource(R.drawable.common_functionbar_arrow_down);
                break;
            case PriceOptionStockFragment.SORT_DIRECTION_DESC:
                mFragment.currentSortDirection = PriceOptionStockFragment.SORT_DIRECTION_ASC;
                mFragment.reloadData(sortValue, mFragment.getSortDirectionString());
                mFragment.sortArrow.setImageResource(R.drawable.common_functionbar_arrow_up);
                break;
            case PriceOptionStockFragment.SORT_DIRECTION_ASC:
                // Direction NORMAL hides the arrow and still reloads, which drops back to the
                // unsorted order.
                mFragment.currentSortDirection = PriceOptionStockFragment.SORT_DIRECTION_NORMAL;
                mFragment.sortArrow.setVisibility(View.GONE);
                mFragment.reloadData(sortValue, mFragment.getSortDirectionString());
                break;
        }
    }

}
