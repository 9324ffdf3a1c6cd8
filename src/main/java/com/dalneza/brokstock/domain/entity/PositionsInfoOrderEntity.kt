/*
 * One order's cost inside PositionsInfoOrdersUpdatesEntity, keyed by the order id.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class PositionsInfoOrderEntity(
    val orderId: Long,
    val cost: BigDecimal
)
