/*
 * One-method callback: implementations receive the TwoXYGridChartView instance and must query its
 * state themselves.
 */
package com.jalvirex.android.price.interfaces;

import com.jalvirex.android.price.views.TwoXYGridChartView;

/**
 * Told by a chart when a touch selects a bar or lets it go; the chart itself is passed, so the
 * listener reads the selection from it.
 */
public interface ITouchEventResponseX {

	public void notifyEvent(TwoXYGridChartView chart);
}
