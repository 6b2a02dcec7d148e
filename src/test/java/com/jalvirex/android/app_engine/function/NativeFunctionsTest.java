/*
 * Calls native functions through the news page's external bridge as page script would: it passes
 * an id and a JSON string and parses the JSON reply. result asserts that error_no is 0 and returns
 * the result field, so one helper checks both success and value. The key-value functions are
 * checked in pairs, where the first id stores a key and the second reads it back.
 */
package com.jalvirex.android.app_engine.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Native functions 55100-55603 and 59001 as a page calls them: external.callFunction(id, json). */
@RunWith(RobolectricTestRunner.class)
public class NativeFunctionsTest {

    @Test
    public void pageCallsNativeFunctions() throws Exception {
        WebView web = EngineHost.module(EngineHost.start(), "news").findViewById(R.id.web_content);
        JavascriptInterface page = (JavascriptInterface) shadowOf(web).getJavascriptInterface("external");

        // Reads INFO_URL from the system store. Both storeKey and innerKey are needed, as
        // MessageServiceTest shows for a missing storeKey.
        assertEquals("http://127.0.0.1:18080/info/json",
                result(page.callFunction("55100", "{\"storeKey\":\"system\",\"innerKey\":\"INFO_URL\"}")));
        assertEquals("1", result(page.callFunction("55200", "")));
        assertEquals("35", result(page.callFunction("55204", "")));
        // These ids only have to succeed; their result fields are not read.
        for (String id : new String[] {"55201", "55202", "55203", "55300", "55301", "55302"}) {
            assertEquals(id, "0", new JSONObject(page.callFunction(id, "")).getString("error_no"));
        }
        assertEquals("0", new JSONObject(page.callFunction("55500", "{\"logData\":\"页面日志\"}")).getString("error_no"));
        // Each row holds a store id and its read id. The key and value carry the store id, so a
        // read can only pass with its own row's write.
        String[][] stores = {{"55400", "55401"}, {"55600", "55601"}, {"55602", "55603"}};
        for (String[] store : stores) {
            page.callFunction(store[0], "{\"key\":\"k" + store[0] + "\",\"value\":\"v" + store[0] + "\"}");
            assertEquals("v" + store[0], result(page.callFunction(store[1], "{\"key\":\"k" + store[0] + "\"}")));
        }
        // 59001 shows a toast whose text is the value under the empty key.
        page.callFunction("59001", "{\"\":\"已保存\"}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    private static String result(String reply) throws Exception {
        JSONObject json = new JSONObject(reply);
        assertEquals("0", json.getString("error_no"));
        return json.getString("result");
    }
}
