/*
 * Short ticket summary with its status and count of new comments.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Date

data class TicketModel(
    val id: Int,
    val name: String,
    val createdAt: Date,
    val newComments: Int,
    val status: TicketStatusEnum
)
