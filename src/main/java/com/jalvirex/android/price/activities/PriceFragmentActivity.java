/*
 * Runs the price module's main screen: a pager holding three market pages (沪深, 新股, 债券) under a row
 * of tab titles, with a sliding cursor, a refresh button, a search bar and an edit button.
 * onCreate binds the views, fills the fragment list and adapter, sizes the cursor, hands the tabs,
 * refresh button, search bar and pager to one controller object, then sends an update broadcast
 * and starts a request. mCurrIndex is the shared state: changeTitleLight sets it, and the start,
 * close and refresh methods read it to pick the page from mFragment. Module resume and stop
 * messages start the current page or stop every page, and mLoadingHandle swaps the refresh button
 * for a progress bar while pausing the current page's timer flag.
 */
package com.jalvirex.android.price.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.activitys.v4.BasicFragment;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.constants.msg.BusinessMsgList;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IAppControl;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.IModule;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.adapters.priceFragmentViewPageAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;
import com.jalvirex.android.price.controllers.PriceFragmentActivityControllers;
import com.jalvirex.android.price.fragments.PriceBondFragment;
import com.jalvirex.android.price.fragments.PriceGgtFragment;
import com.jalvirex.android.price.fragments.PriceHuShenFragment;
import com.jalvirex.android.price.fragments.PriceNewStockFragment;
import com.jalvirex.android.price.fragments.PriceOptionStockFragment;
import com.jalvirex.android.price.requests.stkStateDateRequest;
import com.jalvirex.android.price.views.PriceFragmentViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情主入口
 */

public class PriceFragmentActivity extends BasicActivity implements IModule {

    public static final String                       FRAGMENT_HS             = "hushenfragment";
    public static final String                       FRAGMENT_NEWSTOCK       = "newstockfragment";
    public static final String                       FRAGMENT_GGTSTOCK       = "ggtstockfragment";
    public static final String                       FRAGMENT_BONDS          = "bondsfragment";

    private MemberCache                              mCache                  = DataCache.getInstance().getCache();
    /**
     * Page shown on the first resume; it is also the only index for which switchFragment(int,
     * boolean) loads the page itself.
     */
    private static final int                         FIRSTSHOWINDEX          = 0;
    /**
     * Number of tab titles; it sizes mTvChildTitleArray and divides the screen width for the
     * cursor, so it must equal the number of fragments added in initData.
     */
    private static final int                         TITLENUM                = 3;
    private long                                     mExitTime;
    private FragmentManager                          mFragmentmanager        = null;
    /**
     * List order is the page index: 0 沪深, 1 新股, 2 债券, matching the slots of mTvChildTitleArray.
     */
    private List<BasicFragment>                      mFragment               = new ArrayList<BasicFragment>();
    public PriceFragmentViewPager                    mViewPager;
    private priceFragmentViewPageAdapter             mViewPagerAdapter;
    private View                                     mRoot;
    public TextView                                  mTvTitle;                                                   //标题
    private PriceFragmentActivityControllers         mControllers            = new PriceFragmentActivityControllers();
    /**
     * Stays true until the first switchFragment(int) call, which then only enables the current
     * page's timer flag instead of stopping and restarting pages.
     */
    private boolean                                  mIsFirstLoad            = true;
    public ImageView                                 mImageView;
    private int                                      mBmpW;                                                      // 动画图片宽度
    /**
     * Both mBmpW and this value come from the default display width, so on a 1080 px screen mBmpW
     * is 360 and the offset is 360 - 360 = 0.
     */
    private int                                      mOffset                 = 0;                                // 动画图片偏移量
    private TextView[]                               mTvChildTitleArray      = new TextView[TITLENUM];           // 子页面的标题数组
    /**
     * Read by every per-page method to index mFragment; only changeTitleLight writes it.
     */
    private int                                      mCurrIndex              = 0;                                // 当前页卡编号
    private ImageView                                mIvRefresh;
    private ProgressBar                              mProgressBar;
    private RelativeLayout                           mSearchBar;
    
    private IAppControl                              mAppControl;
    private ImageView                                mEditZXG;
    /**
     * Set in findViews and returned by getInstance, so it refers to the most recently created
     * screen.
     */
    private static PriceFragmentActivity             mActivity;
    
    /**
     * Follows the module resume and stop messages and is exposed through isResume().
     */
    private boolean                                  isResume;

    // 异步刷新：1 开始刷新，2 结束刷新
    public Handler                                   mLoadingHandle          = new Handler() {

                                                                                 @Override
                                                                                 public void handleMessage(Message msg) {
                                                                                     // What 1 hides the refresh button, shows the
                                                                                     // progress bar and clears the current page's
                                                                                     // isTimerEnable; what 2 undoes both. Any other value
                                                                                     // only reaches super.handleMessage.
                                                                                     switch (msg.what) {
                                                                                         case 1:
                                                                                             startRefresh();
                                                                                             closeCurrentFragmentSwitch();
                                                                                             break;
                                                                                         case 2:
                                                                                             stopRefresh();
                                                                                             startCurrentFragmentSwitch();
                                                                                             break;
                                                                                     }
                                                                                     super.handleMessage(msg);
                                                                                 }

                                                                             };
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_price_main);
        this.mFragmentmanager = this.getSupportFragmentManager();
        // The order matters: initData needs mViewPager and initImageView needs mImageView from
        // findViews, and setListener registers views that must already be bound.
        this.findViews();
        this.initData();
        this.initImageView();
        this.setListener();
        // Sends an implicit broadcast with a custom action, so only receivers registered for that
        // action react.
        startServiceForUpdateDB();
        startTask(new stkStateDateRequest(new Parameter()));
    }
    

    @Override
    public void findViews() {
        // getInstance returns null until this runs for the first time.
        mActivity = this;
        mRoot = findViewById(R.id.ll_root);
        mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
        mIvRefresh = (ImageView) mRoot.findViewById(R.id.iv_refresh_btn);
        // Slot order must match mFragment so a tab index selects its own page.
        mTvChildTitleArray[0] = (TextView) mRoot.findViewById(R.id.tv_market_hushen); // 沪深
        mTvChildTitleArray[1] = (TextView) mRoot.findViewById(R.id.tv_market_newstock); // 新股
        mTvChildTitleArray[2] = (TextView) mRoot.findViewById(R.id.tv_market_bond); // 债券
        mViewPager = (PriceFragmentViewPager) mRoot.findViewById(R.id.pagecontent_ll);
        mImageView = (ImageView) mRoot.findViewById(R.id.cursorlight);
        mSearchBar = (RelativeLayout) mRoot.findViewById(R.id.rl_search_input_area);
        mProgressBar = (ProgressBar) mRoot.findViewById(R.id.pb_progressbar_btn);
        mEditZXG = (ImageView) mRoot.findViewById(R.id.iv_edit_zxg); // 编辑自选股
    }


    @Override
    public void initData() {

        // Adding in this order makes the pager indices agree with the title slots filled in
        // findViews.
        this.mFragment.add(new PriceHuShenFragment());
        this.mFragment.add(new PriceNewStockFragment());
        this.mFragment.add(new PriceBondFragment());
        this.mViewPagerAdapter = new priceFragmentViewPageAdapter(mFragmentmanager, this.mFragment);
        this.mViewPager.setAdapter(mViewPagerAdapter);
        // With three pages, a limit of 2 on each side keeps every page alive, so the fragments in
        // mFragment stay attached while their timers are toggled.
        this.mViewPager.setOffscreenPageLimit(2);
        mViewPager.setFocusableInTouchMode(false);
        mViewPager.setFocusable(false);
        this.mViewPager.setPagingEnabled(true);
    }

    private void setListener() {
        // Tabs, refresh button and search bar share one event code and the same controller; only
        // the pager is registered with ON_PAGECHANGE, so page changes reach the controller as a
        // distinct event.
        registerListener(7974913, mTvChildTitleArray[0], mControllers);
        registerListener(7974913, mTvChildTitleArray[1], mControllers);
        registerListener(7974913, mTvChildTitleArray[2], mControllers);
        registerListener(7974913, mIvRefresh, mControllers);
        registerListener(PriceBasicControllerAdapter.ON_PAGECHANGE, mViewPager, mControllers);
        registerListener(7974913, mSearchBar, mControllers);
    }

    private void initImageView() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int ActivityWidth = wm.getDefaultDisplay().getWidth();

        // Cursor width is one tab's share of the screen, e.g. 1080 / 3 = 360 px.
        mBmpW = ActivityWidth / TITLENUM;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mBmpW, LinearLayout.LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(params);

        // 获取分辨率宽度
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenW = dm.widthPixels;
        // Any gap between the cursor and a tab's width; when both widths come from the same
        // display it is 0.
        mOffset = (screenW / TITLENUM) - mBmpW;// 计算偏移量

        /* 设置动画的显示位置 */
        Matrix matrix = new Matrix();
        // Shifts the image inside the cursor view by mOffset; the TranslateAnimation in
        // changeTitleLight then moves the whole view between tabs.
        matrix.postTranslate(mOffset, 0);
        mImageView.setImageMatrix(matrix);// 通过 ImageView.setImageMatrix（） 来应用该Matrix以变换图像
    }

    /**
     * 点击标题栏的亮度变化
     * 
     * @param index
     *            用户点击的是标题栏哪个
     */
    public void changeTitleLight(int index) {
        /* 各页卡对应的光标位移 */
        int one = mOffset * 2 + mBmpW;
        // one is the step between neighbouring tabs, 2 × offset + width; with offset 0 and width
        // 360, tab 1 sits at 360 and tab 2 at 720.
        int two = one * 2;
        int three = one * 3;
        int four = one * 4;
        int to = 0;
        // Target x for the chosen tab; an index not listed leaves it at 0.
        switch (index) {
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
            case 4:
                to = four;
                break;
        }
        /* 画笔滑动效果 */
        int from = 0;
        // Start x comes from mCurrIndex before it is overwritten below, so moving from tab 0 to
        // tab 2 with one = 360 animates from 0 to 720.
        switch (mCurrIndex) {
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
            case 4:
                from = four;
                break;
        }
        Animation animation = new TranslateAnimation(from, to, 0, 0);
        animation.setFillAfter(true);// True:图片停在动画结束位置
        // A 100 ms slide; fill-after keeps the cursor at the new tab afterwards.
        animation.setDuration(100);
        mImageView.startAnimation(animation);

        // Every title is reset to the plain color first, so only the chosen one is highlighted
        // below.
        for (int i = 0; i < mTvChildTitleArray.length; i++) {
            mTvChildTitleArray[i].setTextColor(0xff333333);
        }

        mTvChildTitleArray[index].setTextColor(-2684137);
        // Later start and close calls read this index, so changeTitleLight must run before them.
        mCurrIndex = index;

        // 标题栏显示
        mTvTitle.setText(mTvChildTitleArray[index].getText());
    }

    /* 页面对应的Fragment装载模块 */
    public void switchFragment(int index) {
        // Title and index are updated first so the start calls below act on the new page.
        this.changeTitleLight(index);
        // Later switches stop timers on all pages and then start only the current one; the first
        // switch just sets the current page's flag.
        if (!mIsFirstLoad) {
            stopAllFragment();
            startCurrentFragment();
        } else {
            startCurrentFragmentSwitch();
            mIsFirstLoad = false;
        }
    }

    /**
     * 切换到指定页卡，首次加载第一页时直接装载
     */
    public void switchFragment(int index, boolean isFitstLoad) {
        this.mViewPager.setCurrentItem(index);
        // The pager already shows page 0 when it is built, so asking for it again does not change
        // the page; for that first case this method loads the page by calling switchFragment(int)
        // itself.
        if (mIsFirstLoad && index == FIRSTSHOWINDEX) {
            switchFragment(index);
        }
    }

    public void startCurrentFragment() {
        // Sets the flag first, then starts the page's timers, clears mExpandable.isRecored and
        // hides the edit button for each of the four market page types.
        startCurrentFragmentSwitch();
        BasicFragment fragment = mFragment.get(mCurrIndex);
        if (fragment instanceof PriceOptionStockFragment) {
            ((PriceOptionStockFragment) fragment).resume();
        } else if (fragment instanceof PriceHuShenFragment) {
            ((PriceHuShenFragment) fragment).StartAllTimer();
            ((PriceHuShenFragment) fragment).mExpandable.isRecored = false;
            hideEditZXG(true);
        } else if (fragment instanceof PriceNewStockFragment) {
            ((PriceNewStockFragment) fragment).StartAllTimer();
            ((PriceNewStockFragment) fragment).mExpandable.isRecored = false;
            hideEditZXG(true);
        } else if (fragment instanceof PriceGgtFragment) {
            ((PriceGgtFragment) fragment).StartAllTimer();
            ((PriceGgtFragment) fragment).mExpandable.isRecored = false;
            hideEditZXG(true);
        } else if (fragment instanceof PriceBondFragment) {
            ((PriceBondFragment) fragment).StartAllTimer();
            ((PriceBondFragment) fragment).mExpandable.isRecored = false;
            hideEditZXG(true);
        }
    }

    /**
     * Only sets isTimerEnable on the current page; its timers are not started here.
     */
    public void startCurrentFragmentSwitch() {
        BasicFragment fragment = mFragment.get(mCurrIndex);
        if (fragment instanceof PriceHuShenFragment) {
            ((PriceHuShenFragment) fragment).isTimerEnable = true;
        } else if (fragment instanceof PriceNewStockFragment) {
            ((PriceNewStockFragment) fragment).isTimerEnable = true;
        } else if (fragment instanceof PriceGgtFragment) {
            ((PriceGgtFragment) fragment).isTimerEnable = true;
        } else if (fragment instanceof PriceBondFragment) {
            ((PriceBondFragment) fragment).isTimerEnable = true;
        }
    }

    /**
     * Only clears the current page's flag and, unlike stopAllFragment, leaves its timers as they
     * are.
     */
    public void closeCurrentFragmentSwitch() {
        BasicFragment fragment = mFragment.get(mCurrIndex);
        if (fragment instanceof PriceHuShenFragment) {
            ((PriceHuShenFragment) fragment).isTimerEnable = false;
        } else if (fragment instanceof PriceNewStockFragment) {
            ((PriceNewStockFragment) fragment).isTimerEnable = false;
        } else if (fragment instanceof PriceGgtFragment) {
            ((PriceGgtFragment) fragment).isTimerEnable = false;
        } else if (fragment instanceof PriceBondFragment) {
            ((PriceBondFragment) fragment).isTimerEnable = false;
        }
    }

    /** 刷新当前页面数据 **/
    public void refreshCurrentFragmentData() {
        // Passes the refresh to the current page's mExpandable; page types not listed are ignored.
        BasicFragment currentfragment = mFragment.get(mCurrIndex);
        if (currentfragment instanceof PriceHuShenFragment) {
            ((PriceHuShenFragment) currentfragment).mExpandable.onRefresh();
        } else if (currentfragment instanceof PriceNewStockFragment) {
            ((PriceNewStockFragment) currentfragment).mExpandable.onRefresh();
        } else if (currentfragment instanceof PriceGgtFragment) {
            ((PriceGgtFragment) currentfragment).mExpandable.onRefresh();
        } else if (currentfragment instanceof PriceBondFragment) {
            ((PriceBondFragment) currentfragment).mExpandable.onRefresh();
        }
    }

    /** 停止所有fragment **/
    public void stopAllFragment() {
        // Walks every page, not just the current one, clearing each flag before stopping its
        // timers.
        for (BasicFragment frag : mFragment) {
            if (frag instanceof PriceOptionStockFragment) {
                ((PriceOptionStockFragment) frag).pause();
            } else if (frag instanceof PriceHuShenFragment) {
                ((PriceHuShenFragment) frag).isTimerEnable = false;
                ((PriceHuShenFragment) frag).StopAllTimer();
            } else if (frag instanceof PriceNewStockFragment) {
                ((PriceNewStockFragment) frag).isTimerEnable = false;
                ((PriceNewStockFragment) frag).StopAllTimer();
            } else if (frag instanceof PriceGgtFragment) {
                ((PriceGgtFragment) frag).isTimerEnable = false;
                ((PriceGgtFragment) frag).StopAllTimer();
            } else if (frag instanceof PriceBondFragment) {
                ((PriceBondFragment) frag).isTimerEnable = false;
                ((PriceBondFragment) frag).StopAllTimer();
            }
        }
    }

    private void startRefresh() {
        // The visibility check makes repeated start messages do nothing, so the button and
        // progress bar swap only once.
        if (mIvRefresh.getVisibility() == View.VISIBLE) {
            mIvRefresh.setVisibility(View.GONE);
            mIvRefresh.setClickable(false);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void stopRefresh() {
        // Mirrors startRefresh: acts only while the button is hidden, restoring it and hiding the
        // progress bar.
        if (mIvRefresh.getVisibility() == View.GONE) {
            mIvRefresh.setVisibility(View.VISIBLE);
            mIvRefresh.setClickable(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void startServiceForUpdateDB() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.START_UPDATEDB_SERVICE");
        sendBroadcast(intent);
    }

    @Override
    public boolean init(IAppContext app) {
        // Keeps the control interface looked up from the app context for getAppControl, and
        // reports success every time.
        mAppControl = (IAppControl) app.queryInterface(this, IID.IID_IAppControl);
        return true;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onUnload() {

    }

    public IAppControl getAppControl() {
        return mAppControl;
    }

    public ImageView getmEditZXG() {
        return mEditZXG;
    }

    public void hideEditZXG(boolean ishide) {
        // true hides the edit button, false shows it.
        if (ishide)
            getmEditZXG().setVisibility(View.GONE);
        else
            getmEditZXG().setVisibility(View.VISIBLE);
    }

    public static PriceFragmentActivity getInstance() {
        // Returns the static field as it is, so callers get null before the first onCreate.
        return mActivity != null ? mActivity : null;
    }

    @Override
    public void onMessage(AppMsg msg) {
        try {
            // The id arrives as a string; an id that is not a number throws NumberFormatException,
            // which is caught below and only printed.
            int msgId = Integer.valueOf(msg.getMsgId());
            // MODULE_ON_RESUME 启动当前页面，MODULE_ON_STOP 停止所有页面
            if (BusinessMsgList.MODULE_ON_RESUME == msgId) {
                
                this.isResume = true;
                // The first resume goes through the pager to page 0; later resumes switch to
                // mCurrIndex again, which stops all pages and restarts the current one.
                if (mIsFirstLoad) {
                    switchFragment(FIRSTSHOWINDEX, true);
                }else{
                    switchFragment(mCurrIndex);
                }

            } else if (BusinessMsgList.MODULE_ON_STOP == msgId) {
                // On stop the flag is cleared and every page's timers are stopped, whichever page
                // is showing.
                this.isResume = false;
                stopAllFragment();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onCallMessage(AppMsg msg) {
        
        // Returns null for every call message.
        return null;
    }
    
    public boolean isResume(){
        return this.isResume;
    }


    @Override
    public void initViews() {
        
    }


    @Override
    public void setListeners() {
        
    }
    
}
