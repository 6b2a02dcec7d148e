/*
 * Has the user draw a new gesture pattern twice and, when both draws match, stores it on the user
 * bean and broadcasts success. A step value drives updateView: step 1 resets, step 3 asks for the
 * second draw, and step 4 either reports success or asks for a redraw. onPatternDetected picks the
 * step from what was drawn. Results leave only as package-restricted broadcasts, and the screen
 * closes when the close broadcast arrives or on back.
 */
package com.jalvirex.android.invest_ha.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.pojo.UserPwdBean;
import com.jalvirex.android.invest_ha.views.LockPatternView;

import java.util.ArrayList;
import java.util.List;

public class LockSetupActivity extends Activity implements LockPatternView.OnPatternListener {

	private LockPatternView mLockPatternView;
	/**
	 * Null until the first accepted draw; it then holds the pattern that the second draw is
	 * checked against.
	 */
	private List<LockPatternView.Cell> mChoosePattern;
	private boolean mConfirm = false;
	private static final int STEP_1 = 1; // 开始 
	private static final int STEP_2 = 2; // 第一次设置手势完成 
	private static final int STEP_3 = 3; // 再次绘制手势 
	private static final int STEP_4 = 4; // 第二次设置手势完成 
	/**
	 * Mismatch counter for the confirming draw; it starts at 5 and is not reset.
	 */
	private int mCount = 5;
	private TextView mTitlebarTextView;
	private int mStep;
	private UserPwdBean mPwd = new UserPwdBean();
	
	public static final String CLOSESETLOCKSCREAM = "LockSetupActivity_closesetlockscreamaction";
	public static final String SETLOCKSUCESSFUL = "LockSetupActivity_setlocksucessfulaction";
	public static final String SETLOCKFAILED = "LockSetupActivity_setlockfailedaction";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_setup);
		mPwd = (UserPwdBean) getIntent().getExtras().get("bean");
		findViewById();
		setListener();
		initData();
	}

	private void findViewById() {
		mLockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
		mTitlebarTextView = (TextView) findViewById(R.id.tv_setlock);
	}

	private void setListener() {
		mLockPatternView.setOnPatternListener(this);
	}

	private void initData() {
		// updateView must run after findViewById, because step 1 writes the title view and clears
		// the pattern view.
		mStep = STEP_1;
		updateView();
		IntentFilter filter = new IntentFilter();
		filter.addAction(CLOSESETLOCKSCREAM);
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter);
		}
	}

	private void updateView() {
		switch (mStep) {
		case STEP_1:
			mTitlebarTextView.setText("设置手势密码");
			mChoosePattern = null;
			mConfirm = false;
			clearView();
			break;
		case STEP_2:
			mLockPatternView.disableInput();
			break;
		case STEP_3:
			mTitlebarTextView.setText("再次设置手势密码");
			clearView();
			break;
		case STEP_4:
			if (mConfirm) {
				mLockPatternView.disableInput();
				Intent intent = new Intent();
				intent.setAction(LockSetupActivity.SETLOCKSUCESSFUL);
				intent.setPackage(getPackageName());
				// The first draw, already found equal to the second, is stored on the bean as a
				// string before the bean goes into the broadcast.
				mPwd.setHandpwd(LockPatternView.patternToString(mChoosePattern));
				intent.putExtra("bean", mPwd);
				sendBroadcast(intent);
				Toast.makeText(this, "设置手势密码成功", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "与上一次绘制不一致,请重新绘制", Toast.LENGTH_LONG).show();
				// After a mismatch the first pattern is kept, so the next draw is compared against
				// it again rather than starting over.
				clearView();
			}
			break;
		}
	}
	
	private void clearView(){
		mLockPatternView.post(new Runnable() {
			@Override
			public void run() {
				mLockPatternView.clearPattern();
				// This clearView also re-enables input, unlike the one in LockActivity, so a
				// redraw is accepted after a mismatch.
				mLockPatternView.enableInput();
			}
		});
	}

	@Override
	public void onPatternStart() {
		
	}

	@Override
	public void onPatternCleared() {
		
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
		
	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> pattern) {
		// Draws of fewer than 4 cells, for example 3, are rejected at either step without changing
		// the stored pattern or the counter.
		if (pattern.size() < 4) {
			Toast.makeText(this, "绘制至少连接四个点", Toast.LENGTH_LONG).show();
			clearView();
		} else {
			if (mChoosePattern == null) {
				// Copied into a new list, so the stored pattern is a separate object from the list
				// the view passed in.
				mChoosePattern = new ArrayList<LockPatternView.Cell>(pattern);
				mStep = STEP_3;
				updateView();
			} else {
				if (mChoosePattern.equals(pattern)) {
					mConfirm = true;
				} else {
					mCount--;
					// Example: five mismatches take the count from 5 to 0 and send the failure
					// broadcast. The step still moves to 4, so the redraw toast also shows.
					if (mCount == 0) {
						Intent intent = new Intent();
						intent.setAction(LockSetupActivity.SETLOCKFAILED);
						intent.setPackage(getPackageName());
						sendBroadcast(intent);
						Toast.makeText(this, "手势密码设置失败", Toast.LENGTH_LONG).show();
					}
					mConfirm = false;
				}
				mStep = STEP_4;
				updateView();
			}
		}

	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        
		@Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CLOSESETLOCKSCREAM.equals(action)) {
            	finish();
            } 
        }
    };
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(this, "手势密码设置失败", Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setAction(LockSetupActivity.SETLOCKFAILED);
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
			finish();
		}
		return true;
	}
    
    @Override
    protected void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
