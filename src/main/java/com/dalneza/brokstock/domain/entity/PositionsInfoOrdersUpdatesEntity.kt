/*
 * Orders section of PositionsInfoEntity: a cost value beside the per-order cost entries.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class PositionsInfoOrdersUpdatesEntity(
    val cost: BigDecimal,
    val orders: List<PositionsInfoOrderEntity>
)
