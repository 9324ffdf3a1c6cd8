/*
 * Profit pair used by position and gift updates: daily and overall values.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class PositionsInfoProfitEntity(
    val daily: BigDecimal,
    val all: BigDecimal
)
