/*
 * One ticket comment with author flag, optional manager, text, timestamp and files.
 */
package com.dalneza.brokstock.domain.entity

data class TicketCommentEntity(
    val id: Int,
    val isCustomer: Boolean,
    val manager: TicketManagerEntity?,
    val text: String,
    val createdAt: Long,
    val files: List<TicketFileEntity>
)
