package com.dalneza.brokstock.domain.entity

/**
 * Immutable pair of an instrument name and an integer amount.
 */
data class AccountInstrumentEntity(
    val name: String,
    val amount: Int
)
