/*
 * Defines the row kinds of a chat list: a ticket header, a date header holding an already
 * formatted string, and local and remote message rows that carry the same ChatMessage type.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.brokstock.presentation.model.ChatMessage
import com.dalneza.brokstock.presentation.model.TicketDetailModel

sealed class ChatMessageItem {
    data class TicketHeader(val model: TicketDetailModel) : ChatMessageItem()

    data class DateHeader(val date: String) : ChatMessageItem()

    data class MessageLocalItem(val model: ChatMessage) : ChatMessageItem()

    data class MessageRemoteItem(val model: ChatMessage) : ChatMessageItem()
}
