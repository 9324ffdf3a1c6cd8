/*
 * Converts a ticket detail entity into its model. createdAt epoch seconds become a Date, and the
 * status code is resolved through TicketStatusEnum.getByCode. Each comment is converted by the
 * injected commentMapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.TicketCommentEntity
import com.dalneza.brokstock.domain.entity.TicketDetailEntity
import com.dalneza.brokstock.presentation.model.ChatMessage
import com.dalneza.brokstock.presentation.model.TicketDetailModel
import com.dalneza.brokstock.presentation.model.TicketStatusEnum
import com.dalneza.brokstock.utility.Mapper

import java.util.Date
import java.util.concurrent.TimeUnit

class TicketDetailModelMapper(
    private val commentMapper: Mapper<TicketCommentEntity, ChatMessage>
) : Mapper<TicketDetailEntity, TicketDetailModel> {

    override fun map(input: TicketDetailEntity): TicketDetailModel {
        return with(input) {
            TicketDetailModel(
                id = id,
                name = name,
                createdAt = Date(TimeUnit.SECONDS.toMillis(createdAt)),
                status = TicketStatusEnum.getByCode(status),
                comments = comments.map {
                    // Comments are mapped one by one in their original order, so the model's list
                    // matches the entity's in count and position.
                    commentMapper.map(it)
                },
                content = content,
                files = files,
                type = type
            )
        }
    }

}
