/*
 * All areas are computed from the view size on each call: the title strips come off first, then
 * the gap, and the upper grid takes its share of what is left. onDraw draws the border, then the
 * latitude lines, then the longitude lines. drawCrossLines is not called here and is left to
 * subclasses. The setters only store values and never invalidate, so changes show on the next
 * draw.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.price.interfaces.ITouchEventResponseX;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with two grids sharing one X axis: the upper one for prices, the lower one for volumes.
 * It draws the border, the latitude (horizontal) and longitude (vertical) lines with their titles
 * and the cross lines at the touched point; subclasses give the titles and draw the data. Touches
 * are reported to the ITouchEventResponseX listeners of the notify list.
 */
public class TwoXYGridChartView extends View {

    /** X axis titles below the lower grid. */
    public static final int AXIS_X_POSITION_BOTTOM = 1;
    /** X axis titles above the upper grid. */
    public static final int AXIS_X_POSITION_TOP = 2;
    /** Y axis titles left of the grids. */
    public static final int AXIS_Y_POSITION_LEFT = 4;
    /** Y axis titles right of the grids. */
    public static final int AXIS_Y_POSITION_RIGHT = 8;

    /** Share of the data height taken by the upper grid. */
    protected static final float UPPER_GRID_RATE = 0.7f;
    /** Gap between the two grids, in pixels. */
    protected static final float GRID_GAP = 4;

    protected int axisXColor = Color.GRAY;
    protected int axisYColor = Color.GRAY;
    protected int latitudeColor = Color.GRAY;
    protected int longitudeColor = Color.GRAY;
    protected int borderColor = Color.GRAY;
    protected int latitudeFontColor = Color.BLACK;
    protected int longitudeFontColor = Color.GRAY;
    protected int crossLinesColor = Color.BLACK;
    /**
     * Passed straight to Paint.setTextSize, so these are raw pixels, not scaled by density.
     */
    protected int latitudeFontSize = 12;
    protected int longitudeFontSize = 12;
    /**
     * Width of the strip kept for the Y titles, on the side chosen by axisYPosition.
     */
    protected float axisYTitleQuadrantWidth = 60;
    protected float axisXTitleQuadrantHeight = 16;
    protected int latitudeNum = 4;
    protected int longitudeNum = 3;
    /**
     * Positions are tested with ==, so any X value other than TOP is laid out as bottom, and any Y
     * value other than LEFT as right.
     */
    protected int axisXPosition = AXIS_X_POSITION_BOTTOM;
    protected int axisYPosition = AXIS_Y_POSITION_LEFT;
    protected boolean displayCrossXOnTouch = false;

    /** The point touched last, null when no finger is down. */
    protected PointF touchPoint;

    /**
     * Holds a copy made in setNotifyList, so later changes to the caller's list do not change who
     * is notified.
     */
    private List<ITouchEventResponseX> notifyList;

    public TwoXYGridChartView(Context context) {
        super(context);
    }

    public TwoXYGridChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoXYGridChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        drawLatitudeLines(canvas);
        drawLongitudeLines(canvas);
    }

    /** Left edge of the data area. */
    protected float getDataQuadrantStartX() {
        return axisYPosition == AXIS_Y_POSITION_LEFT ? axisYTitleQuadrantWidth : 0;
    }

    protected float getDataQuadrantEndX() {
        // With Y titles on the left, the data area runs to the last pixel column; otherwise it
        // stops axisYTitleQuadrantWidth short of the right edge.
        return axisYPosition == AXIS_Y_POSITION_LEFT ? getWidth() - 1 : getWidth() - axisYTitleQuadrantWidth;
    }

    protected float getDataQuadrantWidth() {
        return getDataQuadrantEndX() - getDataQuadrantStartX();
    }

    protected float getUpperStartY() {
        // With X titles at the bottom, the grid starts 1px down so its top border stays visible.
        return axisXPosition == AXIS_X_POSITION_TOP ? axisXTitleQuadrantHeight : 1;
    }

    protected float getLowerEndY() {
        return axisXPosition == AXIS_X_POSITION_TOP ? getHeight() - 1 : getHeight() - axisXTitleQuadrantHeight;
    }

    protected float getUpperEndY() {
        // Example: height 300 with bottom titles gives lower end 284 and upper start 1. The upper
        // grid ends at 1 + (284 - 1 - 4) * 0.7 = 196.3, so the lower grid spans 200.3..284.
        return getUpperStartY() + (getLowerEndY() - getUpperStartY() - GRID_GAP) * UPPER_GRID_RATE;
    }

    protected float getLowerStartY() {
        return getUpperEndY() + GRID_GAP;
    }

    protected void drawBorder(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        float left = getDataQuadrantStartX();
        float right = getDataQuadrantEndX();
        canvas.drawRect(left, getUpperStartY(), right, getUpperEndY(), paint);
        canvas.drawRect(left, getLowerStartY(), right, getLowerEndY(), paint);
        paint.setColor(axisYColor);
        // The Y axis line runs through both grids and the gap between them.
        canvas.drawLine(left, getUpperStartY(), left, getLowerEndY(), paint);
        paint.setColor(axisXColor);
        canvas.drawLine(left, getLowerEndY(), right, getLowerEndY(), paint);
    }

    /**
     * Horizontal lines splitting the upper grid in latitudeNum bands, each with its value title
     * from getLatitudeTitle (0 is the bottom line).
     */
    protected void drawLatitudeLines(Canvas canvas) {
        // Zero or less draws neither lines nor titles, and also keeps the step division below from
        // dividing by zero.
        if (latitudeNum <= 0) {
            return;
        }
        Paint line = new Paint();
        line.setColor(latitudeColor);
        Paint font = new Paint();
        font.setAntiAlias(true);
        font.setColor(latitudeFontColor);
        font.setTextSize(latitudeFontSize);
        float top = getUpperStartY();
        float step = (getUpperEndY() - top) / latitudeNum;
        // The end lines fall on the border, so only the inner ones are drawn, but every index gets
        // a title. Example: latitudeNum 4 draws lines for i 1..3 and asks for five titles.
        for (int i = 0; i <= latitudeNum; i++) {
            float y = getUpperEndY() - step * i;
            if (i > 0 && i < latitudeNum) {
                canvas.drawLine(getDataQuadrantStartX(), y, getDataQuadrantEndX(), y, line);
            }
            String title = getLatitudeTitle(i, latitudeNum);
            if (title != null) {
                // Centres the text on its line, clamped to stay inside the upper grid. Example:
                // font 12 and top 1 on the top line gives max(7, 13) = 13.
                float textY = Math.max(y + latitudeFontSize / 2f, top + latitudeFontSize);
                textY = Math.min(textY, getUpperEndY());
                // Left titles end 2px before the data area, but never start left of 0; right
                // titles start 2px after it.
                float textX = axisYPosition == AXIS_Y_POSITION_LEFT
                        ? Math.max(0, getDataQuadrantStartX() - font.measureText(title) - 2)
                        : getDataQuadrantEndX() + 2;
                canvas.drawText(title, textX, textY, font);
            }
        }
    }

    /**
     * Vertical lines splitting both grids in longitudeNum + 1 columns, with the titles of
     * getLongitudeTitle under them.
     */
    protected void drawLongitudeLines(Canvas canvas) {
        Paint line = new Paint();
        line.setColor(longitudeColor);
        Paint font = new Paint();
        font.setAntiAlias(true);
        font.setColor(longitudeFontColor);
        font.setTextSize(longitudeFontSize);
        // Example: longitudeNum 3 gives four columns, inner lines for i 1..3 and titles for i
        // 0..4. With 0 there are no inner lines and only the two edge titles.
        float step = getDataQuadrantWidth() / (longitudeNum + 1);
        // Baseline is the font size from the top for top titles, or the last pixel row for bottom
        // titles.
        float textY = axisXPosition == AXIS_X_POSITION_TOP ? longitudeFontSize : getHeight() - 1;
        for (int i = 0; i <= longitudeNum + 1; i++) {
            float x = getDataQuadrantStartX() + step * i;
            if (i > 0 && i <= longitudeNum) {
                canvas.drawLine(x, getUpperStartY(), x, getUpperEndY(), line);
                canvas.drawLine(x, getLowerStartY(), x, getLowerEndY(), line);
            }
            String title = getLongitudeTitle(i, longitudeNum + 1);
            if (title != null) {
                float width = font.measureText(title);
                // Centred under the line but clamped into the data area, so the first title starts
                // at its left edge and the last ends at its right edge.
                float textX = Math.max(getDataQuadrantStartX(), Math.min(x - width / 2, getDataQuadrantEndX() - width));
                canvas.drawText(title, textX, textY, font);
            }
        }
    }

    /**
     * Cross lines through the point, when displayCrossXOnTouch is on; subclasses pass the point of
     * the selected bar.
     */
    protected void drawCrossLines(Canvas canvas, float x, float y) {
        if (!displayCrossXOnTouch) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(crossLinesColor);
        // The vertical line spans both grids; the horizontal one is drawn only when y lies in the
        // upper grid, so a point in the volume grid or the gap gets the vertical line alone.
        canvas.drawLine(x, getUpperStartY(), x, getLowerEndY(), paint);
        if (y >= getUpperStartY() && y <= getUpperEndY()) {
            canvas.drawLine(getDataQuadrantStartX(), y, getDataQuadrantEndX(), y, paint);
        }
    }

    /**
     * Title of latitude line index (0 bottom .. count top); null draws none.
     */
    protected String getLatitudeTitle(int index, int count) {
        // The base class gives no titles; subclasses override this.
        return null;
    }

    /**
     * Title of longitude line index (0 left .. count right); null draws none.
     */
    protected String getLongitudeTitle(int index, int count) {
        return null;
    }

    /** Tells every listener of the notify list that the selection changed. */
    protected void notifyEventAll() {
        if (notifyList != null) {
            for (ITouchEventResponseX listener : notifyList) {
                // Called in list order with this view; a null entry would throw
                // NullPointerException here.
                listener.notifyEvent(this);
            }
        }
    }

    public void setNotifyList(List<ITouchEventResponseX> notifyList) {
        // Null removes all listeners.
        this.notifyList = notifyList == null ? null : new ArrayList<ITouchEventResponseX>(notifyList);
    }

    public void setAxisXColor(int axisXColor) {
        this.axisXColor = axisXColor;
    }

    public void setAxisYColor(int axisYColor) {
        this.axisYColor = axisYColor;
    }

    public void setLatitudeColor(int latitudeColor) {
        this.latitudeColor = latitudeColor;
    }

    public void setLongitudeColor(int longitudeColor) {
        this.longitudeColor = longitudeColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setLatitudeFontColor(int latitudeFontColor) {
        this.latitudeFontColor = latitudeFontColor;
    }

    public void setLongitudeFontColor(int longitudeFontColor) {
        this.longitudeFontColor = longitudeFontColor;
    }

    public void setLatitudeFontSize(int latitudeFontSize) {
        this.latitudeFontSize = latitudeFontSize;
    }

    public void setLongitudeFontSize(int longitudeFontSize) {
        this.longitudeFontSize = longitudeFontSize;
    }

    public void setAxisYTitleQuadrantWidth(float axisYTitleQuadrantWidth) {
        this.axisYTitleQuadrantWidth = axisYTitleQuadrantWidth;
    }

    public void setAxisXTitleQuadrantHeight(float axisXTitleQuadrantHeight) {
        this.axisXTitleQuadrantHeight = axisXTitleQuadrantHeight;
    }

    public void setLatitudeNum(int latitudeNum) {
        this.latitudeNum = latitudeNum;
    }

    public void setLongitudeNum(int longitudeNum) {
        this.longitudeNum = longitudeNum;
    }

    public void setAxisXPosition(int axisXPosition) {
        this.axisXPosition = axisXPosition;
    }

    public void setAxisYPosition(int axisYPosition) {
        this.axisYPosition = axisYPosition;
    }

    public void setDisplayCrossXOnTouch(boolean displayCrossXOnTouch) {
        this.displayCrossXOnTouch = displayCrossXOnTouch;
    }
}
