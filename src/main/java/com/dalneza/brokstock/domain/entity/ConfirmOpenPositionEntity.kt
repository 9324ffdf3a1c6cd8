/*
 * Immutable data for opening a position: volume, account, symbol, order price, trade type and
 * pending value, with nullable stop-loss and take-profit prices. All fields are private, so other
 * code cannot read them directly.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class ConfirmOpenPositionEntity(private val volume: BigDecimal,
                                     private val accountId: Long,
                                     private val symbol: String,
                                     private val priceOrder: BigDecimal,
                                     private val tradeType: Int,
                                     private val pending: Int,
                                     private val priceSL: BigDecimal?,
                                     private val priceTP: BigDecimal?
)
