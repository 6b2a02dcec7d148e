/*
 * Shows one block of management review text passed in the launch intent under "managementReview",
 * with a back button whose clicks go to a ManagementReviewController.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.controllers.ManagementReviewController;

public class ManagementReviewActivity extends BasicActivity {
    
    private ManagementReviewController mController;
    
    private String mValue;
    
    private TextView mTvManagementReview;
    private ImageView mIvGoBack;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mController = new ManagementReviewController();
		// The extra is read before initViews needs it; if the intent lacks it, mValue is null and
		// the text view is given null.
		mValue= getIntent().getStringExtra("managementReview");
		// The layout must be set before findViews, and findViews must run before initViews, or the
		// text view field would still be null.
		setContentView(R.layout.activity_management_review);
		findViews();
		setListeners();
		initViews();
	}

	@Override
	public void findViews() {
		mIvGoBack = (ImageView)findViewById(R.id.iv_go_back);
		mTvManagementReview = (TextView)findViewById(R.id.tv_management_review);
		
	}

	@Override
	public void initViews() {
		mTvManagementReview.setText(mValue);
	}

	@Override
	public void setListeners() {
		//返回按钮的点击事件
		registerListener(7974913,mIvGoBack,mController);
	}

	@Override
	protected void initData() {

	}

}
