/*
 * Holds a push notification's id, an optional target screen and audience identifiers.
 */
package com.dalneza.brokstock.presentation.model

data class PushPayloadModel(
    val pushId: Int,
    val target: TargetScreenModel?,
    private val customerId: Int?,
    val audienceId: Int?
)
