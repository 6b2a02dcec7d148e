/*
 * Runs a three-tab message box screen with a content area for fragments, a thin sliding image
 * under three sub-title TextViews, and back and refresh buttons. onCreate looks up the views, adds
 * the first fragment and shows it through switchFragmentPage, sizes the sliding block, then sends
 * all five clickable views to one shared controller. switchFragmentPage hides whichever fragment
 * is visible, shows the chosen one, and calls changeTitleLight to animate the block and recolour
 * the titles. mCurrIndex carries the selected tab from one switch to the next. mLoadingHandle
 * swaps the refresh icon for a progress bar and back, and getInstance exposes the most recently
 * created instance through a static field.
 */
package com.jalvirex.android.price.activities;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.activitys.v4.BasicFragment;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IAppControl;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.IModule;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.controllers.MyMessageBoxFragmentActivityControllers;
import com.jalvirex.android.price.fragments.MessageBoxNewStockAppointmentFragment;

public class MyMessageBoxFragmentActivity extends BasicActivity implements IModule {
	private ImageView mGoBack;  //返回按钮
	private TextView tvTitle;  // 顶部标题
	private ImageView mSlidingBlock;  // 虚拟的滚动条
	private ImageView mRefresh;  // 刷新按钮
	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * Set in initSlidingBlock: the block width is a third of the display width and the offset
	 * centres the block in its third, so the offset is zero when both width readings agree.
	 */
	private int mSlidingBlockOffset = 0;
	private int mSlidingBlockWidth = 0;
	private static final int TITLENUM = 3;  // 子标题菜单
	private int mCurrIndex = 0;  // 滚动条最初的位置
	private LinearLayout mPageContent; // 页面的大部分内容
	private View mRoot; // 页面根布局
	private FragmentManager mFragmentmanager = null;//获取fragment的manager
	/**
	 * Slots line up with mChildTitleArray indexes; initData fills only slot 0.
	 */
	private BasicFragment[] fragment = {null, null, null};//初始化fragment数组
	private IAppControl mAppControl;  // APP模块接口

	private MyMessageBoxFragmentActivityControllers mControllers = new MyMessageBoxFragmentActivityControllers();  // 事件控制器

	private ProgressBar mProgressBar;  // 刷新的进度条
	private TextView[] mChildTitleArray = new TextView[TITLENUM];  // 子标题的数组
	/**
	 * Assigned in onCreate so getInstance can return the last created activity.
	 */
	private static MyMessageBoxFragmentActivity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagebox_main);
		
		// 获取fragment的manager
		mFragmentmanager = getSupportFragmentManager();
		
		// 获取当前的activity实例
		mActivity = this;
		
		// 调用页面初始化方法
		findViews();
		initViews();
		initData();
		initSlidingBlock();
		setListeners();
	}
	
	@Override
    public void findViews() {
    	mRoot = findViewById(R.id.messagebox_ll_root);
    	mGoBack = (ImageView) mRoot.findViewById(R.id.messagebox_goback);
    	mRefresh = (ImageView) mRoot.findViewById(R.id.messagebox_refresh);
    	mProgressBar = (ProgressBar) mRoot.findViewById(R.id.pb_progressbar_btn);
    	mSlidingBlock = (ImageView) mRoot.findViewById(R.id.messagebox_cursorlight);
    	mChildTitleArray[0] = (TextView) mRoot.findViewById(R.id.messagebox_newstock_appointment);
    	mChildTitleArray[1] = (TextView) mRoot.findViewById(R.id.messagebox_stockprices_warning);
    	mChildTitleArray[2] = (TextView) mRoot.findViewById(R.id.messagebox_message_push);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        FragmentTransaction fragmentTransaction =  mFragmentmanager.beginTransaction();//让FragmentManager开启一个事务
        
        fragment[0] = new MessageBoxNewStockAppointmentFragment();
        
		// The page is added hidden and then made visible by switchFragmentPage(0), which also
		// highlights the first title in the same step.
		fragmentTransaction.add(R.id.messagebox_pagecontent, fragment[0], "").hide(fragment[0]);
        fragmentTransaction.commit();
        switchFragmentPage(0);
        
    }

    @Override
    public void setListeners() {
    	// All five views use the same event code and the same controller, so the controller has to
    	// tell them apart by the view it receives.
    	registerListener(7974913, mChildTitleArray[0], mControllers);

    	registerListener(7974913, mChildTitleArray[1], mControllers);
    
    	registerListener(7974913, mChildTitleArray[2], mControllers);
    	
    	registerListener(7974913, mGoBack, mControllers);
    	
    	registerListener(7974913, mRefresh, mControllers);
    }

	private void initSlidingBlock() {
        // 获得当前Activity的宽度与原始位置
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		int ActivityWidth = wm.getDefaultDisplay().getWidth();  // 窗口的宽度
		// Each tab gets an equal third, e.g. a 1080 px display gives a 360 px block; the height is
		// fixed at 5 px.
		mSlidingBlockWidth = ActivityWidth / TITLENUM;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ActivityWidth / TITLENUM, 5); //ViewGroup的对象设定ImageView显示的位置
		mSlidingBlock.setLayoutParams(params);  // 设定参数给ImageView
		DisplayMetrics dm = new DisplayMetrics(); //获取屏幕的显示参数
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Centring offset: with screenW 1080 and width 360 this is (360 - 360) / 2 = 0.
		mSlidingBlockOffset = ((screenW/TITLENUM) - mSlidingBlockWidth)/2;
		Matrix matrix = new Matrix(); 
		matrix.postTranslate(mSlidingBlockOffset, 0);
		mSlidingBlock.setImageMatrix(matrix);

	}
	public void changeTitleLight (int index) {
		// one is the distance between the starts of neighbouring tabs (block plus padding on both
		// sides), e.g. 0 * 2 + 360 = 360, so tab 1 starts at 360 and tab 2 at 720.
		int one = mSlidingBlockOffset *2 + mSlidingBlockWidth;
		int two = one * 2;
		int three = one * 3;
		int to = 0;
		switch(index) {
		case 0:
			to = 0;
			break;
		case 1:
			to = one;
			break;
		case 2:
			to = two;
			break;
		case 3:
			to = three;
			break;
		default:
			break;
		}
		// The start point comes from the previously selected tab, because fillAfter leaves the
		// block drawn where the last animation ended while its layout position stays at 0.
		int from = 0;
		switch(mCurrIndex){
			case 0:
				from = 0;
				break;
			case 1:
				from = one;
				break;
			case 2:
				from = two;
				break;
			case 3:
				from = three;
				break;
			default:
				break;
			}
		Animation animation = new TranslateAnimation(from, to, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(100);
		mSlidingBlock.startAnimation(animation);
		// 标题恢复
		for(int i = 0; i < mChildTitleArray.length; i++ ) {
			mChildTitleArray[i].setTextColor(0xFF333333);
		}
		
		mChildTitleArray[index].setTextColor(0xFF415F9B); 
		// Stored so the next call animates from this tab's position.
		mCurrIndex = index;
	}
	/**
	 * index must be 0 to 2 and its fragment slot must be filled; the first visible fragment found
	 * is hidden unless it is the target, and hide and show go in one transaction.
	 */
	public void switchFragmentPage(int index) {
		FragmentTransaction fragmentTransaction =  mFragmentmanager.beginTransaction();
		BasicFragment from = null;
		BasicFragment to = fragment[index];
		for(BasicFragment frag : fragment){
			if(frag != null && !frag.isHidden()){
				from = frag;
				break;
			}
		}
		if(from != null && from != to){
			fragmentTransaction.hide(from);
		}
		fragmentTransaction.show(to).commit();
		
		changeTitleLight(index);
	}

	private void startRefresh(){
	        // Acts only while the refresh icon is visible, so repeated start messages change
	        // nothing.
	        if( mRefresh.getVisibility() == View.VISIBLE ) {
	                mRefresh.setVisibility(View.GONE);
	                mRefresh.setClickable(false);
	                mProgressBar.setVisibility(View.VISIBLE);
	        }
	}
	private void stopRefresh(){
	        // The reverse of startRefresh, acting only when the icon is gone, so a stop without a
	        // start does nothing.
	        if( mRefresh.getVisibility() == View.GONE ) {
	                mRefresh.setVisibility(View.VISIBLE);
	                mRefresh.setClickable(true);
	                mProgressBar.setVisibility(View.GONE);
	        }
	}
	/**
	 * 根据actionCode 接收处理刷新动作
	 */
	public Handler mLoadingHandle = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// what 1 starts the refresh display, what 2 stops it, and any other code is ignored.
			switch(msg.what) {
				case 1:
				        startRefresh();
				        break;
				case 2:
					stopRefresh();
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}

	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	/**
	 * Returns null until an instance has run onCreate.
	 */
	public static MyMessageBoxFragmentActivity getInstance() {
		if(mActivity != null){
			return mActivity;
		}
		return null;
	}

    @Override
    public boolean init(IAppContext iAppContext) {
        // Keeps the app control interface looked up from the given context; the method always
        // returns false.
        mAppControl = (IAppControl) iAppContext.queryInterface(this, IID.IID_IAppControl);
        return false;
    }

    @Override
    public void onUnload() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public String onCallMessage(AppMsg appMsg) {
        return null;
    }
    @Override
    public void onMessage(AppMsg appMsg) {

    }
}
