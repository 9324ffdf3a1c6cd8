/*
 * Holds one order's account, action, order, stop-loss and take-profit prices, cost, currencies and
 * initial volume. Action, currencies and cost may be null.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency

data class OrderModel(
        val id: Long,
        val accountId: Long,
        val action: PortfolioOperationAction?,
        val priceOrder: BigDecimal,
        val priceSL: BigDecimal,
        val priceTP: BigDecimal,
        val currencyProfit: Currency?,
        val cost: BigDecimal?,
        val currencyCode: Currency?,
        val volumeInitial: BigDecimal
)
