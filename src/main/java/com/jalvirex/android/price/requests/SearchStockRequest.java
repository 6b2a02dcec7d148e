/*
 * Posts a stock search to the configured HTTP endpoint and turns the JSON reply into a sorted list
 * of PriceInfo. The list is stored in the shared MemberCache, and the outcome is reported through
 * MessageAction.transferAction with the update taken from the PriceBasicAction. Outcome 0 means
 * the list is cached, 1 carries the server's error code and text, and 2 means there was no body or
 * reading it failed.
 */
package com.jalvirex.android.price.requests;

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
import com.jalvirex.android.price.utils.StockUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchStockRequest implements CallBack.SchedulerCallBack {
		
		/**
		 * Parameters supplied by the caller; handler adds funcno to this same object, so the
		 * change stays for any later use of it.
		 */
		private Parameter mParam;
		private PriceBasicAction mAction;
		private MemberCache mCache = DataCache.getInstance().getCache();
		private String mResult;
		
		private String mUrl = null;
		private byte[] mBuff = null;
		
		public SearchStockRequest(Parameter mParam,final PriceBasicAction mAction) {
			super();
			this.mParam = mParam;
			this.mAction = mAction;
		}

		@Override
		public void handler(MessageAction action) {
			
			// The endpoint, and the response charset below, are read from the "system" section of
			// ConfigStore at call time.
			mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
			mParam.addParameter("funcno", "20007");
			try {
				HttpRequest request = new HttpRequest();
				mBuff = request.post(mUrl, mParam);
				// A null body is reported as outcome 2, the same code sent when any exception is
				// thrown while parsing.
				if (mBuff != null) {
					mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
					JSONObject mjsn = new JSONObject(mResult);
					int error_no = mjsn.getInt("errorNo");
					String error_info = mjsn.getString("errorInfo");
					if(error_no==0){
						List<PriceInfo> list = new ArrayList<PriceInfo>();
						PriceInfo dataItem;
						JSONArray results = mjsn.getJSONArray("results");
						if(results.length()>0){
							for(int i=0;i<results.length();i++){
								// Each result is itself a positional array: 0 name, 1 market, 2
								// code, 3 pyname, 4 type, 5 open as a double. A shorter row throws
								// and ends as outcome 2.
								JSONArray data_jo = results.getJSONArray(i);
								dataItem = new PriceInfo();
								dataItem.setName(data_jo.getString(0));
								dataItem.setMarket(data_jo.getString(1));
								dataItem.setCode(data_jo.getString(2));
								dataItem.setPyname(data_jo.getString(3));
								dataItem.setType(data_jo.getString(4));
								dataItem.setOpen(data_jo.getDouble(5));
								list.add(dataItem);
							}
						}
						// Sorted with StockUtil.sortStocksfirst and then cached under
						// "SearchStockRequest", where receivers of outcome 0 read it; an empty
						// results array still caches an empty list.
						list=StockUtil.sortStocksfirst(list);
						mCache.addCacheItem("SearchStockRequest", list);
						action.transferAction(0, null, mAction.update());
					}else{
						Bundle bundle = new Bundle();
						bundle.putString("error_code", String.valueOf(error_no));
						bundle.putString("error_info", error_info);
						action.transferAction(1, bundle, mAction.update());
					}
				} else {
					action.transferAction(2, null, mAction.update());
				}
			} catch (Exception e) {
				action.transferAction(2, null, mAction.update());
			}
		}
		private ArrayList<PriceInfo> Paging(String currentPage,String rowOfPage,ArrayList<PriceInfo> list){
			ArrayList<PriceInfo> list1=new ArrayList<PriceInfo>();
			
			if("".equals(currentPage) || currentPage==null){
				currentPage="1";
			}
			
			if("".equals(rowOfPage) || rowOfPage==null){
				rowOfPage="5";
			}
			
			int x=(Integer.parseInt(currentPage)-1)*Integer.parseInt(rowOfPage) ;
			int y=Integer.parseInt(currentPage)*Integer.parseInt(rowOfPage);
			
			if(y>list.size()){
				y=list.size();
			}
			
			if(x>y){
				x=y;
			}
			
			if(list.size()>0){
				list1.addAll(list.subList(x, y));
			}
			
			return list1;
		}
	}
