/*
 * Holds one chat message: an isSent flag that defaults to true, the creation time, the text, an
 * optional manager entity, and attached files, which default to none.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.TicketFileEntity
import com.dalneza.brokstock.domain.entity.TicketManagerEntity
import java.util.Date

data class ChatMessage(
    private val id: String,
    val isSent: Boolean = true,
    val createdAt: Date,
    val content: String,
    val employee: TicketManagerEntity?,
    val files: List<TicketFileEntity> = emptyList()
)
