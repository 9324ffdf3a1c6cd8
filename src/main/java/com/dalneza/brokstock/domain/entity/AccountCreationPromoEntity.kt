package com.dalneza.brokstock.domain.entity

/**
 * Immutable value of a title plus an ordered list of PromoOptionEntity options.
 */
data class AccountCreationPromoEntity(
    val title: String,
    val options: List<PromoOptionEntity>
)
