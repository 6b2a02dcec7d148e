/*
 * Handles the list screen hosted by ZXGActivity. Row taps open StockFragmentActivity for the
 * tapped stock. Button taps open search or edit screens, refresh the list, or cycle the sort of
 * the value column. The activity comes from ZXGActivity.getInstance for row taps and from
 * getContext for clicks. Sort state lives on the activity in currentSortValue and
 * currentSortDirection, which doSort updates before asking the activity to reload.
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
import com.jalvirex.android.price.activities.ZXGActivity;
import com.jalvirex.android.price.beans.PriceInfo;

public class ZXGController extends ListenerControllerAdapter implements
    View.OnClickListener, AdapterView.OnItemClickListener {

    private ZXGActivity mActivity;

    @Override
    public void register(int listenerId, View view) {
        switch (listenerId) {
        case 7974916:
            ((ListView) view).setOnItemClickListener(this);
            break;
        case 7974913:
            view.setOnClickListener(this);
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        mActivity = ZXGActivity.getInstance();
        if (parent.getId() == R.id.optionCustomListView) {
            // the list has a header row, so data positions start at 1
            PriceInfo info = mActivity.getStockListData().get(
                    position - 1);
            // Rows whose PriceInfo is null or lacks a type open nothing; otherwise name, code,
            // market and type are passed to StockFragmentActivity.
            if (info != null && info.getType() != null) {
                Intent intent = new Intent(mActivity,
                        StockFragmentActivity.class);
                intent.putExtra("name", info.getName());
                intent.putExtra("code", info.getCode());
                intent.putExtra("market", info.getMarket());
                intent.putExtra("type", info.getType());
                mActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        mActivity = (ZXGActivity) this.getContext();
        // Both add buttons and rl_add_zxg open SearchStockActivity, btn_edit_zxg opens
        // EditZXGActivity, and ibtn_refresh asks the list view to refresh.
        if (v.getId() == R.id.btn_add_ZXG || v.getId() == R.id.optional_add) {
            Intent intent = new Intent(mActivity, SearchStockActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.sort_linearlayout) {
            // The name and price arrows are hidden, then the sort key follows the header label:
            // 涨跌幅 gives zdf, 涨跌额 gives up and 总市值 gives zsz. Any other label leaves the sort
            // untouched.
            mActivity.nameArrow.setVisibility(View.GONE);
            mActivity.nowPriceArrow.setVisibility(View.GONE);

            if (mActivity.getValueHeaderText().getText().equals("涨跌幅")) {
                doSort("zdf");
            } else if (mActivity.getValueHeaderText().getText().equals("涨跌额")) {
                doSort("up");
            } else if (mActivity.getValueHeaderText().getText().equals("总市值")) {
                doSort("zsz");
            }
        } else if (v.getId() == R.id.rl_add_zxg) {
            Intent intent = new Intent(mActivity, SearchStockActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.btn_edit_zxg) {
            Intent intent = new Intent(mActivity, EditZXGActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.ibtn_refresh) {
            mActivity.stockListView.onRefresh();
        }
    }

    // cycles the sort direction: none -> DESC (arrow down) -> ASC (arrow up) -> none
    private void doSort(String sortValue) {
        // The sort key is replaced even when the direction then returns to none. Direction ASC
        // resets to NORMAL and hides the arrow, so a third tap clears the sort before it reloads.
        mActivity.currentSortValue = sortValue;
        switch (mActivity.currentSortDirection) {
        case ZXGActivity.SORT_DIRECTION_NORMAL:
            mActivity.currentSortDirection = ZXGActivity.SORT_DIRECTION_DESC;
            // Every step updates currentSortDirection before calling reloadData, so
            // getSortDirectionString already reflects the new direction. From NORMAL, a tap on 涨跌幅
            // stores zdf, sets DESC, reloads with that direction and shows the down arrow.
            mActivity.reloadData(mActivity.currentSortValue,
                    mActivity.getSortDirectionString());
            mActivity.sortArrow.setVisibility(View.VISIBLE);
            mActivity.sortArrow
                    .setImageResource(R.drawable.common_functionbar_arrow_down);
            break;
        case ZXGActivity.SORT_DIRECTION_DESC:
            mActivity.currentSortDirection = ZXGActivity.SORT_DIRECTION_ASC;
            mActivity.reloadData(mActivity.currentSortValue,
                    mActivity.getSortDirectionString());
            // The arrow stays visible here and only its image changes.
            mActivity.sortArrow
                    .setImageResource(R.drawable.common_functionbar_arrow_up);
            break;
        case ZXGActivity.SORT_DIRECTION_ASC:
            mActivity.currentSortDirection = ZXGActivity.SORT_DIRECTION_NORMAL;
            mActivity.sortArrow.setVisibility(View.GONE);
            mActivity.reloadData(mActivity.currentSortValue,
                    mActivity.getSortDirectionString());
            break;
        // Any other direction value changes only currentSortValue and reloads nothing.
        default:
            break;
        }

    }

}
