/*
 * Requests one stock's cash flow statement over HTTP and turns the reply into display rows held in
 * the shared cache. handler posts mParam to the configured URL, decodes the body with the
 * configured charset and checks error_no. On success it passes the JSON to
 * getCashCurrentFromJsonObject and hands the resulting CashCurrent to
 * getMapListFromCashCurrentStatementDetail. It then stores the rows and the report period in
 * MemberCache, and only after that sends code 0, so the detail screen reads filled entries. Every
 * failure path sends its code to a FinancialDataAction instead, and the two public helpers are
 * plain conversions that can also be called on their own.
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
import com.jalvirex.android.price.actions.FinancialDataDetailAction;
import com.jalvirex.android.price.beans.CashCurrent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  现金流量表
 */
public class CashCurrentBeanRequest implements CallBack.SchedulerCallBack {

    /**
     * The shared cache instance that the parsed rows are stored in for the UI to read.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();

    /**
     * Posted unchanged as the request fields, and its "stock_code" value names the cache entry, so
     * it must carry that key.
     */
    private Parameter mParam;
    /**
     * 	构造函数
     * @param param
     */

    public CashCurrentBeanRequest(Parameter param) {
        // Only keeps the parameter; no network work happens until the scheduler calls handler.
        mParam = param;
    }


    /**
     * Codes sent: 1 with error_code and msg when error_no is nonzero, 2 when the body is null, 5
     * on any exception. The success path writes the cache and tells the statement screen (0).
     */
    @Override
    public void handler(MessageAction messageAction) {
        // Read on every call, so a changed configuration value takes effect on the next request.
        String url = ConfigStore.getConfigValue("system", "URL_HTTP_ZX_QYT");
        // Created before the try so the error branches and the catch block can all send to the
        // same action.
        FinancialDataAction action = new FinancialDataAction();
        try {
            HttpRequest request = new HttpRequest();
            // A null body leads to code 2 below; an exception thrown by the post goes to the catch
            // and code 5.
            byte[] buffer = request.post(url, mParam);

            if (buffer != null) {
                // An unknown charset name throws here and ends in code 5, as does a body that is
                // not a JSON object.
                String res = new String(buffer, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject json = new JSONObject(res);

                // Throws when error_no is missing or not a number, which also ends in code 5.
                int errorNo = json.getInt("error_no");
                // error_info is read before error_no is checked, so a reply without it goes to the
                // catch block and code 5, even when error_no is 0.
                String errorInfo = json.getString("error_info");

                if (errorNo == 0) {
                    // Any missing field makes this throw a RuntimeException, which is caught
                    // below, so nothing is cached unless every field was present.
                    CashCurrent cashCurrent = getCashCurrentFromJsonObject(json);

                    // Builds the rows in a fixed screen order from the bean's getters.
                    List<Map<String, String>> mapList = getMapListFromCashCurrentStatementDetail(cashCurrent);

                    // The key is the stock code plus "|cashFlowStatementDetail", for example
                    // "600000|cashFlowStatementDetail". A new reply for the same code replaces the
                    // old rows.
                    mCache.addCacheItem(mParam.getString("stock_code")+"|cashFlowStatementDetail",mapList);
                    // The value column's header: the period of the report the rows come from.
                    mCache.addCacheItem("cashFlowStatementDetail", Collections.singletonList(json.optString("enddate")));
                    // The cache is written before this message is sent, so the receiving screen
                    // finds the rows already stored.
                    messageAction.transferAction(0, null, new FinancialDataDetailAction().update());
                } else {
                    Bundle b = new Bundle();
                    b.putString("error_code", String.valueOf(errorNo));
                    b.putString("msg", errorInfo);
                    messageAction.transferAction(1, b, action.update());
                }
            } else {
                Logger.info(RequestTemplate.class, "获取数据失败");

                messageAction.transferAction(2, null, action.update());
            }
        } catch (Exception e) {
            Logger.info(RequestTemplate.class, "异常", e);

            messageAction.transferAction(5, null, action.update());
        }
    }

    /**
     * 解析现金流量表中的数据。
     * @param json 请求返回的json数据
     * @return 包含现金流量表数据的cashCurrent实体类
     */
    public CashCurrent getCashCurrentFromJsonObject(JSONObject json) {
        // getString also accepts numeric JSON values and returns their text, so a value of 1.5 is
        // stored as "1.5".
        CashCurrent cashCurrent = new CashCurrent();
        try {
            String cash_flows;
            // getString throws JSONException for a missing key, so one absent field aborts the
            // whole parse at that point and leaves the later fields unset.
            String loanAdavance = json.getString("loan_advance");
            if (loanAdavance != null){
                cashCurrent.setLoanAdavance(loanAdavance);
            }

            String borrowingFromCbank = json.getString("borrowing_from_cbank");
            if (borrowingFromCbank != null){
                cashCurrent.setBorrowingFromCbank(borrowingFromCbank);
            }

            String tradeAndOtherFinancial = json.getString("trade_and_other_financial");
            if (tradeAndOtherFinancial != null){
                cashCurrent.setTradeAndOtherFinancial(tradeAndOtherFinancial);
            }

            String comnissionInterest = json.getString("comnission_interest");
            if (comnissionInterest != null){
                cashCurrent.setComnissionInterest(comnissionInterest);
            }

            String exchangeGain = json.getString("exchange_gain");
            if (exchangeGain != null){
                cashCurrent.setExchangeGain(exchangeGain);
            }

            String otherNono = json.getString("other_nono");
            if (otherNono != null){
                cashCurrent.setOtherNono(otherNono);
            }

            String preciousMetal = json.getString("precious_metal");
            if (preciousMetal != null){
                cashCurrent.setPreciousMetal(preciousMetal);
            }

            String crsgstoor = json.getString("crsgstoor");
            if (crsgstoor != null){
                cashCurrent.setCrsgstoor(crsgstoor);
            }

            String otherLiab = json.getString("other_liab");
            if (otherLiab != null){
                cashCurrent.setOtherLiab(otherLiab);
            }

            String ncfotocl = json.getString("ncfotocl");
            if (ncfotocl != null){
                cashCurrent.setNcfotocl(ncfotocl);
            }

            // loan_advance is read and set a second time with the same value. The only effect is
            // that a missing key would now fail at this point.
            loanAdavance = json.getString("loan_advance");
            if (loanAdavance != null){
                cashCurrent.setLoanAdavance(loanAdavance);
            }

            String depositCash = json.getString("deposit_cash");
            if (depositCash != null){
                cashCurrent.setDepositCash(depositCash);
            }

            String otherDepositCash = json.getString("other_deposit_cash");
            if (otherDepositCash != null){
                cashCurrent.setOtherDepositCash(otherDepositCash);
            }

            String fundLending = json.getString("fund_lending");
            if (fundLending != null){
                cashCurrent.setFundLending(fundLending);
            }

            String commissionInterest = json.getString("commission_interest");
            if (commissionInterest != null){
                cashCurrent.setCommissionInterest(commissionInterest);
            }

            String interestPayment = json.getString("interest_payment");
            if (interestPayment != null){
                cashCurrent.setInterestPayment(interestPayment);
            }

            String commission = json.getString("commission");
            if (commission != null){
                cashCurrent.setCommission(commission);
            }

            String payrollPay = json.getString("payroll_pay");
            if (payrollPay != null){
                cashCurrent.setPayRollPay(payrollPay);
            }

            String taxPay = json.getString("tax_pay");
            if (taxPay != null){
                cashCurrent.setTaxPay(taxPay);
            }

            String operExpense = json.getString("oper_expense");
            if (operExpense != null){
                cashCurrent.setOperExpense(operExpense);
            }

            String metalCash = json.getString("metal_cash");
            if (metalCash != null){
                cashCurrent.setMetalCash(metalCash);
            }

            String crsgsOper = json.getString("crsgs_oper");
            if (crsgsOper != null){
                cashCurrent.setCrsgsOper(crsgsOper);
            }

            String invIncome = json.getString("inv_income");
            if (invIncome != null){
                cashCurrent.setInvIncome(invIncome);
            }

            String intangibleOtherFixed = json.getString("intangible_other_fixed");
            if (intangibleOtherFixed != null){
                cashCurrent.setIntangibleOtherFixed(intangibleOtherFixed);
            }

            String lteQiutyInv = json.getString("lte_quity_inv");
            if (lteQiutyInv != null){
                cashCurrent.setLteQiutyInv(lteQiutyInv);
            }

            String constructionProgress = json.getString("construction_progress");
            if (constructionProgress != null){
                cashCurrent.setConstructionProgress(constructionProgress);
            }

            // This value backs the "三,筹资活动产生的现金流量" header row through getCashFlow.
            cash_flows = json.getString("cash_flows");
            if (cash_flows != null){
                cashCurrent.setCashFlow(cash_flows);
            }

            String finaCost = json.getString("fina_cost");
            if (finaCost != null){
                cashCurrent.setFinaCost(finaCost);
            }

            String fairValgain = json.getString("fair_valgain");
            if (fairValgain != null){
                cashCurrent.setFairValgain(fairValgain);
            }

            String exchangeLosses = json.getString("exchange_losses");
            if (exchangeLosses != null){
                cashCurrent.setExchangeLosses(exchangeLosses);
            }

        } catch (JSONException e) {
            // Rethrown unchecked so the method needs no throws clause; handler's catch of
            // Exception still receives it and sends code 5.
            throw new RuntimeException(e);
        }
        // Reached only when every key read above was present.
        return cashCurrent;
    }

    /**
     * 将实体类cashCurrent的内容读入map中，再将map读入List<Map<String, String>>中
     * @param cashCurrent 包含现金流量表信息的实体类
     * @return 包含cashCurrent的List<Map<String, String>>类型的实例
     */
    public List<Map<String,String>> getMapListFromCashCurrentStatementDetail(CashCurrent cashCurrent){
        // One map per row with the keys "title" and "data_1", which is the shape the detail screen
        // reads from the cache; list order is display order.
        List<Map<String,String>> mapList = new ArrayList<Map<String,String>>();

        Map<String,String> map1 = new HashMap<String,String>();
        // Titles carry their indentation as leading spaces, and this first row is the only one
        // with none.
        map1.put("title", "一,客户贷款及垫款净减少额");
        // Concatenating with "" turns a null field into the text "null" rather than throwing.
        map1.put("data_1", cashCurrent.getLoanAdavance()+"");
        mapList.add(map1);

        Map<String,String> map2 = new HashMap<String,String>();
        map2.put("title","    中央行借款净增加额");
        map2.put("data_1", cashCurrent.getBorrowingFromCbank()+"");
        mapList.add(map2);

        Map<String,String> map3 = new HashMap<String,String>();
        map3.put("title", "    其中:同业及其他金融");
        map3.put("data_1", cashCurrent.getTradeAndOtherFinancial()+"");
        mapList.add(map3);

        Map<String,String> map4 = new HashMap<String,String>();
        map4.put("title", "    收取利息,手续费及佣金的现金");
        map4.put("data_1",cashCurrent.getComnissionInterest()+"");
        mapList.add(map4);

        Map<String,String> map5 = new HashMap<String,String>();
        map5.put("title", "    汇兑净收益收到的现金");
        map5.put("data_1", cashCurrent.getExchangeGain()+"");
        mapList.add(map5);

        Map<String,String> map6 = new HashMap<String,String>();
        map6.put("title", "    其他营业及营业外净收入收到的现金");
        map6.put("data_1", cashCurrent.getOtherNono()+"");
        mapList.add(map6);

        Map<String,String> map7 = new HashMap<String,String>();
        map7.put("title", "    贵金属现金流出");
        map7.put("data_1", cashCurrent.getMetalCash()+"");
        mapList.add(map7);

        Map<String,String> map8 = new HashMap<String,String>();
        map8.put("title", "    购买商品,接受劳务支付的现金");
        map8.put("data_1", cashCurrent.getCrsgsOper()+"");
        mapList.add(map8);

        // This row and map14 are section headers that still carry a value column, from
        // getInvesting and getCashFlow.
        Map<String,String> map9 = new HashMap<String,String>();
        map9.put("title", "    二,投资活动产生的现金流量");
        map9.put("data_1", cashCurrent.getInvesting()+"");
        mapList.add(map9);

        Map<String,String> map10 = new HashMap<String,String>();
        map10.put("title", "    取得投资收益收到的现金");
        map10.put("data_1", cashCurrent.getInvIncome()+"");
        mapList.add(map10);

        Map<String,String> map11 = new HashMap<String,String>();
        map11.put("title", "    处置固定资产,无形资产及其他资产而收到的");
        map11.put("data_1", cashCurrent.getIntangibleOtherFixed()+"");
        mapList.add(map11);

        Map<String,String> map12 = new HashMap<String,String>();
        map12.put("title", "    处置股权投资所收到的现金");
        map12.put("data_1", cashCurrent.getLteQiutyInv()+"");
        mapList.add(map12);

        Map<String,String> map13 = new HashMap<String,String>();
        map13.put("title", "    增加在建工程所支付的现金");
        map13.put("data_1", cashCurrent.getConstructionProgress()+"");
        mapList.add(map13);

        Map<String,String> map14 = new HashMap<String,String>();
        map14.put("title", "    三,筹资活动产生的现金流量");
        map14.put("data_1", cashCurrent.getCashFlow()+"");
        mapList.add(map14);

        Map<String,String> map15 = new HashMap<String,String>();
        map15.put("title", "    财务费用");
        map15.put("data_1", cashCurrent.getFinaCost()+"");
        mapList.add(map15);

        Map<String,String> map16 = new HashMap<String,String>();
        map16.put("title", "    公允价值变动(收益)/损失");
        map16.put("data_1", cashCurrent.getFairValgain()+"");
        mapList.add(map16);

        Map<String,String> map17 = new HashMap<String,String>();
        map17.put("title", "    汇兑损益");
        map17.put("data_1", cashCurrent.getExchangeLosses()+"");
        mapList.add(map17);

        // Returns a new list on every call, which handler stores in the cache directly.
        return mapList;

    }
}
