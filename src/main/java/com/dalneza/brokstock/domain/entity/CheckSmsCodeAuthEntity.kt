package com.dalneza.brokstock.domain.entity

/**
 * token and flow are nullable, so callers must handle a missing token.
 */
data class CheckSmsCodeAuthEntity(
    val token: String?,
    val customerId: String,
    val isNewCustomer: Boolean,
    // the password is set up on the account
    val passwordSet: Boolean,
    val documentLength: Int,
    // max attempts to enter the password
    val passwordMaxAttempts: Int,
    // max attempts to enter the document
    val documentMaxAttempts: Int,
    val flow: String?
)
