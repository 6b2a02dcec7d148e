/*
 * Requests one stock's profit statement and caches it as title and value rows for the financial
 * detail screen. handler posts mParam to the configured URL. When error_no is 0, it walks ROWS in
 * order and reads each field from the reply, then stores the rows and the report period and sends
 * code 0 to FinancialDataDetailAction. Adding or reordering a line of the table needs only a
 * change to ROWS.
 */
package com.jalvirex.android.price.requests;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.FinancialDataDetailAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 利润表请求(200315)
 * 
 */
public class ProfitStatementDetailRequest implements CallBack.SchedulerCallBack {

	/**
	 * 利润表各行: 标题和返回数据中的字段名，按显示顺序
	 */
	private static final String[][] ROWS = {
		{"营业总收入", "totaloperatingrevenue"},
		{"    营业收入", "operatingrevenue"},
		{"    利息收入", "interestincome"},
		{"营业总成本", "totaloperatingcost"},
		{"    营业成本", "operatingcost"},
		{"    营业税金及附加", "operatingtaxsurcharges"},
		{"    营业费用", "operatingexpense"},
		{"    管理费用", "administrationexpense"},
		{"    财务费用", "financialexpense"},
		{"    资产减值损失", "assetimpairmentloss"},
		{"    营业支出", "operatingpayout"},
		{"    公允价值变动收益", "fairvaluechangeincome"},
		{"    投资收益", "investincome"},
		{"    其他收益", "othernetrevenue"},
		{"营业利润", "operatingprofit"},
		{"    营业外收入", "nonoperatingincome"},
		{"    营业外支出", "nonoperatingexpense"},
		{"利润总额", "totalprofit"},
		{"    所得税费用", "incometaxcost"},
		{"净利润", "netprofit"},
		{"    归属于母公司所有者的净利润", "npfromparentcompanyowners"},
		{"    少数股东损益", "minorityprofit"},
		{"    基本每股收益", "basiceps"},
		{"    稀释每股收益", "dilutedeps"},
	};

	/**
	 * Posted as the request fields; its "stock_code" value names the cache entry.
	 */
	private Parameter mParam;

	/**
	 * The shared cache the other financial requests also write to; each new reply for the same
	 * stock code replaces that stock's rows.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();

	public ProfitStatementDetailRequest(Parameter param) {
		this.mParam = param;
	}

	/**
	 * As BalanceSheetBeanRequest: on success the rows are cached under stock code +
	 * "|profitStatementDetail", each a map of "title" and "data_1"; failures are only logged.
	 */
	@Override
	public void handler(MessageAction action) {
		String url = ConfigStore.getConfigValue("system", "URL_HTTP_ZX_QYT");
		try {
			HttpRequest httpRequest = new HttpRequest();
			byte[] byteAry = httpRequest.post(url, this.mParam);
			if (byteAry != null) {
				String result = new String(byteAry, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject jObject = new JSONObject(result);
				// A missing or non-numeric error_no throws here and is only logged by the catch
				// below, with no message sent.
				int error_no = jObject.getInt("error_no");
				if (error_no == 0) {
					List<Map<String, String>> lists = new ArrayList<Map<String, String>>();
					// Rows follow ROWS order; for example, entry 0 gives the title "营业总收入" with
					// the reply's "totaloperatingrevenue" value.
					for (String[] row : ROWS) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("title", row[0]);
						// A field missing from the reply shows as "--".
						map.put("data_1", jObject.optString(row[1], "--"));
						lists.add(map);
					}
					this.mCache.addCacheItem(this.mParam.getString("stock_code") + "|profitStatementDetail", lists);
					// The value column's header: the period of the report the rows come from.
					this.mCache.addCacheItem("profitStatementDetail", Collections.singletonList(jObject.optString("enddate")));
					// Sent after both cache writes so the screen reads the new rows.
					action.transferAction(0, null, new FinancialDataDetailAction().update());
				} else {
					Logger.info(ProfitStatementDetailRequest.class, "获取利润表失败: " + jObject.optString("error_info"));
				}
			} else {
				Logger.info(ProfitStatementDetailRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(ProfitStatementDetailRequest.class, "异常", e);
		}
	}
}
