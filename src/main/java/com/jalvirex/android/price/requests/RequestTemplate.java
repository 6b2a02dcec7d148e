/*
 * Skeleton of a request callback: it posts the caller's Parameter unchanged to the URL_HTTP
 * service and checks error_no. It reports the result through the MessageAction with an
 * ActionTemplate's update as the target, passing no data on success.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.ActionTemplate;

import org.json.JSONObject;

public class RequestTemplate implements CallBack.SchedulerCallBack {

    private MemberCache mCache = DataCache.getInstance().getCache();
    
    /**
     * mBuff and mResult hold the raw and decoded body of the last call.
     */
    private byte mBuff[] = null;
    private String mUrl = null;
    private Parameter mParam = null;
    private String mResult = null;

    public RequestTemplate(Parameter param){
        this.mParam=param;
    }

    public void handler(MessageAction action) {
        
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
        
        ActionTemplate opt = new ActionTemplate();
        
        try {
            HttpRequest request = new HttpRequest();
            // No function code is added here, so the caller's Parameter must already carry
            // whatever selects the server function.
            this.mBuff = request.post(mUrl, this.mParam); // 发送请求
            if (this.mBuff != null) {
                this.mResult = new String(this.mBuff,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsobjRet = new JSONObject(mResult);
                int iRetNo = jsobjRet.getInt("error_no");
                String strInfo = jsobjRet.getString("error_info");
                if (iRetNo == 0) {
                    // Result codes are 0 for success with no bundle, 1 for a server error with
                    // error_code and msg, 2 for no response body, and 5 for any exception such as
                    // bad JSON or an unknown charset.
                    action.transferAction(0, null, opt.update());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(iRetNo));
                    bundle.putString("msg", strInfo);
                    action.transferAction(1, bundle, opt.update());
                }
            } else {
                Logger.info(RequestTemplate.class, "获取数据失败");
                action.transferAction(2, null, opt.update());
            }
        } catch (Exception ex) {
            Logger.info(RequestTemplate.class, "异常", ex);
            action.transferAction(5, null, opt.update());
        }
    }

	
}
