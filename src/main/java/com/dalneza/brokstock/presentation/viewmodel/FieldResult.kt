/*
 * Closed set of results: price and percent wrappers around a nullable BigDecimal, plus four
 * stateless singleton outcomes.
 */
package com.dalneza.brokstock.presentation.viewmodel

import java.math.BigDecimal

sealed class FieldResult {

    /**
     * A null price still counts as a price result.
     */
    data class PriceField(val price: BigDecimal?) : FieldResult()

    data class PercentField(val percent: BigDecimal?) : FieldResult()

    object ErrorSamePrice : FieldResult()

    object ErrorMaximumPrices : FieldResult()

    object NormalPriceSize : FieldResult()

    object IncorrectInput : FieldResult()
}
