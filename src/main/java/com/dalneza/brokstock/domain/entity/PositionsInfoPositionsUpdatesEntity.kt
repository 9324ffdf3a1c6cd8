/*
 * Positions section of PositionsInfoEntity: top-level profit and cost, plus one entry per
 * position.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class PositionsInfoPositionsUpdatesEntity(
    val profit: PositionsInfoProfitEntity,
    val cost: BigDecimal,
    val positions: List<PositionsInfoPositionCostEntity>
)
