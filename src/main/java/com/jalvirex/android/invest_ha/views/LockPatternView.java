/*
 * Draws a 3x3 grid and turns touch strokes into an ordered list of cells. Every touch position
 * goes through handleMove, which hit-tests it against each cell's circle and appends new cells,
 * plus any skipped middle cell, to mPattern while marking them in mSelected. Those two always
 * change together, are what onDraw paints, and are both reset by clearPattern. A stroke starts its
 * pattern on the first hit, and at finger-up the listener gets onPatternDetected only if something
 * was hit. The constructor reads the aspect attribute, which shapes the measured size.
 */
package com.jalvirex.android.invest_ha.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvirex.android.invest_ha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格: a 3x3 grid of points; a finger drawn over the points makes the pattern, which is
 * reported to an {@link OnPatternListener}. A pattern is kept as text by
 * {@link #patternToString(List)}, one digit (row * 3 + column) per point.
 */
public class LockPatternView extends View {

    /** aspect: the grid is square (default), or takes the width, or the height, as given. */
    private static final int ASPECT_SQUARE = 0;
    /**
     * These match the int values of the aspect attribute. Any other number applies no constraint
     * in onMeasure and keeps both measured sizes.
     */
    private static final int ASPECT_LOCK_WIDTH = 1;
    private static final int ASPECT_LOCK_HEIGHT = 2;

    private static final int COLOR_NORMAL = 0xFF9E9E9E;
    /**
     * Used for selected cells and for every connecting line.
     */
    private static final int COLOR_SELECTED = 0xFF2E9E3F;

    /** 九宫格中的一个点 */
    public static final class Cell {
        private final int row;
        private final int column;

        /**
         * One shared instance per position, built once in the static block, so of() never
         * allocates and the same position is always the same object. equals still compares row and
         * column.
         */
        private static final Cell[][] CELLS = new Cell[3][3];
        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * row and column must be 0..2; anything else throws ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Cell)) {
                return false;
            }
            Cell other = (Cell) o;
            return row == other.row && column == other.column;
        }

        @Override
        public int hashCode() {
            // The same number that patternToString writes: (1,2) gives 5.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    /** 手势绘制的回调 */
    public interface OnPatternListener {
        /**
         * Called once per stroke, just before the stroke's first cell is added.
         */
        void onPatternStart();

        /**
         * Called when a new touch clears a non-empty pattern, and on every cancel.
         */
        void onPatternCleared();

        /**
         * Receives the live mPattern list, not a copy. It keeps changing after the call, so copy
         * it if it must be kept.
         */
        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Cells in the order they were drawn. mSelected marks the same cells, so a cell is taken at
     * most once per pattern.
     */
    private final List<Cell> mPattern = new ArrayList<Cell>();
    private final boolean[][] mSelected = new boolean[3][3];
    private OnPatternListener mListener;
    private boolean mInputEnabled = true;
    /**
     * True from a stroke's first hit until finger-up or a clear. onDraw draws the trailing line to
     * the finger only while it is set.
     */
    private boolean mInProgress = false;
    /**
     * The last finger position, read by onDraw for the trailing line. It is -1 before the first
     * touch.
     */
    private float mFingerX = -1;
    private float mFingerY = -1;
    private int mAspect = ASPECT_SQUARE;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With null attrs, as from the one-argument constructor, no value is found and the aspect
        // falls back to square.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockPatternView);
        mAspect = a.getInt(R.styleable.LockPatternView_aspect, ASPECT_SQUARE);
        // recycle returns the TypedArray to the framework, so it must not be read after this line.
        a.recycle();
        // The stroke width is not set here; onDraw derives it from the radius every frame.
        mLinePaint.setColor(COLOR_SELECTED);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** 按行列号转成字符串, 每个点一位数字 */
    public static String patternToString(List<Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // Each cell becomes one char from '0' to '8': row 2, column 1 gives '0' + 7, which is
            // '7'.
            sb.append((char) ('0' + cell.row * 3 + cell.column));
        }
        return sb.toString();
    }

    /**
     * The inverse of patternToString: "048" gives (0,0), (1,1), (2,2). A char outside '0'..'8'
     * gives an index outside 0..2, so Cell.of throws. A null string throws NullPointerException.
     */
    public static List<Cell> stringToPattern(String string) {
        List<Cell> result = new ArrayList<Cell>();
        for (int i = 0; i < string.length(); i++) {
            int n = string.charAt(i) - '0';
            result.add(Cell.of(n / 3, n % 3));
        }
        return result;
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    /**
     * Does not notify the listener; onTouchEvent reports onPatternCleared itself after calling
     * this.
     */
    public void clearPattern() {
        mPattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                mSelected[i][j] = false;
            }
        }
        mInProgress = false;
        invalidate();
    }

    /**
     * Only stops touch handling; the current pattern stays on screen.
     */
    public void disableInput() {
        mInputEnabled = false;
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY, and the suggested
        // minimum only for UNSPECIFIED.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (mAspect == ASPECT_SQUARE) {
            // Square: a 600x400 space is measured as 400x400.
            width = height = Math.min(width, height);
        } else if (mAspect == ASPECT_LOCK_WIDTH) {
            // Keeps the width and caps the height at it: 400x600 becomes 400x400, while 600x400
            // stays 600x400.
            height = Math.min(width, height);
        } else if (mAspect == ASPECT_LOCK_HEIGHT) {
            // Keeps the height and caps the width at it: 600x400 becomes 400x400.
            width = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        // Each cell is a third of the padded area, so cells are not square when the padded width
        // and height differ.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        // With no padding and a width of 300, column 1 is centred at (1 + 0.5) * 100 = 150.
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    private float radius() {
        // 30% of the smaller cell side, so 100x80 cells give a radius of 24 and leave a gap
        // between circles.
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    /** 返回手指所在的点, 不在任何点的圆内时为 null */
    private Cell hitCell(float x, float y) {
        float r = radius();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float dx = x - centerX(j);
                float dy = y - centerY(i);
                // Comparing squared distances avoids a square root, and a point exactly on the
                // circle still counts as a hit.
                if (dx * dx + dy * dy <= r * r) {
                    return Cell.of(i, j);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        if (!mPattern.isEmpty()) {
            // a point passed over between the last point and this one is taken too
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // When both differences are even, the move jumps a whole cell along a row, column or
            // diagonal. From (0,0) to (2,2) the middle is (1,1); from (2,2) to (2,0) it is (2,1),
            // because -2 % 2 is 0 and -2 / 2 is -1. A move from (0,0) to (2,1) has an odd column
            // difference and takes no middle.
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                // A middle cell that is already chosen is not repeated; the line simply crosses
                // it.
                if (!mSelected[middle.row][middle.column]) {
                    appendCell(middle);
                }
            }
        }
        // The middle cell goes in first, so the list keeps the order in which the finger passed
        // the cells.
        appendCell(cell);
    }

    private void appendCell(Cell cell) {
        mSelected[cell.row][cell.column] = true;
        mPattern.add(cell);
        if (mListener != null) {
            // Fires once for every cell added, including a middle cell added for a skipped one.
            mListener.onPatternCellAdded(mPattern);
        }
    }

    private void handleMove(float x, float y) {
        Cell cell = hitCell(x, y);
        // A hit on a cell that is already taken is ignored, so a pattern never repeats a cell.
        if (cell != null && !mSelected[cell.row][cell.column]) {
            // Touches that hit no cell never start a pattern and never call onPatternStart.
            if (!mInProgress) {
                mInProgress = true;
                if (mListener != null) {
                    mListener.onPatternStart();
                }
            }
            addCell(cell);
        }
        // The position is stored even without a hit, so the trailing line keeps following the
        // finger.
        mFingerX = x;
        mFingerY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN means the rest of that gesture is not delivered to this
        // view.
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A finished pattern from earlier is cleared when a new touch begins; an already empty
            // grid reports no clear.
            if (!mPattern.isEmpty()) {
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
            }
            handleMove(event.getX(), event.getY());
            invalidate();
            return true;
        case MotionEvent.ACTION_MOVE:
            // Replays the samples batched into this event first, so a fast swipe still hits cells
            // that the final position alone would skip.
            for (int i = 0; i < event.getHistorySize(); i++) {
                handleMove(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            handleMove(event.getX(), event.getY());
            invalidate();
            return true;
        case MotionEvent.ACTION_UP:
            handleMove(event.getX(), event.getY());
            // drawn is false when the whole stroke hit no cell; then nothing is reported. A drawn
            // pattern stays on screen until the next touch or a call to clearPattern.
            boolean drawn = mInProgress;
            mInProgress = false;
            invalidate();
            if (drawn && mListener != null) {
                // Passes the live list, which the next ACTION_DOWN clears in place.
                mListener.onPatternDetected(mPattern);
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            // Cancel throws the stroke away entirely; no result is reported.
            clearPattern();
            if (mListener != null) {
                mListener.onPatternCleared();
            }
            return true;
        }
        // Any other action, including multi-touch pointer actions, is left unconsumed.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        mLinePaint.setStrokeWidth(r / 3);
        // Lines are drawn first, so the circles are painted over their ends.
        for (int i = 1; i < mPattern.size(); i++) {
            Cell a = mPattern.get(i - 1);
            Cell b = mPattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), mLinePaint);
        }
        // Drawn only during a stroke, so the line to the finger disappears at finger-up.
        if (mInProgress && !mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), mFingerX, mFingerY, mLinePaint);
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                boolean selected = mSelected[i][j];
                // Style and colour are reset for each cell, because the outline and the dot need
                // different paint settings.
                mCirclePaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
                mCirclePaint.setStyle(Paint.Style.STROKE);
                // The outline is r/8 wide, which is 3 for a radius of 24.
                mCirclePaint.setStrokeWidth(r / 8);
                canvas.drawCircle(centerX(j), centerY(i), r, mCirclePaint);
                mCirclePaint.setStyle(Paint.Style.FILL);
                // Selected dots have radius r/2.5 (9.6 for a radius of 24); other dots have r/6
                // (4).
                canvas.drawCircle(centerX(j), centerY(i), selected ? r / 2.5f : r / 6, mCirclePaint);
            }
        }
    }
}
