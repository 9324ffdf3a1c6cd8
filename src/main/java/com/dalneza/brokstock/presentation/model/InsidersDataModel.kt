/*
 * Holds a title, the insider trend and the sum of insider activity over the last three months.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class InsidersDataModel(
    private val driver: SmartScoreDriverType = SmartScoreDriverType.INSIDERS,
    val displayTitle: String,
    val insiderTrend: InsiderTrendType,
    val insidersLastThreeMonthsSum: BigDecimal
)
