/*
 * Shows the news page from a bundled local web page inside the inherited web activity, and lets
 * that page restyle the native title bar. Messages arrive through onMessage. A resume message
 * reloads the URL, while message id 50008 stores its JSON payload in appmsg and posts to handler,
 * which then runs changeTitleStyle. changeTitleStyle reads titleName, titleType, leftBtn and
 * rightBtn, using "" or -1 for any missing key. changeBtnStyle turns each button code into an icon
 * plus a click action that either sends an app message or passes a script call string to the
 * inherited sendMessage. The back key needs two presses within two seconds to exit the
 * application.
 */
package com.jalvirex.android.invest_ha.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.constants.msg.BusinessMsgList;
import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.basicclass.NewsBasicWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class Note: 资讯要闻的web页面
 */
public class NewsActivity extends NewsBasicWebActivity
{
    /**
     * Values of the titleType key; any other value, including -1 for a missing key, also shows the
     * bar.
     */
    private static final int SHOW_TITLE_BAR = 1;
    private static final int HIDE_TITLE_BAR = 0;

    /**
     * Values of the leftBtn and rightBtn keys as handled by changeBtnStyle; codes outside 0 to 4
     * leave the button unchanged.
     */
    private static final int HIDE_BTN = 0; // 事件控制
    private static final int MSGBOX_BTN = 1; // 消息控制
    private static final int REFRESH_DONE_BTN = 2;// 刷新已完成控制
    private static final int REFRESHING_BTN = 3; // 正在刷新控制
    private static final int BACK_BTN = 4;// 返回控制

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press show it.
     */
    private long mExitTime = 0; // 记录退出时间

    // 取资讯要闻的URL
    private static final String sUrl = "file:///android_asset/www/m/news/index.html";

    /**
     * Payload of the latest title-style message, written in onMessage just before the handler is
     * posted and read when the handler runs; if two messages arrive before the first is handled,
     * both handler runs read the newer payload.
     */
    private JSONObject appmsg;

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * looper of that thread and changeTitleStyle runs there rather than on the thread that
     * delivered onMessage.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                // The message code reuses the HIDE_TITLE_BAR value 0 and here only means "apply
                // appmsg", not hide the bar.
                case HIDE_TITLE_BAR:
                    changeTitleStyle(appmsg);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The inherited activity loads the page set here; the bar starts visible with a message
        // icon on the left and a refresh icon on the right, neither with a click listener until a
        // style message assigns one.
        setUrl(sUrl);
        mTitleBar.showTitleBar();
        mTitleBar.setTitle("资讯要闻"); //设置标题
        mTitleBar.setLeftBtn(R.drawable.btn_msg, null);
        mTitleBar.setRightBtn(R.drawable.btn_refresh, null);

    }

    /**
     * Method Note: 设置标题
     *
     *@param obj
     */
    public void changeTitleStyle(JSONObject obj)
    {
        // Missing keys come back as "" or -1 from the helpers below; for example
        // {"titleType":0,"leftBtn":4} hides the bar, keeps the current title, gives the left
        // button the back icon that sends "backPage()", and leaves the right button as it was.
        String titleName = getString("titleName", obj);
        int titleType = getInt("titleType", obj);
        int leftBtn = getInt("leftBtn", obj);
        int rightBtn = getInt("rightBtn", obj);

        switch (titleType)
        {
            case HIDE_TITLE_BAR: // 不显示标题
                mTitleBar.hideTitleBar();
                break;
            case SHOW_TITLE_BAR: // 显示标题
                mTitleBar.showTitleBar();
                break;
            default:
                mTitleBar.showTitleBar();
                break;
        }

        // An empty or missing titleName keeps the current title.
        if (!"".equals(titleName))
        {
            mTitleBar.setTitle(titleName); // 设置标题名
        }

        // Position 0 is the left button and 1 the right one in changeBtnStyle.
        if (leftBtn != -1)
        {
            changeBtnStyle(leftBtn, 0);
        }
        if (rightBtn != -1)
        {
            changeBtnStyle(rightBtn, 1);
        }
    }

    private void changeBtnStyle(int icon, int position)
    {
        switch (icon)
        {
            case HIDE_BTN: // 不显示
                if (position == 0)
                {
                    mTitleBar.hideLeftBtn();
                }
                else if (position == 1)
                {
                    mTitleBar.hideRightBtn();
                }
                break;
            case MSGBOX_BTN: // 消息控制
                if (position == 0)
                {
                    mTitleBar.setLeftBtn(R.drawable.btn_msg,
                            new View.OnClickListener()
                            {

                                @Override
                                public void onClick(View v)
                                {
                                    // Sends an "inbox" message with id "1000" and an empty JSON
                                    // body through the application control held by the base class.
                                    AppMsg msg = new AppMsg("inbox", "", "1000",
                                            new JSONObject());
                                    mAppControl.sendMessage(msg);
                                }

                            });
                }
                else if (position == 1)
                {
                    mTitleBar.setRightBtn(R.drawable.btn_msg,
                            new View.OnClickListener()
                            {

                                @Override
                                public void onClick(View v)
                                {
                                    AppMsg msg = new AppMsg("inbox", "", "1000",
                                            new JSONObject());
                                    mAppControl.sendMessage(msg);
                                }

                            });
                }
                break;
            case REFRESH_DONE_BTN: // 刷新完成
                if (position == 0)
                {
                    mTitleBar.setLeftBtn(R.drawable.btn_refresh,
                            new View.OnClickListener()
                            {

                                @Override
                                public void onClick(View v)
                                {
                                	// Hands the script call string to the inherited sendMessage,
                                	// as the back buttons do with "backPage()".
                                	sendMessage("onRefresh()");
                                }

                            });
                }
                else if (position == 1)
                {
                    mTitleBar.setRightBtn(R.drawable.btn_refresh,
                            new View.OnClickListener()
                            {

                                @Override
                                public void onClick(View v)
                                {
                                	sendMessage("onRefresh()");
                                }

                            });
                }
                break;
            case REFRESHING_BTN: // 正在刷新
                // The progress bar is shown for either position, and only when NetIsLive finds an
                // available network; otherwise nothing changes.
                if (NetIsLive(this))
                {
                    if (position == 0)
                    {
                        mTitleBar.showPrograssBar();
                    }
                    else if (position == 1)
                    {
                        mTitleBar.showPrograssBar();
                    }
                }
                break;
            case BACK_BTN: // 返回
                if (position == 0)
                {
                    mTitleBar.setLeftBtn(R.drawable.btn_back,
                            new View.OnClickListener()
                            {

                                @Override
                                public void onClick(View v)
                                {
                                	sendMessage("backPage()");
                                }

                            });
                }
                else if (position == 1)
                {
                    mTitleBar.setRightBtn(R.drawable.btn_back,
                            new View.OnClickListener()
                            {

                                @Override
                                public void onClick(View v)
                                {
                                	sendMessage("backPage()");
                                }

                            });
                }
                break;
        }
    }

    private String getString(String name, JSONObject obj)
    {
        // Stays "" when the key is missing or cannot be read as a string, which changeTitleStyle
        // treats as no new title.
        String returnStr = "";
        try
        {
            returnStr = obj.getString(name);
        }
        catch (JSONException e)
        {
        }
        return returnStr;
    }

    private int getInt(String name, JSONObject obj)
    {
        // Stays -1 when the key is missing or not an integer, the value callers treat as leave
        // unchanged.
        int returnInt = -1;
        try
        {
            returnInt = obj.getInt(name);
        }
        catch (JSONException e)
        {
        }

        return returnInt;
    }

    /**
     * False when there is no active network; otherwise the active network's isAvailable result.
     */
    private boolean NetIsLive(Context context)
    {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        if (networkInfo != null)
        {
            // 判断当前网络是否已经连接
            return networkInfo.isAvailable();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Two presses within 2000 ms exit: with mExitTime 0, a press at 10000 ms shows the
            // toast and stores 10000, and a press at 11500 ms (difference 1500) calls exit on the
            // application.
            if ((System.currentTimeMillis() - mExitTime) > 2000)
            {
                Toast.makeText(this, "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();

                mExitTime = System.currentTimeMillis();
            }
            else
            {

                ((CoreApplication) getApplication()).exit();

            }
            // The back key is consumed in both branches.
            return true;
        }
        // Other keys get the default handling; the back key is consumed above, so it never reaches
        // the default finish().
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessage(AppMsg msg)
    {
        try
        {
            // A non-numeric message id throws NumberFormatException, which is printed and skipped,
            // so only the super call below runs.
            int msgId = Integer.valueOf(msg.getMsgId());

            if (BusinessMsgList.MODULE_ON_RESUME == msgId)
            {
            	// loadURL receives the whole resume message.
            	this.loadURL(msg);
            }
            else if (BusinessMsgList.MODULE_ON_STOP == msgId)
            {

            }
            else if (50008 == msgId)
            {
                // Stored before posting so the handler finds this payload when it processes the
                // message.
                appmsg = msg.getMessage();
                handler.sendEmptyMessage(HIDE_TITLE_BAR);
            }
        }
        catch (NumberFormatException e)
        {
        	 e.printStackTrace();
        }

        // Every message, handled here or not, is also passed to the base class afterwards.
        super.onMessage(msg);
    }

}
