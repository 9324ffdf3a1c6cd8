/*
 * Holds one indicator value, numeric or string, tagged by type, with optional hints for currency,
 * suffix, fraction digits and sign.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class IndicatorValueEntity(
    val currency: String?,
    val maxFractionDigits: Int?,
    val staticFractionDigits: Int?,
    val numberPrimitive: BigDecimal?,
    val type: IndicatorValueType,
    val suffix: String?,
    val showPositiveSign: Boolean?,
    val stringPrimitive: String?,
    val numberFormatter: String?
)
