/*
 * Chart styles that decide where a deal marker is placed on the series.
 */
package com.dalneza.brokstock.utility.ixvevio

enum class ChartType {
    MOUNTAIN,
    OHLC,
    CANDLE
}
