/*
 * Posts a request to the "URL_HTTP_CW" endpoint for a stock's news list, builds StkNewsInfo items
 * from the JSON results and caches them under a key made from the stock code. Each item's
 * gatheruptime is replaced by a short display label: yesterday, the time of day or the date.
 * Outcomes go through MessageAction.transferAction with an F10ListAction built around the fragment
 * given to the first constructor.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.F10ListAction;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.fragments.StockInfoFragment;
import com.jalvirex.android.price.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StkMainF10ListRequest implements CallBack.SchedulerCallBack{

	private Parameter mParam;
	private Handler handler;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mResult;
	private StockInfoFragment stockInfoFragment;
	private String mUrl = null;
	private byte[] mBuff = null;
	private Context context;
	
	public StkMainF10ListRequest(StockInfoFragment stockInfoFragment,Parameter mParam) {
		super();
		this.stockInfoFragment = stockInfoFragment;
		this.mParam = mParam;
	}
	public StkMainF10ListRequest(Parameter mParam,Context context,Handler handler) {
		super();
		this.mParam = mParam;
		this.context = context;
		this.handler = handler;
	}
	public void handler(MessageAction action) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_CW");
		F10ListAction f10ListAction = new F10ListAction(stockInfoFragment);
		try {
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
					JSONObject mjsn = new JSONObject(mResult);

					// This reply uses snake_case "error_no" and "error_info", unlike the camelCase
					// keys of the stock search reply.
					int error_no = mjsn.getInt("error_no");
					String error_info = mjsn.getString("error_info");

					if(error_no==0){
						
						JSONArray results = mjsn.getJSONArray("results");
						
						List<StkNewsInfo> newsInfos= new ArrayList<StkNewsInfo>();
						if (results.length() > 0) {
							for (int i = 0; i < results.length(); i++) {
								// Each result is an object with named string fields; a missing
								// field makes getString throw, which ends as outcome 2.
								JSONObject json = results.getJSONObject(i);
								
								StkNewsInfo newsInfo = new StkNewsInfo();
								
								String guid = json.getString("guid");
								String author = json.getString("author");
								String title = json.getString("title");
								String articleid=json.getString("articleid");
								String source = json.getString("source");
								String gathertime = json.getString("gathertime");
								String lastmodifytime = json.getString("lastmodifytime");
								String createdate = json.getString("createdate");
								String gatheruptime = json.getString("gatheruptime");
								
								// 按更新日期显示：昨天、当天时间或日期
								String updateTime = "";
								
								// An empty gatheruptime leaves the label empty, and so does any
								// compareDate result other than -1, 0 or 1. For a value laid out
								// as yyyy-MM-dd HH:mm:ss, substring(0, 10) is the date part and
								// substring(11, 16) is HH:mm, so result 0 shows only the time.
								if(gatheruptime.length()>0){
									int compareResult = DateUtil.compareDate(gatheruptime);
									switch(compareResult){
									case -1:
										
										// When DateUtil.compare_date1 holds, the label is the word
										// for yesterday; otherwise the date part is shown.
										if(DateUtil.compare_date1(gatheruptime)){
											updateTime = "昨天";
										}else{
											updateTime = gatheruptime.substring(0, 10);
										}
										
										break;
									case 0:
										updateTime = gatheruptime.substring(11, 16);
										
										break;
									case 1:
										updateTime = gatheruptime.substring(0, 10);
										
										break;
									}
								}
								
								if(articleid!=null){
									newsInfo.setArticleid(articleid);
								}
								
								if(author!=null){
									newsInfo.setAuthor(author);
								}
								
								if(createdate!=null){
									newsInfo.setCreatedate(createdate);
								}
								
								if(gathertime!=null){
									newsInfo.setGathertime(gathertime);
								}
								
								if(gatheruptime!=null){
									// The stored value is the computed label, not the raw
									// timestamp.
									newsInfo.setGatheruptime(updateTime);
								}
								
								if(guid!=null){
									newsInfo.setGuid(guid);
								}
								
								if(lastmodifytime!=null){
									newsInfo.setLastmodifytime(lastmodifytime);
								}
								
								if(source!=null){
									newsInfo.setSource(source);
								}
								
								if(title!=null){
									newsInfo.setTitle(title);
								}
								
								newsInfos.add(newsInfo);
								
							}
						}
						// The key joins the stock_code parameter and a fixed suffix with "|"; code
						// 600000, for example, gives "600000|StockDetailsActivityNews3Request".
						// Outcome 0 carries an empty Bundle.
						mCache.addCacheItem(mParam.getString("stock_code")+"|"+"StockDetailsActivityNews3Request", newsInfos);
						Bundle bundle = new Bundle();
						action.transferAction(0, bundle, f10ListAction.update());
						
					}else{
						// Server errors reach the receiver as outcome 1, with error_code and msg.
						Bundle bundle = new Bundle();
						bundle.putString("error_code", String.valueOf(error_no));
						bundle.putString("msg", error_info);
						action.transferAction(1, bundle, f10ListAction.update());
					}
					
			}else {
				// A null body and any exception both end as outcome 2, each with a log entry.
				Logger.info(StkMainF10ListRequest.class, "获取数据失败");
				action.transferAction(2, null, f10ListAction.update());
			}
		} catch (Exception e) {
			Logger.info(StkMainF10ListRequest.class, "异常", e);
			action.transferAction(2, null, f10ListAction.update());
		}
	}

}
