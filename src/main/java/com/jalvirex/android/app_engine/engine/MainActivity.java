/*
 * Hosts the bottom menu bar and the module content area, and switches between modules when a menu
 * button is checked. In onCreate it takes the menu, module views and module maps from the parent
 * AppEngine, then builds a RelativeLayout with the menu pinned at the bottom and a container above
 * it. It then attaches check listeners to the radio buttons and checks the first one. Checking a
 * button swaps that module's view into the container, sends stop and start messages through the
 * engine, and updates the current module.
 */
package com.jalvirex.android.app_engine.engine;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.beans.MenuButtonBean;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IModule;
import com.jalvirex.android.app_engine.utils.CommonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 主界面：底部菜单栏与模块内容容器
 */
public class MainActivity extends Activity implements IModule {
    /**
     * Parent activity cast to AppEngine; the menu, the module view list and both module maps used
     * here are the engine's own objects, shared with it.
     */
    private AppEngine mEngine;

    public static final int VIEW_ID_MENU = 0x10001;    //菜单栏容器ID
    public static final int VIEW_ID_CONTENT = 0x10002; //模块内容容器ID

    private Menu mMenu;
    private HashMap<String, Integer> mModuleViewPositionMap;
    private HashMap<String, Activity> mModuleInstanceMap;
    private LinearLayout mLLContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only works when the parent activity is an AppEngine; any other parent throws
        // ClassCastException here.
        mEngine = (AppEngine) getParent();
        mMenu = mEngine.getMenu();
        mModuleViewPositionMap = mEngine.getModuleViewPositionMap();
        mModuleInstanceMap = mEngine.getModuleInstanceMap();

        //创建Main界面布局
        setContentView(createContentView());

        //设置监听器
        setListeners();

        //默认菜单选中第一项
        RadioGroup menuBar = mMenu.getMenuBar();
        List<View> buttonViews = mMenu.getButtonViews();
        // Checking the first button fires its listener, which replaces the initial content with
        // that module's view and sends its start message, so setListeners must run before this
        // line. A null or empty button list throws here.
        menuBar.check(buttonViews.get(0).getId());
    }

    /**
     * 创建Main界面布局
     *
     * @return
     */
    private View createContentView() {
        //获取屏幕尺寸
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        // The menu bar is 50dp high and pinned to the bottom; the content container below is laid
        // out ABOVE it, so it fills the remaining height.
        RelativeLayout.LayoutParams menuLayoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(this, 50)
        );
        menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout rlRoot = new RelativeLayout(this);
        rlRoot.setBackgroundColor(getResources().getColor(android.R.color.darker_gray)); //设置背景色
        rlRoot.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        // 菜单栏加到视图中
        View menuView = mMenu.createMenu();
        // The fixed id must be set before the content params reference it through the ABOVE rule.
        menuView.setId(VIEW_ID_MENU);
        rlRoot.addView(menuView, menuLayoutParams);

        //模块窗口容器
        mLLContainer = new LinearLayout(this);
        mLLContainer.setId(VIEW_ID_CONTENT);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );
        contentLayoutParams.addRule(RelativeLayout.ABOVE, menuView.getId()); //在菜单栏上布局
        contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        //显示第一个模块窗口
        List<View> moduleViews = mEngine.getModuleViews();
        // Module view 0 is shown only until onCreate checks the first menu button, which swaps in
        // the view mapped to that button's module.
        if (moduleViews != null && moduleViews.size() > 0) {
            mLLContainer.removeAllViews();
            View view = moduleViews.get(0);
            mLLContainer.addView(view);
        }

        rlRoot.addView(mLLContainer, contentLayoutParams);
        return rlRoot;
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        List<View> buttonViews = mMenu.getButtonViews();
        for (final View view : buttonViews) {
            // Only RadioButtons get a listener, so ImageView menu items (button type 2) never
            // switch modules.
            if (view instanceof RadioButton) {
                RadioButton button = (RadioButton) view;
                button.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MenuButtonBean bean = (MenuButtonBean) view.getTag(); //使用Tag存放菜单数据
                        if (bean != null) {
                            // RadioGroup unchecks the old button before checking the new one, so
                            // the previous module gets its stop message before the new module gets
                            // its start. Both ids fall in MessageService's business range
                            // 10000–19999.
                            if (!isChecked) {
                                //触发停止模块通知消息
                                AppMsg msgStop = new AppMsg(bean.getModule(), "", "10004", null);
                                mEngine.sendMessage(msgStop);
                                return;
                            } else {
                                //显示当前选中的模块窗口
                                mLLContainer.removeAllViews();
                                // Unboxing throws NullPointerException if the module has no entry
                                // in the position map. The index must also be valid for the
                                // engine's module view list.
                                int index = mModuleViewPositionMap.get(bean.getModule());
                                View contentVeiw = mEngine.getModuleViews().get(index);
                                if (contentVeiw != null) {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                                    );
                                    mLLContainer.addView(contentVeiw, layoutParams);
                                }

                                //触发开始模块通知消息
                                AppMsg msgStart = new AppMsg(bean.getModule(), "", "10005", null);
                                mEngine.sendMessage(msgStart);

                                //更新当前模块
                                mMenu.setCurrentModule(bean.getModule());

                                //更新模块全局变量
                                CoreApplication application = (CoreApplication) getApplication();
                                // The selected module's activity from the instance map is passed
                                // to setMe; this is null if the module has no instance.
                                application.setMe(mModuleInstanceMap.get(bean.getModule()));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * IModule methods: init reports success, the callbacks do nothing, and onCallMessage always
     * answers null.
     */
    public boolean init(IAppContext appContext) {
        return true;
    }

    public void onLoad() {
    }

    public void onMessage(AppMsg msg) {
    }

    public String onCallMessage(AppMsg msg) {
        return null;
    }

    public void onUnload() {
    }
}
