/*
 * Pairs a position id with its profit, held as an exact BigDecimal.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class PositionPLEntity(
    val positionId: Long,
    val profit: BigDecimal
)
