/*
 * Carries only a customer identifier, kept as a string.
 */
package com.dalneza.brokstock.presentation.model

data class AuthModel(
    val customerId: String
)
