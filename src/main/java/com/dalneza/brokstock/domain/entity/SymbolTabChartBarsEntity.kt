/*
 * Groups a list of OHLC bars under one symbol string and one period string.
 */
package com.dalneza.brokstock.domain.entity

data class SymbolTabChartBarsEntity(
    val symbol: String,
    val period: String,
    val bars: List<OhlcBarEntity>,
)
