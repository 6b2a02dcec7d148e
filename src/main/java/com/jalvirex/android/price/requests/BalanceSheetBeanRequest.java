/*
 * Fetches one stock's balance sheet over HTTP and turns it into display rows for a detail screen.
 * handler posts the stored Parameter to the configured URL and decodes the reply with the
 * configured charset. It then reads error_no, and on success passes the JSON first to
 * getbalanceSheetFromJsonObject, which fills a BalanceSheet bean, and then to
 * getMapListFromBalanceSheetStatementDetail, which flattens the bean into ordered title/data_1
 * rows. The rows and the report period go into the shared member cache before
 * FinancialDataDetailAction is signalled. A null reply body or any thrown exception is only
 * logged, and no action is transferred.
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
import com.jalvirex.android.price.actions.FinancialDataDetailAction;
import com.jalvirex.android.price.beans.BalanceSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 资产负债表请求
 * 
 */
public class BalanceSheetBeanRequest implements CallBack.SchedulerCallBack{
	/**
	 * Request parameters, assigned once in the constructor. They are posted as the request body
	 * and read again for "stock_code", which builds the cache key.
	 */
	private Parameter mParam;

	/**
	 * Taken from the DataCache singleton when the instance is created. Each successful response
	 * writes two entries into it: the row list and the report period.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	public BalanceSheetBeanRequest(Parameter param) {
		this.mParam = param;
	}

	/**
	 * Scheduler entry point, and the only method that touches the network, the cache or the
	 * action. transferAction is reached only when a body arrived and its error fields parsed. A
	 * network failure, an unknown charset name, malformed JSON or the RuntimeException from the
	 * parser all land in the catch below, which logs the error and leaves the action without any
	 * result code.
	 */
	@Override
	public void handler(MessageAction action) {
		// The URL is looked up from configuration on every call, not stored in a field.
		String url = ConfigStore.getConfigValue("system","URL_HTTP_ZX_QYT");
		String result = null;
		try {
			HttpRequest httpRequest = new HttpRequest();
			// post returns the raw response bytes. A null return takes the logging branch below.
			byte[] byteAry = httpRequest.post(url, this.mParam);
			if (byteAry != null) {
				// The charset name comes from configuration. An unsupported name throws
				// UnsupportedEncodingException, which the outer catch logs.
				result = new String(byteAry,ConfigStore.getConfigValue("system","CHARSET"));
				JSONObject jObject = new JSONObject(result);
				// getInt and getString throw when the key is absent. A reply missing either error
				// field therefore reaches neither branch and is only logged.
				int error_no = jObject.getInt("error_no");
				String error_info = jObject.getString("error_info");
				// Only error_no 0 counts as success. Any other value takes the else branch, which
				// caches nothing and reports code 1 with the error.
				if (error_no == 0) {
					// 获取josn数据放入bean.
					BalanceSheet mBalanceSheet = getbalanceSheetFromJsonObject(jObject);
					// Flattening needs the filled bean, so parsing must run first. A JSONException
					// wrapped by the parser aborts here, before anything is cached.
					List<Map<String,String>> liabilityStatementDetailList = getMapListFromBalanceSheetStatementDetail(mBalanceSheet);
					// Key example: stock_code "600000" gives "600000|liabilityStatementDetail".
					// Both cache writes happen before transferAction is called.
					this.mCache.addCacheItem(this.mParam.getString("stock_code")+"|liabilityStatementDetail",liabilityStatementDetailList);
					// The value column's header: the period of the report the rows come from.
					this.mCache.addCacheItem("liabilityStatementDetail", Collections.singletonList(jObject.optString("enddate")));
					// Result code 0 carries no Bundle. The data travels through the cache instead.
					action.transferAction(0, null, new FinancialDataDetailAction().update());
				} else {
					// The error code is sent as text. For example, error_no -1 becomes "-1" under
					// "error_code", with error_info under "msg".
					Bundle data = new Bundle();
					data.putString("error_code", String.valueOf(error_no));
					data.putString("msg", error_info);
					action.transferAction(1, data, new FinancialDataDetailAction().update());
				}
			}else{
				Logger.info(RequestTemplate.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(RequestTemplate.class, "异常", e);
		}
		

	}
	
	/**
	 * 
	 * 获取josn数据放入bean.
	 */
	public BalanceSheet getbalanceSheetFromJsonObject(JSONObject jObject){
		BalanceSheet balanceSheet = new BalanceSheet();	
		// getString throws JSONException for a missing key; it is rethrown, so a partial response
		// fails the request and nothing is cached.
		try {
			//现金及存放中央银行款项
			String cashDepositincBank = jObject.getString("cash_depositinc_bank");
			if(cashDepositincBank != null){
				balanceSheet.setCashDepositincBank(cashDepositincBank);
			}
			//结算准备金.
			String settlementProvision = jObject.getString("settlement_provision");
			if(settlementProvision != null){
				balanceSheet.setSettlementProvision(settlementProvision);
			}
			//贵金属.
			String preciousMetal = jObject.getString("precious_metal");
			if(preciousMetal != null){
				balanceSheet.setPreciousMetal(preciousMetal);
			}
			//存放同业款项.
			String depositInOtherBank = jObject.getString("deposit_in_other_bank");
			if(depositInOtherBank != null){
				balanceSheet.setDepositInOtherBank(depositInOtherBank);
			}
			//衍生金融工具资产.
			String derifinaAsset = jObject.getString("derifina_asset");
			if(derifinaAsset != null){
				balanceSheet.setDerifinaAsset(derifinaAsset);
			}
			//交易性金融资产.
			String tradfinaAsset = jObject.getString("tradfina_asset");
			if(tradfinaAsset != null){
				balanceSheet.setTradfinaAsset(tradfinaAsset);
			}
			//买入返售金融资产.
			String purchasedResellFinaAsset = jObject.getString("purchased_resell_fina_asset");
			if(purchasedResellFinaAsset != null){
				balanceSheet.setPurchasedResellFinaAsset(purchasedResellFinaAsset);
			}
			//应收账款.
			String accountRec = jObject.getString("account_rec");
			if(accountRec != null){
				balanceSheet.setAccountRec(accountRec);
			}
			//预付账款.
			String advanceTosupplier = jObject.getString("advance_tosupplier");
			if(advanceTosupplier != null){
				balanceSheet.setAdvanceTosupplier(advanceTosupplier);
			}
			//应收利息.
			String interestRec = jObject.getString("interest_rec");
			if(interestRec != null){
				balanceSheet.setInterestRec(interestRec);
			}
			//发放贷款及垫款.
			String loanAdvance = jObject.getString("loan_advance");
			if(loanAdvance != null){
				balanceSheet.setLoanAdvance(loanAdvance);
			}
			//可供出售金融资产
			String avaiSaleFinaAsset = jObject.getString("avai_sale_fina_asset");
			if(avaiSaleFinaAsset != null){
				balanceSheet.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
			}
			//持有至到期投资.
			String heldMaturityInv = jObject.getString("held_maturity_inv");
			if(heldMaturityInv != null){
				balanceSheet.setHeldMaturityInv(heldMaturityInv);
			}
			//其他应收款.
			String otherRec = jObject.getString("other_rec");
			if(otherRec != null){
				balanceSheet.setOtherRec(otherRec);
			}
			//长期应收款.
			String ltaCcountRec = jObject.getString("lta_ccount_rec");
			if(ltaCcountRec != null){
				balanceSheet.setLtaCcountRec(ltaCcountRec);
			}
			//长期股权投资.
			String lteQuityIn = jObject.getString("lte_quity_in");
			if(lteQuityIn != null){
				balanceSheet.setLteQuityInv(lteQuityIn);
			}
			//投资性房地产.
			String invProperty = jObject.getString("inv_property");
			if(invProperty != null){
				balanceSheet.setInvProperty(invProperty);
			}
			//固定资产及在建工程.
			String fixedConstruction = jObject.getString("fixed_construction");
			if(fixedConstruction != null){
				balanceSheet.setFixedConstruction(fixedConstruction);
			}
			//固定资产清理.
			String liquidationFixedAsset = jObject.getString("liquidation_fixed_asset");
			if(liquidationFixedAsset != null){
				balanceSheet.setLiquidationFixedAsset(liquidationFixedAsset);
			}
			//无形资产.
			String intangibleAsset = jObject.getString("intangible_asset");
			if(intangibleAsset != null){
				balanceSheet.setIntangibleAsset(intangibleAsset);
			}
			//商誉.
			String goodWill = jObject.getString("good_will");
			if(goodWill != null){
				balanceSheet.setGoodWill(goodWill);
			}
			//长期待摊费用.
			String ltdeferredAsset = jObject.getString("ltdeferred_asset");
			if(ltdeferredAsset != null){
				balanceSheet.setLtdeferredAsset(ltdeferredAsset);
			}
			//其他资产.
			String deferredIncome = jObject.getString("deferred_income");
			if(deferredIncome != null){
				balanceSheet.setDeferredIncome(deferredIncome);
			}
			//资产总计.
			String totalAsset = jObject.getString("totalasset");
			if(totalAsset != null){
				balanceSheet.setTotalAsset(totalAsset);
			}
			//向中央银行借款.
			String borrowingFromCbank = jObject.getString("borrowing_from_cbank");
			if(borrowingFromCbank != null){
				balanceSheet.setBorrowingFromCbank(borrowingFromCbank);
			}
			//同业存放款项.
			String depositinOtherBank = jObject.getString("depositin_other_bank");
			if(depositinOtherBank != null){
				balanceSheet.setDepostionOtherBank(depositinOtherBank);
			}
			//拆入资金.
			String depositBank = jObject.getString("deposit_bank");
			if(depositBank != null){
				balanceSheet.setDepositBank(depositBank);
			}
			//衍生金融负债
			String deriFinaliab= jObject.getString("deri_finaliab");
			if(deriFinaliab != null){
				balanceSheet.setDeriFinaliab(deriFinaliab);
			}
			//交易性金融负债.
			String tradFinaliab = jObject.getString("trad_finaliab");
			if(tradFinaliab != null){
				balanceSheet.setTradFinaliab(tradFinaliab);
			}
			//卖出回购金融资产款.
			String soldFinaAsset = jObject.getString("sold_fina_asset");
			if(soldFinaAsset != null){
				balanceSheet.setSoldFinaAsset(soldFinaAsset);
			}
			//客户存款.
			String clientDeposit = jObject.getString("client_deposit");
			if(clientDeposit != null){
				balanceSheet.setClientDeposit(clientDeposit);
			}
			//预提费用
			String accruedExpense = jObject.getString("accrued_expense");
			if(accruedExpense != null){
				balanceSheet.setAccruedExpense(accruedExpense);
			}
			//应付工资
			String payrollpay = jObject.getString("payrollpay");
			if(payrollpay != null){
				balanceSheet.setPayRollPay(payrollpay);
			}
			//应交税费.
			String taxpay = jObject.getString("taxpay");
			if(taxpay != null){
				balanceSheet.setTaxPay(taxpay);
			}
			//应付利息.
			String interestPayable = jObject.getString("interest_payable");
			if(interestPayable != null){
				balanceSheet.setInterestPayable(interestPayable);
			}
			//应付账款.
			String accountPay = jObject.getString("account_pay");
			if(accountPay != null){
				balanceSheet.setAccountPay(accountPay);
			}
			//专项应付款.
			String specialPay = jObject.getString("special_pay");
			if(specialPay != null){
				balanceSheet.setSpecialPay(specialPay);
			}
			//应付股利.
			String dividendpay = jObject.getString("dividendpay");
			if(dividendpay != null){
				balanceSheet.setDividendPay(dividendpay);
			}
			//其他应付款.
			String otherAccountPay = jObject.getString("other_account_pay");
			if(otherAccountPay != null){
				balanceSheet.setOtherAccountPay(otherAccountPay);
			}
			//预计负债.
			String anticipationLiab = jObject.getString("anticipation_liab");
			if(anticipationLiab != null){
				balanceSheet.setAnticipationLiab(anticipationLiab);
			}
			//长期应付款.
			String ltaCcountPay = jObject.getString("lta_ccount_pay");
			if(ltaCcountPay != null){
				balanceSheet.setLtaCcountPay(ltaCcountPay);
			}
			//其中:应付次级债券.
			String bondPay = jObject.getString("bond_pay");
			if(bondPay != null){
				balanceSheet.setBondPay(bondPay);
			}
			//递延所得税负债.
			String deferredTaxLiab = jObject.getString("deferred_tax_liab");
			if(deferredTaxLiab != null){
				balanceSheet.setDeferredTaxliab(deferredTaxLiab);
			}
			//其他负债.
			String otherLiab = jObject.getString("other_liab");
			if(otherLiab != null){
				balanceSheet.setOtherLiab(otherLiab);
			}
			//负债总计.	
			String totalLiab = jObject.getString("total_liab");
			if(totalLiab != null){
				balanceSheet.setTotalLiab(totalLiab);
			}
			//股本.
			String shareCapital = jObject.getString("share_capital");
			if(shareCapital != null){
				balanceSheet.setShareCapital(shareCapital);
			}
			//资本公积金.
			String captitalReserve = jObject.getString("captital_reserve");
			if(captitalReserve != null){
				balanceSheet.setCapitalReserve(captitalReserve);
			}
			//库存股.
			String inventoryShare = jObject.getString("inventory_share");
			if(inventoryShare != null){
				balanceSheet.setInventoryShare(inventoryShare);
			}
			//盈余公积.
			String surplusReserve = jObject.getString("surplus_reserve");
			if(surplusReserve != null){
				balanceSheet.setSurplusReserve(surplusReserve);
			}
			//	一般风险准备
			String generalRiskProvision = jObject.getString("general_risk_provision");
			if(generalRiskProvision != null){
				balanceSheet.setGeneralRiskProvision(generalRiskProvision);
			}
			//	外币报表折算差额
			String diffConversionFc = jObject.getString("diff_conversion_fc");
			if(diffConversionFc != null){
				balanceSheet.setDiffConversionFc(diffConversionFc);
			}
			//少数股东权益.
			String minorityInterest = jObject.getString("minority_interest");
			if(minorityInterest != null){
				balanceSheet.setMinorityInterest(minorityInterest);
			}
			//股东权益合计.
			String quityParentCom = jObject.getString("quity_parent_com");
			if(quityParentCom != null){
				balanceSheet.setQuityParentCom(quityParentCom);
			}
		} catch (JSONException e) {
			// The checked exception is wrapped as unchecked, so the method signature stays free of
			// throws. handler's catch logs it.
			throw new RuntimeException(e);
		}
		return balanceSheet;
		
	}
	
	/**
	 * 获取BalanceSheetStatementDetail的数据
	 * */
	public List<Map<String, String>> getMapListFromBalanceSheetStatementDetail(BalanceSheet balanceSheet){
		List<Map<String, String>> lists = new ArrayList<Map<String, String>>();
		//现金及存放中央银行款项.
		Map<String, String> cashDepositincBankMap = new HashMap<String, String>();
		cashDepositincBankMap.put("title", "现金及存放中央银行款项");
		// The first row's title has no leading spaces, unlike the rows that follow.
		cashDepositincBankMap.put("data_1", balanceSheet.getCashDepositincBank() + "");
		lists.add(cashDepositincBankMap);
		
		//结算准备金
		Map<String, String> settlementProvisionMap = new HashMap<String, String>();
		settlementProvisionMap.put("title", "    结算准备金");
		settlementProvisionMap.put("data_1", balanceSheet.getSettlementProvision() + "");
		lists.add(settlementProvisionMap);
		
		//贵金属.
		Map<String, String> preciousMetalMap = new HashMap<String, String>();
		preciousMetalMap.put("title", "    贵金属");
		preciousMetalMap.put("data_1", balanceSheet.getPreciousMetal() + "");
		lists.add(preciousMetalMap);
		
		//存放同业款项
		Map<String, String> depositInOtherBankMap = new HashMap<String, String>();
		depositInOtherBankMap.put("title", "    存放同业款项");
		depositInOtherBankMap.put("data_1", balanceSheet.getDepositInOtherBank() + "");
		lists.add(depositInOtherBankMap);
		
		//拆出同业款项
		Map<String, String> tradePaymentDownMap = new HashMap<String, String>();
		tradePaymentDownMap.put("title", "    拆出同业款项");
		tradePaymentDownMap.put("data_1", balanceSheet.getTradePaymentDown() + "");
		lists.add(tradePaymentDownMap);
		
		//衍生金融工具资产.
		Map<String, String> derifinaAssetMap = new HashMap<String, String>();
		derifinaAssetMap.put("title", "    衍生金融工具资产");
		derifinaAssetMap.put("data_1", balanceSheet.getDerifinaAsset() + "");
		lists.add(derifinaAssetMap);
		
		//交易性金融资产.
		Map<String, String> tradfinaAssetMap = new HashMap<String, String>();
		tradfinaAssetMap.put("title", "    交易性金融资产");
		tradfinaAssetMap.put("data_1", balanceSheet.getTradfinaAsset() + "");
		lists.add(tradfinaAssetMap);
		//买入返售金融资产.
		Map<String, String> purchasedResellFinaAssetMap = new HashMap<String, String>();
		purchasedResellFinaAssetMap.put("title", "    买入反售金融资产");
		purchasedResellFinaAssetMap.put("data_1", balanceSheet.getPurchasedResellFinaAsset() + "");
		lists.add(purchasedResellFinaAssetMap);
		
		//预付账款.
		Map<String, String> advanceTosupplierMap = new HashMap<String, String>();
		// 预付账款 comes before 应收账款 here, which is the reverse of the parse order. Only the order in
		// this list decides the on-screen order.
		advanceTosupplierMap.put("title", "    预付账款");
		advanceTosupplierMap.put("data_1", balanceSheet.getAdvanceTosupplier() + "");
		lists.add(advanceTosupplierMap);
		//应收账款.
		Map<String, String> accountRecMap = new HashMap<String, String>();
		accountRecMap.put("title", "    应收账款");
		accountRecMap.put("data_1", balanceSheet.getAccountRec() + "");
		lists.add(accountRecMap);
		//应收利息.
		Map<String, String> interestRecMap = new HashMap<String, String>();
		interestRecMap.put("title", "    应收利息");
		interestRecMap.put("data_1", balanceSheet.getInterestRec() + "");
		lists.add(interestRecMap);
		//发放贷款及垫款.
		Map<String, String> loanAdvanceMap = new HashMap<String, String>();
		loanAdvanceMap.put("title", "    发放贷款及垫款");
		loanAdvanceMap.put("data_1", balanceSheet.getLoanAdvance() + "");
		lists.add(loanAdvanceMap);
		//可供出售金融资产.
		Map<String, String> avaiSaleFinaAssetMap = new HashMap<String, String>();
		avaiSaleFinaAssetMap.put("title", "    可供出售金融资产");
		avaiSaleFinaAssetMap.put("data_1", balanceSheet.getAvaiSaleFinaAsset() + "");
		lists.add(avaiSaleFinaAssetMap);
		//持有至到期投资.
		Map<String, String> heldMaturityInvMap = new HashMap<String, String>();
		heldMaturityInvMap.put("title", "    持有至到期投资");
		heldMaturityInvMap.put("data_1", balanceSheet.getHeldMaturityInv() + "");
		lists.add(heldMaturityInvMap);
		
		//其他应收款
		Map<String, String> otherRecMap = new HashMap<String, String>();
		otherRecMap.put("title", "    其他应收款");
		otherRecMap.put("data_1", balanceSheet.getOtherRec() + "");
		lists.add(otherRecMap);
		//长期应收款.
		Map<String, String> ltaCcountRecMap = new HashMap<String, String>();
		ltaCcountRecMap.put("title", "    长期应收款");
		ltaCcountRecMap.put("data_1", balanceSheet.getLtaCcountRec() + "");
		lists.add(ltaCcountRecMap);
		//长期股权投资.
		Map<String, String> lteQuityInvMap = new HashMap<String, String>();
		lteQuityInvMap.put("title", "    长期股权投资");
		lteQuityInvMap.put("data_1", balanceSheet.getLteQuityInv() + "");
		lists.add(lteQuityInvMap);
		
		//投资性房地产.
		Map<String, String> invPropertyMap = new HashMap<String, String>();
		invPropertyMap.put("title", "    投资性房地产");
		invPropertyMap.put("data_1", balanceSheet.getInvProperty() + "");
		lists.add(invPropertyMap);
		
		//固定资产及在建工程.
		Map<String, String> fixedConstructionMap = new HashMap<String, String>();
		fixedConstructionMap.put("title", "    固定资产及在建工程");
		fixedConstructionMap.put("data_1", balanceSheet.getFixedConstruction() + "");
		lists.add(fixedConstructionMap);
		//固定资产清理.
		Map<String, String> liquidationFixedAssetMap = new HashMap<String, String>();
		liquidationFixedAssetMap.put("title", "    固定资产清理");
		liquidationFixedAssetMap.put("data_1", balanceSheet.getLiquidationFixedAsset() + "");
		lists.add(liquidationFixedAssetMap);
		//无形资产.
		Map<String, String> intangibleAssetMap = new HashMap<String, String>();
		intangibleAssetMap.put("title", "    无形资产");
		intangibleAssetMap.put("data_1", balanceSheet.getIntangibleAsset() + "");
		lists.add(intangibleAssetMap);
		//商誉.
		Map<String, String> goodWillMap = new HashMap<String, String>();
		goodWillMap.put("title", "    商誉");
		goodWillMap.put("data_1", balanceSheet.getGoodWill() + "");
		lists.add(goodWillMap);
		
		//长期待摊费用.
		Map<String, String> ltdeferredAssetMap = new HashMap<String, String>();
		ltdeferredAssetMap.put("title", "    长期待摊费用");
		ltdeferredAssetMap.put("data_1", balanceSheet.getLtdeferredAsset() + "");
		lists.add(ltdeferredAssetMap);
		
		//其他资产
		Map<String, String> deferredIncomeMap = new HashMap<String, String>();
		deferredIncomeMap.put("title", "   其他资产");
		// Filled from the "deferred_income" key, yet titled 其他资产.
		deferredIncomeMap.put("data_1", balanceSheet.getDeferredIncome() + "");
		lists.add(deferredIncomeMap);
		
		//资产总计
		Map<String, String> totalAssetMap = new HashMap<String, String>();
		totalAssetMap.put("title", "    资产总计");
		totalAssetMap.put("data_1", balanceSheet.getTotalAsset() + "");
		// Last asset row. The liability block starts with the next row.
		lists.add(totalAssetMap);
		
		//向中央银行贷款.
		Map<String, String> borrowingFromCbankMap = new HashMap<String, String>();
		// First liability row. Its value comes from the "borrowing_from_cbank" key.
		borrowingFromCbankMap.put("title", "    向中央银行贷款");
		borrowingFromCbankMap.put("data_1", balanceSheet.getBorrowingFromCbank() + "");
		lists.add(borrowingFromCbankMap);
		
		//其中:同业存放款项.
		Map<String, String> depositInOtherBankItemMap = new HashMap<String, String>();
		depositInOtherBankItemMap.put("title", "    其中:同业存放款项");
		// This row reads getDepostionOtherBank, the liability-side value parsed from
		// "depositin_other_bank".
		depositInOtherBankItemMap.put("data_1", balanceSheet.getDepostionOtherBank() + "");
		lists.add(depositInOtherBankItemMap);
		
		//其中:拆入资金
		Map<String, String> correspondentBanksMap = new HashMap<String, String>();
		correspondentBanksMap.put("title", "    其中:拆入资金");
		// This row reads getDepositBank, the value parsed from "deposit_bank".
		correspondentBanksMap.put("data_1", balanceSheet.getDepositBank() + "");
		lists.add(correspondentBanksMap);
		
		//衍生金融工具负债
		Map<String, String> deriFinaliabMap = new HashMap<String, String>();
		deriFinaliabMap.put("title", "    衍生金融工具负债");
		deriFinaliabMap.put("data_1", balanceSheet.getDeriFinaliab() + "");
		lists.add(deriFinaliabMap);
		
		//交易性金融负债
		Map<String, String> tradFinaliabMap = new HashMap<String, String>();
		tradFinaliabMap.put("title", "    交易性金融负债");
		tradFinaliabMap.put("data_1", balanceSheet.getTradFinaliab() + "");
		lists.add(tradFinaliabMap);
		
		//卖出回购金融资产款.
		Map<String, String> soldFinaAssetMap = new HashMap<String, String>();
		soldFinaAssetMap.put("title", "    卖出回购金融资产款");
		soldFinaAssetMap.put("data_1", balanceSheet.getSoldFinaAsset() + "");
		lists.add(soldFinaAssetMap);
		
		//客户存款
		Map<String, String> clientDepositMap = new HashMap<String, String>();
		clientDepositMap.put("title", "    客户存款");
		clientDepositMap.put("data_1", balanceSheet.getClientDeposit() + "");
		lists.add(clientDepositMap);
		
		//预提费用
		Map<String, String> accruedExpenseMap = new HashMap<String, String>();
		accruedExpenseMap.put("title", "    预提费用");
		accruedExpenseMap.put("data_1", balanceSheet.getAccruedExpense() + "");
		lists.add(accruedExpenseMap);
		
		//应付工资
		Map<String, String> payrollPayMap = new HashMap<String, String>();
		payrollPayMap.put("title", "    应付工资");
		payrollPayMap.put("data_1", balanceSheet.getPayRollPay() + "");
		lists.add(payrollPayMap);
		
		//应交税费
		Map<String, String> taxPayMap = new HashMap<String, String>();
		taxPayMap.put("title", "    应交税费");
		taxPayMap.put("data_1", balanceSheet.getTaxPay() + "");
		lists.add(taxPayMap);
		
		//应付利息
		Map<String, String> interestPayableMap = new HashMap<String, String>();
		interestPayableMap.put("title", "    应付利息");
		interestPayableMap.put("data_1", balanceSheet.getInterestPayable() + "");
		lists.add(interestPayableMap);
		
		//应付账款
		Map<String, String> accountPayMap = new HashMap<String, String>();
		accountPayMap.put("title", "    应付账款");
		accountPayMap.put("data_1", balanceSheet.getAccountPay() + "");
		lists.add(accountPayMap);
		
		//专项应付款
		Map<String, String> specialPayMap = new HashMap<String, String>();
		specialPayMap.put("title", "    专项应付款");
		specialPayMap.put("data_1", balanceSheet.getSpecialPay() + "");
		lists.add(specialPayMap);
		
		//应付股利
		Map<String, String> dividendPayMap = new HashMap<String, String>();
		dividendPayMap.put("title", "    应付股利");
		dividendPayMap.put("data_1", balanceSheet.getDividendPay() + "");
		lists.add(dividendPayMap);
		
		//其他应付款
		Map<String, String> otherAccountPayMap = new HashMap<String, String>();
		otherAccountPayMap.put("title", "    其他应付款");
		otherAccountPayMap.put("data_1", balanceSheet.getOtherAccountPay() + "");
		lists.add(otherAccountPayMap);
		
		//预计负债
		Map<String, String> anticipationLiabMap = new HashMap<String, String>();
		anticipationLiabMap.put("title", "    预计负债");
		anticipationLiabMap.put("data_1", balanceSheet.getAnticipationLiab() + "");
		lists.add(anticipationLiabMap);
		
		//长期应付款
		Map<String, String> ltaCcountPayMap = new HashMap<String, String>();
		ltaCcountPayMap.put("title", "    长期应付款");
		ltaCcountPayMap.put("data_1", balanceSheet.getLtaCcountPay() + "");
		lists.add(ltaCcountPayMap);
		
		//其中:应付次级债券.
		Map<String, String> bondPayMap = new HashMap<String, String>();
		bondPayMap.put("title", "    其中:应付次级债券");
		bondPayMap.put("data_1", balanceSheet.getBondPay() + "");
		lists.add(bondPayMap);
		
		//递延所得税负债.
		Map<String, String> deferredTaxLiabMap = new HashMap<String, String>();
		deferredTaxLiabMap.put("title", "    递延所得税负债");
		deferredTaxLiabMap.put("data_1", balanceSheet.getDeferredTaxliab() + "");
		lists.add(deferredTaxLiabMap);
		
		//其他负债.
		Map<String, String> otherLiabMap = new HashMap<String, String>();
		otherLiabMap.put("title", "    其他负债");
		otherLiabMap.put("data_1", balanceSheet.getOtherLiab() + "");
		lists.add(otherLiabMap);
		
		//负债合计.
		Map<String, String> totalLiabMap = new HashMap<String, String>();
		totalLiabMap.put("title", "    负债合计");
		totalLiabMap.put("data_1", balanceSheet.getTotalLiab() + "");
		// Last liability row. The equity block follows.
		lists.add(totalLiabMap);
		
		//股本
		Map<String, String> shareCapitalMap = new HashMap<String, String>();
		// First equity row. Its value comes from the "share_capital" key.
		shareCapitalMap.put("title", "    股本");
		shareCapitalMap.put("data_1", balanceSheet.getShareCapital() + "");
		lists.add(shareCapitalMap);
		
		//资本公积
		Map<String, String> capitalReserveMap = new HashMap<String, String>();
		capitalReserveMap.put("title", "    资本公积");
		capitalReserveMap.put("data_1", balanceSheet.getCapitalReserve() + "");
		lists.add(capitalReserveMap);
		
		//库藏股.
		Map<String, String> inventoryShareMap = new HashMap<String, String>();
		inventoryShareMap.put("title", "   库藏股");
		inventoryShareMap.put("data_1", balanceSheet.getInventoryShare() + "");
		lists.add(inventoryShareMap);
		
		//	盈余公积
		Map<String, String> surplusReserveMap = new HashMap<String, String>();
		surplusReserveMap.put("title", "    盈余公积");
		surplusReserveMap.put("data_1", balanceSheet.getSurplusReserve() + "");
		lists.add(surplusReserveMap);
		
		//	一般风险准备
		Map<String, String> generalRiskProvisionMap = new HashMap<String, String>();
		generalRiskProvisionMap.put("title", "    一般风险准备");
		generalRiskProvisionMap.put("data_1", balanceSheet.getGeneralRiskProvision() + "");
		lists.add(generalRiskProvisionMap);
		
		//	外币报表折算差额
		Map<String, String> diffConversionFcMap = new HashMap<String, String>();
		diffConversionFcMap.put("title", "    外币报表折算差额");
		diffConversionFcMap.put("data_1", balanceSheet.getDiffConversionFc() + "");
		lists.add(diffConversionFcMap);
		
		//	少数股东权益.
		Map<String, String> minorityInterestMap = new HashMap<String, String>();
		minorityInterestMap.put("title", "    少数股东权益");
		minorityInterestMap.put("data_1", balanceSheet.getMinorityInterest() + "");
		lists.add(minorityInterestMap);
		
		//股东权益合计.
		Map<String, String> quityParentComMap = new HashMap<String, String>();
		quityParentComMap.put("title", "    股东权益合计");
		// Last row. Its value comes from the "quity_parent_com" key.
		quityParentComMap.put("data_1", balanceSheet.getQuityParentCom() + "");
		lists.add(quityParentComMap);
		
		// The returned list is the one handler stores in the cache under the stock-code key.
		return lists;
	}

}
