/*
 * Downloads a saved stock list from the URL_HTTP_LOGIN service and merges it into the local
 * database through ZXGDBManager. handler creates the HTTP request and the database manager once.
 * It then calls doQuery up to five times, stopping at the first attempt that gets error_no 0. It
 * never calls transferAction, so the MessageAction receives no result from this class.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.ZXGDBManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryZXGRequest implements CallBack.SchedulerCallBack
{
	
    private MemberCache mCache = DataCache.getInstance().getCache();
    
	private String mUrl = null;
	
	private Parameter mParam = null;
	
	private HttpRequest mRequest = null;
	
	private ZXGDBManager mDbManager= null;
	
	private Context mContext = null;
	
	public QueryZXGRequest(Parameter param, Context mContext)
	{
		mParam = param;
		this.mContext = mContext;
	}

	@Override
	public void handler(MessageAction action)
	{
		mUrl = ConfigStore.getConfigValue("system","URL_HTTP_LOGIN");
		mRequest = new HttpRequest();
		mDbManager = new ZXGDBManager(mContext);
		// 最多尝试5次，成功即停止
		for (int i = 0; i <5; i++)
	    {
	        // Failures are only logged, so after five failed attempts the database is left
	        // unchanged and the caller gets no signal.
	        if (doQuery(action))
    		{
                break;
    		}
	    }
	}
	
	private boolean doQuery(MessageAction action)
	{
		boolean bRet = false;
		try
		{
			
			byte mBuff[] = mRequest.post(mUrl, mParam); // 发送请求
			if (mBuff != null)
			{
				String mResult = new String(mBuff,
						ConfigStore.getConfigValue("system", "CHARSET"));
				Log.i("zxg",mResult);
				JSONObject jsobjRet = new JSONObject(mResult);
				
				int iRetNo = jsobjRet.getInt("error_no");
				String strInfo = jsobjRet.getString("error_info");
				
				if (iRetNo == 0)
				{
					JSONArray datarows = jsobjRet.getJSONArray("results");
					// Only the first result object is read; an empty results array throws, which
					// is logged and counts as a failed attempt.
					this.parseResult(datarows.getJSONObject(0));
					bRet = true;
				}
			}
			else
			{
				Logger.info(QueryZXGRequest.class, "获取数据失败");
			}

			
		}
		catch (Exception ex)
		{
			Logger.info(QueryZXGRequest.class, "异常", ex);
		}
		return bRet;
	}

	private void parseResult(JSONObject object)
	{
		try
		{
			// All four keys must be present, since a missing one throws JSONException and nothing
			// is added; only stockcode is used below.
			String stockcode = object.getString("stockcode");
			String fundcode = object.getString("fundcode");
			String chancel = object.getString("chancel");
			String createtime = object.getString("createtime");
			
			List<PriceInfo> list = null;
			
			if(!Utilities.isEmptyAsString(stockcode)){
			    String[] tempArray = stockcode.split(",");
			    if(tempArray!=null && tempArray.length>0){
			        int len = tempArray.length;
			        list = new ArrayList<PriceInfo>(len);
			        for (int i = 0; i < len; i++) {
                        try
                        {			            
			                PriceInfo info = new PriceInfo();
			                // Entries are separated by commas and fields within an entry by pipes,
			                // in the order market, code and name; for example 1|000001|AB gives
			                // market 1, code 000001 and name AB. An entry with fewer than three
			                // fields throws and is skipped by the empty catch.
			                String temp = tempArray[i].replace("|", ",");
			                String[] temp2 = temp.split(",");
			                info.setMarket(temp2[0]);
			                info.setCode(temp2[1]);
			                info.setName(temp2[2]);
			                list.add(info);
                        }
                        catch (Exception e)
                        {
                           
                        }
                    }
			    }
			}
			if (list != null)
			{
			    for (int i = 0; i < list.size(); i++)
			    {
			        addOptional(list.get(i));
			    }
			}
		}
		catch (JSONException ex)
		{
			ex.printStackTrace();
		}
		
	}
	
	/**
     * 读取自选股
     */
    private List<PriceInfo> queryStocks(){
        List<PriceInfo> list = mDbManager.findAllDataForSort(0, Integer.valueOf(""+mDbManager.count()));
        if(list==null || list.size()<1){
            list = null;
        }
        return list;
    }
	
	/**
     * 添加股票数据
     * @param priceInfo     股票对象
     */
    public void addOptional(PriceInfo priceInfo){
        // Entries missing code, market or name are ignored. A row is added when the database has
        // no match for name, market and code, or when the stored name differs; database errors are
        // printed and swallowed.
        if(priceInfo!=null && priceInfo.getCode()!=null 
                && priceInfo.getMarket()!=null && priceInfo.getName()!=null){
            try{
                
                PriceInfo tempPriceInfo = mDbManager.query(priceInfo.getName(), priceInfo.getMarket(), priceInfo.getCode());
                if(tempPriceInfo==null || !tempPriceInfo.getName().equals(priceInfo.getName())){
                	mDbManager.add(priceInfo);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
