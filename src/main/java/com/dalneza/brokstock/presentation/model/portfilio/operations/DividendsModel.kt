/*
 * Dividend entry in which profit is required, while currency, symbol and icon path may be null.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import java.math.BigDecimal
import java.util.Currency

data class DividendsModel(
        val currency: Currency?,
        val profit: BigDecimal,
        val symbol: String?,
        val icoPath: String?
)
