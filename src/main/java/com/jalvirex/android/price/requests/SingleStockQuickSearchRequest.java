/*
 * Searches stock codes in the local database through StockInfoDao instead of over the network,
 * then sorts and pages the matches. The page goes into the MemberCache under the same
 * "SearchStockRequest" key that the HTTP search uses. The caller is notified through either a
 * PriceBasicAction update or a PriceBasicCallBack, depending on which constructor built the
 * object.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.baseclass.PriceBasicCallBack;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.utils.StockUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleStockQuickSearchRequest implements CallBack.SchedulerCallBack {
	
	private Parameter param=null;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private PriceBasicAction mAction=null;
	private PriceBasicCallBack mCallback=null;
	
	/**
	 * Each constructor sets only one of mAction or mCallback; handler checks mAction first.
	 */
	public SingleStockQuickSearchRequest(Parameter param,final PriceBasicAction mAction) {
		super();
		this.param = param;
		this.mAction = mAction;
	}
	public SingleStockQuickSearchRequest(Parameter param,final PriceBasicCallBack mCallback) {
		super();
		this.param = param;
		this.mCallback = mCallback;
	}
	@Override
	public void handler(MessageAction action) {
		StockInfoDao dao;
		try {
			dao = new StockInfoDao((Context) param.getObject("context"));
			String strSearchKey = param.getString("key");
			String currentPage = param.getString("currentpage");
			String rowofpage=param.getString("rowofpage");
			// 获取匹配到的结果
			List<PriceInfo> list=dao.queryStockByCode(strSearchKey);
			
			// The cache is written whichever notifier is present. The callback path sorts and
			// pages again and passes the page in a map under "stocklist".
			mCache.addCacheItem("SearchStockRequest", Paging(currentPage,rowofpage,StockUtil.sortStocksfirst(list)));
			if(mAction!=null){
				action.transferAction(0, null, mAction.update());
			}else if(mCallback!=null){
				Map<String, Object> map=new HashMap<String, Object>();
				map.put("stocklist", Paging(currentPage,rowofpage,StockUtil.sortStocksfirst(list)));
				mCallback.callback(0,map);
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		
		
	}
	/**
	 * Pages are zero-based here: page p of r rows covers indexes p*r up to (p+1)*r, clipped to the
	 * list size. With the defaults 0 and 20 and 7 matches, x=0 and y=20 becomes 7, so all 7 are
	 * returned. Page 2 gives x=40 and y=60, both clipped to 7, which yields an empty page instead
	 * of an out-of-range subList.
	 */
	private List<PriceInfo> Paging(String currentPage,String rowOfPage,List<PriceInfo> list){
		List<PriceInfo> list1=new ArrayList<PriceInfo>();
		
		if("".equals(currentPage) || currentPage==null){
			currentPage="0";
		}
		
		if("".equals(rowOfPage) || rowOfPage==null){
			rowOfPage="20";
		}
		
		int x=Integer.parseInt(currentPage)*Integer.parseInt(rowOfPage) ;
		int y=(Integer.parseInt(currentPage)+1)*Integer.parseInt(rowOfPage);
		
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
