/*
 * Feeds seven panels of the fragment from one callback. The bundle's "flag" (1 to 7) picks which
 * cached request result to read, which sub-key of the "hushenlist" store it goes to, and which
 * fragment list and isShowList slot are refreshed. On success (what 0) the cached list is first
 * written to the database and then read back for display. On error (1) or what 2, nothing is
 * written and the panel is redrawn from what the database last stored. Flags outside 1 to 7 do
 * nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.beans.MoneyFlowDirectionInfo;
import com.jalvirex.android.price.beans.PlateInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.fragments.PriceHuShenFragment;

import java.util.List;

public class PriceHuShenAction implements PriceBasicAction
{

	private MemberCache mCache = DataCache.getInstance().getCache();
	private PriceHuShenFragment mFragment;
	private DBPriceListManager mDb;

	public PriceHuShenAction(PriceHuShenFragment fragment)
	{
		this.mFragment = fragment;

	}

	@SuppressWarnings("unchecked")
	@Override
	public CallBack.MessageCallBack update()
	{
		return new CallBack.MessageCallBack()
		{
			@Override
			public void handler(Context context, int what, Bundle bundle)
			{
				// The database manager is fetched from each message's context and kept in the
				// field, so the what 1 and 2 branches below query the same instance.
				mDb = DBPriceListManager.getInstance(context);

				List<PriceInfo> dataList = null;
				List<PlateInfo> dataList_plate = null;
				List<MoneyFlowDirectionInfo> money_list = null;
				// Read for every what value. Bundle.getInt returns 0 when the key is missing, and
				// 0 matches no inner case.
				int strFlag = bundle.getInt("flag");

				switch (what)
				{

				case 0:

					// Each flag maps to a store key one less than itself and to the isShowList
					// slot of that same index. For example, flag 3 reads
					// "PriceUpLeaderStockRequest", writes it under key "2", sets isShowList[2] and
					// reloads key "2" into mUpLeaderStockList.
					switch (strFlag)// 不同的flag做不同的逻辑处理
					{
					// Flag 1 stores its list under key "0" but does not query it here; it only
					// marks slot 0 and asks the fragment to show its head grid view.
					case 1:
						// 一系列沪深的股票行情----------------------------------------------------
						dataList = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenOtherRequest");
						mDb.updateDataList(dataList, "hushenlist", "0");
						mFragment.isShowList[0] = true;
						mFragment.showHeadGridView();
						break;

					case 2:
						// 板块涨幅信息-----------------------------------------------------
						dataList_plate = (List<PlateInfo>) mCache.getCacheItem("PriceUpLeaderPlateRequest");
						mDb.updateDataList(dataList_plate, "hushenlist", "1");
						mFragment.isShowList[1] = true;
						// The plate panel reads back with "6", where every other panel in this
						// class passes "5".
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "1", "6", PlateInfo.class), mFragment.mUpLeaderPlateList);
						break;

					case 3:
						// 领涨个股信息------------------------------------------------------
						dataList = (List<PriceInfo>) mCache.getCacheItem("PriceUpLeaderStockRequest");
						mDb.updateDataList(dataList, "hushenlist", "2");
						mFragment.isShowList[2] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "2", "5", PriceInfo.class), mFragment.mUpLeaderStockList);
						break;

					case 4:
						// 领跌个股信息------------------------------------------------------
						dataList = (List<PriceInfo>) mCache.getCacheItem("PriceDownLeaderStockRequest");
						mDb.updateDataList(dataList, "hushenlist", "3");
						mFragment.isShowList[3] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "3", "5", PriceInfo.class), mFragment.mDownLeaderStockList);
						break;

					case 5:
						// 资金流入信息------------------------------------------------------

						money_list = (List<MoneyFlowDirectionInfo>) mCache.getCacheItem("PriceMoneyInRequest");
						// Money flow rows are written and queried as MoneyFlowDirectionInfo, so
						// they come back as the same type they were stored as.
						mDb.updateDataList(money_list, "hushenlist", "4");
						mFragment.isShowList[4] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "4", "5", MoneyFlowDirectionInfo.class),
								mFragment.mMoneyInList);
						break;

					case 6:
						// 资金流出信息------------------------------------------------------

						money_list = (List<MoneyFlowDirectionInfo>) mCache.getCacheItem("PriceMoneyOutRequest");
						mDb.updateDataList(money_list, "hushenlist", "5");
						mFragment.isShowList[5] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "5", "5", MoneyFlowDirectionInfo.class),
								mFragment.mMoneyOutList);
						break;

					case 7:
						// 换手率信息------------------------------------------------------------
						dataList = (List<PriceInfo>) mCache.getCacheItem("PriceTurnoverRateRequest");
						mDb.updateDataList(dataList, "hushenlist", "6");
						mFragment.isShowList[6] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "6", "5", PriceInfo.class), mFragment.mTurnoverRateList);
						break;
					}

					break;

				case 1:
					// There is no break, so after logging, control falls into case 2 and the same
					// panel is redrawn from stored rows.
					Log.e("REQUESTERROR", "错误号: " + bundle.getString("error_code") + " , 错误信息: "
							+ bundle.getString("error_info"));
				case 2:

					// Mirrors the success branch flag for flag but skips the cache read and
					// database write, so each panel shows the rows from its last successful write.
					switch (strFlag)// 不同的flag做不同的逻辑处理
					{
					case 1:
						// 一系列沪深的股票行情----------------------------------------------------
						mFragment.isShowList[0] = true;
						mFragment.showHeadGridView();
						break;

					case 2:
						// 板块涨幅信息-----------------------------------------------------
						mFragment.isShowList[1] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "1", "6", PlateInfo.class), mFragment.mUpLeaderPlateList);
						break;

					case 3:
						// 领涨个股信息------------------------------------------------------

						mFragment.isShowList[2] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "2", "5", PriceInfo.class), mFragment.mUpLeaderStockList);
						break;

					case 4:
						// 领跌个股信息------------------------------------------------------

						mFragment.isShowList[3] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "3", "5", PriceInfo.class), mFragment.mDownLeaderStockList);
						break;

					case 5:
						// 资金流入信息------------------------------------------------------

						mFragment.isShowList[4] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "4", "5", MoneyFlowDirectionInfo.class),
								mFragment.mMoneyInList);
						break;

					case 6:
						// 资金流出信息------------------------------------------------------

						mFragment.isShowList[5] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "5", "5", MoneyFlowDirectionInfo.class),
								mFragment.mMoneyOutList);
						break;

					case 7:
						// 换手率信息------------------------------------------------------------

						mFragment.isShowList[6] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("hushenlist", "6", "5", PriceInfo.class), mFragment.mTurnoverRateList);
						break;
					}
					break;

				default:
					break;
				}

			}
		};
	}

}
