/*
 * Bundles one chart's series: dates, open, high, low and close price lists, and a second date
 * list.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Date

data class ChartDataModel(
    val dates: List<Date>,
    val openValues: List<Double>,
    val highValues: List<Double>,
    val lowValues: List<Double>,
    val closeValues: List<Double>,
    val fakeDates: List<Date>
)
