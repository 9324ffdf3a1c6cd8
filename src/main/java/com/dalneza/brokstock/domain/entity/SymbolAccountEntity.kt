package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

/**
 * The account a symbol tab shows its data for.
 */
data class SymbolAccountEntity(
    val id: Long,
    val currencyCode: String,
    val executionTypeId: Int,
    val isHedge: Boolean,
    val isMargin: Boolean,
    val marginFree: BigDecimal?,
    val isDemo: Boolean,
    val name: String?,
    val type: String?
)
