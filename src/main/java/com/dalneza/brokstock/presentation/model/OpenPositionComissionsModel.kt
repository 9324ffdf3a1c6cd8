/*
 * Pairs a maximum volume with an optional commission percent and amount.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class OpenPositionComissionsModel(
    val maxVolume: BigDecimal,
    val commissionPercent: BigDecimal?,
    val commissionAmount: BigDecimal?,
)
