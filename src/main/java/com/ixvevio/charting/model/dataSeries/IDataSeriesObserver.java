package com.ixvevio.charting.model.dataSeries;

public interface IDataSeriesObserver {
    /**
     * updateReason: 1 values appended, 2 series cleared, -1 updates resumed after a suspension.
     */
    void onDataSeriesChanged(IDataSeriesCore dataSeries, int updateReason);
}
