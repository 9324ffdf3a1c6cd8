/*
 * Converts a ticket comment entity into a chat message. The numeric id becomes a String, and
 * createdAt epoch seconds become a Date.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.TicketCommentEntity
import com.dalneza.brokstock.presentation.model.ChatMessage
import com.dalneza.brokstock.utility.Mapper

import java.util.Date
import java.util.concurrent.TimeUnit

class TicketChatMessageMapper : Mapper<TicketCommentEntity, ChatMessage> {

    override fun map(input: TicketCommentEntity): ChatMessage {
        return with(input) {
            // employee is the manager only for comments not written by the customer; customer
            // comments get a null employee.
            ChatMessage(
                id = id.toString(),
                createdAt = Date(TimeUnit.SECONDS.toMillis(createdAt)),
                content = text,
                employee = input.takeIf { it.isCustomer.not() }?.manager,
                files = files
            )
        }
    }

}
