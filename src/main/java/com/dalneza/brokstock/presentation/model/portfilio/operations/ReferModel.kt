/*
 * Holds a profit amount with its optional currency and an icon path.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import java.math.BigDecimal
import java.util.Currency

data class ReferModel(
    val currency: Currency?,
    val profit: BigDecimal,
    val icoPath: String
)
