/*
 * Identifies an opened position by account and position id, with nullable symbol, priceSL and
 * priceTP.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class UpdateOpenedPositionEntity(
    val accountId: Long,
    val symbol: String?,
    val positionId: Long,
    val priceSL: BigDecimal?,
    val priceTP: BigDecimal?
)
