/*
 * Immutable request for an SMS-code check; platformType defaults to 1 when the caller omits it.
 */
package com.dalneza.brokstock.domain.entity

data class CheckSmsCodeRequestEntity(
    val phoneNumber: String,
    val smsCode: String,
    val deviceId: String,
    val platformType: Int = 1
)
