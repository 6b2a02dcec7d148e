package com.jalvirex.android.invest_ha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.pojo.UserPwdBean;
import com.jalvirex.android.invest_ha.views.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules of the two lock screens, drawn with a finger on the pattern view. */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    /** Draws the points (row * 3 + column) with a finger: down on the first, moves, up on the last. */
    static void draw(Activity screen, int... points) {
        LockPatternView view = screen.findViewById(R.id.lock_pattern);
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        for (int i = 0; i <= points.length; i++) {
            int p = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, (p % 3 + 0.5f) * w, (p / 3 + 0.5f) * h, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    static Intent withBean(String userid, String handpwd) {
        UserPwdBean bean = new UserPwdBean();
        bean.setUserid(userid);
        bean.setTradepwd("901234");
        bean.setHandpwd(handpwd);
        bean.setEnable("true");
        return new Intent().putExtra("bean", bean);
    }

    static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void setupTakesOnlyPatternsOfFourPointsOrMore() {
        LockSetupActivity screen = Robolectric.buildActivity(LockSetupActivity.class,
                withBean("13812345678", "")).setup().get();
        TextView title = screen.findViewById(R.id.tv_setlock);
        draw(screen, 0, 1, 2);
        assertEquals("绘制至少连接四个点", ShadowToast.getTextOfLatestToast());
        assertEquals("设置手势密码", title.getText().toString());
        draw(screen, 0, 1, 2, 5);
        assertEquals("再次设置手势密码", title.getText().toString());
    }

    @Test
    public void verifyGivesUpAfterTheFifthWrongPattern() {
        LockActivity screen = Robolectric.buildActivity(LockActivity.class,
                withBean("13812345678", "0125")).setup().get();
        for (int i = 0; i < 4; i++) {
            draw(screen, 0, 3, 6, 7);
        }
        assertEquals("绘图错误,剩余:1次", ShadowToast.getTextOfLatestToast());
        assertTrue(broadcasts().isEmpty());
        draw(screen, 0, 3, 6, 7);
        assertEquals(LockActivity.VERIFYLOCKFAILED, broadcasts().get(0).getAction());
        draw(screen, 0, 1, 2, 5);
        assertEquals(1, broadcasts().size());
    }
}
