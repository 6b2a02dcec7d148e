/*
 * Posts a news request to the "INFO_URL" endpoint and reads the data array of the first results
 * element into StkNewsInfo items. The items are cached under the caller-chosen cacheName, and the
 * outcome is reported through the given PriceBasicAction. The constructor maps cacheName to a type
 * flag, and every outcome Bundle carries that flag so the receiver can tell which list a reply
 * belongs to.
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
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.fragments.BaseFragment;
import com.jalvirex.android.price.fragments.StockInfoFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockActivityNewsRequest implements CallBack.SchedulerCallBack {

	private Parameter mParam;
	protected StockInfoFragment mFragment;
	private PriceBasicAction mAction;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mResult;

	private String mUrl = null;
	private byte[] mBuff = null;
	protected List<StkNewsInfo> newsInfos = null;

	/**
	 * Stays "0" unless cacheName names the News3 request; any name other than the two checked
	 * keeps this default.
	 */
	private String type = "0";

	public StockActivityNewsRequest(BaseFragment fragment, Parameter mParam, PriceBasicAction mAction) {
		super();
		this.mParam = mParam;
		// The fragment must be a StockInfoFragment, or this cast throws.
		this.mFragment = (StockInfoFragment) fragment;
		this.mAction = mAction;
		// A "cacheName" parameter is required; it also serves as the cache key in handler.
		if (mParam.getString("cacheName").equalsIgnoreCase("StockDetailsActivityNews1Request")) {
			type = "0";
		}else if (mParam.getString("cacheName").equalsIgnoreCase("StockDetailsActivityNews3Request")) {
			type = "1";
		}

	}

	public void handler(MessageAction action) {
		mUrl = ConfigStore.getConfigValue("system", "INFO_URL");
		try {
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject mjsn = new JSONObject(mResult);
				int error_no = mjsn.getInt("error_no");
				if(error_no==0){
					newsInfos=new ArrayList<StkNewsInfo>();
					JSONArray results = mjsn.getJSONArray("results");
					// Only the first results element is read; an empty results array throws
					// JSONException and becomes outcome 2.
					JSONObject json0 = results.getJSONObject(0);
					JSONArray data_jo = json0.getJSONArray("data");

					if (data_jo.length() > 0) {
						for (int i = 0; i < data_jo.length(); i++) {
							StkNewsInfo newsInfo = new StkNewsInfo();
							JSONObject json = data_jo.getJSONObject(i);
							String guid = json.getString("guid");
							String createdate = json.getString("createdate");
							
							String source = json.getString("source");
							String author="";
							// Author stays empty when funcNo is "200302" and is read from the item
							// otherwise.
							if(!mParam.getString("funcNo").equals("200302")){
								author = json.getString("author");
							}
							String title = json.getString("title");
							String gathertime = json.getString("gatheruptime");
							String time="";
							// Only the first 16 characters of gatheruptime are kept, so a
							// yyyy-MM-dd HH:mm:ss value loses its seconds; a shorter non-empty
							// value throws and ends as outcome 2. The same text is set as both
							// gathertime and gatheruptime.
							if(gathertime!=null && gathertime.length()>0){
								time=gathertime.substring(0, 16);
							}
							newsInfo.setAuthor(author);
							newsInfo.setCreatedate(createdate);
							newsInfo.setGathertime(time);
							newsInfo.setGatheruptime(time);
							newsInfo.setGuid(guid);
							newsInfo.setSource(source);
							newsInfo.setTitle(title);
							newsInfos.add(newsInfo);
						}
					}
					// newsInfos is replaced on each success, so the protected field and the cache
					// both hold the latest list. Outcome 1 sends error_code, and outcome 2 covers
					// a missing body, JSON errors and any other exception.
					mCache.addCacheItem(mParam.getString("cacheName"), newsInfos);
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					action.transferAction(0, bundle, mAction.update());
				}else{
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putString("error_code", String.valueOf(error_no));
					action.transferAction(1, bundle, mAction.update());
				}	
			}else {
				Bundle bundle = new Bundle();
				bundle.putString("type", type);
				action.transferAction(2, bundle, mAction.update());
			}
		} catch (JSONException e) {
			Bundle bundle = new Bundle();
			bundle.putString("type", type);
			action.transferAction(2, bundle, mAction.update());
		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putString("type", type);
			action.transferAction(2, bundle, mAction.update());
		}
	}
}
