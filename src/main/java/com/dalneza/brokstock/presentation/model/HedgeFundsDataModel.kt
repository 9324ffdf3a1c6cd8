/*
 * Holds a display title and a BigDecimal trend value; the private driver defaults to HEDGE_FUNDS.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class HedgeFundsDataModel(
    private val driver: SmartScoreDriverType = SmartScoreDriverType.HEDGE_FUNDS,
    val displayTitle: String,
    val hedgeFundTrendValue: BigDecimal
)
