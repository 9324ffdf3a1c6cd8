/*
 * Pairs a ticket status id with its display title.
 */
package com.dalneza.brokstock.domain.entity

data class TicketStatusEntity (
    val id: Int,
    val title: String
)
