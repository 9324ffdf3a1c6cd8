/*
 * Full view of one ticket: its status, creation date, type, body text, attached files and its
 * comments held as chat messages.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.TicketFileEntity
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import java.util.Date

data class TicketDetailModel(
    val id: Int,
    val name: String,
    val status: TicketStatusEnum,
    val createdAt: Date,
    val type: TicketTypeEntity,
    val content: String,
    val files: List<TicketFileEntity>,
    val comments: List<ChatMessage>
)
