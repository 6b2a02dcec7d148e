/*
 * Displays one stock's financial report (summary indicators, balance sheet, profit statement and
 * cash flow) for the stock code passed in the intent under "code". onCreate binds the views,
 * routes clicks to a FinancialDataController and calls initData. initData shows the FinancialData
 * found in the shared cache under "<code>|financialData", or else starts a FinancialDataRequest.
 * When mHandler gets a message with what 0, it rereads that cache key and fills the views through
 * initViewsData. The static mActivity lets other code reach the live instance through getInstance,
 * and onDestroy drops both the cache entry and that reference.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.FinancialData;
import com.jalvirex.android.price.controllers.FinancialDataController;
import com.jalvirex.android.price.requests.FinancialDataRequest;
import com.jalvirex.android.price.utils.Utility;

public class FinancialDataActivity extends BasicActivity {

	/**
	 * Process-wide cache read here and in the handler; entries are keyed by stock code plus
	 * "|financialData", e.g. code "600000" gives "600000|financialData".
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	/**
	 * Holds the most recently created instance for getInstance; onDestroy clears it only when it
	 * still points at the activity being destroyed.
	 */
	private static FinancialDataActivity mActivity;
	
    private TextView mTvMfiTime;
    private TextView mTvNetAssetsPerShare;
    private TextView mTvEbitPerShare;
    private TextView mTvNetCashFlowPerShare;
    private TextView mTvNetAssetsIncomeRate;
    private TextView mTvReturnOnTotalAssets;
    private TextView mTvCurrentRatio;
    private TextView mTvAssetsLiabilitiesRatio;
    private TextView mTvOperationProfit;
    private TextView mTvNetProfit;

    /**
     * findViews binds mTvLsTime1 and mTvLsTime2 to the same id, tv_ls_time, so they name one view;
     * mTvPsTime1 and mTvPsTime2 likewise share tv_ps_time.
     */
    private TextView mTvLsTime1;	
    private TextView mTvLsTime2;	
    private TextView mTvFixedAssets1;
    private TextView mTvTotalAssets1;
    private TextView mTvShortterMloan1;
    private TextView mTvLongterMloan1;
    private TextView mTvTotalLiability1;
    private TextView mTvOwnersEquity1;
    private TextView mTvCurrentAssets2;
    private TextView mTvFixedAssets2;
    private TextView mTvTotalAssets2;
    private TextView mTvTotalCurrentLiability2;
    private TextView mTvTotalNonCurrentLiability2;
    private TextView mTvTotalLiability2;
    private TextView mTvOwnersEquity2;

    private TextView mTvPsTime1;	
    private TextView mTvPsTime2;	
    private TextView mTvOperatingRevenue1;
    private TextView mTvInterestIncome1;
    private TextView mTvOperatingPayOut1;
    private TextView mTvOperationProfitPs1;
    private TextView mTvTotalProfit1;
    private TextView mTvIncomeTaxExpense1;
    private TextView mTvNetProfitPs1;
    private TextView mTvEarningsPerShare1;
    private TextView mTvOperationRevenue2;
    private TextView mTvOperationCost2;
    private TextView mTvNonprofitNetEarning2;
    private TextView mTvOperationProfitPs2;
    private TextView mTvTotalProfit2;
    private TextView mTvIncomeTaxExpense2;
    private TextView mTvNetProfitPs2;
    private TextView mTvEarningsPerShare2;

    private TextView mTvCfsTime;	
    private TextView mTvOperationNetCashFlow;
    private TextView mTvInvestmentNetCashFlow;
    private TextView mTvFinancingNetCashFlow;
    private TextView mTvNetIncrease;
    
    private TextView mTvManagementReview;

    /**
     * Both are public and are set from initData and the handler as well; stockCode comes from the
     * intent and may be null, in which case nothing is loaded.
     */
    public FinancialData financialData;
    public String stockCode;

    /**
     * Each statement has two layout variants side by side, and initViewsData decides from the data
     * which one is visible.
     */
    private LinearLayout mLlManagementReview;
    private LinearLayout mLlLiabilityStatement1;
    private LinearLayout mLlLiabilityStatement2;
    private LinearLayout mLlProfitStatement1;
    private LinearLayout mLlProfitStatement2;
    private LinearLayout mLlCashFlowStatement;

    private ImageView mIvCashFlowStatement;
    private ImageView mIvProfitStatement1;
    private ImageView mIvProfitStatement2;
    private ImageView mIvLiabilityStatement1;
    private ImageView mIvLiabilityStatement2;
    private ImageView mIvGoBack;
    
    /**
     * One controller instance receives the clicks from every view registered in setListeners.
     */
    private FinancialDataController mController;
    
    /**
     * Runs on the thread that constructs the activity. Only what == 0 is handled; any other value
     * goes straight to the base handler.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                //数据已写入缓存，重新读取并刷新界面
                case 0:
                	// Reads the same key initData uses; if the entry is still absent,
                	// financialData becomes null and initViewsData leaves the screen unchanged.
                	financialData = (FinancialData)mCache.getCacheItem(stockCode+"|financialData");
                    initViewsData();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be inflated before findViews, and stockCode and mController must exist
		// before setListeners and initData use them.
		setContentView(R.layout.activity_finacial_data);
		stockCode = getIntent().getStringExtra("code");
		mController = new FinancialDataController();
		// Published before loading starts, so getInstance returns this live activity while a
		// download is outstanding.
		mActivity = this;
		findViews();
		setListeners();
		initData();
		super.onCreate(savedInstanceState);
	}

	protected void initViews() {
		
	}

	/**
	 * Binds each field to its view in the inflated layout; if an id is missing from the layout,
	 * its field stays null and the later setText call on it would throw.
	 */
	public void findViews() {
		mIvGoBack = (ImageView)findViewById(R.id.iv_go_back);
		mLlManagementReview = (LinearLayout)findViewById(R.id.ll_management_review);
		mLlLiabilityStatement1 = (LinearLayout)findViewById(R.id.ll_liability_statement1);
		mLlLiabilityStatement2 = (LinearLayout)findViewById(R.id.ll_liability_statement2);
		mLlProfitStatement1 = (LinearLayout)findViewById(R.id.ll_profit_statement1);
		mLlProfitStatement2 = (LinearLayout)findViewById(R.id.ll_profit_statement2);
		mLlCashFlowStatement = (LinearLayout)findViewById(R.id.ll_cash_flow_statement);
		 mTvManagementReview = (TextView)findViewById(R.id.tv_management_review);
		 mTvMfiTime = (TextView)findViewById(R.id.tv_mfi_time);
		 mTvNetAssetsPerShare = (TextView)findViewById(R.id.tv_net_assets_per_share);
		 mTvEbitPerShare = (TextView)findViewById(R.id.tv_ebit_per_share);
		 mTvNetCashFlowPerShare = (TextView)findViewById(R.id.tv_net_cash_flow_per_share);
		 mTvNetAssetsIncomeRate = (TextView)findViewById(R.id.tv_net_assets_income_rate);
		 mTvReturnOnTotalAssets = (TextView)findViewById(R.id.tv_return_on_total_assets);
		 mTvCurrentRatio = (TextView)findViewById(R.id.tv_current_ratio);
		 mTvAssetsLiabilitiesRatio = (TextView)findViewById(R.id.tv_assets_liabilities_ratio);
		 mTvOperationProfit = (TextView)findViewById(R.id.tv_operation_profit);
		 mTvNetProfit = (TextView)findViewById(R.id.tv_net_profit);
		 
		 mTvLsTime1 = (TextView)findViewById(R.id.tv_ls_time);	
		 mTvFixedAssets1 = (TextView)findViewById(R.id.tv_fixed_assets1);
		 mTvTotalAssets1 = (TextView)findViewById(R.id.tv_total_assets1);
		 mTvShortterMloan1 = (TextView)findViewById(R.id.tv_shortter_mloan1);
		 mTvLongterMloan1 = (TextView)findViewById(R.id.tv_longter_mloan1);
		 mTvTotalLiability1 = (TextView)findViewById(R.id.tv_total_liability1);
		 mTvOwnersEquity1 = (TextView)findViewById(R.id.tv_owners_equity1);
		 mIvLiabilityStatement1 = (ImageView)findViewById(R.id.iv_liability_statement1);
		 
		 mTvLsTime2 = (TextView)findViewById(R.id.tv_ls_time);	
		 mTvCurrentAssets2 = (TextView)findViewById(R.id.tv_current_assets2);
		 mTvFixedAssets2 = (TextView)findViewById(R.id.tv_fixed_assets2);
		 mTvTotalAssets2 = (TextView)findViewById(R.id.tv_total_assets2);
		 mTvTotalCurrentLiability2 = (TextView)findViewById(R.id.tv_total_current_liability2);
		 mTvTotalNonCurrentLiability2 = (TextView)findViewById(R.id.tv_total_non_current_liability2);
		 mTvTotalLiability2 = (TextView)findViewById(R.id.tv_total_liability2);
		 mTvOwnersEquity2 = (TextView)findViewById(R.id.tv_owners_equity2);
		 mIvLiabilityStatement2 = (ImageView)findViewById(R.id.iv_liability_statement2);

		 mTvPsTime2 = (TextView)findViewById(R.id.tv_ps_time);	
		 mTvOperationRevenue2 = (TextView)findViewById(R.id.tv_operation_revenue2);
		 mTvOperationCost2 = (TextView)findViewById(R.id.tv_operation_cost2);
		 mTvNonprofitNetEarning2 = (TextView)findViewById(R.id.tv_nonprofit_net_earning2);
		 mTvOperationProfitPs2 = (TextView)findViewById(R.id.tv_operation_profit_ps2);
		 mTvTotalProfit2 = (TextView)findViewById(R.id.tv_total_profit2);
		 mTvIncomeTaxExpense2 = (TextView)findViewById(R.id.tv_income_tax_expense2);
		 mTvNetProfitPs2 = (TextView)findViewById(R.id.tv_net_profit_ps2);
		 mTvEarningsPerShare2 = (TextView)findViewById(R.id.tv_earnings_per_share2);
		 mIvProfitStatement2 = (ImageView)findViewById(R.id.iv_profit_statement2);

		 mTvPsTime1 = (TextView)findViewById(R.id.tv_ps_time);	
		 mTvOperatingRevenue1 = (TextView)findViewById(R.id.tv_operating_revenue1);
		 mTvInterestIncome1 = (TextView)findViewById(R.id.tv_interest_income1);
		 mTvOperatingPayOut1 = (TextView)findViewById(R.id.tv_operating_pay_out1);
		 mTvOperationProfitPs1 = (TextView)findViewById(R.id.tv_operation_profit_ps1);
		 mTvTotalProfit1 = (TextView)findViewById(R.id.tv_total_profit1);
		 mTvIncomeTaxExpense1 = (TextView)findViewById(R.id.tv_income_tax_expense1);
		 mTvNetProfitPs1 = (TextView)findViewById(R.id.tv_net_profit_ps1);
		 mTvEarningsPerShare1 = (TextView)findViewById(R.id.tv_earnings_per_share1);
		 mIvProfitStatement1 = (ImageView)findViewById(R.id.iv_profit_statement1);

		 mTvPsTime2 = (TextView)findViewById(R.id.tv_ps_time);	
		 mTvOperationRevenue2 = (TextView)findViewById(R.id.tv_operation_revenue2);
		 mTvOperationCost2 = (TextView)findViewById(R.id.tv_operation_cost2);
		 mTvNonprofitNetEarning2 = (TextView)findViewById(R.id.tv_nonprofit_net_earning2);
		 mTvOperationProfitPs2 = (TextView)findViewById(R.id.tv_operation_profit_ps2);
		 mTvTotalProfit2 = (TextView)findViewById(R.id.tv_total_profit2);
		 mTvIncomeTaxExpense2 = (TextView)findViewById(R.id.tv_income_tax_expense2);
		 mTvNetProfitPs2 = (TextView)findViewById(R.id.tv_net_profit_ps2);
		 mTvEarningsPerShare2 = (TextView)findViewById(R.id.tv_earnings_per_share2);
		 mIvProfitStatement2 = (ImageView)findViewById(R.id.iv_profit_statement2);
		 
		 mTvCfsTime = (TextView)findViewById(R.id.tv_cfs_time);	
		 mTvOperationNetCashFlow = (TextView)findViewById(R.id.tv_operation_net_cash_flow);
		 mTvInvestmentNetCashFlow = (TextView)findViewById(R.id.tv_investment_net_cash_flow);
		 mTvFinancingNetCashFlow = (TextView)findViewById(R.id.tv_financing_net_cash_flow);
		 mTvNetIncrease = (TextView)findViewById(R.id.tv_net_increase);
		 mIvCashFlowStatement = (ImageView)findViewById(R.id.iv_cash_flow_statement);

	}

	/**
	 * All seven clickable views are registered with the same numeric code and the same controller
	 * instance.
	 */
	public void setListeners() {
		//返回按钮的点击事件
		registerListener(7974913,mIvGoBack,mController);
		//管理层评析的点击事件
		registerListener(7974913,mLlManagementReview,mController);
		//资产负债表的点击事件
		registerListener(7974913,mLlLiabilityStatement1,mController);
		registerListener(7974913,mLlLiabilityStatement2,mController);
		//利润表的点击事件
		registerListener(7974913,mLlProfitStatement1,mController);
		registerListener(7974913,mLlProfitStatement2,mController);
		//现金流量表的点击事件
		registerListener(7974913,mLlCashFlowStatement,mController);
	}
	
	/**
	 * Cache first, network second: a cached entry is shown at once, otherwise a download starts
	 * and the views are filled later through mHandler. A null stockCode does neither and leaves
	 * the layout as inflated.
	 */
	public void initData() {

		if(stockCode != null){
			financialData = (FinancialData)mCache.getCacheItem(stockCode+"|financialData");
			if(financialData != null){
				initViewsData();
			}else{
				downloadFinancialData();
			}
		}
	}
	
	/**
	 * Fills every section, but only when financialData and all five of its parts (management
	 * review, balance sheet, profit statement, main indexes, cash flow) are non-null; if any part
	 * is missing, nothing on screen changes.
	 */
	public void initViewsData(){
		if(financialData != null){
			if(financialData.getManagementReview() != null && financialData.getLiabilityStatement() != null
                    && financialData.getProfitStatement() != null && financialData.getMainFinancialIndexes() != null
                    && financialData.getCashFlowStatement() != null){
                // Picks the balance-sheet variant: a total current liability of exactly 0.0 shows
                // variant 1 and hides variant 2. For any other value the visibilities stay as the
                // layout set them.
                if (financialData.getLiabilityStatement().getTotalCurrentLiability() == 0.0){
                    mLlLiabilityStatement1.setVisibility(View.VISIBLE);
                    mLlLiabilityStatement2.setVisibility(View.GONE);
                }
                // An interest income of exactly 0.0 hides profit variant 1 and shows variant 2.
                // Both variants are still filled below, so whichever one is visible has its
                // values.
                if (financialData.getProfitStatement().getInterestIncome() == 0.0){
                    mLlProfitStatement1.setVisibility(View.GONE);
                    mLlProfitStatement2.setVisibility(View.VISIBLE);
                }
				// Plain text, shown without any number formatting.
				mTvManagementReview.setText(financialData.getManagementReview().getManagementReview());
				
				//mfi 主要财务指标
				mTvMfiTime.setText(financialData.getMainFinancialIndexes().getEndDate());
				// Numeric values go through getTextViewValue, so a value that formats to 0.00
				// shows as "--"; end dates are shown exactly as returned.
				mTvNetAssetsPerShare.setText(getTextViewValue(financialData.getMainFinancialIndexes().getNetAssetsPerShare()));
				mTvEbitPerShare.setText(getTextViewValue(financialData.getMainFinancialIndexes().getEbitPerShare()));
				mTvNetCashFlowPerShare.setText(getTextViewValue(financialData.getMainFinancialIndexes().getNetCashFlowPerShare()));
				mTvNetAssetsIncomeRate.setText(getTextViewValue(financialData.getMainFinancialIndexes().getNetAssetsIncomeRate()));
				mTvReturnOnTotalAssets.setText(getTextViewValue(financialData.getMainFinancialIndexes().getReturnOnTotalAssets()));
				mTvCurrentRatio.setText(getTextViewValue(financialData.getMainFinancialIndexes().getCurrentRatio()));
				mTvAssetsLiabilitiesRatio.setText(getTextViewValue(financialData.getMainFinancialIndexes().getAssetsLiabilitiesRatio()));
				mTvOperationProfit.setText(getTextViewValue(financialData.getMainFinancialIndexes().getOperationProfit()));
				mTvNetProfit.setText(getTextViewValue(financialData.getMainFinancialIndexes().getNetProfit()));
				
				//资产负债表1
				mTvLsTime1.setText(financialData.getLiabilityStatement().getEndDate());
				mTvFixedAssets1.setText(getTextViewValue(financialData.getLiabilityStatement().getFixedAssets()));
				mTvTotalAssets1.setText(getTextViewValue(financialData.getLiabilityStatement().getTotalAssets()));
				mTvShortterMloan1.setText(getTextViewValue(financialData.getLiabilityStatement().getShortterMloan()));
				mTvLongterMloan1.setText(getTextViewValue(financialData.getLiabilityStatement().getLongterMloan()));
				mTvTotalLiability1.setText(getTextViewValue(financialData.getLiabilityStatement().getTotalLiability()));
				mTvOwnersEquity1.setText(getTextViewValue(financialData.getLiabilityStatement().getOwnersEquity()));
				
				//资产负债表2
				mTvCurrentAssets2.setText(getTextViewValue(financialData.getLiabilityStatement().getCurrentAssets()));
				mTvFixedAssets2.setText(getTextViewValue(financialData.getLiabilityStatement().getFixedAssets()));
				mTvTotalAssets2.setText(getTextViewValue(financialData.getLiabilityStatement().getTotalAssets()));
				mTvTotalCurrentLiability2.setText(getTextViewValue(financialData.getLiabilityStatement().getTotalCurrentLiability()));
				mTvTotalNonCurrentLiability2.setText(getTextViewValue(financialData.getLiabilityStatement().getTotalNonCurrentLiability()));
				mTvTotalLiability2.setText(getTextViewValue(financialData.getLiabilityStatement().getTotalLiability()));
				mTvOwnersEquity2.setText(getTextViewValue(financialData.getLiabilityStatement().getOwnersEquity()));
				
				//利润表1
				mTvPsTime1.setText(financialData.getProfitStatement().getEndDate());
				mTvOperatingRevenue1.setText(getTextViewValue(financialData.getProfitStatement().getOperatingRevenue()));
				mTvInterestIncome1.setText(getTextViewValue(financialData.getProfitStatement().getInterestIncome()));
				mTvOperatingPayOut1.setText(getTextViewValue(financialData.getProfitStatement().getOperatingPayOut()));
				mTvOperationProfitPs1.setText(getTextViewValue(financialData.getProfitStatement().getOperationProfit()));
				mTvTotalProfit1.setText(getTextViewValue(financialData.getProfitStatement().getTotalProfit()));
				mTvIncomeTaxExpense1.setText(getTextViewValue(financialData.getProfitStatement().getIncomeTaxExpense()));
				mTvNetProfitPs1.setText(getTextViewValue(financialData.getProfitStatement().getNetProfit()));
				mTvEarningsPerShare1.setText(getTextViewValue(financialData.getProfitStatement().getEarningsPerShare()));
				
				//利润表2
				mTvOperationRevenue2.setText(getTextViewValue(financialData.getProfitStatement().getOperationRevenue()));
				mTvOperationCost2.setText(getTextViewValue(financialData.getProfitStatement().getOperationCost()));
				mTvNonprofitNetEarning2.setText(getTextViewValue(financialData.getProfitStatement().getNonprofitNetEarning()));
				mTvOperationProfitPs2.setText(getTextViewValue(financialData.getProfitStatement().getOperationProfit()));
				mTvTotalProfit2.setText(getTextViewValue(financialData.getProfitStatement().getTotalProfit()));
				mTvIncomeTaxExpense2.setText(getTextViewValue(financialData.getProfitStatement().getIncomeTaxExpense()));
				mTvNetProfitPs2.setText(getTextViewValue(financialData.getProfitStatement().getNetProfit()));
				mTvEarningsPerShare2.setText(getTextViewValue(financialData.getProfitStatement().getEarningsPerShare()));
				
				//现金流量表
				// The cash flow section carries no date of its own: it shows the summary's period.
				mTvCfsTime.setText(financialData.getMainFinancialIndexes().getEndDate());
				mTvOperationNetCashFlow.setText(getTextViewValue(financialData.getCashFlowStatement().getOperationNetCashFlow()));
				mTvInvestmentNetCashFlow.setText(getTextViewValue(financialData.getCashFlowStatement().getInvestmentNetCashFlow()));
				mTvFinancingNetCashFlow.setText(getTextViewValue(financialData.getCashFlowStatement().getFinancingNetCashFlow()));
				mTvNetIncrease.setText(getTextViewValue(financialData.getCashFlowStatement().getNetIncrease()));
			}
		}
	}
	
	/**
	 * Sends the request with a fixed function number and the stock code through the base class's
	 * startTask. The method returns at once, and the screen changes only when mHandler receives
	 * what 0.
	 */
	public void downloadFinancialData(){
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200309");
		parameter.addParameter("stock_code", stockCode);
		startTask(new FinancialDataRequest(parameter));
		
	}

	/**
	 * Gives back the instance set in onCreate. Before that, or after onDestroy has cleared it, it
	 * creates an instance by hand that the system never started, so its views and handler are not
	 * set up.
	 */
	public static FinancialDataActivity getInstance() {
		if (mActivity == null) {
			mActivity = new FinancialDataActivity();
		}
		return mActivity;
	}

	/**
	 * Exposes mHandler so that code outside the activity can post the what 0 message once the
	 * cache holds the data.
	 */
	public Handler getmHandler() {
		return this.mHandler;
	}

	protected void onDestroy() {
	    // Removing the entry means a later visit to the same stock downloads fresh data instead of
	    // reusing this copy.
	    mCache.remove(stockCode+"|financialData");
	    // The identity check keeps mActivity pointing at a newer instance that was created before
	    // this one is destroyed.
	    if (mActivity == this) {
	        mActivity = null;
	    }
	    super.onDestroy();
	}

	/**
	 * 调用Utility类的formatFinancialData方法格式化数值，
	 * 再把0.00改为--
	 */
	public String getTextViewValue(double value){
		// Only an exact "0.00" result is replaced by "--"; any other string from the formatter is
		// returned unchanged.
		String text = Utility.formatFinancialData(value);
		if(text.equals("0.00")){
			text = "--";
		}
		return text;
	}
	
	/**
	 * A public path to reload the data: it always downloads and skips the cache check in initData,
	 * and the result arrives through mHandler in the same way.
	 */
	public void refreshData(){
		downloadFinancialData();
	}
}
