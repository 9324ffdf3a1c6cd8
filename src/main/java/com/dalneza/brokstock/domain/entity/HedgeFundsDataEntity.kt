/*
 * Holds a single BigDecimal hedge fund trend value.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class HedgeFundsDataEntity(
    val hedgeFundTrendValue: BigDecimal
)
