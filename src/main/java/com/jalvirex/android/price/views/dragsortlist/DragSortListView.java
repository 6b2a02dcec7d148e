/*
 * Drives a drag in stages. On DOWN, onInterceptTouchEvent calls pressHandle, which accepts only a
 * press on a visible handle inside a data row. The drag then starts at once, after the long-press
 * timeout, or on the first move past the touch slop, depending on drag_start_mode; startDrag
 * paints the row into mFloatBitmap and hides the row. While mDragPos is valid every event is
 * claimed: moves go to dragTo, which updates mFloatTop and mDropPos and scrolls near the edges,
 * and dispatchDraw paints the landing line and the bitmap over the children. UP calls drop, which
 * ends the drag before telling the listener, while CANCEL ends it silently. mPressPos, mDragPos
 * and mDropPos are list positions that count headers.
 */
package com.jalvirex.android.price.views.dragsortlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.jalvirex.android.price.R;

/**
 * A list whose rows are reordered by dragging. A press on a row's drag handle (the view named by
 * drag_handle_id, or the whole row) lifts a picture of the row that follows the finger while the
 * row's own place stays empty and a line marks where it would land; near the top or bottom edge
 * the list scrolls. Letting go reports the move to the DropListener as drop(from, to) in adapter
 * positions, and the listener moves the data.
 *
 * Attributes (declared as DragSortListView): drag_enabled, sort_enabled, use_default_controller
 * (touch starts drags), drag_handle_id, drag_start_mode (onDown, onMove, onLongPress),
 * float_alpha, float_background_color, drag_scroll_start (the share of the height at each edge
 * where scrolling starts), max_drag_scroll_speed (pixels per millisecond) and collapsed_height
 * (the thickness of the landing line). Rows are never removed by this list, so the removal
 * attributes and the animation ones have no effect here.
 */
public class DragSortListView extends ListView {

    /**
     * Told where a dragged row was let go, in adapter positions.
     */
    public interface DropListener {
        /**
         * from and to may be equal when the row is let go where it started. The call is made only
         * while sort_enabled is on.
         */
        void drop(int from, int to);
    }

    /**
     * Values of drag_start_mode. ON_DOWN starts the drag in pressHandle, ON_MOVE starts it in
     * startsOnMove once past the slop, and ON_LONG_PRESS starts it from a delayed runnable.
     */
    private static final int START_ON_DOWN = 0;
    private static final int START_ON_MOVE = 1;
    private static final int START_ON_LONG_PRESS = 2;

    private DropListener mDropListener;

    private boolean mDragEnabled;
    private boolean mSortEnabled;
    private boolean mUseDefaultController;
    private int mDragHandleId;
    private int mDragStartMode;
    private float mDragScrollStart;
    private float mMaxScrollSpeed;
    private int mLineHeight;

    /**
     * mFloatPaint carries float_alpha for the floating bitmap, and mLinePaint draws the landing
     * line.
     */
    private final Paint mFloatPaint = new Paint();
    private final Paint mLinePaint = new Paint();
    private int mFloatBackground;
    private final int mTouchSlop;

    /** List position of the row pressed on its handle, before the drag starts. */
    private int mPressPos = INVALID_POSITION;
    /**
     * Y of the press, against which startsOnMove measures the touch slop.
     */
    private float mDownY;
    /**
     * The pending long-press start, or null when none is posted.
     */
    private Runnable mLongPress;

    /** List positions of the dragged row and of the place it would land. */
    private int mDragPos = INVALID_POSITION;
    private int mDropPos = INVALID_POSITION;
    private Bitmap mFloatBitmap;
    /**
     * Top of the floating bitmap in list coordinates. mGrabOffset keeps the touched point at the
     * same spot in the bitmap as the finger moves.
     */
    private int mFloatTop;
    private int mGrabOffset;
    /**
     * The row view currently made INVISIBLE. It is made visible again before another view is
     * hidden and in endDrag.
     */
    private View mHiddenRow;
    /**
     * Time of the previous drag step, from which scrollNearEdge derives the elapsed milliseconds.
     */
    private long mLastDragTime;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragSortListView);
        mDragEnabled = a.getBoolean(R.styleable.DragSortListView_drag_enabled, true);
        mSortEnabled = a.getBoolean(R.styleable.DragSortListView_sort_enabled, true);
        mUseDefaultController = a.getBoolean(R.styleable.DragSortListView_use_default_controller, true);
        mDragHandleId = a.getResourceId(R.styleable.DragSortListView_drag_handle_id, 0);
        mDragStartMode = a.getInt(R.styleable.DragSortListView_drag_start_mode, START_ON_DOWN);
        // float_alpha from 0 to 1 is mapped to 0 to 255, so 0.5 gives 127.
        mFloatPaint.setAlpha((int) (255 * a.getFloat(R.styleable.DragSortListView_float_alpha, 1.0f)));
        mFloatBackground = a.getColor(R.styleable.DragSortListView_float_background_color, Color.TRANSPARENT);
        mDragScrollStart = a.getFloat(R.styleable.DragSortListView_drag_scroll_start, 0.3f);
        mMaxScrollSpeed = a.getFloat(R.styleable.DragSortListView_max_drag_scroll_speed, 0.5f);
        // The default is 2 px, and the clamp means a zero still draws a 1 px line.
        mLineHeight = Math.max(1, a.getDimensionPixelSize(R.styleable.DragSortListView_collapsed_height, 2));
        a.recycle();
        mLinePaint.setColor(0xFF3C78D8);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    /**
     * Moves the list's checked states as a row moves from one adapter position to another: the
     * rows in between shift by one toward the place it left. Does nothing without a choice mode.
     */
    public void moveCheckState(int from, int to) {
        SparseBooleanArray checked = getCheckedItemPositions();
        // Null when the list keeps no checked states. Moving a row onto itself changes nothing.
        if (checked == null || from == to) {
            return;
        }
        int header = getHeaderViewsCount();
        // The moved row's state is saved first because the loop overwrites its slot.
        boolean moved = checked.get(from + header);
        int step = from < to ? 1 : -1;
        // Example: moving from 1 to 3, slot 1 takes slot 2's state, slot 2 takes slot 3's, and
        // then slot 3 gets the saved state. The header offset is added to every index.
        for (int i = from; i != to; i += step) {
            setItemChecked(i + header, checked.get(i + step + header));
        }
        setItemChecked(to + header, moved);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pressHandle(ev);
            // In ON_DOWN mode a handle press has already started the drag, so the gesture is taken
            // before any child sees it.
            if (mDragPos != INVALID_POSITION) {
                return true;
            }
        } else if (mDragPos != INVALID_POSITION || startsOnMove(ev)) {
            if (isEnd(ev)) {
                // the intercepted event does not reach onTouchEvent
                onTouchEvent(ev);
            }
            return true;
        } else if (isEnd(ev)) {
            cancelPress();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no drag running, the list handles the event itself. An ON_MOVE drag can still begin
        // here when no child claimed the gesture.
        if (mDragPos == INVALID_POSITION && !startsOnMove(ev)) {
            if (isEnd(ev)) {
                cancelPress();
            }
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragTo(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                drop();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        // During a drag every event is consumed without calling super, so the list neither scrolls
        // nor clicks.
        return true;
    }

    private static boolean isEnd(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
    }

    /**
     * On a press on a drag handle, notes the row and starts the drag or waits for the start the
     * drag_start_mode asks for.
     */
    private void pressHandle(MotionEvent ev) {
        // Any earlier press is cleared first, so only one press is tracked at a time.
        cancelPress();
        if (!mDragEnabled || !mUseDefaultController) {
            return;
        }
        int x = (int) ev.getX();
        final int y = (int) ev.getY();
        int pos = pointToPosition(x, y);
        // Only data rows can be dragged. A miss gives INVALID_POSITION (-1), which is below any
        // header count and so is rejected here too.
        if (pos < getHeaderViewsCount() || pos >= getCount() - getFooterViewsCount()) {
            return;
        }
        View row = getChildAt(pos - getFirstVisiblePosition());
        View handle = mDragHandleId == 0 ? row : row.findViewById(mDragHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return;
        }
        int left = 0;
        int top = 0;
        // Offsets are summed up the parent chain to get the handle's box in row coordinates. This
        // assumes the handle lies inside the row.
        for (View v = handle; v != row; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
        }
        int rx = x - row.getLeft();
        int ry = y - row.getTop();
        // The press must fall inside the handle's box, with both sides measured from the row's top
        // left corner.
        if (rx < left || rx >= left + handle.getWidth() || ry < top || ry >= top + handle.getHeight()) {
            return;
        }
        mPressPos = pos;
        mDownY = ev.getY();
        if (mDragStartMode == START_ON_DOWN) {
            startDrag(y);
        } else if (mDragStartMode == START_ON_LONG_PRESS) {
            // The runnable keeps the press Y. cancelPress removes it if the finger moves past the
            // slop or the gesture ends first.
            mLongPress = new Runnable() {
                @Override
                public void run() {
                    mLongPress = null;
                    startDrag(y);
                }
            };
            postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
        }
    }

    private boolean startsOnMove(MotionEvent ev) {
        // Only a move beyond the slop counts. Example: with a slop of 8 and a press at y 100, a
        // move to 108 is ignored and a move to 109 acts.
        if (mPressPos == INVALID_POSITION || ev.getActionMasked() != MotionEvent.ACTION_MOVE
                || Math.abs(ev.getY() - mDownY) <= mTouchSlop) {
            return false;
        }
        if (mDragStartMode == START_ON_MOVE) {
            startDrag(ev.getY());
            return true;
        }
        // a long press needs a still finger
        cancelPress();
        return false;
    }

    private void cancelPress() {
        if (mLongPress != null) {
            removeCallbacks(mLongPress);
            mLongPress = null;
        }
        // mPressPos is kept while a drag runs, and endDrag clears it.
        if (mDragPos == INVALID_POSITION) {
            mPressPos = INVALID_POSITION;
        }
    }

    private void startDrag(float y) {
        View row = getChildAt(mPressPos - getFirstVisiblePosition());
        // After a long press the row may have scrolled out of view or have no size, and then the
        // press is dropped.
        if (row == null || row.getWidth() <= 0 || row.getHeight() <= 0) {
            mPressPos = INVALID_POSITION;
            return;
        }
        // The snapshot is painted over float_background_color, so transparent parts of the row
        // show that color.
        mFloatBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mFloatBitmap);
        canvas.drawColor(mFloatBackground);
        row.draw(canvas);
        mDragPos = mPressPos;
        mDropPos = mPressPos;
        // Example: a press at y 150 on a row whose top is 130 gives a grab offset of 20.
        mGrabOffset = (int) y - row.getTop();
        mFloatTop = row.getTop();
        mLastDragTime = System.currentTimeMillis();
        hideDraggedRow();

        // the list's own press and scroll tracking of this gesture ends here
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, y, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        invalidate();
    }

    private void dragTo(float y) {
        // Example: with a grab offset of 20 and the finger at y 150, the bitmap top is 130.
        mFloatTop = (int) y - mGrabOffset;
        int first = getHeaderViewsCount();
        int last = getCount() - getFooterViewsCount() - 1;
        // The probe is taken at the middle of the width so it lands on the row itself.
        int pos = pointToPosition(getWidth() / 2, (int) y);
        // pointToPosition passes over the hidden dragged row, so its own place is found here
        View own = getChildAt(mDragPos - getFirstVisiblePosition());
        if (pos == INVALID_POSITION && own != null && y >= own.getTop() && y < own.getBottom()) {
            pos = mDragPos;
        }
        // With no row under the finger, such as in a gap or beyond the rows, a point above the
        // first child picks the first visible row and anything else picks the last.
        if (pos == INVALID_POSITION) {
            View top = getChildAt(0);
            pos = (top != null && y < top.getTop()) ? getFirstVisiblePosition() : getLastVisiblePosition();
        }
        // The target is clamped to data rows, so headers and footers are never drop targets.
        mDropPos = Math.max(first, Math.min(last, pos));
        scrollNearEdge(y);
        invalidate();
    }

    /**
     * Scrolls while the finger is in the drag_scroll_start share of the height at either edge,
     * faster the nearer the edge, up to max_drag_scroll_speed.
     */
    private void scrollNearEdge(float y) {
        long now = System.currentTimeMillis();
        // The elapsed time is clamped to 1 to 100 ms, so a pause between moves cannot cause a
        // large jump.
        long elapsed = Math.max(1, Math.min(100, now - mLastDragTime));
        mLastDragTime = now;
        float edge = getHeight() * mDragScrollStart;
        if (edge <= 0) {
            return;
        }
        float depth = 0;
        if (y < edge) {
            // Example: with a height of 1000 and drag_scroll_start 0.3, the edge zone is 300. At y
            // 150 the depth is -0.5, so at speed 0.5 over 16 ms the list scrolls up by 4 px.
            depth = -(edge - y) / edge;
        } else if (y > getHeight() - edge) {
            depth = (y - (getHeight() - edge)) / edge;
        }
        // Depth is clamped to between -1 and 1 for a finger outside the view, which caps the speed
        // at max_drag_scroll_speed.
        int distance = (int) (Math.max(-1, Math.min(1, depth)) * mMaxScrollSpeed * elapsed);
        if (distance != 0) {
            smoothScrollBy(distance, 0);
        }
    }

    private void drop() {
        // Positions are converted to adapter positions before endDrag clears them.
        int from = mDragPos - getHeaderViewsCount();
        int to = mDropPos - getHeaderViewsCount();
        endDrag();
        if (mSortEnabled && mDropListener != null) {
            mDropListener.drop(from, to);
        }
    }

    private void endDrag() {
        mDragPos = INVALID_POSITION;
        mDropPos = INVALID_POSITION;
        mPressPos = INVALID_POSITION;
        if (mHiddenRow != null) {
            mHiddenRow.setVisibility(View.VISIBLE);
            mHiddenRow = null;
        }
        if (mFloatBitmap != null) {
            // Recycling frees the bitmap's pixels. The null check in dispatchDraw stops drawing
            // after this.
            mFloatBitmap.recycle();
            mFloatBitmap = null;
        }
        invalidate();
    }

    /**
     * Keeps the dragged row's place empty; the row view changes as the list scrolls.
     */
    private void hideDraggedRow() {
        if (mHiddenRow != null) {
            mHiddenRow.setVisibility(View.VISIBLE);
            mHiddenRow = null;
        }
        if (mDragPos != INVALID_POSITION) {
            // The dragged position's current view is looked up again, since after scrolling it can
            // be a different view or not on screen at all.
            mHiddenRow = getChildAt(mDragPos - getFirstVisiblePosition());
            if (mHiddenRow != null) {
                mHiddenRow.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void layoutChildren() {
        // A layout pass can rebind row views to other positions, so the row to hide is found again
        // each time.
        super.layoutChildren();
        hideDraggedRow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mFloatBitmap == null) {
            return;
        }
        View target = getChildAt(mDropPos - getFirstVisiblePosition());
        if (target != null && mDropPos != mDragPos) {
            // The line sits at the target's top when moving up and at its bottom when moving down,
            // marking the side the row lands on.
            int lineY = mDropPos < mDragPos ? target.getTop() : target.getBottom() - mLineHeight;
            canvas.drawRect(0, lineY, getWidth(), lineY + mLineHeight, mLinePaint);
        }
        // The bitmap is drawn last, at the left edge, so it covers the rows and the line.
        canvas.drawBitmap(mFloatBitmap, 0, mFloatTop, mFloatPaint);
    }
}
