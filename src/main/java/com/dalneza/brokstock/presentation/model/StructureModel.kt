/*
 * Combines a total value, its optional currency and a list of structure groups.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency

data class StructureModel(
    val totalValue: BigDecimal,
    val currency: Currency?,
    val groups: List<StructureGroupModel>
)
