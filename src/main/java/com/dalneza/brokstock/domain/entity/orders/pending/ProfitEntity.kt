/*
 * Daily and overall profit amounts, used as GiftEntity's profit.
 */
package com.dalneza.brokstock.domain.entity.orders.pending

import java.math.BigDecimal

data class ProfitEntity(
    val daily: BigDecimal,
    val all: BigDecimal
)
