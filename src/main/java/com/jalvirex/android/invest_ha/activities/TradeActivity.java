/*
 * Hosts the local trade web page and connects it to native screens. Messages from the page arrive
 * in onMessage and onCallMessage and are routed by numeric id. Id 50008 changes the title bar,
 * 50009 reports that the page has loaded, 50011 switches the custom soft keyboard and 50012 drives
 * the gesture-lock screens. Keyboard events and lock-screen results travel back to the page as
 * AppMsg messages. The broadcast receiver collects buy/sell requests and lock-screen outcomes, and
 * a buy/sell request is held in fields until the page has loaded. Gesture passwords are read and
 * changed through DBUserHandPwdManager.
 */
package com.jalvirex.android.invest_ha.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.constants.msg.BusinessMsgList;
import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.basicclass.TradeBasicWebActivity;
import com.jalvirex.android.invest_ha.db.DBUserHandPwdManager;
import com.jalvirex.android.invest_ha.pojo.UserPwdBean;
import com.jalvirex.android.price.utils.SoftKeyBoard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 交易
 * 平台: android<br>
 */
public class TradeActivity extends TradeBasicWebActivity {
    /** 交易首页 */
    final private static String sUrl = "file:///android_asset/www/m/trade/index.html";
    /** 显示下拉列表 */
    final private static int SHOW_DOWNTITLE_BAR = 3;
    /** 显示左按钮与右按钮变量 */
    final private static int SHOW_LEFTRIGHTTITLE_BAR = 2;
    /** 显示标题 */
    final private static int SHOW_NORMALTITLE_BAR = 1;
    /** 隐藏标题栏 */
    final private static int HIDE_TITLE_BAR = 0;
    /** 显示电话图标 */
    final private static int TEL_BTN = 1;
    /** 显示设置图标 */
    final private static int SET_BTN = 2;
    /** 显示返回按钮 */
    final private static int BACK_BTN = 3;
    /** 显示登录按钮 */
    final private static int ACCOUNT_BTN = 4;
    /** 隐藏按钮 */
    final private static int HIDE_BTN = 0;// 隐藏按钮
    /** 标题栏弹出框 */
    private PopupWindow mPopuwindow = null;
    /** 界面容器view */
    private View mPopuwindowView = null;
    /** 对话框填充器 */
    private LayoutInflater inflater = null;
    
    /** 虚拟键盘 */
    private SoftKeyBoard mSoftKeyBoard = null;

    /** 密码管理对库操作接口 */
    private DBUserHandPwdManager mPwdManager = null;

    /**
     * Time in milliseconds of the back press that last showed the exit toast. It starts at 0, so
     * the first back press always gives a difference above 2000 and shows the toast.
     */
    private long mExitTime = 0;

    /**
     * mStockCode, mMarket and mBuyOrSell hold one pending buy/sell request from a "buyandsell"
     * broadcast. toBuyOrSell sends the request and resets all three to "", so a request reaches
     * the page at most once even when it is tried twice.
     */
    private String mStockCode = "";
    private String mMarket = "";
    private String mBuyOrSell = "";
    /**
     * Action of the last broadcast received. onPageFinished checks it to find a buy/sell request
     * that arrived before the page finished loading.
     */
    private String mAction = "";
    /**
     * Created with the activity, so it posts to the main thread. It moves page-message handling
     * onto the UI thread and delays re-enabling the drop-down title.
     */
    private Handler handler = new Handler();

    /**
     * Sets the page URL, then fills the title bar with defaults: the title "登录", a tel button on
     * the left and an account button on the right. The bar is hidden until the page asks for it
     * through a 50008 message. Then the receiver is registered, the keyboard and password manager
     * are created and the listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUrl(sUrl);
        inflater = LayoutInflater.from(this);
        // 初始化标题栏
        mTitleBar.showTitleBar();
        mTitleBar.setTitle("登录");
        mTitleBar.setLeftBtn(R.drawable.btn_tel, null);
        mTitleBar.setRightBtn(R.drawable.btn_account, null);
        // The defaults are set while the bar is shown and then the bar is hidden, so the first
        // showTitleBar from changeTitleStyle reveals a bar that already has content.
        mTitleBar.hideTitleBar();

        // 接收广播
        IntentFilter Filter = new IntentFilter();
        // 买入卖出
        Filter.addAction("buyandsell");
        // 委托撤单
        Filter.addAction("broadcast_cancel_order");
        // 通过了验证
        Filter.addAction("LockActivity_verifylocksucessfulaction");
        // 验证失败
        Filter.addAction("LockActivity_verifylockfailedaction");
        // 忘记了手势密码
        Filter.addAction("LockActivity_forgethandpwdaction");
        // 改变了其他id
        Filter.addAction("LockActivity_changeotheridaction");

        // 设置手势密码成功
        Filter.addAction("LockSetupActivity_setlocksucessfulaction");
        // 设置手势密码失败
        Filter.addAction("LockSetupActivity_setlockfailedaction");
        // RECEIVER_NOT_EXPORTED exists from API level 33 and limits delivery to broadcasts sent by
        // this app. Older levels only offer the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadCastReceiver, Filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadCastReceiver, Filter);
        }

        // Must be created before setListener runs, because setListener attaches every keyboard
        // listener to this instance.
        mSoftKeyBoard = new SoftKeyBoard(this, 1);


        // 锁屏相关
        mPwdManager = DBUserHandPwdManager.getInstance(this);

        // Runs last because it needs both mSoftKeyBoard and the title bar from the base class.
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate. Without it, the receiver would outlive
        // the activity and the system would report it as leaked.
        unregisterReceiver(mBroadCastReceiver);
    }

    /**
     * A touch on the web view or on the title bar hides the native keyboard. Each keyboard event
     * (input, delete, clean, next, hide) is forwarded to the page through softKeyBoardToH5.
     */
    private void setListener() {

        // webview点击时隐藏软键盘
        getmWebView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mSoftKeyBoard.hide();
                // Returning false leaves the touch unconsumed, so the web view still scrolls and
                // receives taps after the keyboard is hidden.
                return false;
            }
        });

        // 标题栏点击时隐藏软键盘
        mTitleBar.getTitleBarLayout().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mSoftKeyBoard.hide();
                // Also false, so the title bar's own buttons still get the touch.
                return false;
            }
        });

        /**
         * 输入键盘点击事件
         */
        mSoftKeyBoard.setOnInputKeyWordsListener(new SoftKeyBoard.OnInputKeyWordsListener() {

            @Override
            public void onInput(final String arg0) {
                softKeyBoardToH5("input", arg0);
            }
        });

        /**
         * 键盘删除事件
         */
        mSoftKeyBoard.setOnDeleteWordsListener(new SoftKeyBoard.OnDeleteWordsListener() {

            @Override
            public void onDelete() {

                softKeyBoardToH5("delete");
            }
        });
        /**
         * 键盘清空事件
         */
        mSoftKeyBoard.setOnCleanListener(new SoftKeyBoard.OnCleanListener() {

            @Override
            public void onClean() {

                softKeyBoardToH5("clean");
            }
        });

        /**
         * 键盘enter
         */
        mSoftKeyBoard.setOnEnterListener(new SoftKeyBoard.OnEnterListener() {

            @Override
            public void onEnter() {
                // switchSortKeyBoard tags both enter keys with either "next" or "enter". If either
                // key carries "next", the page is told to move to the next field. Otherwise enter
                // only hides the keyboard.
                TextView eng_enter = mSoftKeyBoard.getEnglish().getmEnter();
                if ("next".equals(mSoftKeyBoard.getNumber()
                        .getmEnter().getTag())
                        || "next".equals(eng_enter.getTag())) {
                    softKeyBoardToH5("next");
                } else {
                    mSoftKeyBoard.hide();
                }
            }
        });

        // 隐藏键盘的事件
        mSoftKeyBoard.setOnHideBoardListener(new SoftKeyBoard.OnHideBoardListener() {

            @Override
            public void onHide() {
                softKeyBoardToH5("hide");
            }
        });
    }

    /**
     * Builds {"action": action, "inputstr": inputstr} and sends it as message 50011 from "trade".
     * For example, typing 6 produces {"action":"input","inputstr":"6"}. If put throws, the message
     * is still sent with whatever fields were added.
     */
    private void softKeyBoardToH5(String action, String inputstr) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
            json.put("inputstr", inputstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMsg msg = new AppMsg("trade", "", "50011", json);
        sendMessage(msg);
    }

    /**
     * For events that carry no text, such as delete, clean, next and hide, so the page always
     * receives an inputstr key with the value "".
     */
    private void softKeyBoardToH5(String action) {
        softKeyBoardToH5(action, "");
    }

    /**
     * 改变标题栏的在显示上
     * 
     * @param obj
     *            存放标题栏的所有标题
     */
    public void changeTitleStyle(JSONObject obj) {
        // 检索标题名称
        String titleName = getString("titleName", obj);
        // 检索标题名称列表
        String titleNames = getString("titleNames", obj);
        // 检索标题类型
        int titleType = getInt("titleType", obj);
        // 检索左按钮标题类型
        int leftBtn = getInt("leftBtn", obj);
        // 检索右按钮标题类型
        int rightBtn = getInt("rightBtn", obj);
        switch (titleType) {
        // 隐藏标题栏
        case HIDE_TITLE_BAR:
            mTitleBar.hideTitleBar();
            break;
        // 显示普通标题栏
        case SHOW_NORMALTITLE_BAR:
            mTitleBar.showTitleBar();
            mTitleBar.setTitle(titleName);
            break;
        // 显示左右切换标题按钮
        case SHOW_LEFTRIGHTTITLE_BAR:
            mTitleBar.showTitleBar();
            // Needs at least two comma-separated names. "Buy,Sell" gives a left tab "Buy" and a
            // right tab "Sell", and any names after the second are ignored. An empty string or a
            // single name leaves the bar showing without new title text.
            if (!"".equals(titleNames)) {
                // 将标题栏分离出来
                String[] titleNames_arr = titleNames.split(",");
                if (titleNames_arr.length >= 2)
                    mTitleBar.setTitle(titleNames_arr[0], titleNames_arr[1],
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 右边按钮
                                    TextView rightTitleView = mTitleBar
                                            .getTvRightTitle();
                                    // The first listener belongs to the left tab, so v is the left
                                    // view. The tapped tab gets shape_normal2 and the fixed dark
                                    // text color, and the other tab gets shape_normal and white
                                    // text. The second listener mirrors this for the right tab.
                                    TextView leftTitleView = (TextView) v;

                                    // 设置右边按钮背景
                                    rightTitleView
                                            .setBackgroundResource(R.drawable.shape_normal);
                                    rightTitleView.setTextColor(Color.WHITE);
                                    // 设置左边按钮背景
                                    leftTitleView
                                            .setBackgroundResource(R.drawable.shape_normal2);
                                    leftTitleView.setTextColor(-12492901);

                                }
                            }, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // 左边按钮
                                    TextView leftTitleView = mTitleBar
                                            .getTvLeftTitle();
                                    // 右边按钮
                                    TextView rightTitleView = (TextView) v;

                                    // 设置左边按钮背景
                                    leftTitleView
                                            .setBackgroundResource(R.drawable.shape_normal);
                                    leftTitleView.setTextColor(Color.WHITE);
                                    // 设置右边按钮背景
                                    rightTitleView
                                            .setBackgroundResource(R.drawable.shape_normal2);
                                    rightTitleView.setTextColor(-12492901);

                                }
                            });
            }
            break;
        // 下拉列表
        case SHOW_DOWNTITLE_BAR:
            // initPopuWindow only builds the popup when none exists, so names sent in later 50008
            // messages do not replace the first list. An empty titleNames splits into one empty
            // string, which gives a single blank row.
            initPopuWindow(titleNames.split(","));
            mTitleBar.showTitleBar();
            // Without a titleName, the bar is shown but no click handler is attached, so the popup
            // cannot be opened from the title.
            if (!"".equals(titleName)) {
                mTitleBar.setTitle(titleName, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 打开弹出框
                        openPopuWindow(v);
                        // 设置不能点击
                        v.setFocusable(false);
                        // Disabling the tapped title keeps it from opening the popup again while
                        // the popup is shown. The dismiss listener in initPopuWindow turns the
                        // title bar's drop-down view back on.
                        v.setClickable(false);

                    }
                });
            }
            break;
        default:
            // 显示标题栏
            mTitleBar.showTitleBar();
            break;
        }
        // Left changes use position 0 and right changes use position 1, matching changeBtnStyle's
        // second parameter.
        if (leftBtn != -1) {
            changeBtnStyle(leftBtn, 0);
        }
        if (rightBtn != -1) {
            changeBtnStyle(rightBtn, 1);
        }

    }

    /**
     * 改变左边或右边按钮
     * 
     * @param icon
     *            按钮类型
     * @param position
     *            0：表示左事件发生，1：表示右事件发生
     */
    private void changeBtnStyle(int icon, int position) {
        // Each icon value installs a drawable and a click action on the chosen side. TEL opens the
        // dialer. SET and BACK send a 50008 message to the page with "setting" or "pageback" and
        // an empty JSON object. ACCOUNT sends 1000 to the "account" module through mAppControl
        // instead of this activity's sendMessage. An unknown icon, or a position other than 0 or
        // 1, changes nothing.
        switch (icon) {
        // 隐藏按钮
        case HIDE_BTN:
            // 隐藏左按钮
            if (position == 0) {
                mTitleBar.hideLeftBtn();
            }
            // 隐藏右按钮
            else if (position == 1) {
                mTitleBar.hideRightBtn();
            }
            break;
        // 电话按钮
        case TEL_BTN:
            if (position == 0) {// 显示左边电话按钮
                mTitleBar.setLeftBtn(R.drawable.btn_tel, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 调用拨打电话界面
                        Intent intent = null;
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no call permission is involved.
                        intent = new Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                });
            } else if (position == 1) {// 显示右边电话按钮
                mTitleBar.setRightBtn(R.drawable.btn_tel, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 调用拨打电话界面
                        Intent intent = null;
                        intent = new Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                });
            }
            break;
        // 设置按钮
        case SET_BTN:
            // 显示左边设置按钮
            if (position == 0) {
                mTitleBar.setLeftBtn(R.drawable.btn_set, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        JSONObject json = new JSONObject();
                        AppMsg msg = new AppMsg("trade", "setting",
                                "50008", json);
                        TradeActivity.this.sendMessage(msg);
                    }
                });
            }
            // 显示右边设置按钮
            else if (position == 1) {
                mTitleBar.setRightBtn(R.drawable.btn_set, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        JSONObject json = new JSONObject();
                        AppMsg msg = new AppMsg("trade", "setting",
                                "50008", json);
                        TradeActivity.this.sendMessage(msg);
                    }
                });
            }
            break;
        // 返回按钮
        case BACK_BTN:
            // 显示左边返回按钮
            if (position == 0) {
                mTitleBar.setLeftBtn(R.drawable.btn_back, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        JSONObject json = new JSONObject();
                        AppMsg msg = new AppMsg("trade",
                                "pageback",
                                "50008", json);
                        TradeActivity.this.sendMessage(msg);
                    }
                });
            }
            // 显示右边返回按钮
            else if (position == 1) {
                mTitleBar.setRightBtn(R.drawable.btn_back, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        JSONObject json = new JSONObject();
                        AppMsg msg = new AppMsg("trade",
                                "pageback",
                                "50008", json);
                        TradeActivity.this.sendMessage(msg);
                    }
                });
            }
            break;
        // 显示登录按钮
        case ACCOUNT_BTN:
            // 显示左边账户按钮
            if (position == 0) {
                mTitleBar.setLeftBtn(R.drawable.btn_account, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AppMsg msg = new AppMsg("account", "", "1000",
                                new JSONObject());
                        mAppControl.sendMessage(msg);
                    }
                });
            }
            // 显示右边账户按钮
            else if (position == 1) {
                mTitleBar.setRightBtn(R.drawable.btn_account,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                AppMsg msg = new AppMsg("account", "", "1000",
                                        new JSONObject());
                                mAppControl.sendMessage(msg);
                            }
                        });
            }
            break;
        default:

            break;
        }

    }

    /**
     * 初始化标题栏弹出窗
     * 
     * @param option
     */
    private void initPopuWindow(String[] option) {
        // Builds the popup once and reuses it for later calls. It adds one white TextView per
        // option inside popuwindow_root. Tapping the row at index i sends a 50008 "pull_down_menu"
        // message with {"index": "i"} as a string, then closes the popup. For example, with
        // options ["A","B"], tapping B sends "1".
        if (mPopuwindow == null) {
            // 设置界面容器view
            mPopuwindowView = inflater.inflate(
                    R.layout.activity_trade_popuwindow, null);
            // 设置root显示界面
            LinearLayout root = (LinearLayout) mPopuwindowView
                    .findViewById(R.id.popuwindow_root);
            // 设置弹出框
            mPopuwindow = new PopupWindow(mPopuwindowView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // 设置背景
            root.setBackgroundColor(-9993025);
            // 设置透明
            ColorDrawable dw = new ColorDrawable(1048575);
            mPopuwindow.setBackgroundDrawable(dw);
            // 设置点击外部可以退出
            mPopuwindow.setOutsideTouchable(true);
            // 设置动画类型
            mPopuwindow.setAnimationStyle(R.style.PopupAnimation);
            // 刷新
            mPopuwindow.update();
            mPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Undoes the setClickable(false) and setFocusable(false) applied when the
                    // popup opened. Because of the 800 ms delay, a tap on the title within that
                    // time after dismissal is ignored.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            mTitleBar.getLlTitleDown().setClickable(true);
                            mTitleBar.getLlTitleDown().setFocusable(true);
                        }
                    }, 800);

                }
            });

            // 如果选项标题大于0
            if (option != null && option.length > 0) {
                // 逐项添加选项
                for (int i = 0; i < option.length; i++) {
                    TextView textview = new TextView(this);
                    textview.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    textview.setText(option[i]);
                    textview.setTextSize(16);
                    textview.setTextColor(Color.WHITE);
                    textview.setPadding(10, 15, 0, 15);
                    // Copied into a final local so each anonymous listener captures its own row
                    // index, not the loop variable.
                    final int index = i;
                    textview.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                JSONObject json = new JSONObject();
                                json.put("index", "" + index);
                                AppMsg msg = new AppMsg("trade",
                                        "pull_down_menu",
                                        "50008", json);
                                TradeActivity.this.sendMessage(msg);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Closing after sending lets the dismiss listener restore the title's
                            // clickability.
                            closePopuWindow();
                        }
                    });
                    root.addView(textview);
                }
            }

        }

    }

    /**
     * 广播接收
     **/
    private BroadcastReceiver mBroadCastReceiver = new BroadcastReceiver() {

        @Override

        public void onReceive(Context context, Intent intent) {
            // Stored in a field so onPageFinished can tell later whether a buy/sell broadcast came
            // in while the page was still loading.
            mAction = intent.getAction();
            // 其他页面到交易页面entrust
            if (mAction.equals("buyandsell")) {
                // 获取code
                String code = intent
                        .getStringExtra("stockCode");
                // 获取market
                String market = intent
                        .getStringExtra("market");
                // 获取buyorsell
                String buyorsell = intent
                        .getStringExtra("buyOrSell");
                // 委托记录跳转交易页面到交易页面时调用
                setmBuyOrSell(buyorsell);
                // The request is stored before anything else, so either branch below leaves it
                // pending for toBuyOrSell.
                setStockCode(code);
                setMarket(market);
                // 如果读取完毕
                if (isLoad()) {
                    AppMsg msg = new AppMsg("trade", "", "1000",
                            new JSONObject());
                    mAppControl.sendMessage(msg);
                    toBuyOrSell();
                }
                else{
                    AppMsg msg = new AppMsg("trade", "", "1000",
                            new JSONObject());
                    mAppControl.sendMessage(msg);
                }
            }
            // 其他页面到交易页面cancelorder
            else if (mAction
                    .equals("broadcast_cancel_order")) {
                // Both branches send the same 1000 message, whether or not the page has loaded.
                // onPageFinished takes no extra step for this action.
                if (isLoad())
                {
                    AppMsg msg = new AppMsg("trade", "", "1000",
                            new JSONObject());
                    mAppControl.sendMessage(msg);
                }
                else{
                    AppMsg msg = new AppMsg("trade", "", "1000",
                            new JSONObject());
                    mAppControl.sendMessage(msg);
                }
            }
            // 手势密码验证成功

            else if (mAction
                    .equals("LockActivity_verifylocksucessfulaction")) {
                // The lock screen puts the user's UserPwdBean under "bean". The page gets a 50012
                // message with action "verifysuccess" and the stored loginid and loginpwd, and
                // then the unlock screen is told to close.
                UserPwdBean pwd = (UserPwdBean) intent.getExtras().get(
                        "bean");
                JSONObject obj = new JSONObject();
                try {
                    obj.put("action", "verifysuccess");
                    obj.put("loginid", pwd.getUserid());
                    obj.put("loginpwd", pwd.getTradepwd());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppMsg msg = new AppMsg("trade", "",
                        "50012", obj);
                sendMessage(msg);

                closeUnlockScream();
            }
            // 手势密码验证失败
            else if (mAction
                    .equals("LockActivity_verifylockfailedaction")) {
                // Same as the success case, but with action "verifyfailed". Both the failed and
                // the successful results are forwarded with the stored credentials.
                UserPwdBean pwd = (UserPwdBean) intent.getExtras().get(
                        "bean");
                JSONObject obj = new JSONObject();
                try {
                    obj.put("action", "verifyfailed");
                    obj.put("loginid", pwd.getUserid());
                    obj.put("loginpwd", pwd.getTradepwd());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppMsg msg = new AppMsg("trade", "",
                        "50012", obj);
                sendMessage(msg);

                closeUnlockScream();
            }
            // 忘记了手势密码
            else if (mAction
                    .equals("LockActivity_forgethandpwdaction")) {
                // Sends action "forget" with the credentials, then disables the stored gesture
                // password for that user. openUnlockScream skips users whose enable is not "true",
                // so the lock screen will not open for this user again until something re-enables
                // it.
                UserPwdBean pwd = (UserPwdBean) intent.getExtras().get(
                        "bean");

                JSONObject obj = new JSONObject();
                try {
                    obj.put("action", "forget");
                    obj.put("loginid", pwd.getUserid());
                    obj.put("loginpwd", pwd.getTradepwd());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppMsg msg = new AppMsg("trade", "",
                        "50012", obj);
                sendMessage(msg);

                mPwdManager.modifyPwdEnable(pwd.getUserid(), false);
                closeUnlockScream();
            }
            // 改变了其他id
            else if (mAction
                    .equals("LockActivity_changeotheridaction")) {

                // Tells the page "otherlogin" without any credentials, then disables the gesture
                // password of the user in the bean and closes the unlock screen.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("action", "otherlogin");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppMsg msg = new AppMsg("trade", "",
                        "50012", obj);
                sendMessage(msg);

                UserPwdBean pwd = (UserPwdBean) intent.getExtras().get(
                        "bean");
                mPwdManager.modifyPwdEnable(pwd.getUserid(), false);
                closeUnlockScream();
            }
            // 设置手势成功
            else if (mAction
                    .equals("LockSetupActivity_setlocksucessfulaction")) {
                // Saves the newly set gesture password through updateDataList before the setup
                // screen closes.
                UserPwdBean pwd = (UserPwdBean) intent.getExtras().get(
                        "bean");
                mPwdManager.updateDataList(pwd);

                closeSetlockScream();

            }
            // 设置手势失败
            else if (mAction
                    .equals("LockSetupActivity_setlockfailedaction")) {
                // On failure nothing is stored. Only the setup screen is closed.
                closeSetlockScream();
            }

        }

    };

    /**
     * Returns "" when the key is missing or cannot be read as a string. org.json's getString also
     * turns numbers into text, so {"titleName":5} yields "5".
     */
    private String getString(String name, JSONObject obj) {
        String returnStr = "";
        try {
            returnStr = obj.getString(name);
        } catch (JSONException e) {
        }
        return returnStr;
    }

    /**
     * Returns -1 when the key is missing or not numeric. org.json's getInt also parses numeric
     * strings, so {"titleType":"2"} yields 2.
     */
    private int getInt(String name, JSONObject obj) {
        int returnInt = -1;
        try {
            returnInt = obj.getInt(name);
        } catch (JSONException e) {
        }
        return returnInt;
    }

     /**
     * 检查网络是否连接
     */
     private boolean NetIsLive(Context context) {
     ConnectivityManager conManager = (ConnectivityManager)
     context.getSystemService(Context.CONNECTIVITY_SERVICE);
     NetworkInfo networkInfo = conManager.getActiveNetworkInfo(); // 获取网络服务
     if (networkInfo != null) { // 判断网络连接是否开启
     return networkInfo.isAvailable();
     }
     return false;
     }

    private void openPopuWindow(View underView) {
        // Shows the popup only when it has been built, an anchor was given and it is not already
        // showing. The width is set to the anchor's width so the list lines up under the title.
        if ((!(mPopuwindow == null) && !(underView == null))
                && (!isPopuWindowShow())) {
            mPopuwindow.setWidth(underView.getWidth());
            mPopuwindow.showAsDropDown(underView);
        }
    }

    /**
     * 关闭弹出框
     */
    private void closePopuWindow() {
        // The isPopuWindowShow check lets this method be called even when the popup was never
        // opened, as onMessage does on MODULE_ON_STOP.
        if (!(mPopuwindow == null) && isPopuWindowShow())
            mPopuwindow.dismiss();
    }

    private boolean isPopuWindowShow() {
        return (!(mPopuwindow == null) && mPopuwindow.isShowing());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes the keyboard. Otherwise, two presses within 2000 ms exit the whole
        // application. For example, a press at t=10000 with mExitTime 0 shows the toast and stores
        // 10000. A press at 11500 (difference 1500) exits, while one at 12500 would show the toast
        // again. Returning true means back never finishes this activity the default way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSoftKeyBoard.isShow()) {
                mSoftKeyBoard.hide();
            } else if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                ((CoreApplication) getApplication()).exit();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the UI thread after the page sends 50009. If the last broadcast was "buyandsell",
     * the waiting request is sent. Then the unlock screen opens for the record returned by
     * queryUserPwd(true), but only if that record exists and its enable is "true".
     */
    private void onPageFinished() {

        // 通过买入卖出按钮进入交易页面
        if ("buyandsell"
                .equals(mAction)) {
            // 用户在读取完成之前点击买入卖出按钮
            toBuyOrSell();
        }
        // 其他页面到交易页面cancelorder
        else if ("broadcast_cancel_order"
                .equals(mAction)) {
        }
        // 成功之后，进入锁屏界面
        UserPwdBean pwd = mPwdManager.queryUserPwd(true);
        openUnlockScream(pwd);

    }

    /**
     * Sends 50013 with {"type", "code", "market"} only when all three fields are set. It then
     * clears them, so a request that both the receiver and onPageFinished try to send goes out
     * once.
     */
    private void toBuyOrSell() {
        // 买入卖出
        if (!"".equals(mStockCode) && !"".equals(mMarket)
                && !Utilities.isEmptyAsString(mBuyOrSell)) {
            JSONObject params = new JSONObject();
            try {
                params.put("type",
                        mBuyOrSell);
                params.put("code", mStockCode);
                params.put("market", mMarket);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppMsg msg = new AppMsg("trade", "",
                    "50013", params);
            sendMessage(msg);
            mBuyOrSell = "";
            mStockCode = "";
            mMarket = "";
        }
    }

    public void setmBuyOrSell(String buyorsell) {
        this.mBuyOrSell = buyorsell;
    }

    public void setStockCode(String code) {
        this.mStockCode = code;
    }

    public void setMarket(String market) {
        this.mMarket = market;
    }

    /**
     * Expects "switchkey" ("0" hides, "1" shows) and "hasnext". Both are read in one try block, so
     * a missing switchkey leaves both at "0" and the keyboard hides. A missing hasnext with
     * switchkey "1" gives the "enter" mode. Other values leave the keyboard unchanged.
     */
    private void switchSortKeyBoard(JSONObject param) {
        String switchKey = "0";
        String hasNext = "0";
        try {
            switchKey = param.getString("switchkey");
            hasNext = param.getString("hasnext");
        } catch (Exception e) {
        }
        // 显示以及隐藏数字键盘
        if ("0".equals(switchKey)) {
            mSoftKeyBoard.hide();
        } else if ("1".equals(switchKey)) {
            mSoftKeyBoard.show();

            // 设置键盘enter键的标记与文字
            if ("0".equals(hasNext)) {
                // The tags set here are what onEnter reads. "enter" makes the key hide the
                // keyboard, while "next" makes it send "next" to the page. The English and number
                // keyboards are always set together.
                mSoftKeyBoard.getEnglish().getmEnter().setTag("enter");
                mSoftKeyBoard.getNumber().getmEnter().setTag("enter");
                mSoftKeyBoard.getEnglish().getmEnter().setText("Enter");
                mSoftKeyBoard.getNumber().getmEnter().setText("确认");
            } else if ("1".equals(hasNext)) {
                mSoftKeyBoard.getEnglish().getmEnter().setTag("next");
                mSoftKeyBoard.getNumber().getmEnter().setTag("next");
                mSoftKeyBoard.getEnglish().getmEnter().setText("Next");
                mSoftKeyBoard.getNumber().getmEnter().setText("下一步");
            }
        }
    }

    /**
     * Builds a UserPwdBean from loginid, loginpwd and enable, reading each field separately so one
     * missing key does not skip the others. enable defaults to "true". The switchkey value chooses
     * the action, and the return value matters only for case "3", through onCallMessage. For
     * example, {"switchkey":"3","loginid":"u1"} with no stored record returns
     * {"hasloker":"false"}. Every other case returns "".
     */
    private String ctrlHandScream(JSONObject param) {
        UserPwdBean pwd = new UserPwdBean();
        String switchKey = "0";
        try {
            switchKey = param.getString("switchkey");
        } catch (Exception e) {
        }
        try {
            String loginid = param.getString("loginid");
            pwd.setUserid(loginid);
        } catch (Exception e) {
        }
        try {
            String loginpwd = param.getString("loginpwd");
            pwd.setTradepwd(loginpwd);
        } catch (Exception e) {
        }
        try {
            String enable = param.getString("enable");
            pwd.setEnable(enable);
        } catch (Exception e) {
            pwd.setEnable("true");
        }
        // 关闭界面
        if ("0".equals(switchKey)) {
            closeSetlockScream();
            closeUnlockScream();
        }
        // 打开界面
        else if ("1".equals(switchKey)) {
            // Any open unlock screen is closed before a new one opens. The stored record is used,
            // not the page's values, and it only opens if that record's enable is "true".
            closeUnlockScream();
            openUnlockScream(mPwdManager.queryUserPwd(pwd.getUserid()));
        }
        // 打开设置页面
        else if ("2".equals(switchKey)) {
            // openSetlockScream opens the setup screen only for a user with no stored record. An
            // existing user is just re-enabled.
            closeSetlockScream();
            openSetlockScream(pwd);
        }
        // 查询用户是否已设置手势密码
        else if ("3".equals(switchKey)) {
            JSONObject json = new JSONObject();
            try {
                UserPwdBean queryresult = mPwdManager.queryUserPwd(pwd
                        .getUserid());
                if (queryresult == null) {
                    json.put("hasloker", "false");
                } else {
                    json.put("hasloker", "true");
                }
                return json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // 停用用户的手势密码
        else if ("4".equals(switchKey)) {
            // Disabling keeps the stored record, so case "3" still reports "true" for this user
            // and case "2" can re-enable the password without a new setup.
            mPwdManager.modifyPwdEnable(pwd.getUserid(), false);
        }
        return "";
    }

    private void openUnlockScream(UserPwdBean pwd) {
        // A null record, or any enable other than the exact string "true", means no lock screen is
        // shown.
        if (pwd != null && "true".equals(pwd.getEnable())) {
            Intent intent = new Intent(this, LockActivity.class);
            // The bean goes under the key "bean", the same key the receiver reads from lock-screen
            // broadcasts.
            intent.putExtra("bean", pwd);
            startActivity(intent);
        }
    }

    private void openSetlockScream(UserPwdBean pwd) {
        // 查询用户是否存在
        UserPwdBean queryresult = mPwdManager.queryUserPwd(pwd.getUserid());
        if (queryresult == null) {
            Intent intent = new Intent(this, LockSetupActivity.class);
            intent.putExtra("bean", pwd);
            startActivity(intent);
        } else {
            mPwdManager.modifyPwdEnable(pwd.getUserid(), true);
        }
    }

    private void closeUnlockScream() {
        // 发送广播
        Intent intent = new Intent();
        // Closing is requested by broadcasting this action, not by holding a reference to the lock
        // screen.
        intent.setAction("LockActivity_closeverifylockscreamaction");
        sendBroadcast(intent);
    }

    private void closeSetlockScream() {
        Intent intent = new Intent();
        // Same as closeUnlockScream, but for the setup screen's close action.
        intent.setAction("LockSetupActivity_closesetlockscreamaction");
        sendBroadcast(intent);
    }

    @Override
    public void onMessage(final AppMsg msg) {
        try {
            // A non-numeric id is only logged, and the message still reaches super.onMessage.
            int msgId = Integer.valueOf(msg.getMsgId());
            // URL修改后加载页面，并通知调整页面布局
            if (BusinessMsgList.MODULE_ON_RESUME == msgId) {
                // 加载页面
                loadURL(msg);
                try {
                    JSONObject jsonObject = new JSONObject(
                            "{type:adjustPan}");
                    AppMsg appMsg = new AppMsg("",
                            "", "1003",
                            jsonObject);
                    mAppControl.sendMessage(appMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // 关闭弹出框
            else if (BusinessMsgList.MODULE_ON_STOP == msgId) {
                // When the module stops, the popup and keyboard are closed so they are not left
                // showing over the next module.
                closePopuWindow();
                mSoftKeyBoard.hide();
            }
            /**
             * 标题栏识别
             */
            else if (50008 == msgId) {
                // Page ids 50008, 50009, 50011 and 50012 are posted to handler, so the UI changes
                // run on the main thread after this method returns. As a result, super.onMessage
                // sees the message before any of these handlers run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 获取到结果
                        JSONObject param = msg.getMessage();
                        // 改变标题栏
                        changeTitleStyle(param);
                    }
                });
            }
            /***
             * 界面加载完成
             */
            else if (50009 == msgId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 激活当前网页完成事件
                        onPageFinished();
                    }
                });
            }
            // 辅助键盘显示或者隐藏
            else if (50011 == msgId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 获取到结果
                        JSONObject param = msg.getMessage();
                        switchSortKeyBoard(param);
                    }
                });

            }
            // 手势密码界面操作
            else if (50012 == msgId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 获取到结果
                        JSONObject param = msg.getMessage();
                        ctrlHandScream(param);

                    }
                });

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Every message is passed to the base class, whether or not it was handled above.
        super.onMessage(msg);
    }

    @Override
    public String onCallMessage(AppMsg msg) {
        // Synchronous counterpart of onMessage. Only 50012 is handled here, directly on the
        // calling thread, and ctrlHandScream's string is returned, which is the page's answer for
        // switchkey "3". Any other or non-numeric id returns "".
        try {
            int msgId = Integer.valueOf(msg.getMsgId());
            if (50012 == msgId) {
                // 获取到结果
                JSONObject param = msg.getMessage();
                return ctrlHandScream(param);

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }
}
