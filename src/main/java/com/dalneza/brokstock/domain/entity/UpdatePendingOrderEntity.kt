/*
 * Carries a pending order's order and account ids with three nullable prices: priceOrder, priceSL
 * and priceTP.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class UpdatePendingOrderEntity (

    //id of order
    private val orderId: Long,
    //account id
    private val accountId: Long,

    val priceOrder: BigDecimal?,
    val priceSL: BigDecimal?,
    val priceTP: BigDecimal?
)
