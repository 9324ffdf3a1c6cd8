/*
 * Describes one pending order, keeping prices, volumes, swap and stops level as BigDecimal for
 * exact decimal values. Every property is private, so other code cannot read them through getters.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PendingOrderEntity(
    @SerializedName("orderID")
    private val orderId: Long,
    private val title: String,
    private val fullTitle: String?,
    private val displayTitle: String?,
    private val icoPath: String,
    private val action: Int,
    private val digits: Int,
    private val priceOrder: BigDecimal,
    private val priceSL: BigDecimal,
    private val priceTP: BigDecimal,
    private val volumeInitial: BigDecimal,
    private val volumeCurrent: BigDecimal,
    private val swapMode: Int,
    private val swap: BigDecimal,
    private val stopsLevel: BigDecimal,
    private val categoryTitle: String,
    private val currencyProfit: String?
)
