/*
 * Carries asset growth and return on equity for the fundamental-analysis smart-score driver.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class FundamentalAnalysisDataModel(
    private val driver: SmartScoreDriverType = SmartScoreDriverType.FUNDAMENTAL_ANALYSIS,
    val fundamentalsAssetGrowth: BigDecimal,
    val fundamentalsReturnOnEquity: BigDecimal
)
