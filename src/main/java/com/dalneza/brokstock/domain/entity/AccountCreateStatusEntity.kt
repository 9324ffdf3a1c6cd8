package com.dalneza.brokstock.domain.entity

/**
 * Immutable value pairing an AccountStatusEntity state with title and description text.
 */
data class AccountCreateStatusEntity(
    val state: AccountStatusEntity,
    val title: String,
    val description: String
)
