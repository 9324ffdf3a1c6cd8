/*
 * Describes one support phone entry: a title, the raw and formatted number, and an optional
 * display string. All four take part in equality, hashing and text output.
 */
package com.dalneza.brokstock.presentation.model

class ContactsPhoneModel(
    val title: String,
    val phoneNumber: String,
    val phoneNumberFormatted: String,
    private val displayPhone: String?
) {

    override fun equals(other: Any?): Boolean {
        // The private displayPhone is still compared, so entries that differ only in it are
        // unequal.
        return this === other || other is ContactsPhoneModel && this.title == other.title
                && this.phoneNumber == other.phoneNumber
                && this.phoneNumberFormatted == other.phoneNumberFormatted
                && this.displayPhone == other.displayPhone
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + phoneNumberFormatted.hashCode()
        // A null displayPhone adds 0 to the hash.
        result = 31 * result + (displayPhone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactsPhoneModel(title=$title, phoneNumber=$phoneNumber, " +
                "phoneNumberFormatted=$phoneNumberFormatted, displayPhone=$displayPhone)"
    }
}
