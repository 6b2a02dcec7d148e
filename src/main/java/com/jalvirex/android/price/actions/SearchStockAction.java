/*
 * Delivers stock search results to the search screen. On success (what 0) the PriceInfo list
 * cached under "SearchStockRequest" is passed to setDataSetFromRequest_Search with 0, while what 1
 * and 2 just stop the search.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

/**
 * 
 * 类描述: 搜索结果返回的action
 * 
 */
public class SearchStockAction implements PriceBasicAction
{

	private MemberCache mCache = DataCache.getInstance().getCache();
	private SearchStockActivity mActivity = null;

	/**
	 * The activity is captured once here, so results go to whichever SearchStockActivity
	 * getInstance returned when this action was built.
	 */
	public SearchStockAction()
	{
		mActivity = SearchStockActivity.getInstance();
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
				List<PriceInfo> data = null;//搜索结果返回的list，通用
				
				switch (what)
				{
				case 0:
					data = (List<PriceInfo>) mCache.getCacheItem("SearchStockRequest");
					mActivity.setDataSetFromRequest_Search(data, 0);
					break;

				case 1:
					mActivity.stopSearching();
					break;

				case 2:
					mActivity.stopSearching();
					break;

				default:
					break;
				}

			}
		};
	}

}
