/*
 * Navigates from a stock's financial data summary. The management review row opens
 * ManagementReviewActivity with the review text. The two liability rows, the two profit rows and
 * the cash flow row each open FinanceDetailFragmentActivity with a statementType string and the
 * activity's stockCode. The back view finishes the screen, and the activity is read through
 * getContext on each click.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.FinanceDetailFragmentActivity;
import com.jalvirex.android.price.activities.FinancialDataActivity;
import com.jalvirex.android.price.activities.ManagementReviewActivity;

public class FinancialDataController extends ListenerControllerAdapter implements View.OnClickListener{
    private FinancialDataActivity mActivity;
    private MemberCache mCache = DataCache.getInstance().getCache();


    @Override
    public void register(int parserId, View parser) {
        switch (parserId) {
            case 7974913:
                parser.setOnClickListener(this);
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        mActivity = (FinancialDataActivity) getContext();
        if(view.getId() == R.id.ll_management_review){
            // The review row does nothing until financialData is set; once it is,
            // getManagementReview must also return non-null or this chain throws.
            if(mActivity.financialData!=null) {
                Intent intent = new Intent(mActivity, ManagementReviewActivity.class);
                intent.putExtra("managementReview", mActivity.financialData.getManagementReview().getManagementReview());
                mActivity.startActivity(intent);
            }
        }else if(view.getId() == R.id.ll_liability_statement2||view.getId() == R.id.ll_liability_statement1){
            // Both liability rows lead here; the three statement branches differ only in the
            // statementType value, here "liability", and all pass the same stockCode.
            Intent intent=new Intent(mActivity,FinanceDetailFragmentActivity.class);
            intent.putExtra("statementType","liability");
            intent.putExtra("stockCode",mActivity.stockCode);
            mActivity.startActivity(intent);
        }else if(view.getId() == R.id.ll_profit_statement2||view.getId() == R.id.ll_profit_statement1){
            Intent intent=new Intent(mActivity,FinanceDetailFragmentActivity.class);
            intent.putExtra("statementType","profit");
            intent.putExtra("stockCode",mActivity.stockCode);
            mActivity.startActivity(intent);
        }else if(view.getId() == R.id.ll_cash_flow_statement){
            Intent intent=new Intent(mActivity,FinanceDetailFragmentActivity.class);
            intent.putExtra("statementType","cashFlow");
            intent.putExtra("stockCode",mActivity.stockCode);
            mActivity.startActivity(intent);
        }else if(view.getId() == R.id.iv_go_back) {
            mActivity.finish();
        }
    }
}
