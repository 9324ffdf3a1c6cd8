/*
 * Holds an equity amount and a free-margin amount as BigDecimal values.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class EquityModel(
    val equity: BigDecimal,
    val marginFree: BigDecimal
)
