/*
 * Carries chart dots and three price forecasts with an optional currency.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import java.math.BigDecimal
import java.util.Currency

/**
 * Data-class equality uses BigDecimal.equals, so 1.0 and 1.00 differ.
 */
data class GraphAdapterItem(
    val currency: Currency?,
    val dots: List<Double>,
    val minPriceForecast: BigDecimal,
    val avgPriceForecast: BigDecimal,
    val maxPriceForecast: BigDecimal,
): UniversalListAdapter.UniversalData
