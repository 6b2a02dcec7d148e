/*
 * Hosts a local web page in a Cordova activity and plugs it into the app engine as a module. init
 * fetches the app info and app control interfaces from the engine context. It also exposes a
 * JavascriptInterface to the page's scripts under the name "external". onMessage later uses the
 * stored control to answer one message id.
 */
package com.jalvirex.android.invest_ha.activities;

import android.os.Bundle;

import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IAppControl;
import com.jalvirex.android.app_engine.interfaces.IAppInfo;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.IModule;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;

import org.apache.cordova.DroidGap;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends DroidGap implements IModule {

	private IAppControl	mAppControl;
	
	private IAppInfo mAppInfo = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		loadUrl("file:///android_asset/www/m/open/index.html");

	}
	

	@Override
	public boolean init(IAppContext appContext) {
		
		mAppInfo = (IAppInfo) appContext.queryInterface(this, IID.IID_IAppInfo);
		
		mAppControl = (IAppControl) appContext.queryInterface(this, IID.IID_IAppControl);
		
		// appView must already exist when init runs, or this call throws a NullPointerException.
		appView.addJavascriptInterface(new JavascriptInterface(this,mAppControl), "external");
		
		return true;
	}

	@Override
	public void onLoad() {

	}

	@Override
	public String onCallMessage(AppMsg msg) {
		return null;
	}

	@Override
	public void onMessage(AppMsg msg) {
        
		// Only id "10005" is handled, and this depends on init having set mAppControl first.
		// JSONObject parses the unquoted text leniently into a "type" key with the value
		// "adjustResize", which is sent as message "1003".
		if (msg.getMsgId().equals("10005")){
			
			try {
				
				JSONObject jsonObject = new JSONObject("{type:adjustResize}");
				
				AppMsg appMsg = new AppMsg("", "", "1003", jsonObject);
				
				mAppControl.sendMessage(appMsg);
				
			} catch (JSONException e) {
				
				e.printStackTrace();
				
			}
		}
	}

	@Override
	public void onUnload() {
		
	}
	
}
