/*
 * Carries card details; account is private, while the other fields are public.
 */
package com.dalneza.brokstock.domain.entity

data class CardAddRequestEntity(
    private val account: String,
    val expirationDate: String,
    val cardHolder: String,
    val name: String
)
