/*
 * Handles results of the new-stock price request and acts only on flag 2; every other flag is
 * ignored for all what values. On success (what 0) the PriceInfo list cached under
 * "PriceNewStockPriceRequest" is written to the local database under "newstocklist"/"1" and read
 * back into the fragment's mNewStock_Price_list. On error (1) or what 2, the list is redrawn from
 * the stored rows only.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.fragments.PriceNewStockFragment;

import java.util.List;

/**
 * 
 * 类描述: 新股action
 *
 */
public class PriceNewStockAction implements PriceBasicAction
{

	private MemberCache mCache = DataCache.getInstance().getCache();
	private DBPriceListManager mDb;
	private PriceNewStockFragment mFragment;

	public PriceNewStockAction(PriceNewStockFragment fragment)
	{
		mFragment = fragment;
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
				mDb = DBPriceListManager.getInstance(context);
				List<PriceInfo> datalist = null;//新股交易list
				// Bundle.getInt yields 0 when "flag" is absent, which matches no case, so the
				// callback then does nothing.
				int strFlag = bundle.getInt("flag");

				switch (what)
				{
				case 0:

					switch (strFlag)// 不同的flag做不同的逻辑处理
					{
					case 2:
						// 新股行情----------------------------------------------------
						datalist = (List<PriceInfo>) mCache.getCacheItem("PriceNewStockPriceRequest");
						mDb.updateDataList(datalist, "newstocklist", "1");
						mFragment.isShowList[0] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("newstocklist", "1", "5", PriceInfo.class),
								mFragment.mNewStock_Price_list);
						break;
					}
					break;

				case 1:
					// Falls through into case 2 after logging, so an error still refreshes the
					// panel from the database.
					Log.e("REQUESTERROR", "错误号: " + bundle.getString("error_code") + " , 错误信息: "
							+ bundle.getString("error_info"));
				case 2:

					switch (strFlag)// 不同的flag做不同的逻辑处理
					{
					case 2:
						// 新股行情----------------------------------------------------
						mFragment.isShowList[0] = true;
						mFragment.setRequestListNotifiAdapter(
								mDb.queryDataList("newstocklist", "1", "5", PriceInfo.class),
								mFragment.mNewStock_Price_list);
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
