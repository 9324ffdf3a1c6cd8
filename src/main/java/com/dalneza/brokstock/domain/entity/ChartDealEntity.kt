/*
 * Immutable value bundling one deal's action, digits, open price, volume and timestamp.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class ChartDealEntity(
    val action: Int,
    val digits: Int,
    val priceOpen: BigDecimal,
    val volume: BigDecimal,
    val timestamp: Long
)
