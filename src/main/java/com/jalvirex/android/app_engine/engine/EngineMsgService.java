/*
 * Carries out engine-level requests against the AppEngine it was built with. onMessage turns the
 * message ID string into an int and picks a handler by ID, passing it either the module name or
 * the JSON payload. Each handler reads its keys from the matching constants class. It then changes
 * the engine's slide menu, bottom menu bar, soft-input mode or back-key settings, or starts a
 * secondary-window activity. Unknown IDs, non-numeric IDs and null payloads do nothing.
 */
package com.jalvirex.android.app_engine.engine;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.beans.ModuleBean;
import com.jalvirex.android.app_engine.constants.ModuleCategory;
import com.jalvirex.android.app_engine.constants.msg.EngineMsgList;
import com.jalvirex.android.app_engine.constants.msg.engine.SetBackKeyHandlerMsg;
import com.jalvirex.android.app_engine.constants.msg.engine.SetSoftInputModeMsg;
import com.jalvirex.android.app_engine.constants.msg.engine.SwitchSlideMenuMsg;
import com.jalvirex.android.app_engine.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用引擎消息服务
 */
public class EngineMsgService
{

    /**
     * 引擎对象
     */
    private AppEngine mEngine;

    /**
     * 构造方法
     * @param appEngine 引擎对象
     */
    protected EngineMsgService(AppEngine appEngine)
    {
        this.mEngine = appEngine;
    }

    /**
     * 处理引擎消息
     */
    public void onMessage(AppMsg appMsg)
    {
        int msgId = 0;
        // A null or non-numeric ID throws NumberFormatException, and the message is dropped
        // silently.
        try
        {
            //消息Id
            msgId = Integer.valueOf(appMsg.getMsgId());
        }
        catch (NumberFormatException e)
        {
            return;
        }

        JSONObject jsOMsg = appMsg.getMessage();
        // Only OPEN_MODULE uses the module name; the other handlers read the JSON payload.
        String moduleName = appMsg.getModuleName();

        switch (msgId)
        {
            case EngineMsgList.OPEN_MODULE: //打开模块
                onMsgOpenModule(moduleName);
                break;
            case EngineMsgList.SWITCH_SLIDE_MENU: //打开或者关闭侧滑菜单
                onMsgSwitchSlideMenu(jsOMsg);
                break;
            case EngineMsgList.SWITCH_NAVIGATION_MENU: //打开或者关闭底部菜单
                onMsgSwitchNavigationMenu(jsOMsg);
                break;
            case EngineMsgList.SET_SOFT_INPUT_MODE: //设置软键盘行为
                onMsgSetSoftInputMode(jsOMsg);
                break;
            case EngineMsgList.SET_BACK_KEY_HANDLER: //设置返回按钮处理方式
                onMsgSetBackKeyHandler(jsOMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Accepts only engine, module or none; any other value, including a missing key, leaves the
     * current handler in place. The text replaces the exit hint only in engine mode and only when
     * not blank, e.g. backKeyHandler engine with empty text switches to engine mode and keeps the
     * previous hint.
     */
    private void onMsgSetBackKeyHandler(JSONObject jsOMsg){
        if(jsOMsg != null){
            String backKeyHandler = jsOMsg.optString(SetBackKeyHandlerMsg.KEY_BACK_KEY_HANDLER, "");
            String text = jsOMsg.optString(SetBackKeyHandlerMsg.KEY_TEXT, "");
            if(SetBackKeyHandlerMsg.BACK_KEY_HANDLER_VALUE_ENGINE.equals(backKeyHandler)){
                mEngine.setBackKeyHandler(backKeyHandler);
                if(!StringUtils.isBlank(text)){
                    mEngine.setExitAppHint(text);
                }
            }else if(SetBackKeyHandlerMsg.BACK_KEY_HANDLER_VALUE_NONE.equals(backKeyHandler)
                    || SetBackKeyHandlerMsg.BACK_KEY_HANDLER_VALUE_MODULE.equals(backKeyHandler)){
                mEngine.setBackKeyHandler(backKeyHandler);
            }
        }
    }

    private void onMsgOpenModule(String moduleName)
    {
        // Names without a definition are ignored.
        if (mEngine.getModuleDefineMap().containsKey(moduleName))
        {
            //获取模块定义
            ModuleBean bean = mEngine.getModuleDefineMap().get(moduleName);
            // Secondary windows open as activities of their own; any other category, or a null
            // definition, closes the slide menu and checks the menu button for that module
            // instead.
            if ((bean != null)
                    && (ModuleCategory.SECONDARY_WINDOW == bean.getCategory()))
            {
                //如果是二级窗口模块，打开这个Activity
                try
                {
                    Class<?> targetActivityClass = Class.forName(mEngine.getModuleDefineMap().get(
                            moduleName).getCls());
                    Intent intent = new Intent(mEngine, targetActivityClass);
                    // Started from the engine activity itself rather than through its
                    // LocalActivityManager, so it is not one of the hosted module views.
                    mEngine.startActivity(intent);
                }
                catch (ClassNotFoundException e)
                {
                    Logger.info(MessageService.class, "未找到对应的Activity: " + moduleName);
                }
            }
            else
            {
                //关闭菜单
                mEngine.getSlideMenu().close(false);
                //打开模块
                mEngine.getMenu().setButtonCheckedByModule(moduleName);
            }
        }
    }

    private void onMsgSwitchSlideMenu(JSONObject jsOMsg)
    {
        if (jsOMsg != null)
        {
            try
            {
                // optString yields an empty string when type is missing, so nothing happens; menu
                // defaults to left, so a payload with only type open opens the left menu. Close
                // ignores menu.
                String type = jsOMsg.optString(SwitchSlideMenuMsg.KEY_TYPE);
                String menu = jsOMsg.optString(SwitchSlideMenuMsg.KEY_MENU, SwitchSlideMenuMsg.MENU_VALUE_LEFT);
                if (type.equals("open") && menu.equals(SwitchSlideMenuMsg.MENU_VALUE_LEFT))
                {
                    //打开左侧菜单 带动画效果
                    mEngine.getSlideMenu().open(false, true);
                }
                else if (type.equals("open") && menu.equals(SwitchSlideMenuMsg.MENU_VALUE_RIGHT))
                {
                    //打开右侧菜单 带动画效果
                    mEngine.getSlideMenu().open(true, true);
                }
                else if (type.equals("close"))
                {
                    //关闭侧滑菜单 带动画效果
                    mEngine.getSlideMenu().close(true);
                }
            }
            catch (Exception e)
            {
                // Any exception from the slide menu calls is logged rather than passed to the
                // caller.
                Logger.info(MessageService.class, "消息1001处理异常: " + e.getMessage());
            }
        }
    }

    private void onMsgSwitchNavigationMenu(JSONObject jsOMsg)
    {
        if (jsOMsg != null)
        {
            try
            {
                // getString throws when type is missing, and that is logged; values other than
                // open or close leave the menu bar as it is.
                String type = jsOMsg.getString(SwitchSlideMenuMsg.KEY_TYPE);
                if (type
                        .equals(com.jalvirex.android.app_engine.constants.msg.engine
                                .SwitchNavigationMenuMsg.TYPE_VALUE_OPEN))
                {
                    //打开底部菜单
                    mEngine.getMenu().getMenuBar().setVisibility(View.VISIBLE);
                }
                else if (type
                        .equals(com.jalvirex.android.app_engine.constants.msg.engine
                                .SwitchNavigationMenuMsg.TYPE_VALUE_CLOSE))
                {
                    //关闭底部菜单
                    mEngine.getMenu().getMenuBar().setVisibility(View.GONE);
                }
            }
            catch (JSONException e)
            {
                Logger.info(MessageService.class, "消息1002处理异常: " + e.getMessage());
            }
        }
    }

    private void onMsgSetSoftInputMode(JSONObject jsOMsg)
    {
        if (jsOMsg != null)
        {
            try
            {
                // A missing type is logged through JSONException; only adjustResize and adjustPan
                // change the window's soft input mode, and other values are ignored.
                String type = jsOMsg.getString(SetSoftInputModeMsg.KEY_TYPE);
                if (type.equals(SetSoftInputModeMsg.TYPE_VALUE_ADJUST_RESIZE))
                {
                    //界面自动缩放
                    mEngine.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                else if (type.equals(SetSoftInputModeMsg.TYPE_VALUE_ADJUST_PAN))
                {
                    //界面自动平移
                    mEngine.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
            catch (JSONException e)
            {
                Logger.info(MessageService.class, "消息1003处理异常: " + e.getMessage());
            }
        }
    }
}
