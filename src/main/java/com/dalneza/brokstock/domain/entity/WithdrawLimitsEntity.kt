/*
 * Holds withdrawal min, max and commission amounts as BigDecimal values.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class WithdrawLimitsEntity(

    val min: BigDecimal,
    val max: BigDecimal,
    val commission: BigDecimal,
    val commissionMinAmount: BigDecimal
)
