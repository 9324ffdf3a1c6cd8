/*
 * Two data series kinds, Xy and Ohlc, as plain constants.
 */
package com.ixvevio.charting.model.dataSeries;

public enum DataSeriesType {
    Xy, Ohlc
}
