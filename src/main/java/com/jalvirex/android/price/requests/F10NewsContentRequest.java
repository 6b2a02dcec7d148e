/*
 * Loads the body of one news item by posting the parameters to the URL configured under
 * system/URL_HTTP_CW and parsing the JSON reply. The result is a StkNewsInfo handed straight to
 * the F10NewsContentActivity instance rather than to a cache. Each outcome goes through
 * MessageAction.transferAction with the update of an F10NewsContentAction built per call: code 0
 * with no bundle on success, 1 with error_code and msg when error_no is nonzero, and 2 with no
 * bundle for an empty reply or any exception.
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
import com.jalvirex.android.price.actions.F10NewsContentAction;
import com.jalvirex.android.price.activities.F10NewsContentActivity;
import com.jalvirex.android.price.beans.StkNewsInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新闻资讯-详情
 */
public class F10NewsContentRequest implements CallBack.SchedulerCallBack {
    /** 数据缓存 */
    private MemberCache mCache = DataCache.getInstance().getCache();
    /**	URL */
    private String mUrl = null;
    /**	主机返回信息 */
    private byte[] mBuff = null;
    /**	Response返回数据 */
    private String mResult;
    /**	输入参数 */
    private Parameter mParam;

    public F10NewsContentRequest(final Parameter param) {
        mParam = param;
    }

    @Override
    public void handler(MessageAction messageAction) {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_CW");// 资讯详情
        F10NewsContentAction action = new F10NewsContentAction();
        try {
            HttpRequest request = new HttpRequest();
            mBuff = request.post(mUrl, mParam);
            if (mBuff != null) {
                mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                Logger.info("查询资讯详情=======" + mResult);
                JSONObject json = new JSONObject(mResult);
                int error_no = json.getInt("error_no");
                // Read before error_no is checked, so a reply without error_info fails with code 2
                // even when error_no is 0.
                String msg = json.getString("error_info");
                StkNewsInfo info = new StkNewsInfo();
                if (error_no == 0) {
                    JSONArray results = json.getJSONArray("results");
                    if (results.length() > 0) {
                        // Each entry overwrites the content, so only the last entry's text
                        // survives; with two entries the second wins. An empty array never calls
                        // setContent, yet code 0 is still reported.
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject object = results.getJSONObject(i);
                            String content = object.getString("content");
                            info.setContent(content);

                        }
                    }
                    // If getInstance returns null, the resulting exception is caught below and
                    // code 2 is reported instead of 0.
                    F10NewsContentActivity.getInstance().setNewsInfo(info);
                    messageAction.transferAction(0, null, action.update());
                } else {
                    Bundle b = new Bundle();
                    // The numeric code is stored as text, for example error_no -1 becomes "-1".
                    b.putString("error_code", String.valueOf(error_no));
                    b.putString("msg", msg);
                    messageAction.transferAction(1, b, action.update());
                }
            } else {
                Logger.info(F10NewsContentRequest.class, "获取数据失败");
                // Unlike the other two requests, an empty reply reports code 2 here, the same code
                // as an exception.
                messageAction.transferAction(2, null, action.update());
            }
        } catch (Exception e) {
            Logger.info(F10NewsContentRequest.class, "异常", e);
            messageAction.transferAction(2, null, action.update());
        }
    }

}
