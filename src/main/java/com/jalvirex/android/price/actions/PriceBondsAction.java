/*
 * Supplies a message callback that keeps the bond price lists on the held fragment in step with a
 * local database. The bundle's "type" string picks one of four bond lists. Each list maps to a
 * cache key, a database category from "0" to "3" and a slot in the fragment's isShowList. On type
 * 0 the cached response is written to the "bondslist" table and then read back. On types 1 and 2
 * the stored rows are shown without any write, so the fragment keeps showing earlier data.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.beans.BondsInfo;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.fragments.PriceBondFragment;

import java.util.List;

public class PriceBondsAction implements PriceBasicAction {

    private final PriceBondFragment mFragment;
    private MemberCache mCache;
    /**
     * Assigned inside the callback from the incoming context, because the constructor receives
     * only the fragment.
     */
    private DBPriceListManager mDb;

    public PriceBondsAction(PriceBondFragment fragment) {
        mCache = DataCache.getInstance().getCache();
        mFragment = fragment;
    }

    @Override
    public CallBack.MessageCallBack update() {
        CallBack.MessageCallBack callBack = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int msg, Bundle arg2) {
                // Fetched before the switch so that both the success branch and the fallback
                // branch have a database to read from.
                mDb = DBPriceListManager.getInstance(context);
                // The type arrives as a string and is parsed here; a null or non-numeric value
                // throws NumberFormatException before any list is touched.
                int type = Integer.parseInt(arg2.getString("type"));
                switch (msg) {
                    case 0:
                        // Mapping: 23 goes to category "0" and isShowList[0], 21 to "1", 22 to
                        // "2", and 24 to "3"; any other type leaves every list unchanged.
                        switch (type) {
                            case 23:
                                List<BondsInfo> data = (List<BondsInfo>) mCache
                                        .getCacheItem("PriceBondsConvertibleDebtRequest");
                                // The fresh list is stored under category "0" and then read back
                                // through queryDataList with "5" as its third argument, so the
                                // fragment shows rows from the database rather than the cached
                                // list itself.
                                mDb.updateDataList(data, "bondslist", "0");
                                // The slot is marked as shown before the adapter receives its
                                // data, on this path and on the fallback path alike.
                                mFragment.isShowList[0] = true;
                                mFragment.setRequestListNotifiAdapter(
                                        mDb.queryDataList("bondslist", "0", "5", BondsInfo.class),
                                        mFragment.mConvertible_bebt_list);
                                break;
                            case 21:
                                List<BondsInfo> data1 = (List<BondsInfo>) mCache
                                        .getCacheItem("PriceBondsNationalDebtRequest");
                                mDb.updateDataList(data1, "bondslist", "1");
                                mFragment.isShowList[1] = true;
                                mFragment.setRequestListNotifiAdapter(
                                        mDb.queryDataList("bondslist", "1", "5", BondsInfo.class),
                                        mFragment.mNational_debt_list);
                                break;
                            case 22:
                                List<BondsInfo> data2 = (List<BondsInfo>) mCache
                                        .getCacheItem("PriceBondsBusinessDebtRequest");
                                mDb.updateDataList(data2, "bondslist", "2");
                                mFragment.isShowList[2] = true;
                                mFragment.setRequestListNotifiAdapter(
                                        mDb.queryDataList("bondslist", "2", "5", BondsInfo.class),
                                        mFragment.mBusiness_debt_list);
                                break;
                            case 24:
                                List<BondsInfo> data3 = (List<BondsInfo>) mCache
                                        .getCacheItem("PriceBondsBuyBackRequest");
                                mDb.updateDataList(data3, "bondslist", "3");
                                mFragment.isShowList[3] = true;
                                mFragment.setRequestListNotifiAdapter(
                                        mDb.queryDataList("bondslist", "3", "5", BondsInfo.class),
                                        mFragment.mBuy_back_list);
                                break;
                        }
                        break;
                    case 1:
                        // There is no break: after logging the bundle's error code and error info,
                        // control falls into case 2.
                        Log.e("REQUESTERROR", "错误号: " + arg2.getString("error_code")
                                + " , 错误信息: " + arg2.getString("error_info"));
                    case 2:
                        // Uses the same type-to-category mapping as the success branch but skips
                        // updateDataList, so the fragment gets the rows saved by the last
                        // successful update, or whatever the query returns if none was saved.
                        switch (type) {
                            case 23:
                                mFragment.isShowList[0] = true;
                                mFragment.setRequestListNotifiAdapter(
                                        mDb.queryDataList("bondslist", "0", "5", BondsInfo.class),
                                        mFragment.mConvertible_bebt_list);
                                break;
                            case 21:
                                mFragment.isShowList[1] = true;
                                mFragment.setRequestListNotifiAdapter(
                                        mDb.queryDataList("bondslist", "1", "5", BondsInfo.class),
                                        mFragment.mNational_debt_list);
                                break;
                            case 22:
                                mFragment.isShowList[2] = true;
                                mFragment.setRequestListNotifiAdapter(
                                        mDb.queryDataList("bondslist", "2", "5", BondsInfo.class),
                                        mFragment.mBusiness_debt_list);
                                break;
                            case 24:
                                mFragment.isShowList[3] = true;
                                mFragment.setRequestListNotifiAdapter(
                                        mDb.queryDataList("bondslist", "3", "5", BondsInfo.class),
                                        mFragment.mBuy_back_list);
                                break;
                        }
                        break;
                }
            }
        };

        return callBack;
    }

}
