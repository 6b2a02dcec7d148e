/*
 * Posts a version-check request to the configured CHECK_VERSION_URL, parses the JSON reply and
 * passes the outcome on through the next action with a numeric status. A zero error_no gives
 * status 0 with the first result's version fields. A non-zero error_no gives status 1 with the
 * server's code and message. No response body gives status 2 and any exception gives status 5,
 * both with null data. Each outcome is paired with CheckVersionAction.update() as the target.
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
import com.jalvirex.android.invest_ha.actions.CheckVersionAction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Title: CheckVersionRequest.java</p>
 * <p>Description: 升级请求</p>
 *
 */
public class CheckVersionRequest implements CallBack.SchedulerCallBack {
	// 结果对象
	String description;
	/**
	 * These are filled only from the first entry of results. If results is empty they keep their
	 * earlier values, null on a fresh instance, and go into the bundle as they are.
	 */
	String download_url;
	String serverVersion;
	String updateFlag;
	/** 数据缓存层对象 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	/** 参数 */
	private Parameter mParam ;
	
	public CheckVersionRequest(Parameter mParam){
		this.mParam = mParam;
	}
		
	@Override
	public void handler(MessageAction nextAction) {
		// 请求URL
		String url = ConfigStore.getConfigValue("system","CHECK_VERSION_URL");
		// funcNo is added to the caller's Parameter before the post, so it is sent along with
		// whatever the caller put there.
		this.mParam.addParameter("funcNo", "901910");
		CheckVersionAction action = new CheckVersionAction();
		try{
			HttpRequest request = new HttpRequest();
			byte[] bytes = request.post(url, this.mParam);
			if (bytes != null){
				// The body is decoded with the CHARSET config value rather than the platform
				// default. An unsupported charset name throws and ends in status 5.
				String result = new String(bytes,ConfigStore.getConfigValue("system","CHARSET"));
				JSONObject object_o = new JSONObject(result);
				// getInt and getString throw JSONException when the key is absent, so a reply
				// without error_no or error_info also ends in status 5.
				int errorCode = object_o.getInt("error_no");
				String errorMessage = object_o.getString("error_info");
				if( errorCode == 0 ){
					JSONObject object = new JSONObject(result);
					JSONArray obj = object.getJSONArray("results");
					if(obj.length()>0){
						JSONObject shopobject = obj.getJSONObject(0);
						serverVersion = shopobject.getString("versionsn");
						download_url = shopobject.getString("download_url");
						updateFlag = shopobject.getString("update_flag");
						description = shopobject.getString("description");
					}
					Bundle bundle = new Bundle();
					bundle.putString("description", description);
					bundle.putString("serverVersion", serverVersion);
					bundle.putString("download_url", download_url);
					bundle.putString("updateFlag", updateFlag);
					// The client's own version is read back from the request parameter under
					// "versionsn" and stored as "clinetVersion", so the receiver gets both
					// versions in one bundle.
					bundle.putString("clinetVersion", this.mParam.getString("versionsn"));
					nextAction.transferAction(0,
							bundle,
							action.update());
				} else {					
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("msg", errorMessage);					
					nextAction.transferAction(1,
							bundle,
							action.update());
				}
			} else {
				Logger.info(CheckVersionRequest.class, "获取数据失败");
				// Status 2 carries no bundle, so receivers must accept null data for this code and
				// for status 5.
				nextAction.transferAction(2,
						null,
						action.update());
			}									
		} catch ( Exception e){
			Logger.info(CheckVersionRequest.class, "异常",e);
			nextAction.transferAction(5,
					null,
					action.update());
		}
	}
	
}
