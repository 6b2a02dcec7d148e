/*
 * Draws a two-part price chart on the grid that TwoXYGridChartView provides. On each onDraw,
 * calcBounds first sets the price and volume ranges of the shown window; then the grid, candles,
 * price lines, volume sticks, volume lines and the cross for the selected bar are drawn in that
 * order. All x positions come from getFrom, getShownNumber and getStickWidth, so the window and
 * the drawing agree. Touches change the inherited touchPoint (selection) or displayFrom and
 * displayNumber (zoom and scroll) and then invalidate; the data setters only store their
 * arguments, so a redraw follows only the next invalidate.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.garnobex.androidcharts.entity.ColoredStickEntity;
import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IChartData;
import cn.garnobex.androidcharts.entity.IHasColor;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.LineEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;
import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * K-line chart: candles and moving-average lines in the upper grid, volume sticks and their
 * averages in the lower one. It shows displayNumber bars from displayFrom on; when it responds to
 * touches, one finger selects the bar under it (cross lines, getSelectedIndex/getSelectedValue and
 * a notice to the listeners, and again with no selection when the finger lifts), two fingers zoom
 * (pinch) and scroll (move sideways).
 */
public class KLineChartView_HTF extends TwoXYGridChartView {

    /** Zooming keeps the last shown bar in place. */
    public static final int ZOOM_BASE_LINE_RIGHT = 0;
    /** Zooming keeps the first shown bar in place. */
    public static final int ZOOM_BASE_LINE_LEFT = 1;
    /** Zooming keeps the middle bar in place. */
    public static final int ZOOM_BASE_LINE_CENTER = 2;

    /**
     * Colours of a bar that closed up or down; they also colour the readout against the close
     * before.
     */
    public static final int RISE_COLOR = 0xffD70B17;
    public static final int FALL_COLOR = 0xff339900;

    /**
     * What the current gesture does: TOUCH_SELECT moves the selection, TOUCH_ZOOM zooms and
     * scrolls from the values saved when the second finger went down, TOUCH_NONE ignores moves.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SELECT = 1;
    private static final int TOUCH_ZOOM = 2;

    private IChartData<IStickEntity> stickData;
    private IChartData<IStickEntity> volStickData;
    private List<LineEntity<DateValueEntity>> linesData;
    private List<LineEntity<DateValueEntity>> volMALinesData;

    /**
     * Window asked for by the owner or by zooming; displayNumber 0 means defaultNumber. Both are
     * clamped to the data when read, by getFrom and getShownNumber.
     */
    private int displayFrom = 0;
    private int displayNumber = 0;
    private int minDisplayNumber = 1;
    private int defaultNumber = 50;
    /**
     * Upper bound on bars shown, applied both to the asked-for number and to zooming.
     */
    private int maxSticksNum = Integer.MAX_VALUE;
    private int zoomBaseLine = ZOOM_BASE_LINE_RIGHT;
    private boolean responseTouchEvent = false;
    /**
     * Divisor of the turnover figure in getSelectedValue.
     */
    private double totalSharesIssued;

    /** Price bounds of the shown bars, set on each draw. */
    private double maxPrice;
    private double minPrice;
    private double maxVolume;

    private int touchMode = TOUCH_NONE;
    /**
     * Finger distance, midpoint x, first bar and bar count when the second finger went down;
     * zoomAndScroll works from these rather than from the previous move, so rounding does not
     * build up.
     */
    private float startDistance;
    private float startMiddleX;
    private int startFrom;
    private int startNumber;

    public KLineChartView_HTF(Context context) {
        super(context);
    }

    public KLineChartView_HTF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLineChartView_HTF(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int size() {
        // Bars in the stick data; 0 when none is set, which every drawing and touch path checks
        // first.
        return stickData == null ? 0 : stickData.size();
    }

    /** First shown bar, kept inside the data. */
    private int getFrom() {
        int count = getShownNumber();
        // Clamps so the window never runs past the end: with 100 bars, 50 shown and displayFrom
        // 80, the first shown bar is 50.
        return Math.max(0, Math.min(displayFrom, size() - count));
    }

    /** Number of bars shown. */
    private int getShownNumber() {
        // The result is capped by maxSticksNum and by the data size, so 30 bars with the default
        // of 50 show 30.
        int number = displayNumber > 0 ? displayNumber : defaultNumber;
        number = Math.min(number, maxSticksNum);
        return Math.max(0, Math.min(number, size()));
    }

    private float getStickWidth() {
        int count = getShownNumber();
        // All shown bars share the data area's width equally; 0 when there is nothing to show.
        return count == 0 ? 0 : getDataQuadrantWidth() / count;
    }

    private float centerXOf(int index) {
        // Centre of a bar's slot: with a start x of 10, slots 8 wide and the bar third in the
        // window (offset 2), x is 10 + 2.5 * 8 = 30.
        return getDataQuadrantStartX() + (index - getFrom() + 0.5f) * getStickWidth();
    }

    private float priceY(double price) {
        double range = maxPrice - minPrice;
        float top = getUpperStartY();
        float bottom = getUpperEndY();
        // A flat range (all prices equal, or nothing found by calcBounds) puts every price on the
        // middle line rather than dividing by zero.
        if (range <= 0) {
            return (top + bottom) / 2;
        }
        // Higher prices sit higher: with min 10, max 20, top 0 and bottom 100, a price of 15 maps
        // to y 50.
        return (float) (bottom - (price - minPrice) / range * (bottom - top));
    }

    private float volumeY(double volume) {
        float top = getLowerStartY();
        float bottom = getLowerEndY();
        // With no volume, every stick is drawn at the bottom edge of the lower grid.
        if (maxVolume <= 0) {
            return bottom;
        }
        return (float) (bottom - volume / maxVolume * (bottom - top));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds come first, before super.onDraw, so the price and volume scales used by every
        // later step are those of the current window.
        calcBounds();
        super.onDraw(canvas);
        if (size() == 0) {
            return;
        }
        drawSticks(canvas);
        drawLines(canvas, linesData, true);
        drawVolumeSticks(canvas);
        drawLines(canvas, volMALinesData, false);
        int index = getSelectedIndex();
        if (index >= 0) {
            IStickEntity e = stickData.get(index);
            // The cross sits on the close of a candle; a non-OHLC entity uses its high.
            double close = e instanceof OHLCEntity ? ((OHLCEntity) e).getClose() : e.getHigh();
            drawCrossLines(canvas, centerXOf(index), priceY(close));
        }
    }

    /** Highest and lowest price of the shown bars and their averages, and the highest volume. */
    private void calcBounds() {
        // Starts from the empty range so the first value sets both ends.
        maxPrice = Double.NEGATIVE_INFINITY;
        minPrice = Double.POSITIVE_INFINITY;
        maxVolume = 0;
        int from = getFrom();
        int to = from + getShownNumber();
        for (int i = from; i < to; i++) {
            IStickEntity e = stickData.get(i);
            if (e != null) {
                maxPrice = Math.max(maxPrice, e.getHigh());
                minPrice = Math.min(minPrice, e.getLow());
            }
            // Volume data may be shorter than the stick data or have gaps; such bars add nothing
            // to the volume range.
            if (volStickData != null && i < volStickData.size() && volStickData.get(i) != null) {
                maxVolume = Math.max(maxVolume, volStickData.get(i).getHigh());
            }
        }
        // Moving-average values in the window widen the price range too, so the lines stay inside
        // the upper grid.
        if (linesData != null) {
            for (LineEntity<DateValueEntity> line : linesData) {
                List<DateValueEntity> data = line.getLineData();
                for (int i = from; data != null && i < to && i < data.size(); i++) {
                    maxPrice = Math.max(maxPrice, data.get(i).getValue());
                    minPrice = Math.min(minPrice, data.get(i).getValue());
                }
            }
        }
        // Nothing found (no bars, or all null) leaves max below min; both become 0 so priceY takes
        // its flat-range path.
        if (maxPrice < minPrice) {
            maxPrice = 0;
            minPrice = 0;
        }
    }

    private void drawSticks(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The candle body is 70% of a slot wide, leaving a gap between bars, and never under 1 px:
        // with an 8 px slot, half is 2.8.
        float half = Math.max(0.5f, getStickWidth() * 0.35f);
        int from = getFrom();
        int to = from + getShownNumber();
        for (int i = from; i < to; i++) {
            IStickEntity e = stickData.get(i);
            // Only OHLC entities are drawn as candles; other entries leave an empty slot.
            if (!(e instanceof OHLCEntity)) {
                continue;
            }
            OHLCEntity ohlc = (OHLCEntity) e;
            boolean rise = ohlc.getClose() >= ohlc.getOpen();
            paint.setColor(rise ? RISE_COLOR : FALL_COLOR);
            float x = centerXOf(i);
            canvas.drawLine(x, priceY(ohlc.getHigh()), x, priceY(ohlc.getLow()), paint);
            float top = priceY(Math.max(ohlc.getOpen(), ohlc.getClose()));
            float bottom = priceY(Math.min(ohlc.getOpen(), ohlc.getClose()));
            // A body under 1 px (open and close almost equal) is drawn as a horizontal line so it
            // stays visible.
            if (bottom - top < 1) {
                canvas.drawLine(x - half, top, x + half, top, paint);
            } else {
                canvas.drawRect(x - half, top, x + half, bottom, paint);
            }
        }
    }

    private void drawVolumeSticks(Canvas canvas) {
        if (volStickData == null) {
            return;
        }
        Paint paint = new Paint();
        float half = Math.max(0.5f, getStickWidth() * 0.35f);
        int from = getFrom();
        // The window is also cut to the size of the volume data.
        int to = Math.min(from + getShownNumber(), volStickData.size());
        for (int i = from; i < to; i++) {
            IStickEntity vol = volStickData.get(i);
            if (vol == null) {
                continue;
            }
            // A colour of 0 means none was given, and the stick takes the colour of its candle; a
            // candle that closed at or above its open counts as rising.
            int color = vol instanceof IHasColor ? ((IHasColor) vol).getColor() : 0;
            if (color == 0) {
                IStickEntity e = stickData.get(i);
                color = e instanceof OHLCEntity && ((OHLCEntity) e).getClose() < ((OHLCEntity) e).getOpen()
                        ? FALL_COLOR : RISE_COLOR;
            }
            paint.setColor(color);
            float x = centerXOf(i);
            // Each stick is a rectangle from its volume's height down to the lower grid's bottom
            // edge.
            canvas.drawRect(x - half, volumeY(vol.getHigh()), x + half, getLowerEndY(), paint);
        }
    }

    private void drawLines(Canvas canvas, List<LineEntity<DateValueEntity>> lines, boolean price) {
        if (lines == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.5f);
        int from = getFrom();
        int to = from + getShownNumber();
        for (LineEntity<DateValueEntity> line : lines) {
            List<DateValueEntity> data = line.getLineData();
            if (data == null) {
                continue;
            }
            paint.setColor(line.getLineColor());
            PointF last = null;
            // Each segment joins two neighbouring points, so a line with one value in the window
            // draws nothing, and a line shorter than the window stops at its end.
            for (int i = from; i < to && i < data.size(); i++) {
                float value = data.get(i).getValue();
                // price picks the upper scale (price lines) or the lower one (volume averages).
                PointF point = new PointF(centerXOf(i), price ? priceY(value) : volumeY(value));
                if (last != null) {
                    canvas.drawLine(last.x, last.y, point.x, point.y, paint);
                }
                last = point;
            }
        }
    }

    @Override
    protected String getLatitudeTitle(int index, int count) {
        if (size() == 0) {
            return null;
        }
        // Grid lines are spaced evenly over the current price range: with min 10, max 20 and count
        // 4, index 1 gives 12.50.
        double value = minPrice + (maxPrice - minPrice) * index / count;
        return String.format("%.2f", value);
    }

    @Override
    protected String getLongitudeTitle(int index, int count) {
        int shown = getShownNumber();
        if (shown == 0) {
            return null;
        }
        // Maps the grid index to a bar of the window, clamped to its last bar: with 50 shown and
        // count 4, index 4 gives offset min(49, 50) = 49.
        int i = getFrom() + Math.min(shown - 1, (int) ((float) shown * index / count));
        return dateTitle(stickData.get(i).getDate());
    }

    /** 20140102 gives "2014-01-02". */
    private static String dateTitle(int date) {
        String s = String.valueOf(date);
        // Any other length is shown as the plain number.
        if (s.length() != 8) {
            return s;
        }
        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    /**
     * Index in the stick data of the bar under the touch point, or -1 when nothing is touched.
     */
    public int getSelectedIndex() {
        int shown = getShownNumber();
        if (touchPoint == null || shown == 0) {
            return -1;
        }
        // Floor of the x offset over the slot width, clamped to the window: with start x 10 and 8
        // px slots, x 35 gives offset 3, and a touch left of the data area gives 0.
        int offset = (int) Math.floor((touchPoint.x - getDataQuadrantStartX()) / getStickWidth());
        offset = Math.max(0, Math.min(offset, shown - 1));
        return getFrom() + offset;
    }

    /**
     * The readout of the selected bar: date, open, high, low, close (coloured against the close
     * before), volume, amount, turnover (volume / total shares issued) and change (a fraction of
     * the close before); null when nothing is selected.
     */
    public List<TitleValueColorEntity> getSelectedValue() {
        int index = getSelectedIndex();
        // A selection on a non-OHLC bar gives no readout.
        if (index < 0 || !(stickData.get(index) instanceof OHLCEntity)) {
            return null;
        }
        OHLCEntity e = (OHLCEntity) stickData.get(index);
        // The first bar has no bar before it, so its own open serves as the reference.
        double before = e.getOpen();
        if (index > 0 && stickData.get(index - 1) instanceof OHLCEntity) {
            before = ((OHLCEntity) stickData.get(index - 1)).getClose();
        }
        double volume = 0;
        double amount = 0;
        if (volStickData != null && index < volStickData.size() && volStickData.get(index) != null) {
            IStickEntity vol = volStickData.get(index);
            volume = vol.getHigh();
            // Only coloured stick entities carry an amount; others report 0.
            if (vol instanceof ColoredStickEntity) {
                amount = ((ColoredStickEntity) vol).getTransaction();
            }
        }
        // Change is a fraction, not a percent: a close of 11 after a close of 10 gives 0.1; a zero
        // reference gives 0.
        double change = before == 0 ? 0 : (e.getClose() - before) / before;
        List<TitleValueColorEntity> values = new ArrayList<TitleValueColorEntity>(9);
        values.add(new TitleValueColorEntity(dateTitle(e.getDate()), e.getDate(), Color.BLACK));
        values.add(new TitleValueColorEntity("开盘", (float) e.getOpen(), colorOf(e.getOpen(), before)));
        values.add(new TitleValueColorEntity("最高", (float) e.getHigh(), colorOf(e.getHigh(), before)));
        values.add(new TitleValueColorEntity("最低", (float) e.getLow(), colorOf(e.getLow(), before)));
        values.add(new TitleValueColorEntity("收盘", (float) e.getClose(), colorOf(e.getClose(), before)));
        values.add(new TitleValueColorEntity("成交量", (float) volume, Color.BLACK));
        values.add(new TitleValueColorEntity("成交额", (float) amount, Color.BLACK));
        values.add(new TitleValueColorEntity("换手率", (float) (volume / totalSharesIssued), Color.BLACK));
        values.add(new TitleValueColorEntity("涨跌幅", (float) change, colorOf(e.getClose(), before)));
        return values;
    }

    private static int colorOf(double value, double before) {
        if (value > before) {
            return RISE_COLOR;
        } else if (value < before) {
            return FALL_COLOR;
        }
        return Color.BLACK;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touches are off or there is no data, the event goes to the superclass unchanged.
        if (!responseTouchEvent || size() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once the chart has it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touchMode = TOUCH_SELECT;
                select(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The second finger switches to zooming, clears the selection and saves the
                // starting state for zoomAndScroll.
                if (event.getPointerCount() >= 2) {
                    touchMode = TOUCH_ZOOM;
                    startDistance = distance(event);
                    startMiddleX = (event.getX(0) + event.getX(1)) / 2;
                    startFrom = getFrom();
                    startNumber = getShownNumber();
                    touchPoint = null;
                    invalidate();
                    notifyEventAll();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_SELECT) {
                    select(event.getX(), event.getY());
                } else if (touchMode == TOUCH_ZOOM && event.getPointerCount() >= 2) {
                    zoomAndScroll(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left after a zoom selects nothing until it lifts too
                touchMode = TOUCH_NONE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the last finger clears the selection and notifies the listeners once
                // more, with nothing selected.
                touchMode = TOUCH_NONE;
                touchPoint = null;
                invalidate();
                notifyEventAll();
                break;
            default:
                break;
        }
        // Every event is consumed while touches are on.
        return true;
    }

    private void select(float x, float y) {
        touchPoint = new PointF(x, y);
        invalidate();
        notifyEventAll();
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Pinching in or out changes the number of bars shown, from minDisplayNumber to maxSticksNum,
     * around the zoom base line; moving both fingers sideways scrolls by the bars passed.
     */
    private void zoomAndScroll(MotionEvent event) {
        float distance = distance(event);
        int number = startNumber;
        // Distances of 10 px or less are not used as a ratio, so tiny, unsteady distances can't
        // give extreme bar counts.
        if (startDistance > 10 && distance > 10) {
            // Spreading the fingers shows fewer, wider bars: 50 bars with the fingers going from
            // 200 to 400 px apart gives 25.
            number = Math.round(startNumber * startDistance / distance);
        }
        // Clamped between minDisplayNumber (at least 1) and the smaller of maxSticksNum and the
        // data size.
        number = Math.max(Math.max(1, minDisplayNumber), Math.min(number, Math.min(maxSticksNum, size())));
        int from;
        // Keeps the chosen base line in place: going from 50 bars to 25, LEFT keeps startFrom,
        // CENTER adds (50 - 25) / 2 = 12, and RIGHT adds 25 so the last bar shown stays startFrom
        // + 49.
        if (zoomBaseLine == ZOOM_BASE_LINE_LEFT) {
            from = startFrom;
        } else if (zoomBaseLine == ZOOM_BASE_LINE_CENTER) {
            from = startFrom + (startNumber - number) / 2;
        } else {
            from = startFrom + startNumber - number;
        }
        float stickWidth = getDataQuadrantWidth() / number;
        float middleX = (event.getX(0) + event.getX(1)) / 2;
        if (stickWidth > 0) {
            // Moving the fingers' midpoint right by two slot widths moves the window two bars
            // earlier.
            from += Math.round((startMiddleX - middleX) / stickWidth);
        }
        displayNumber = number;
        // The stored window is clamped to the data, so displayFrom holds a valid start after every
        // zoom.
        displayFrom = Math.max(0, Math.min(from, size() - number));
        invalidate();
    }

    public IChartData<IStickEntity> getStickData() {
        return stickData;
    }

    public void setStickData(IChartData<IStickEntity> stickData) {
        this.stickData = stickData;
    }

    public IChartData<IStickEntity> getVolStickData() {
        return volStickData;
    }

    public void setVolStickData(IChartData<IStickEntity> volStickData) {
        this.volStickData = volStickData;
    }

    public List<LineEntity<DateValueEntity>> getLinesData() {
        return linesData;
    }

    public void setLinesData(List<LineEntity<DateValueEntity>> linesData) {
        this.linesData = linesData;
    }

    public void setVolMALinesData(List<LineEntity<DateValueEntity>> volMALinesData) {
        this.volMALinesData = volMALinesData;
    }

    public void setDisplayFrom(int displayFrom) {
        this.displayFrom = displayFrom;
    }

    public void setDisplayNumber(int displayNumber) {
        this.displayNumber = displayNumber;
    }

    public void setMinDisplayNumber(int minDisplayNumber) {
        this.minDisplayNumber = minDisplayNumber;
    }

    public void setDefaultNumber(int defaultNumber) {
        this.defaultNumber = defaultNumber;
    }

    public void setMaxSticksNum(int maxSticksNum) {
        this.maxSticksNum = maxSticksNum;
    }

    public void setZoomBaseLine(int zoomBaseLine) {
        this.zoomBaseLine = zoomBaseLine;
    }

    public void setResponseTouchEvent(boolean responseTouchEvent) {
        this.responseTouchEvent = responseTouchEvent;
    }

    public void setTotalSharesIssued(double totalSharesIssued) {
        this.totalSharesIssued = totalSharesIssued;
    }
}
