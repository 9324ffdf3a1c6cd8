/*
 * Holds one referral contributor's name, status text and profit amount.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class ReferralContributorModel(
    val name: String,
    val status: String,
    val profit: BigDecimal
)
