/*
 * Fetches the new-stock calendar from the info service, turns each returned JSON object into a
 * NewStockInfo, and reports the outcome through the MessageAction passed to handler. A request
 * that carries applycodeonline is a detail lookup and caches the whole list. Otherwise one page of
 * the list is cached and also written to the price database. The Parameter given to the
 * constructor is reused and extended by handler, so currentPage and rowOfPage must already be on
 * it when a particular page is wanted.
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
import com.jalvirex.android.price.beans.NewStockInfo;
import com.jalvirex.android.price.db.DBPriceListManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceNewStockCalenderRequest implements CallBack.SchedulerCallBack 
{
	/**
	 * Process-wide cache from the DataCache singleton; handler stores its parsed lists here under
	 * the keys chosen below.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();

	private String mUrl = null;

	private byte mBuff[] = null;

	private Parameter mParam = null;

	private String mResult = null;

	private PriceBasicAction mAction = null;
	
	private DBPriceListManager mDb = null;

	/**
	 * Keeps the caller's Parameter by reference, so the funcNo entry added in handler also appears
	 * in the caller's object; the database manager is obtained once here from the context.
	 */
	public PriceNewStockCalenderRequest(Parameter param, Context context, PriceBasicAction action)
	{
		this.mParam = param;
		this.mAction = action;
		mDb = DBPriceListManager.getInstance(context);
	}

	@Override
	public void handler(MessageAction action)
	{
		mUrl = ConfigStore.getConfigValue("system", "INFO_URL");
		// The key is written funcNo here, unlike the funcno used by the other price requests in
		// this package.
		mParam.addParameter("funcNo", "200200");
		try
		{
			HttpRequest request = new HttpRequest();
			
			this.mBuff = request.post(mUrl, mParam);
			// A null body is reported with code 2 below; a body that is not valid JSON or lacks
			// error_no or error_info throws and reaches the catch, which also reports code 2.
			if (this.mBuff != null)
			{
				this.mResult = new String(this.mBuff,
						ConfigStore.getConfigValue("system", "CHARSET"));
				
				JSONObject jsobjRet = new JSONObject(mResult);
				
				int iRetNo = jsobjRet.getInt("error_no");
				String strInfo = jsobjRet.getString("error_info");
				
				if (iRetNo == 0)
				{
					ArrayList<NewStockInfo> list = new ArrayList<NewStockInfo>();
					
					JSONArray datarows = jsobjRet.getJSONArray("results");
					
					if(datarows.length()>0){
						// Each row must carry every key read below, because JSONObject.getString
						// throws on a missing key, which abandons the whole list and reports code
						// 2.
						for (int i = 0; i < datarows.length(); i++) {
							JSONObject datarow = datarows.getJSONObject(i);
							NewStockInfo newstockinfo = new NewStockInfo();
							newstockinfo.setBookingenddatelp(datarow.getString("bookingenddatelp"));
							newstockinfo.setOfflineapplyplan(datarow.getString("offlineapplyplan"));
							newstockinfo.setIssuevolceiling(datarow.getString("issuevolceiling"));
							newstockinfo.setLoaccuapplyceiling(datarow.getString("loaccuapplyceiling"));
							newstockinfo.setListannouncementdate(datarow.getString("listannouncementdate"));
							newstockinfo.setIssuepriceceiling(datarow.getString("issuepriceceiling"));
							newstockinfo.setInnercode(datarow.getString("innercode"));
							newstockinfo.setOnlineissueplan(datarow.getString("onlineissueplan"));
							newstockinfo.setApplyfloor_online(datarow.getString("applyfloor_online"));							
							newstockinfo.setIssuevolfloor(datarow.getString("issuevolfloor"));
							newstockinfo.setApplyunitlp(datarow.getString("applyunitlp"));
							newstockinfo.setOnlineenddate(datarow.getString("onlineenddate"));
							newstockinfo.setApplymaxlp(datarow.getString("applymaxlp"));
							newstockinfo.setOnlinestartdate(datarow.getString("onlinestartdate"));
							newstockinfo.setApplymaxonline(datarow.getString("applymaxonline"));
							newstockinfo.setApplyunitonline(datarow.getString("applyunitonline"));
							newstockinfo.setBookingstartdatelp(datarow.getString("bookingstartdatelp"));
							newstockinfo.setIssueenddate(datarow.getString("issueenddate"));
							newstockinfo.setIssuenameabbr_online(datarow.getString("issuenameabbr_online"));
							newstockinfo.setInitialinfopubldate(datarow.getString("initialinfopubldate"));
							newstockinfo.setApplyminlp(datarow.getString("applyminlp"));							
							newstockinfo.setIssueprice(datarow.getString("issueprice"));
							newstockinfo.setIssuestartdate(datarow.getString("issuestartdate"));
							newstockinfo.setIssuepricefloor(datarow.getString("issuepricefloor"));
							newstockinfo.setListdate(datarow.getString("listdate"));
							newstockinfo.setApplycodeonline(datarow.getString("applycodeonline"));
							newstockinfo.setFlag(datarow.getString("flag"));
							newstockinfo.setWeightedperatio(datarow.getString("weightedperatio"));
							newstockinfo.setIssuevol(datarow.getString("issuevol"));
							newstockinfo.setValidapplyvolonline(datarow.getString("validapplyvolonline"));
							newstockinfo.setIpoproceeds(datarow.getString("ipoproceeds"));
							newstockinfo.setMarket(datarow.getString("market"));
							list.add(newstockinfo);
						}
					}
					
					Bundle bundle = new Bundle();
					
					// A non-null applycodeonline caches the unpaged list under
					// XGRL_DETAIL_REQUEST, with no database write and no flag in the bundle;
					// otherwise the requested page is cached, passed to updateDataList with
					// newstocklist and 0, and flag 1 is set.
					if(mParam.getString("applycodeonline")!=null){
						mCache.addCacheItem("XGRL_DETAIL_REQUEST", list);
					}else{
						mCache.addCacheItem("PriceNewStockCalenderRequest", Paging(mParam.getString("currentPage"),
								mParam.getString("rowOfPage"), list));
						mDb.updateDataList(Paging(mParam.getString("currentPage"),
								mParam.getString("rowOfPage"), list), "newstocklist", "0");
						bundle.putInt("flag", 1);
					}
					// Code 0 means success; 1 carries the server's error_no and error_info, and 2
					// covers a null body or any exception.
					action.transferAction(0, bundle, mAction.update());
				}
				else
				{
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(iRetNo));
					bundle.putString("error_info", strInfo);
					bundle.putInt("flag", 1);
					action.transferAction(1, bundle, mAction.update());
				}
			}
			else
			{
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 1);
				action.transferAction(2, bundle, mAction.update());
			}
		}
		catch (Exception ex)
		{
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 1);
			action.transferAction(2, bundle, mAction.update());
		}
	}
	
	/**
	 * 一次取出指定数据datalist的list
	 * 
	 * @param strCurrentPage
	 *            当前页数
	 * @param strNumPerPage
	 *            每页显示条数
	 * @param datalist
	 *            填充数据的实体类
	 */
	public ArrayList<NewStockInfo> Paging(String strCurrentPage, String strNumPerPage,ArrayList<NewStockInfo> datalist) {

		// Cuts one page out of datalist: start is (page - 1) * size and end is page * size, the
		// end clamped to the list length and the start to the end. For example page 2 of size 5
		// over 7 items gives 5 to 10, clamped to 5 to 7, so items 5 and 6; page 3 gives 10 to 15,
		// clamped to 7 to 7, an empty page.
		ArrayList<NewStockInfo> list = new ArrayList<NewStockInfo>();
		int index1 = 0;// 开始截取的数据下标
		int index2 = 0;// 结束截取的数据下标
		// Empty or missing values fall back to page 1 and 5 rows per page; a non-numeric value
		// makes parseInt throw NumberFormatException, which handler reports as code 2.
		if ("".equals(strCurrentPage) || strCurrentPage == null) {
			strCurrentPage = "1";
		}
		if ("".equals(strNumPerPage) || strNumPerPage == null) {
			strNumPerPage = "5";
		}
		index1 = (Integer.parseInt(strCurrentPage) - 1)
				* Integer.parseInt(strNumPerPage);
		index2 = Integer.parseInt(strCurrentPage)
				* Integer.parseInt(strNumPerPage);
		if (index2 > datalist.size()) {
			index2 = datalist.size();
		}
		if (index1 > index2) {
			index1 = index2;
		}
		// An empty input returns an empty list without calling subList.
		if (datalist.size() > 0) {
			list.addAll(datalist.subList(index1, index2));
		}
		return list;
	}
}
