/*
 * Pairs a ticket type id with its display title.
 */
package com.dalneza.brokstock.domain.entity

data class TicketTypeEntity (
    val id: Int,
    val title: String
)
