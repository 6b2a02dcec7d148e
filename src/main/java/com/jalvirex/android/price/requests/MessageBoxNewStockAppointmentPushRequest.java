/*
 * Fetches message-box push items from INFO_URL with funcNo 802132 and returns them through the
 * PriceBasicCallBack rather than through a MessageAction. request posts the parameters and checks
 * error_no. It then reads the notice, market and news arrays in that order into one list of
 * MessageBoxInfo, each item tagged with its section name. The list is handed to the callback in a
 * map under the key MessageboxNewStockAppointmentPushRequest.
 */
package com.jalvirex.android.price.requests;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.baseclass.PriceBasicCallBack;
import com.jalvirex.android.price.beans.MessageBoxInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息盒子推送请求的类
 */
public class MessageBoxNewStockAppointmentPushRequest {

    /** 基础CallBack */
    private PriceBasicCallBack mCallback;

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
     * @param param    参数对象
     * @param callback 结果回调
     */
    public MessageBoxNewStockAppointmentPushRequest(Parameter param, PriceBasicCallBack callback) {
        mParam = param;
        mCallback = callback;
    }

    /**
     * Callback codes: 0 with the map; 1 with null when error_no is non-zero; 2 with null when the
     * reply is null or the post, decoding or top-level parse throws.
     */
    public void request() {
        //设置Url路径
        this.mUrl = ConfigStore.getConfigValue("system", "INFO_URL");
        this.mParam.addParameter("funcNo", "802132");
        try {
            HttpRequest http = new HttpRequest();
            this.mBuff = http.post(this.mUrl, this.mParam);
            if (this.mBuff != null) {
                this.mResult = new String(this.mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(this.mResult);
                int error_no = jsonObject.getInt("error_no");
                // error_info is read but not kept. Because getString throws on a missing key, a
                // reply without error_info ends as code 2 even when error_no is 0.
                jsonObject.getString("error_info");
                if (error_no == 0) {
                    ArrayList<MessageBoxInfo> messageboxlist = new ArrayList<MessageBoxInfo>();
                    // Each section has its own try/catch, so a missing array or a bad row ends
                    // only that section: rows added before the failure stay, and the later
                    // sections are still read. For example, if the second of three market rows
                    // lacks issue_price, the first market row is kept, the other two are skipped,
                    // and news is parsed as usual.
                    try{
                        JSONArray messageboxarr = jsonObject.getJSONArray("notice");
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
                                messageboxinfo.setType("notice");
                                messageboxlist.add(messageboxinfo);
                            }
                        }
                    }catch (Exception e){

                    }
                    try{
                        // Market rows carry the subscription fields subscribe_code, issue_price,
                        // subscribe_date and subscribe_unit but no title, unlike notice and news
                        // rows.
                        JSONArray messageboxarr = jsonObject.getJSONArray("market");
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
                                messageboxinfo.setSubscribe_code(datarow.getString("subscribe_code"));
                                messageboxinfo.setIssue_price(datarow.getString("issue_price"));
                                messageboxinfo.setSubscribe_date(datarow.getString("subscribe_date"));
                                messageboxinfo.setSubscribe_unit(datarow.getString("subscribe_unit"));
                                messageboxinfo.setType("market");
                                messageboxlist.add(messageboxinfo);
                            }
                        }
                    }catch (Exception e){

                    }
                    try{
                        JSONArray messageboxarr = jsonObject.getJSONArray("news");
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
                                messageboxinfo.setType("news");
                                messageboxlist.add(messageboxinfo);
                            }
                        }
                    }catch (Exception e){

                    }
                    // The list keeps section order: notices, then market, then news. Code 0 is
                    // sent even when all three sections are empty or missing, in which case the
                    // list is empty.
                    Map rows=new HashMap();
                    rows.put("MessageboxNewStockAppointmentPushRequest",messageboxlist);
                    mCallback.callback(0,rows);
                } else {
                    mCallback.callback(1,null);
                }
            } else {
                mCallback.callback(2,null);
            }
        } catch (Exception e) {
            mCallback.callback(2,null);
        }
    }
}
