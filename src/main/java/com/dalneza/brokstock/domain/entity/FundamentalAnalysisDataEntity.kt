/*
 * Pairs two fundamentals figures, asset growth and return on equity, as BigDecimal values.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class FundamentalAnalysisDataEntity(
    val fundamentalsAssetGrowth: BigDecimal,
    val fundamentalsReturnOnEquity: BigDecimal
)
