/*
 * Checks a drawn gesture against the stored pattern and reports each outcome only as a
 * package-restricted broadcast carrying the user bean. onCreate reads the bean from the intent and
 * decodes its pattern string. If a pattern exists, it binds the views, listeners and close
 * receiver. A match, or the fifth mismatch, sends a result broadcast and disables input. After
 * setup the screen closes only when the close broadcast arrives.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.pojo.UserPwdBean;
import com.jalvirex.android.invest_ha.views.LockPatternView;

import java.util.List;

public class LockActivity extends Activity implements LockPatternView.OnPatternListener {
	
	private LockPatternView mLockPatternView;
	private List<LockPatternView.Cell> mLockPattern;
	/**
	 * Remaining attempts; it counts down once per wrong pattern and is never reset.
	 */
	private int mCount  = 5;
	private TextView mTvForgotPass,mTvOtherLogin;
	private ImageView mImBack;
	private TextView mTvCustomId;
	// 仅在 initData 中注册广播接收器，销毁时据此判断是否需要注销
	private boolean mReceiverRegistered = false;
	
	public static final String CLOSEVERIFYLOCKSCREAM = "LockActivity_closeverifylockscreamaction";
	public static final String VERIFYLOCKSUCESSFUL = "LockActivity_verifylocksucessfulaction";
	public static final String VERIFYLOCKFAILED = "LockActivity_verifylockfailedaction";
	public static final String FORGETHANDPWD = "LockActivity_forgethandpwdaction";
	public static final String CHANGEOTHERID = "LockActivity_changeotheridaction";
	
	UserPwdBean mPwd = new UserPwdBean();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);
		// The launching intent must carry extras with a "bean" entry, since getExtras() and the
		// cast are used without checks.
		mPwd = (UserPwdBean) getIntent().getExtras().get("bean");
		String patternString = mPwd.getHandpwd();
		if(patternString.length()==0){
			Toast.makeText(this, "没有设置手势密码", Toast.LENGTH_LONG).show();
			// finish() does not end onCreate. Only the else branch sets up the views, listeners
			// and receiver, so mReceiverRegistered stays false here.
			finish();
		}else{
			mLockPattern = LockPatternView.stringToPattern(patternString);
			findViewById();
			setListener();
			initData();
		}
	}

	private void findViewById() {
		mTvForgotPass = (TextView) findViewById(R.id.tv_forgot_pass);
		mTvOtherLogin = (TextView) findViewById(R.id.tv_other_login);
		mLockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
		mTvCustomId = (TextView) findViewById(R.id.tv_customid);
		mImBack = (ImageView)findViewById(R.id.lock_goback);
	}

	private void setListener() {
		mTvOtherLogin.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(LockActivity.CHANGEOTHERID);
				// setPackage limits every broadcast this screen sends to receivers in this app's
				// own package.
				intent.setPackage(getPackageName());
				intent.putExtra("bean", mPwd);
				sendBroadcast(intent);
			}
			
		});
		mTvForgotPass.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(LockActivity.FORGETHANDPWD);
				intent.setPackage(getPackageName());
				intent.putExtra("bean", mPwd);
				sendBroadcast(intent);
			}
		});
		mLockPatternView.setOnPatternListener(this);
		mImBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(LockActivity.VERIFYLOCKFAILED);
				intent.setPackage(getPackageName());
				intent.putExtra("bean", mPwd);
				sendBroadcast(intent);
			}
		});
	}

	private void initData() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(CLOSEVERIFYLOCKSCREAM);
		// From API 33 onward, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this
		// receiver.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter);
		}
		mReceiverRegistered = true;
		String id = "";
		if(mPwd.getUserid().length()>=7){
			// Masks the id as the first 3 characters, "****", then everything from index 7, e.g.
			// "13812345678" gives "138****5678". Ids of 1 to 6 characters are shown as empty
			// text.
			id = mPwd.getUserid().substring(0, 3)+"****"+mPwd.getUserid().substring(7, mPwd.getUserid().length());
		}
		mTvCustomId.setText(id);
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
		// List.equals matches only when both lists have the same size and equal Cells in the same
		// order. The same dots drawn in a different order therefore fail.
		if (pattern.equals(mLockPattern)) {
			Intent intent = new Intent();
			intent.setAction(LockActivity.VERIFYLOCKSUCESSFUL);
			intent.setPackage(getPackageName());
			intent.putExtra("bean", mPwd);
			sendBroadcast(intent);
			// Input is disabled here, and this screen never re-enables it, because its clearView
			// only clears the drawing.
			mLockPatternView.disableInput();
			Toast.makeText(LockActivity.this, "解锁成功,正在跳转请稍后..",
					Toast.LENGTH_LONG).show();
		} else {
			// Example: starting from 5, the first wrong draw leaves 4 and shows that count. The
			// fifth wrong draw leaves 0 and sends the failure broadcast instead of a count.
			mCount--;
			if (mCount == 0) {
				Intent intent = new Intent();
				intent.setAction(LockActivity.VERIFYLOCKFAILED);
				intent.setPackage(getPackageName());
				intent.putExtra("bean", mPwd);
				sendBroadcast(intent);
				mLockPatternView.disableInput();
				Toast.makeText(this, "解锁失败,请用交易密码登录", Toast.LENGTH_LONG)
						.show();
			} else {
				Toast.makeText(this, "绘图错误,剩余:" + mCount + "次", Toast.LENGTH_SHORT)
						.show();
			}

		}
		// Runs after every result. The clear is posted to the view's queue, so it happens after
		// this callback returns rather than inside it.
		clearView();
	}
	
	private void clearView(){
		mLockPatternView.post(new Runnable() {
			@Override
			public void run() {
				mLockPatternView.clearPattern();
			}
		});
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        
		@Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CLOSEVERIFYLOCKSCREAM.equals(action)) {
            	finish();
            } 
        }
    };
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only reports failure and does not finish the screen. Returning true for every key
		// also consumes all other key presses.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setAction(LockActivity.VERIFYLOCKFAILED);
			intent.putExtra("bean", mPwd);
			intent.setPackage(getPackageName());
			LockActivity.this.sendBroadcast(intent);
		}
		return true;
	}
    
    @Override
    protected void onDestroy() {
		// The flag stops unregistering when onCreate ended early without registering, which would
		// throw IllegalArgumentException.
		if (mReceiverRegistered) {
			unregisterReceiver(mReceiver);
		}
		super.onDestroy();
	}
}
