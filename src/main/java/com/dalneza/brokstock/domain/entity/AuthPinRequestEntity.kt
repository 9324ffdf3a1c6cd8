/*
 * Holds a PIN, device ID and phone number; only pin is public.
 */
package com.dalneza.brokstock.domain.entity

data class AuthPinRequestEntity(
    val pin: String,
    private val deviceId: String,
    private val phoneNumber: String
)
