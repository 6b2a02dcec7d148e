/*
 * Hosts the app's modules as child activities inside one ActivityGroup screen built around a slide
 * menu. Setting the content view triggers onContentChanged, which finds the slide menu and runs
 * init. Init starts each main-window module named by the menu configuration, then the left menu
 * and MainActivity, and hands each one the shared app context. It records their instances, decor
 * views and view positions in maps that same-package classes such as EngineMsgService read through
 * the protected getters. Messages go out through MessageService, and lifecycle callbacks and the
 * back key become messages addressed to the module the menu currently shows.
 */
package com.jalvirex.android.app_engine.engine;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.aretha.slidemenu.SlideMenu;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.beans.MenuButtonBean;
import com.jalvirex.android.app_engine.beans.ModuleBean;
import com.jalvirex.android.app_engine.config.Configuration;
import com.jalvirex.android.app_engine.constants.ModuleCategory;
import com.jalvirex.android.app_engine.constants.msg.BroadcastMsgList;
import com.jalvirex.android.app_engine.constants.msg.BusinessMsgList;
import com.jalvirex.android.app_engine.impl.AppContextImpl;
import com.jalvirex.android.app_engine.interfaces.IModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用引擎
 */
public class AppEngine extends ActivityGroup {

    /**
     * 主界面视图列表
     */
    private List<View> mModuleViews;
    /**
     * 模块实例列表
     */
    private HashMap<String, Activity> mModuleInstanceMap;
    /**
     * 模块视图位置列表
     */
    private HashMap<String, Integer> mModuleViewPositionMap;

    /**
     * 模块定义列表
     */
    private HashMap<String, ModuleBean> mModuleDefineMap;

    /**
     * 应用上下文
     */
    private AppContextImpl mAppContext;

    /**
     * 系统配置对象
     */
    private Configuration mSysConfig;

    /**
     * 菜单
     */
    private Menu mMenu;

    /**
     * 私有消息服务
     */
    private MessageService mMsgService;

    /**
     * 侧滑菜单
     */
    private SlideMenu mSlideMenu;

    /**
     * 子窗口的管理器 用于存储子窗口的实例
     */
    private LocalActivityManager mActivityManager;

    /**
     * 左侧侧菜单
     */
    private View mLeftMenu = null;

    /**
     * 默认主界面
     */
    private MainActivity mMainModule;

    /**
     * mMainView
     */
    private View mMainView;

    /**
     * 第一次onResume标志(用于控制应用启动时，发送BroadcastMsgList.APP_FIRST_RESUME消息)
     */
    private boolean isFirstResume = true;

    /**
     * 退出应用时间
     */
    private long mExitTime;
    /**
     * How the back key is handled: engine (press twice to exit), module (forward the key to the
     * current module) or none (leave it to default handling); EngineMsgService sets it from
     * SetBackKeyHandlerMsg.
     */
    private String mBackKeyHandler = "engine";
    /**
     * 退出应用提示文字
     */
    private String mExitAppHint = "再按一次退出程序";

    /**
     * 初始化界面
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView calls back into onContentChanged, so the slide menu is found and the
        // modules are started before onCreate returns.
        setContentView(Utilities.getResourceID(this, "layout", "activity_engine"));
    }

    /**
     * 侧滑菜单加载其他视图
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The layout must contain a SlideMenu with id slideMenu; without it init never runs and
        // the engine has no modules, menu or message service.
        mSlideMenu = (SlideMenu) findViewById(Utilities.getResourceID(this, "id", "slideMenu"));
        if (mSlideMenu == null) {
            Logger.info(AppEngine.class, "未找到界面容器");
        } else {
            // Assigned before init, which starts every child activity through this manager.
            this.mActivityManager = this.getLocalActivityManager();

            init();

            // Added only when init built them; an empty menu configuration makes init return
            // early, so neither the left menu nor the main view exists then.
            if (mLeftMenu != null) {
                mSlideMenu.addView(mLeftMenu, new SlideMenu.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            if (mMainView != null) {
                mSlideMenu.addView(mMainView, new SlideMenu.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            // Keeps the application's current-module reference in step with the screen. State 1
            // points it at the module the menu has selected, state 2 at the left menu and state 4
            // at the right menu; the last two apply only if an instance was registered under that
            // key, and other states leave the reference unchanged.
            mSlideMenu.setOnSlideStateChangeListener(new SlideMenu.OnSlideStateChangeListener() {
                @Override
                public void onSlideStateChange(int slideState) {
                    // 根据侧滑状态设置当前活动的模块
                    switch (slideState) {
                        case 1:
                            ((CoreApplication) getApplication()).setMe(mModuleInstanceMap.get(mMenu.getCurrentModule()));
                            break;
                        case 2:
                            if (mModuleInstanceMap.containsKey("left-menu")) {
                                ((CoreApplication) getApplication()).setMe(mModuleInstanceMap.get("left-menu"));
                            }
                            break;
                        case 4:
                            if (mModuleInstanceMap.containsKey("right-menu")) {
                                ((CoreApplication) getApplication()).setMe(mModuleInstanceMap.get("right-menu"));
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onSlideOffsetChange(float offsetPercent) {
                }
            });
        }

    }

    /**
     * 初始化
     */
    private void init() {
        // 应用上下文
        mAppContext = new AppContextImpl(this);
        //主界面Map初始化
        mModuleInstanceMap = new HashMap<String, Activity>();
        //主界面视图位置Map初始化
        mModuleViewPositionMap = new HashMap<String, Integer>();
        //主界面视图集合初始化
        this.mModuleViews = new ArrayList<View>();
        //菜单初始化
        mMenu = new Menu(this);
        mMsgService = new MessageService(this);
        // Module definitions are keyed by module name; each one gives a category and the activity
        // class name.
        mSysConfig = Configuration.getInstance(this);
        //模块定义Map
        mModuleDefineMap = mSysConfig.getModuleConfig();
        Class<?> targetActivityClass = null;
        Intent intent = null;

        // Menu buttons decide which main-window modules are preloaded, in button order.
        List<MenuButtonBean> menuDefineList = mSysConfig.getMenuDefineConfig();
        // Without any buttons init stops here, before the left menu and MainActivity are started.
        if (menuDefineList == null || menuDefineList.size() < 1) {
            Logger.info(AppEngine.class, "菜单按钮初始化失败");
            return;
        }
        for (int i = 0; i < menuDefineList.size(); i++) {
            MenuButtonBean btnBean = menuDefineList.get(i);
            // Buttons with no module name start nothing.
            if (Utilities.isEmptyAsString(btnBean.getModule())) {
                continue;
            }
            // Reset on each pass so that a failure for this button cannot reuse the previous
            // button's class and intent.
            targetActivityClass = null;
            intent = null;
            try {
                ModuleBean modeleBean = mModuleDefineMap.get(btnBean.getModule());
                // Only main-window modules are preloaded, and a module shared by two buttons is
                // started once. A name missing from the definitions leaves modeleBean null, and
                // the resulting exception is caught and logged below.
                if (modeleBean.getCategory() != ModuleCategory.MAIN_WINDOW
                        || mModuleInstanceMap.containsKey(btnBean.getModule())) {
                    continue;
                }
                //  加载这个模块对应的window类 ，需要加入到主窗体的集合中
                targetActivityClass = Class.forName(modeleBean.getCls());
                intent = new Intent(AppEngine.this, targetActivityClass);
            } catch (ClassNotFoundException e) {
                Logger.info(AppEngine.class, "未找到模块：" + btnBean.getModule() + "对应的Activity");
            } catch (Exception e) {
                Logger.info(AppEngine.class, "初始化模块：" + btnBean.getModule() + "异常：" + e.getMessage());
            }
            // Both are set only when the class loaded, so a failed lookup just skips this button.
            if (null != intent && null != targetActivityClass) {
                //  装载这个窗口
                Window window = mActivityManager.startActivity(btnBean.getModule(), intent);
                // The activity is initialised with the shared context and registered only if the
                // manager returns it; its view is added below either way.
                Activity module = mActivityManager.getActivity(btnBean.getModule());
                // Module实现了IModule把这个对象取出来 并通过这个对象的init 方法将应用上下文的对象扔进去。
                if (null != module) {
                    ((IModule) module).init(mAppContext);
                    mModuleInstanceMap.put(btnBean.getModule(), module);
                }

                mModuleViews.add(window.getDecorView());
                // The position is the view's index in mModuleViews, e.g. the first loaded module
                // maps to 0 and the second to 1, so the list and this map must grow together.
                mModuleViewPositionMap.put(btnBean.getModule(), mModuleViews.size() - 1);
                Logger.info(AppEngine.class, "初始化模块成功：" + btnBean.getModule());
            }
        }
        try {
            // The left menu is looked up under the fixed key left-menu. A missing definition
            // throws, is logged below, and leaves mLeftMenu null, so no left menu is added.
            targetActivityClass = Class.forName(mModuleDefineMap.get("left-menu").getCls());
            mLeftMenu = mActivityManager.startActivity("left-menu", new Intent(AppEngine.this, targetActivityClass)).getDecorView();
            Activity module = mActivityManager.getActivity("left-menu");
            if (null != module) {
                ((IModule) module).init(mAppContext);
                mModuleInstanceMap.put("left-menu", module);
            }
        } catch (ClassNotFoundException e) {
            Logger.info(AppEngine.class, "未找到对应的左菜单Activity");
        } catch (Exception e) {
            Logger.info(AppEngine.class, "初始化左菜单模块异常：" + e.getMessage());
        }

        /*
         *  取出这个容器窗体里面的主内容区所加载的
         *  窗体Activity 并将它装载进去
         */
        String targetModuleName = MainActivity.class.getName();
        try {
            targetActivityClass = Class.forName(targetModuleName.trim());
            // MainActivity runs under the key main-activity, and its decor view becomes the slide
            // menu's main content.
            mMainView = mActivityManager.startActivity("main-activity", new Intent(AppEngine.this, targetActivityClass)).getDecorView();
            mMainModule = (MainActivity) mActivityManager.getActivity("main-activity");
            // Unlike the other modules, MainActivity is initialised through its own type rather
            // than through IModule.
            if (mMainModule != null) {
                mMainModule.init(mAppContext);
                mModuleInstanceMap.put("main-activity", mMainModule);
            }
        } catch (ClassNotFoundException e) {
            Logger.info(AppEngine.class, "未找到对应的MainActivity");
        } catch (Exception e) {
            Logger.info(AppEngine.class, "初始化主界面Activity异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 发送异步消息
     * @param appMsg appMsg
     */
    public void sendMessage(AppMsg appMsg) {
        // Delegates to the MessageService created in init.
        mMsgService.sendMessage(appMsg);
    }

    /**
     * 发送同步消息
     * @param appMsg appMsg
     * @return String String
     */
    public String callMessage(AppMsg appMsg) {
        return mMsgService.callMessage(appMsg);
    }

    /**
     * 调用功能
     * @param context context
     * @param appMsg appMsg
     * @return String String
     */
    public String callFunction(Context context, AppMsg appMsg) {
        return mMsgService.callFunction(context, appMsg);
    }

    /**
     * 发送BusinessMsgList.APP_ON_RESUME消息，首次还发送BroadcastMsgList.APP_FIRST_RESUME消息
     */
    @Override
    protected void onResume() {
        super.onResume();

        //发应用程序切换到前台的消息
        AppMsg noticeOfResumeMsg = new AppMsg(mMenu.getCurrentModule(), "", String.valueOf
                (BusinessMsgList.APP_ON_RESUME), null);
        // Addressed to the module the menu currently shows; this depends on init having created
        // mMenu and mMsgService.
        sendMessage(noticeOfResumeMsg);

        // isFirstResume makes APP_FIRST_RESUME go out once per engine instance, right after the
        // first APP_ON_RESUME.
        if (isFirstResume) {
            isFirstResume = false;
            AppMsg firstResumeMsg = new AppMsg("", "", String.valueOf(BroadcastMsgList.APP_FIRST_RESUME), null);
            sendMessage(firstResumeMsg);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        //发应用程序切换到后台的消息
        AppMsg noticeOfPauseMsg = new AppMsg(mMenu.getCurrentModule(), "", String.valueOf
                (BusinessMsgList.APP_ON_STOP), null);
        // Mirrors onResume by sending APP_ON_STOP to the current module.
        sendMessage(noticeOfPauseMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 按钮监听事件
     * @param keyCode  keyCode
     * @param event event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume;
        //返回按钮按当前的处理方式处理
        if (keyCode == KeyEvent.KEYCODE_BACK && !"none".equals(mBackKeyHandler)) {
            // Double press to exit: mExitTime starts at 0, so the first press always shows the
            // hint. For example, a press at 10000 ms records 10000; a second press at 11500 (1500
            // ms later, not over 2000) exits, while one at 12500 (2500 ms later) shows the hint
            // again and restarts the window.
            if ("engine".equals(mBackKeyHandler) && (System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, mExitAppHint, Toast.LENGTH_SHORT).show();

                //将上次退出的时间记录下来
                mExitTime = System.currentTimeMillis();
            } else if ("engine".equals(mBackKeyHandler)) {
                ((CoreApplication) getApplication()).exit();
            }

            // In module mode the key becomes a BACK_KEY_EVENT message for the current module,
            // which decides what back means.
            if ("module".equals(mBackKeyHandler)) {
                AppMsg msg = new AppMsg(mMenu.getCurrentModule(), "", String.valueOf
                        (BusinessMsgList.BACK_KEY_EVENT), null);
                sendMessage(msg);
            }
            // Every handler value except none consumes the key, including a value other than the
            // three known ones, which does nothing else.
            isConsume = true;
        } else {
            // With handler none, or for any other key, the default Activity handling applies.
            isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }

    /**
     * 取出侧滑菜单
     * @return SlideMenu SlideMenu
     */
    protected SlideMenu getSlideMenu() {
        return mSlideMenu;
    }

    /**
     * 取出Module位置Map
     * @return HashMap HashMap
     */
    protected HashMap<String, Integer> getModuleViewPositionMap() {
        // Returns the engine's own map, so callers see and change the live positions.
        return mModuleViewPositionMap;
    }

    /**
     * @return List List
     */
    protected List<View> getModuleViews() {
        return mModuleViews;
    }

    /**
     * 获取菜单按钮
     * @return Menu Menu
     */
    protected Menu getMenu() {
        return mMenu;
    }

    /**
     * 获取模块实例列表
     * @return HashMap HashMap
     */
    protected HashMap<String, Activity> getModuleInstanceMap() {
        return mModuleInstanceMap;
    }

    /**
     * 获取模块定义列表
     * @return HashMap HashMap
     */
    protected HashMap<String, ModuleBean> getModuleDefineMap() {
        // EngineMsgService reads this to decide how OPEN_MODULE opens a module.
        return mModuleDefineMap;
    }

    /**
     * Null when init stopped early or MainActivity failed to start.
     */
    public View getMainView() {
        return mMainView;
    }

    /**
     * Created in init, so it is null if the slide menu was not found.
     */
    public AppContextImpl getAppContext() {
        return mAppContext;
    }

    /**
     * Takes the value as given; EngineMsgService passes only engine, module or none.
     */
    public void setBackKeyHandler(String backKeyHandler) {
        this.mBackKeyHandler = backKeyHandler;
    }

    /**
     * Shown on the first back press in engine mode.
     */
    public void setExitAppHint(String exitAppHint) {
        this.mExitAppHint = exitAppHint;
    }
}
