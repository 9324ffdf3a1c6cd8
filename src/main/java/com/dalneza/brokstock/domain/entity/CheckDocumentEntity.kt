/*
 * Immutable result carrying a token, a customer id and whether the customer is new.
 */
package com.dalneza.brokstock.domain.entity

data class CheckDocumentEntity(
    val token: String,
    val customerId: String,
    val isNewCustomer: Boolean
)
