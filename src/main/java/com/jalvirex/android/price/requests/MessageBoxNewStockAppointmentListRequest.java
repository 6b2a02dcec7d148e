/*
 * Fetches the list of new-stock appointment messages from the INFO_URL server with funcNo 802133
 * and turns each result row into a MessageBoxInfo tagged list. It caches the whole list under
 * MessageboxNewStockAppointmentListRequest and then signals the PriceBasicAction given at
 * construction. handler runs the post, the parse, the cache write and the result message in that
 * order, and the receiver reads the list from the shared cache after code 0.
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
import com.jalvirex.android.price.beans.MessageBoxInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息盒子列表请求的类
 */
public class MessageBoxNewStockAppointmentListRequest implements CallBack.SchedulerCallBack {

    /** 基础action */
    private PriceBasicAction mAction;
    /**数据缓存*/
    private MemberCache mCache = DataCache.getInstance().getCache();

    /**交易服务器*/
    private String mUrl = null;

    /**请求参数*/
    private Parameter mParam;

    /**获取服务器返回数据用字节数组型的*/
    private byte[] mBuff = null;

    /**获取服务器返回数据用字符型的*/
    private String mResult;

    /**
     * 构造
     *
     * @param param  参数对象
     * @param action 功能执行类
     */
    public MessageBoxNewStockAppointmentListRequest(Parameter param, PriceBasicAction action) {
        mParam = param;
        mAction = action;
    }



    /**
     * Result codes: 0 with no bundle once the list is cached; 1 with error_code and error_info
     * when error_no is non-zero; 2 with an empty bundle when the reply is null or anything throws.
     * This reply uses the keys error_no and error_info, not errorNo and errorInfo.
     */
    @Override
    public void handler(MessageAction messageAction) {
        //设置Url路径
        this.mUrl = ConfigStore.getConfigValue("system", "INFO_URL");
        this.mParam.addParameter("funcNo", "802133");
        try {
            HttpRequest http = new HttpRequest();
            this.mBuff = http.post(this.mUrl, this.mParam);
            if (this.mBuff != null) {
                this.mResult = new String(this.mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(this.mResult);
                int error_no = jsonObject.getInt("error_no");
                String error_info = jsonObject.getString("error_info");
                if (error_no == 0) {
                    ArrayList<MessageBoxInfo> messageboxlist = new ArrayList<MessageBoxInfo>();
                    // Each row must carry all eleven string fields. One missing key throws, skips
                    // the cache write and reports code 2, so no partial list is stored.
                    JSONArray messageboxarr = jsonObject.getJSONArray("results");
                    if (messageboxarr.length() > 0) {
                        for (int i = 0; i < messageboxarr.length(); i++) {
                            JSONObject datarow = messageboxarr.getJSONObject(i);
                            MessageBoxInfo messageboxinfo = new MessageBoxInfo();
                            messageboxinfo.setStockcode(datarow.getString("stockcode"));
                            messageboxinfo.setStockcode_name(datarow.getString("stockcode_name"));
                            messageboxinfo.setExchange(datarow.getString("exchange"));
                            messageboxinfo.setDatetime(datarow.getString("datetime"));
                            messageboxinfo.setMsg_id(datarow.getString("msg_id"));
                            messageboxinfo.setCatalogid(datarow.getString("catalogid"));
                            messageboxinfo.setTitle(datarow.getString("title"));
                            messageboxinfo.setSubscribe_code(datarow.getString("subscribe_code"));
                            messageboxinfo.setIssue_price(datarow.getString("issue_price"));
                            messageboxinfo.setSubscribe_date(datarow.getString("subscribe_date"));
                            messageboxinfo.setSubscribe_unit(datarow.getString("subscribe_unit"));
                            messageboxinfo.setType("list");
                            messageboxlist.add(messageboxinfo);
                        }
                    }
                    // An empty results array still replaces the cached entry with an empty list
                    // and reports code 0.
                    mCache.addCacheItem("MessageboxNewStockAppointmentListRequest", messageboxlist);
                    messageAction.transferAction(0, null, mAction.update());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(error_no));
                    bundle.putString("error_info", error_info);
                    messageAction.transferAction(1, bundle, mAction.update());
                }
            } else {
                Bundle bundle = new Bundle();
                messageAction.transferAction(2, bundle, mAction.update());
            }
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            messageAction.transferAction(2, bundle, mAction.update());
        }
    }
}
