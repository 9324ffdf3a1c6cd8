/*
 * Gift section of PositionsInfoEntity: one cost plus a daily and overall profit pair.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class PositionsInfoGiftUpdatesEntity(
    val cost: BigDecimal,
    val profit: PositionsInfoProfitEntity
)
