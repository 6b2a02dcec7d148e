/*
 * Fetches quotes for newly listed stocks from the HTTP price service, builds a PriceInfo per row,
 * and caches the list under PriceNewStockPriceRequest before signalling the MessageAction with
 * flag 2. A sort value of 99 is never sent to the server. The constructor swaps it for 3 and
 * remembers the 99. handler then re-sorts the list locally by accumulated rise since the
 * listing-day open price, in the direction given by order.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBPriceListManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceNewStockPriceRequest implements CallBack.SchedulerCallBack 
{
	private MemberCache mCache = DataCache.getInstance().getCache();

	private String mUrl = null;

	private byte mBuff[] = null;
	
	/**
	 * Sort value requested by the caller, kept as 99 when the server is asked for sort 3 instead.
	 */
	private String sort = "";
	
	/**
	 * Order requested by the caller: 1 sorts ascending and 0 descending in
	 * sortByUpAccumulativeTotal.
	 */
	private String order = "";

	private Parameter mParam = null;

	private String mResult = null;

	private PriceBasicAction mAction = null;
	
	private DBPriceListManager mDb = null;

	public PriceNewStockPriceRequest(Parameter param, Context context, PriceBasicAction action)
	{
		// The parameter must contain sort, since equals is called on it directly. The swap writes
		// into the caller's Parameter, so afterwards it holds 3 where 99 was.
		if(param.getObject("sort").equals("99")){
			param.setParameter("sort", "3");
			this.sort = "99";
		}else{
			this.sort =  (String) param.getObject("sort");
		}
		this.order = (String) param.getObject("order");
		this.mParam = param;
		this.mAction = action;
		mDb = DBPriceListManager.getInstance(context);
	}

	@Override
	public void handler(MessageAction action)
	{
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		
		mParam.addParameter("funcno", "30005");
		
		try
		{
			HttpRequest request = new HttpRequest();
			
			this.mBuff = request.post(mUrl, mParam);
			if (this.mBuff != null)
			{
				this.mResult = new String(this.mBuff,
						ConfigStore.getConfigValue("system", "CHARSET"));
				
				JSONObject jsobjRet = new JSONObject(mResult);
				
				int iRetNo = jsobjRet.getInt("errorNo");
				String strInfo = jsobjRet.getString("errorInfo");
				
				if (iRetNo == 0)
				{
					ArrayList<PriceInfo> list = new ArrayList<PriceInfo>();
					
					JSONArray datarows = jsobjRet.getJSONArray("results");
					
					if(datarows.length()>0){
						for (int i = 0; i < datarows.length(); i++) {
							// Each row is a positional array, and the fourteen indices below must
							// match the column order of function 30005's response. A shorter row
							// throws and is reported as code 2.
							JSONArray datarow = datarows.getJSONArray(i);
							PriceInfo priceinfo = new PriceInfo();
							priceinfo.setName(datarow.getString(0));
							priceinfo.setCode(datarow.getString(1));
							priceinfo.setNow(datarow.getDouble(2));
							priceinfo.setHigh(datarow.getDouble(3));
							priceinfo.setLow(datarow.getDouble(4));
							priceinfo.setOpen(datarow.getDouble(5));
							priceinfo.setYesterday(datarow.getDouble(6));
							priceinfo.setAmount(datarow.getString(7));
							priceinfo.setVolume(datarow.getString(8));
							priceinfo.setMarket(datarow.getString(9));
							priceinfo.setType(datarow.getString(10));
							priceinfo.setUp(datarow.getDouble(11));
							priceinfo.setUppercent(datarow.getDouble(12));
							priceinfo.setNewStockInTheMarketOpenPrice(datarow.getDouble(13));
							// Accumulated rise is the fractional change from the open price at
							// listing to the current price; for example now 15 and open 10 give
							// (15 - 10) / 10 = 0.5.
							priceinfo.setUpAccumulativeTotal((priceinfo.getNow()-priceinfo.getNewStockInTheMarketOpenPrice())/priceinfo.getNewStockInTheMarketOpenPrice());
							list.add(priceinfo);
						}
					}
					
					Bundle bundle = new Bundle();
					// Only the 99 case is re-sorted here; for any other sort value the server's
					// order is cached unchanged.
					if("99".equals(this.sort)){
						mCache.addCacheItem("PriceNewStockPriceRequest",sortByUpAccumulativeTotal(list));
					}else{
						mCache.addCacheItem("PriceNewStockPriceRequest",list);
					}
					bundle.putInt("flag", 2);
					action.transferAction(0, bundle, mAction.update());
				
				}
				else
				{
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(iRetNo));
					bundle.putString("error_info", strInfo);
					bundle.putInt("flag", 2);
					action.transferAction(1, bundle, mAction.update());
				}
			}
			else
			{
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 2);
				action.transferAction(2, bundle, mAction.update());
			}
		}
		catch (Exception ex)
		{
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 2);
			action.transferAction(2, bundle, mAction.update());
		}
	}
	
	/** 
     * 开板涨幅累计 
     */  
    private ArrayList<PriceInfo> sortByUpAccumulativeTotal(ArrayList<PriceInfo> data) {  
        // Sorts the given list in place and returns the same list. With order 1 a smaller rise
        // comes first, and with 0 a larger one does. Any other order makes every pair compare
        // equal, so the stable Collections.sort leaves the server order as it was.
        Collections.sort(data, new Comparator<PriceInfo>() 
        {  
                public int compare(PriceInfo arg0, PriceInfo arg1) {  
                	
                    int result = 0;
                    
                    if(arg0.getUpAccumulativeTotal()>arg1.getUpAccumulativeTotal()){  
                        result = 1;  
                    }else if(arg0.getUpAccumulativeTotal()<arg1.getUpAccumulativeTotal()){  
                        result = -1;  
                    }
                    
                    if("1".equals(order)){  
                        result = result;  
                    }else if("0".equals(order)){  
                        result = -result;  
                    }else{
                        result = 0;
                    }
                    return result;
                }  

        });  
        return data;  
    }
}
