/*
 * Checks the static mapping from message-id strings to message types at each range boundary. It
 * also checks the error replies that AppEngine.callFunction returns for a null message, for an id
 * of another type, for an unknown id in the function range and for a function called without a
 * required key.
 */
package com.jalvirex.android.app_engine.engine;

import static org.junit.Assert.assertEquals;

import com.jalvirex.android.app_engine.beans.AppMsg;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules messages rest on: the id ranges that route them, the error codes of function calls. */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    @Test
    public void messageTypeFollowsTheIdRange() {
        // The ids are boundaries: the first and last id of each range, the value just outside it
        // and a non-number. For example, 999 gives 0, 1000 and 1999 give 2, 55000 gives 6, and
        // 60000 and x give 0.
        String[] ids = {"999", "1000", "1999", "2000", "2999", "10000", "19999", "50000", "54999", "55000", "59999", "60000", "x"};
        short[] types = {0, 2, 2, 5, 5, 3, 3, 4, 4, 6, 6, 0, 0};
        for (int i = 0; i < ids.length; i++) {
            // The id is passed as the assertion message, so a failure names the id that broke.
            assertEquals(ids[i], types[i], MessageService.queryMsgType(ids[i]));
        }
    }

    @Test
    public void functionCallsAnswerTheirErrorCodes() throws Exception {
        AppEngine engine = EngineHost.start();
        // -101 comes back both for a null message and for 1002, which maps to type 2. -100 comes
        // back for 55999, which maps to type 6 but has no function.
        assertEquals("-101", errorNo(engine.callFunction(engine, null)));
        assertEquals("-101", errorNo(engine.callFunction(engine, new AppMsg("", "", "1002", new JSONObject()))));
        assertEquals("-100", errorNo(engine.callFunction(engine, new AppMsg("", "", "55999", new JSONObject()))));
        // 55100 with innerKey but no storeKey fails its own check, and the reply carries the
        // reason in error_info next to the code.
        String reply = engine.callFunction(engine, new AppMsg("", "", "55100", new JSONObject("{\"innerKey\":\"CHARSET\"}")));
        assertEquals("-101", errorNo(reply));
        assertEquals("storeKey不能为空", new JSONObject(reply).getString("error_info"));
    }

    private static String errorNo(String reply) throws Exception {
        return new JSONObject(reply).getString("error_no");
    }
}
