/*
 * Value object for a gift position, pairing action, open price, volume, promo and expiry with
 * cost, last bid, profit and target.
 */
package com.dalneza.brokstock.domain.entity.orders.pending

import java.math.BigDecimal

data class GiftEntity(
    val action : Int,
    val priceOpen : BigDecimal,
    val volume : BigDecimal,
    val volumePrecision : Int,
    val promoId : Int,
    val expirationDate : Long,
    val lastBid : BigDecimal,
    val cost : BigDecimal,
    val profit : ProfitEntity,
    val target : TargetEntity
)
