/*
 * Immutable request bundling a password, an SMS code and a customer id.
 */
package com.dalneza.brokstock.domain.entity

data class CheckPasswordRequestEntity(
    val password: String,
    val smsCode: String,
    val customerId: String
)
