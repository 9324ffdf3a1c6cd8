/*
 * Full ticket with type, content, attached files and comments; status is a raw Int code.
 */
package com.dalneza.brokstock.domain.entity

data class TicketDetailEntity(
    val id: Int,
    val name: String,
    val status: Int,
    val createdAt: Long,
    val type: TicketTypeEntity,
    val content: String,
    val files: List<TicketFileEntity>,
    val comments: List<TicketCommentEntity>
)
