/*
 * Ticket-creation error that pairs an Int code with a non-null params object.
 */
package com.dalneza.brokstock.domain.entity

data class CreateTicketErrorEntity(
    val code: Int,
    val params: CreateTicketErrorParamsEntity
)
