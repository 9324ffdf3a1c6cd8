/*
 * Holds one currency's commission, minimum commission amount and min/max operation limits.
 */
package com.dalneza.brokstock.domain.entity.operations.conditions

import java.math.BigDecimal
import java.util.Currency

class LimitEntity(
    val commission: BigDecimal,
    val commissionMinAmount: BigDecimal,
    val currency: Currency,
    val max: BigDecimal,
    val min: BigDecimal
)
