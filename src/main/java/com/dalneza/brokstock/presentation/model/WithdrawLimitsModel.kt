/*
 * Holds withdrawal bounds (min and max), a commission and a minimum commission amount, all as
 * BigDecimal.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class WithdrawLimitsModel(
    val min: BigDecimal,
    val max: BigDecimal,
    val commission: BigDecimal,
    val commissionMinAmount: BigDecimal
)
