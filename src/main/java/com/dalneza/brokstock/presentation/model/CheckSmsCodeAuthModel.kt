/*
 * Immutable result of an SMS code check, holding a nullable token, customer flags, document and
 * attempt limits, and optional flow.
 */
package com.dalneza.brokstock.presentation.model

data class CheckSmsCodeAuthModel(
    val token: String?,
    val customerId: String,
    val isNewCustomer: Boolean,
    val passwordSet: Boolean,
    val documentLength: Int,
    private val passwordMaxAttempts: Int,
    val documentMaxAttempts: Int,
    val flow: OpenAccountFlow?
)
