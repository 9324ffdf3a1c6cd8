/*
 * Groups the support contact details: an email, a list of phone entries, a ticket notification
 * count and an optional support start date. All four take part in equality, hashing and text
 * output.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Date

class ContactsModel(
    val email: String,
    val phones: List<ContactsPhoneModel>,
    private val ticketNotifications: Int,
    val supportStart: Date?
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ContactsModel && email == other.email
                && phones == other.phones && supportStart == other.supportStart && ticketNotifications == other.ticketNotifications
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + phones.hashCode()
        result = 31 * result + ticketNotifications
        // supportStart is nullable; Kotlin's hashCode on a null value returns 0.
        result = 31 * result + supportStart.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactsModel(email=$email, phones=$phones, " +
                "ticketNotifications=$ticketNotifications, supportStart=$supportStart)"
    }
}
