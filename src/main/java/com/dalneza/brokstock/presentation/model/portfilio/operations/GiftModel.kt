/*
 * Holds optional gift data: currency, profit, symbol, icon path and private volume fields, all
 * defaulting to null.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import java.math.BigDecimal
import java.util.Currency

data class GiftModel(
    val currency: Currency? = null,
    val profit: BigDecimal? = null,
    val symbol: String? = null,
    val icoPath: String? = null,
    private val volume: Double? = null,
    private val volumePrecision: Int? = null
)
