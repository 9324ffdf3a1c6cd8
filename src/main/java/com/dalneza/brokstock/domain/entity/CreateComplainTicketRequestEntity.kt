/*
 * Complaint ticket request with a type id, content text and an optional manager.
 */
package com.dalneza.brokstock.domain.entity

data class CreateComplainTicketRequestEntity(
    val typeId: Int,
    val content: String,
    val manager: String?
)
