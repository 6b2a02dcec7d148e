/*
 * Handles the result of the request whose data the shared cache holds under "PriceGgtGgtRequest".
 * On success (what 0) the cached PriceInfo list is written to the local price-list database under
 * "ggtlist"/"0", then read back and given to the fragment's list adapter. On error (1) or what 2,
 * nothing is written and the fragment is redrawn from whatever the database already holds.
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
import com.jalvirex.android.price.fragments.PriceGgtFragment;

import java.util.List;

public class PriceGgtAction implements PriceBasicAction
{

	private MemberCache mCache = DataCache.getInstance().getCache();

	private final PriceGgtFragment mFragment;
	/**
	 * Set from the handler's context on every callback, so it stays null until the first message
	 * arrives.
	 */
	private DBPriceListManager mDb;

	public PriceGgtAction(PriceGgtFragment fragment)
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
				List<PriceInfo> datalist = null;

				switch (what)
				{
				case 0:

					datalist = (List<PriceInfo>) mCache.getCacheItem("PriceGgtGgtRequest");
					mDb.updateDataList(datalist, "ggtlist", "0");
					mFragment.isShowList[0] = true;
					mFragment.setRequestListNotifiAdapter(
							mDb.queryDataList("ggtlist", "0", "20", PriceInfo.class), mFragment.mGgtDatalist);

					break;

				case 1:
					// There is no break here, so after logging, control falls into case 2 and the
					// list still shows the rows last stored.
					Log.e("REQUESTERROR", "错误号: " + bundle.getString("error_code") + " , 错误信息: "
							+ bundle.getString("error_info"));
				case 2:

					mFragment.isShowList[0] = true;
					mFragment.setRequestListNotifiAdapter(
							mDb.queryDataList("ggtlist", "0", "20", PriceInfo.class), mFragment.mGgtDatalist);
					break;

				default:
					break;
				}

			}
		};
	}

}
