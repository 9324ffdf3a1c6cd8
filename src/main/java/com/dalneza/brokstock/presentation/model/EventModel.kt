package com.dalneza.brokstock.presentation.model

/**
 * Holds an event type, plus an optional message title, subtitle, account id and reason.
 */
data class EventModel(
    val type: String,
    val messageTitle: String?,
    val messageSubtitle: String?,
    val accountId: Long?,
    val dataReason: String?
)
