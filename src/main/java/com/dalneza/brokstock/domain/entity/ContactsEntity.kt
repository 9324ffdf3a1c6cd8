/*
 * Immutable value holding an email, phone entries, a ticketNotifications value and an optional
 * supportStart.
 */
package com.dalneza.brokstock.domain.entity

data class ContactsEntity(
    val email: String,
    val phones: List<ContactsPhoneEntity>,
    val ticketNotifications: Int,
    val supportStart: Long?
)
