/*
 * Describes a portfolio's total value in one currency, split into titled groups.
 */
package com.dalneza.brokstock.domain.entity.portfolio.structure

import java.math.BigDecimal

data class StructureEntity(
    val totalValue: BigDecimal,
    val currency: String,
    val groups: List<StructureGroupEntity>
)
