/*
 * Loads one stock's financial summary over HTTP and caches it as a FinancialData bean. handler
 * posts mParam to the URL_HTTP_ZX_QYT endpoint and decodes the body with CHARSET. When error_no is
 * 0, it passes the whole JSON object to getFinancialDataFromJsonObject, which builds five beans
 * from separate response arrays and combines them. The result is cached under the stock code plus
 * "|financialData", and a new FinancialDataAction's update() goes with the status: 0 success, 1
 * server error, 2 no body, 5 any exception. Two flags in flagArray pick both which profit and
 * balance arrays are read and which fields are taken from them.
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
import com.jalvirex.android.price.actions.FinancialDataAction;
import com.jalvirex.android.price.beans.CashFlowStatement;
import com.jalvirex.android.price.beans.FinancialData;
import com.jalvirex.android.price.beans.LiabilityStatement;
import com.jalvirex.android.price.beans.MainFinancialIndexes;
import com.jalvirex.android.price.beans.ManagementReview;
import com.jalvirex.android.price.beans.ProfitStatement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取个股财务数据（经营综述、主要财务指标、利润表、资产负债表、现金流量表）并缓存
 */
public class FinancialDataRequest implements CallBack.SchedulerCallBack {

    /**
     * Parameters posted as the request body; their stock_code also forms the cache key.
     */
    private Parameter mParam;
    /**
     * Shared cache from the DataCache singleton. The parsed bean reaches callers only through it,
     * because the success call passes a null bundle.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();

    public FinancialDataRequest(Parameter param) {
        mParam = param;
    }

    @Override
    public void handler(MessageAction messageaction) {
        // Endpoint is read from config on every call.
        String callUrl = ConfigStore.getConfigValue("system", "URL_HTTP_ZX_QYT");
        // A new action object per call supplies the update() passed with every status, including
        // the failure ones.
        FinancialDataAction action = new FinancialDataAction();
        try {
            String result = null;
            byte[] buff = null;
            HttpRequest hr = new HttpRequest();
            buff = hr.post(callUrl, mParam);
            if (buff != null) {
                // An unsupported CHARSET name throws here and reports code 5.
                result = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jo=new JSONObject(result);
                int error_no=jo.getInt("error_no");
                // error_info is read even on success. A response without it throws JSONException
                // and ends in code 5 instead of 0.
                String error_info=jo.getString("error_info");
                FinancialData data = null;
               if(error_no==0){
                   // Parsing runs only when error_no is 0. A JSONException inside it comes back
                   // wrapped in RuntimeException and also ends in code 5.
                   data = getFinancialDataFromJsonObject(jo);
               }
                Bundle bundle=null;
                if(error_no==0){
                    // Example key: stock_code "600000" gives "600000|financialData". data is null
                    // when flagArray is empty; that null is cached as is and still reported with
                    // code 0.
                    mCache.addCacheItem(mParam.getString("stock_code") + "|financialData", data);
                    messageaction.transferAction(0, bundle, action.update());
                }else{
                    // Only the failure path builds a bundle: error_code holds error_no as text and
                    // msg holds the server's error_info. The success path sends a null bundle.
                    bundle=new Bundle();
                    bundle.putString("error_code",String.valueOf(error_no));
                    bundle.putString("msg",error_info);
                    messageaction.transferAction(1, bundle, action.update());
                }
            } else {
                Logger.info(RequestTemplate.class,"获取数据失败");
				// A null body from the post gives code 2 with a null bundle.
				messageaction.transferAction(2, null, action.update());
            }

        } catch (Exception e) {
            Logger.info(RequestTemplate.class,"异常",e);
            // Every exception, including wrapped parse failures, maps to code 5.
            messageaction.transferAction(5, null, action.update());
        }
    }

    /**
     * 解析json数据到JavaBean
     */
    public FinancialData getFinancialDataFromJsonObject(JSONObject result) {
        // All five beans start empty. Each setter below runs only when its text is non-empty and
        // parses, so a skipped field keeps the bean's default value.
        ManagementReview mr = new ManagementReview();
        MainFinancialIndexes mfi = new MainFinancialIndexes();
        ProfitStatement ps = new ProfitStatement();
        LiabilityStatement ls = new LiabilityStatement();
        CashFlowStatement cfs = new CashFlowStatement();
        FinancialData financialData=new FinancialData();
        try{
			/*
			 * 用于判断报表类型, "AssetsLiabilities"：资产负债表
			 * "Profit"：利润表
			 */
            JSONArray jsonArray = result.getJSONArray("flagArray");
            // An empty flagArray means there is no report to build. The method returns null before
            // any other array is touched.
            if (jsonArray.length() == 0) {
                return null;
            }
            // Reads the same first flag object that the empty check has just confirmed exists.
            JSONObject jo = result.getJSONArray("flagArray").getJSONObject(0);
            // Flag values are read as text and compared with "1" and "2" below; getString throws
            // if either key is absent.
            String assetsLiabilities = jo.getString("AssetsLiabilities");
            String profit = jo.getString("Profit");
            // Only the first element of each section array is used. An absent or empty array
            // throws JSONException, which is rethrown unchecked at the end.
            JSONObject jo1 = result.getJSONArray("BusinessCircumstance").getJSONObject(0);
            JSONObject jo2 = result.getJSONArray("FinanceStatus").getJSONObject(0);
            // The flag is appended to the array name: Profit "2" reads array "Profit2", and
            // AssetsLiabilities "1" reads "AssetsLiabilities1". The same value later selects which
            // fields are taken from that array.
            JSONObject jo3 = result.getJSONArray("Profit" + profit).getJSONObject(0);
            JSONObject jo4 = result.getJSONArray("AssetsLiabilities" + assetsLiabilities).getJSONObject(0);
            // Cash flow has a single layout, read from "flows" with no flag.
            JSONObject jo5 = result.getJSONArray("flows").getJSONObject(0);
            // getString throws on an absent key, so every key read below must be present even when
            // its value is empty. One absent key aborts the whole parse and nothing partial is
            // returned.
            String finalStr = jo1.getString("operatingstatement"); // 经营综述
            if (finalStr != null && !finalStr.equals("")) {
                try {
                    mr.setManagementReview(finalStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // FinanceStatus values fill MainFinancialIndexes through Double.valueOf: "1.25" sets
            // 1.25. Text that is not a number throws NumberFormatException, which is printed and
            // leaves only that index unset.
            String netassetps = jo2.getString("netassetps"); // 每股净资产
            if (netassetps != null && !netassetps.equals("")) {
                try {
                    mfi.setNetAssetsPerShare(Double.valueOf(netassetps));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String ebitps = jo2.getString("ebitps"); // 每股息税前利润
            if (ebitps != null && !ebitps.equals("")) {
                try {
                    mfi.setEbitPerShare(Double.valueOf(ebitps));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String cashflowps = jo2.getString("cashflowps"); // 每股现金流量净额
            if (cashflowps != null && !cashflowps.equals("")) {
                try {
                    mfi.setNetCashFlowPerShare(Double.valueOf(cashflowps));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String roeavg = jo2.getString("roeavg"); // 加权净资产收益率
            if (roeavg != null && !roeavg.equals("")) {
                try {
                    mfi.setNetAssetsIncomeRate(Double.valueOf(roeavg));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String roa = jo2.getString("roa"); // 总资产收益率
            if (roa != null && !roa.equals("")) {
                try {
                    mfi.setReturnOnTotalAssets(Double.valueOf(roa));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String currentratio = jo2.getString("currentratio"); // 流动比率
            if (currentratio != null && !currentratio.equals("")) {
                try {
                    mfi.setCurrentRatio(Double.valueOf(currentratio));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String debtassetsratio = jo2.getString("debtassetsratio"); // 资产负债率
            if (debtassetsratio != null && !debtassetsratio.equals("")) {
                try {
                    mfi.setAssetsLiabilitiesRatio(Double.valueOf(debtassetsratio));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String operatingreenue = jo2.getString("operatingreenue"); // 营业利润
            if (operatingreenue != null && !operatingreenue.equals("")) {
                try {
                    mfi.setOperationProfit(Double.valueOf(operatingreenue));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String netprofit = jo2.getString("netprofit"); // 净利润
            if (netprofit != null && !netprofit.equals("")) {
                try {
                    mfi.setNetProfit(Double.valueOf(netprofit));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The end date is stored as the received text, with no format check.
            String enddate = jo2.getString("enddate"); // 截止日期
            if (enddate != null && !enddate.equals("")) {
                try {
                    mfi.setEndDate(enddate);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Layout "1" reads operating revenue, interest income and operating payout. Layout "2"
            // reads total operating revenue, total cost and other net revenue instead. Any other
            // flag value leaves ProfitStatement empty, even though the matching array was still
            // required above.
            if (profit.equals("1")) { // 利润表
                String enddate1 = jo3.getString("enddate"); // 截止日期
                if (enddate1 != null && !enddate1.equals("")) {
                    try {
                        ps.setEndDate(enddate1);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String operatingrevenue = jo3.getString("operatingrevenue"); // 营业收入
                if (operatingrevenue != null && !operatingrevenue.equals("")) {
                    try {
                        ps.setOperatingRevenue(Double.valueOf(operatingrevenue));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Interest income and operating payout exist only in layout 1.
                String interestincome = jo3.getString("interestincome"); // 利息收入
                if (interestincome != null && !interestincome.equals("")) {
                    try {
                        ps.setInterestIncome(Double.valueOf(interestincome));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String operatingpayout = jo3.getString("operatingpayout"); // 营业支出
                if (operatingpayout != null && !operatingpayout.equals("")) {
                    try {
                        ps.setOperatingPayOut(Double.valueOf(operatingpayout));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Operating profit, total profit, income tax, net profit and basic EPS use the
                // same keys and setters in both profit layouts.
                String operatingprofit = jo3.getString("operatingprofit"); // 营业利润
                if (operatingprofit != null && !operatingprofit.equals("")) {
                    try {
                        ps.setOperationProfit(Double.valueOf(operatingprofit));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalprofit = jo3.getString("totalprofit"); // 利润总额
                if (totalprofit != null && !totalprofit.equals("")) {
                    try {
                        ps.setTotalProfit(Double.valueOf(totalprofit));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } // 所得税费用
                String incometaxcost = jo3.getString("incometaxcost");
                if (incometaxcost != null && !incometaxcost.equals("")) {
                    try {
                        ps.setIncomeTaxExpense(Double.valueOf(incometaxcost));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // This netprofit comes from the profit array and goes to ps, separately from the
                // FinanceStatus netprofit stored in mfi above.
                String netprofit1 = jo3.getString("netprofit"); // 净利润
                if (netprofit1 != null && !netprofit1.equals("")) {
                    try {
                        ps.setNetProfit(Double.valueOf(netprofit1));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String basiceps = jo3.getString("basiceps"); // 基本每股收益
                if (basiceps != null && !basiceps.equals("")) {
                    try {
                        ps.setEarningsPerShare(Double.valueOf(basiceps));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if (profit.equals("2")) {
                // Layout 2 stores total operating revenue with setOperationRevenue, a different
                // setter from layout 1's setOperatingRevenue.
                String totaloperatingrevenue = jo3.getString("totaloperatingrevenue"); // 营业总收入
                if (totaloperatingrevenue != null && !totaloperatingrevenue.equals("")) {
                    try {
                        ps.setOperationRevenue(Double.valueOf(totaloperatingrevenue));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totaloperatingcost = jo3.getString("totaloperatingcost"); // 营业总成本
                if (totaloperatingcost != null && !totaloperatingcost.equals("")) {
                    try {
                        ps.setOperationCost(Double.valueOf(totaloperatingcost));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String othernetrevenue = jo3.getString("othernetrevenue"); // 其他业务利润
                if (othernetrevenue != null && !othernetrevenue.equals("")) {
                    try {
                        ps.setNonprofitNetEarning(Double.valueOf(othernetrevenue));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String operatingprofit = jo3.getString("operatingprofit"); // 营业利润
                if (operatingprofit != null && !operatingprofit.equals("")) {
                    try {
                        ps.setOperationProfit(Double.valueOf(operatingprofit));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalprofit = jo3.getString("totalprofit"); // 利润总额
                if (totalprofit != null && !totalprofit.equals("")) {
                    try {
                        ps.setTotalProfit(Double.valueOf(totalprofit));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } // 所得税费用
                String incometaxcost = jo3.getString("incometaxcost");
                if (incometaxcost != null && !incometaxcost.equals("")) {
                    try {
                        ps.setIncomeTaxExpense(Double.valueOf(incometaxcost));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String netprofit1 = jo3.getString("netprofit"); // 净利润
                if (netprofit1 != null && !netprofit1.equals("")) {
                    try {
                        ps.setNetProfit(Double.valueOf(netprofit1));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String basiceps = jo3.getString("basiceps"); // 基本每股收益
                if (basiceps != null && !basiceps.equals("")) {
                    try {
                        ps.setEarningsPerShare(Double.valueOf(basiceps));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String enddate2 = jo3.getString("enddate"); // 截止日期
                if (enddate2 != null && !enddate2.equals("")) {
                    try {
                        ps.setEndDate(enddate2);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Balance layout "1" reads short- and long-term loans and sets no end date. Layout "2"
            // reads current assets, current and non-current liabilities, and the end date. Any
            // other flag value leaves LiabilityStatement empty.
            if (assetsLiabilities.equals("1")) { // 资产负债表
                String fixedassets = jo4.getString("fixedassets"); // 固定资产
                if (fixedassets != null && !fixedassets.equals("")) {
                    try {
                        ls.setFixedAssets(Double.valueOf(fixedassets));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalassets = jo4.getString("totalassets"); // 总资产
                if (totalassets != null && !totalassets.equals("")) {
                    try {
                        ls.setTotalAssets(Double.valueOf(totalassets));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Key shorttermloan is stored with setShortterMloan; this layout has no
                // current/non-current liability split.
                String shortterMloan = jo4.getString("shorttermloan"); // 短期借款
                if (shortterMloan != null && !shortterMloan.equals("")) {
                    try {
                        ls.setShortterMloan(Double.valueOf(shortterMloan));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String longtermloan = jo4.getString("longtermloan"); // 长期借款
                if (longtermloan != null && !longtermloan.equals("")) {
                    try {
                        ls.setLongterMloan(Double.valueOf(longtermloan));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Total liability and owners' equity are set from the same keys in both balance
                // layouts.
                String totalliability = jo4.getString("totalliability"); // 总负债
                if (totalliability != null && !totalliability.equals("")) {
                    try {
                        ls.setTotalLiability(Double.valueOf(totalliability));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalshareholderequity = jo4.getString("totalshareholderequity"); // 所有者权益
                if (totalshareholderequity != null && !totalshareholderequity.equals("")) {
                    try {
                        ls.setOwnersEquity(Double.valueOf(totalshareholderequity));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if (assetsLiabilities.equals("2")) {
                // Only layout 2 fills current assets and splits liabilities into current and
                // non-current.
                String totalcurrentassets = jo4.getString("totalcurrentassets"); // 流动资产
                if (totalcurrentassets != null && !totalcurrentassets.equals("")) {
                    try {
                        ls.setCurrentAssets(Double.valueOf(totalcurrentassets));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String fixedassets = jo4.getString("fixedassets"); // 固定资产
                if (fixedassets != null && !fixedassets.equals("")) {
                    try {
                        ls.setFixedAssets(Double.valueOf(fixedassets));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalassets = jo4.getString("totalassets"); // 总资产
                if (totalassets != null && !totalassets.equals("")) {
                    try {
                        ls.setTotalAssets(Double.valueOf(totalassets));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalcurrentliability = jo4.getString("totalcurrentliability"); // 流动负债
                if (totalcurrentliability != null && !totalcurrentliability.equals("")) {
                    try {
                        ls.setTotalCurrentLiability(Double.valueOf(totalcurrentliability));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalnoncurrentliability = jo4.getString("totalnoncurrentliability"); // 非流动负债
                if (totalnoncurrentliability != null && !totalnoncurrentliability.equals("")) {
                    try {
                        ls.setTotalNonCurrentLiability(Double.valueOf(totalnoncurrentliability));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalliability = jo4.getString("totalliability"); // 总负债
                if (totalliability != null && !totalliability.equals("")) {
                    try {
                        ls.setTotalLiability(Double.valueOf(totalliability));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String totalshareholderequity = jo4.getString("totalshareholderequity"); // 所有者权益
                if (totalshareholderequity != null && !totalshareholderequity.equals("")) {
                    try {
                        ls.setOwnersEquity(Double.valueOf(totalshareholderequity));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Only layout 2 gives the balance sheet an end date.
                String enddate3 = jo4.getString("enddate"); // 截止日期
                if (enddate3 != null && !enddate3.equals("")) {
                    try {
                        ls.setEndDate(enddate3);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Cash flow values are read for every report, whatever the flags say.
            String netoperatecashflow = jo5.getString("netoperatecashflow"); // 经营活动净现金流量
            if (netoperatecashflow != null && !netoperatecashflow.equals("")) {
                try {
                    cfs.setOperationNetCashFlow(Double.valueOf(netoperatecashflow));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String netinvestcashflow = jo5.getString("netinvestcashflow"); // 投资活动净流量
            if (netinvestcashflow != null && !netinvestcashflow.equals("")) {
                try {
                    cfs.setInvestmentNetCashFlow(Double.valueOf(netinvestcashflow));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String netfinancecashflow = jo5.getString("netfinancecashflow"); // 融资活动净流量
            if (netfinancecashflow != null && !netfinancecashflow.equals("")) {
                try {
                    cfs.setFinancingNetCashFlow(Double.valueOf(netfinancecashflow));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String cashequivalentincrease = jo5.getString("cashequivalentincrease"); // 现金及等价物净增加额
            if (cashequivalentincrease != null && !cashequivalentincrease.equals("")) {
                try {
                    cfs.setNetIncrease(Double.valueOf(cashequivalentincrease));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
           
             // All five beans go in together, including any left empty by an unmatched flag or by
             // skipped fields.
             financialData = new FinancialData(mr, mfi, ls, ps, cfs);
            
		} catch (JSONException e) {
			// JSON structure errors are rethrown unchecked, so handler's catch of Exception turns
			// them into status 5.
			throw new RuntimeException(e);
		}
		return financialData;
	}
}
