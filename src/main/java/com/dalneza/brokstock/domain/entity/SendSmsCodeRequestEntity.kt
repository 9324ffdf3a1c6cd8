/*
 * Request data for sending an SMS code; platformType defaults to 1 when omitted.
 */
package com.dalneza.brokstock.domain.entity

data class SendSmsCodeRequestEntity(
    val phoneNumber: String,
    val deviceId: String,
    val platformType: Int = 1
)
