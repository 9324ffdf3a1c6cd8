/*
 * Per-position entry holding its id, daily and overall profit, and cost.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class PositionsInfoPositionCostEntity(
    val positionId: Long,
    val profit: PositionsInfoProfitEntity,
    val cost: BigDecimal
)
