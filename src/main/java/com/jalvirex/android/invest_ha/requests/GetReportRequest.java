/*
 * Fetches a report from the configured INFO_URL with funcNo 901911 and forwards its title and
 * content through the next action, paired with GetReportAction.update(). It uses the same status
 * scheme as the version check: 0 for success, 1 with error_code and msg when error_no is non-zero,
 * 2 when no body comes back, and 5 for any exception.
 */
package com.jalvirex.android.invest_ha.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.invest_ha.actions.GetReportAction;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetReportRequest implements CallBack.SchedulerCallBack {
	/** 数据缓存层对象 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	/** 参数 */
	private Parameter mParam ;
	
	public GetReportRequest(Parameter mParam){
		this.mParam = mParam;
	}

	@Override
	public void handler(MessageAction nextAction) {
		// Report requests go to INFO_URL, not the version-check URL, but share the CHARSET setting
		// used to decode the reply.
		String url = ConfigStore.getConfigValue( "system", "INFO_URL" );
		this.mParam.addParameter("funcNo", "901911");
		GetReportAction action = new GetReportAction();
		try{
			HttpRequest request = new HttpRequest();
			byte[] bytes = request.post(url, this.mParam);
			if (bytes != null){
				String result = new String(bytes,ConfigStore.getConfigValue("system","CHARSET"));
				JSONObject object_o = new JSONObject(result);
				int errorCode = object_o.getInt("error_no");
				String errorMessage = object_o.getString("error_info");
				if( errorCode == 0 ){
					// With empty defaults, an empty results array still gives status 0, with empty
					// title and content rather than nulls.
					String content = "";
					String title = "";
					JSONObject object = new JSONObject(result);
					JSONArray obj = object.getJSONArray("results");
					if(obj.length()>0){
						// Only the first result is read; any further entries in the array are
						// ignored.
						JSONObject shopobject = obj.getJSONObject(0);
						content = shopobject.getString("content");
						title = shopobject.getString("title");
					}
					Bundle bundle = new Bundle();
					bundle.putString("content", content);
					bundle.putString("title", title);
					nextAction.transferAction(0,
							bundle,
							action.update());
				} else {					
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("msg", errorMessage);					
					// The server's numeric code is sent as a String under error_code, next to its
					// message under msg.
					nextAction.transferAction(1,
							bundle,
							action.update());
				}
			} else {
				Logger.info(GetReportRequest.class, "获取数据失败");
				nextAction.transferAction(2,
						null,
						action.update());
			}									
		} catch ( Exception e){
			Logger.info(GetReportRequest.class, "异常",e);
			// Parse errors, missing keys and network failures all end here and are reported as
			// status 5 with no bundle.
			nextAction.transferAction(5,
					null,
					action.update());
		}

	}

}
