package com.ixvevio.charting.visuals.changeListener;

/**
 * Passes the chart's changes on to the listeners added to it.
 */
public interface IChartListenerService extends IChartListener {
    void addListener(IChartListener listener);

    void removeListener(IChartListener listener);
}
