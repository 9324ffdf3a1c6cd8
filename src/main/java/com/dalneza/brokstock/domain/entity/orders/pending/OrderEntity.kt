/*
 * Pending order values with prices, volumes, swap and stops level; action and volumePrecision may
 * be null, and volumePrecision is private, so outside code sees it only through equals, hashCode
 * and toString.
 */
package com.dalneza.brokstock.domain.entity.orders.pending

import java.math.BigDecimal

data class OrderEntity(
    val orderId : Long,
    val action : Int?,
    val priceOrder : BigDecimal,
    val priceSL : BigDecimal,
    val priceTP : BigDecimal,
    val volumeInitial : BigDecimal,
    val volumeCurrent : BigDecimal,
    private val volumePrecision : Int?,
    val swapMode : Int,
    val swap : BigDecimal,
    val stopsLevel : BigDecimal,
    val cost : BigDecimal
)
