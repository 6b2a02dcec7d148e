/*
 * Fetches the body of one news item from the INFO_URL endpoint, stores it on the
 * NewsContentActivity singleton and reports an outcome through NewsContentAction.update(). Code 0
 * means the content was set. Code 1 is a server error, with error_code and msg in the bundle, and
 * code 2 is a null response or any exception.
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
import com.jalvirex.android.price.actions.NewsContentAction;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.beans.StkNewsInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资讯详情Request
 */
public class NewsContentActivityRequest implements CallBack.SchedulerCallBack {
    private Parameter mParam;
    private String mResult;
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;                                    // 请求地址
    private byte[] mBuff = null;                                    // 返回的byte数组

    /**
     * The parameter is passed unchanged to the HTTP post.
     */
    public NewsContentActivityRequest(Parameter param) {
        this.mParam = param;
    }

    @Override
    public void handler(MessageAction messageAction) {
        mUrl = ConfigStore.getConfigValue("system", "INFO_URL");

        // A fresh action is built on every call, and its update() result is the target of each
        // transfer below.
        NewsContentAction action = new NewsContentAction();
        try {
            HttpRequest httpRequest = new HttpRequest();
            mBuff = httpRequest.post(mUrl, this.mParam);
            if (mBuff != null) {
                mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                Logger.info("查询资讯详情======="+mResult);
                JSONObject jsonObject = new JSONObject(mResult);
                int errorCode = jsonObject.getInt("error_no");
                String errorMessage = jsonObject.getString("error_info");
                // 新建资讯对象
                StkNewsInfo NewsInfo = new StkNewsInfo();
                if (errorCode == 0) {
                    // 解析数据
                    //获取result的JsonArray对象
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    if (jsonArray.length() > 0) {
                        // Each row overwrites the content, so with several rows only the last
                        // row's content is kept. With no rows, the object is passed on without
                        // content.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject datarow = jsonArray.getJSONObject(i);
                            String content = datarow.getString("content");
                            NewsInfo.setContent(content);
                        }
                    }
                    // The result goes to the activity singleton rather than the cache, which is
                    // why the transfer carries no bundle.
                    NewsContentActivity.getInstance().setNewsInfo(NewsInfo);
                    messageAction.transferAction(0, null, action.update());
                } else {
                    Bundle bundle = new Bundle();
                    // The failure details go into the bundle as strings under error_code and msg,
                    // for the receiver to show.
                    bundle.putString("error_code", String.valueOf(errorCode));
                    bundle.putString("msg", errorMessage);
                    messageAction.transferAction(1, bundle, action.update());
                }
            } else {
                Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
                messageAction.transferAction(2, null, action.update());
            }
        } catch (Exception e) {
            Logger.info(PriceHuShenOtherRequest.class, "异常", e);
            messageAction.transferAction(2, null, action.update());
        }
    }
}
