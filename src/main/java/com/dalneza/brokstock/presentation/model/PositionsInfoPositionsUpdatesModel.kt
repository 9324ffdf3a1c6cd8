/*
 * Groups a total profit and a total cost with the per-position cost entries; only the list is
 * exposed outside the class.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class PositionsInfoPositionsUpdatesModel(
    private val profit: PositionsInfoProfitModel,
    private val cost: BigDecimal,
    val positions: List<PositionsInfoPositionCostModel>
)
