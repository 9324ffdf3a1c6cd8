/*
 * Holds a ticket manager's name and an optional avatar URL.
 */
package com.dalneza.brokstock.domain.entity

data class TicketManagerEntity (
    val name: String,
    val avatarUrl: String?
)
