/*
 * Seeds zxg.db with three securities and opens EditZXGActivity. It then acts on the drag-sort list
 * with real touch events and clicks. The order is read back from zxg.db through ZXGDBManager, so
 * each check is on what is saved, not on what is drawn.
 */
package com.jalvirex.android.price.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.ZXGDBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Editing the watch list: drag by the handle, pin to top, tick and delete; the order kept in zxg.db. */
@RunWith(RobolectricTestRunner.class)
public class EditZXGActivityTest {

    private EditZXGActivity edit;
    private ListView list;

    @Before
    public void setUp() {
        // added last is shown first: 002240, 600233, 600106
        PriceTestSupport.watch("SH:600106", "SH:600233", "SZ:002240");
        edit = Robolectric.buildActivity(EditZXGActivity.class).setup().get();
        list = edit.findViewById(R.id.dslv_zxg_list);
    }

    private static List<String> saved() {
        ZXGDBManager db = new ZXGDBManager(RuntimeEnvironment.getApplication());
        List<String> codes = new ArrayList<String>();
        // findAllDataForSort(0, count) returns every row in its saved order; with three rows it is
        // (0, 3).
        for (PriceInfo info : db.findAllDataForSort(0, db.count())) {
            codes.add(info.getCode());
        }
        return codes;
    }

    private View row(int index) {
        // getChildAt counts only laid-out rows, so the adapter position is shifted by the first
        // visible one.
        return list.getChildAt(index - list.getFirstVisiblePosition());
    }

    @Test
    public void draggingByTheHandleReordersAndFinishSavesTheOrder() {
        View handle = row(0).findViewById(R.id.iv_drag);
        // The swipe runs down the drag handle's column, from the middle of row 0 to the middle of
        // row 2, so 002240 moves from first to last.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        PriceTestSupport.swipe(list, x, row(0).getTop() + row(0).getHeight() / 2f,
                row(2).getTop() + row(2).getHeight() / 2f);
        assertEquals(Arrays.asList("600233", "600106", "002240"), saved());

        // The order is already saved by the drop, and finish closes the screen without changing
        // it.
        edit.findViewById(R.id.btn_finish_edit).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Arrays.asList("600233", "600106", "002240"), saved());
    }

    @Test
    public void aRowLetGoOnItsOwnPlaceStaysThere() {
        View handle = row(0).findViewById(R.id.iv_drag);
        float top = row(0).getTop();
        // Moving from a quarter to three quarters of row 0 stays inside that row, so the row is
        // dropped back at its own place.
        PriceTestSupport.swipe(list, handle.getLeft() + handle.getWidth() / 2f, top + row(0).getHeight() / 4f,
                top + row(0).getHeight() * 3 / 4f);
        assertEquals(Arrays.asList("002240", "600233", "600106"), saved());
    }

    @Test
    public void pinningToTopMovesTheRowFirst() {
        row(2).findViewById(R.id.iv_set_top).performClick();
        assertEquals("青岚银行置顶成功", ShadowToast.getTextOfLatestToast());
        // Row 2 (600106) moves to the front, and the other two keep their order.
        assertEquals(Arrays.asList("600106", "002240", "600233"), saved());
        assertEquals("600106", ((PriceInfo) list.getItemAtPosition(0)).getCode());
    }

    @Test
    public void tickedRowsAreDeletedByDeleteOnly() {
        row(1).findViewById(R.id.cb_check).performClick();
        // Ticking a row and then finishing leaves all three rows saved.
        edit.findViewById(R.id.btn_finish_edit).performClick();
        assertEquals(Arrays.asList("002240", "600233", "600106"), saved());

        edit.findViewById(R.id.iv_delete_zxgs).performClick();
        assertEquals(Arrays.asList("002240", "600106"), saved());
        assertEquals(2, list.getCount());
    }
}
