/*
 * Immutable result carrying a token, a customer id and a new-customer flag.
 */
package com.dalneza.brokstock.domain.entity

data class CheckPasswordEntity(
    val token: String,
    val customerId: String,
    val isNewCustomer: Boolean
)
