package com.jalvirex.android.invest_ha.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.invest_ha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The news module: its H5 page, the title bar the page sets, refresh, back, double back. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void pageTitleBarRefreshAndBack() {
        AppEngine engine = EngineHost.start();
        NewsActivity news = (NewsActivity) EngineHost.module(engine, "news");
        WebView web = news.findViewById(R.id.web_content);
        assertEquals("file:///android_asset/www/m/news/index.html", shadowOf(web).getLastLoadedUrl());

        TradeActivityTest.bridge(web).sendMessage("news", "", "50008",
                "{\"titleType\":1,\"titleName\":\"要闻\",\"leftBtn\":4,\"rightBtn\":2}");
        ShadowLooper.idleMainLooper();
        news.findViewById(R.id.iv_right_btn).performClick();
        assertEquals("javascript:onRefresh()", shadowOf(web).getLastLoadedUrl());
        news.findViewById(R.id.iv_left_btn).performClick();
        assertEquals("javascript:backPage()", shadowOf(web).getLastLoadedUrl());

        TradeActivityTest.bridge(web).sendMessage("news", "", "50008", "{\"titleType\":0,\"rightBtn\":3}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, news.findViewById(R.id.ll_titlebar).getVisibility());
        assertEquals(View.VISIBLE, news.findViewById(R.id.pb_progressbar_btn).getVisibility());

        news.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
