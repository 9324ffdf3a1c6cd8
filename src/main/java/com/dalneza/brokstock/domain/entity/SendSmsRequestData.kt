/*
 * Pairs a phone number with a timestamp and compares both, so two requests for the same number at
 * different timestamps are distinct values.
 */
package com.dalneza.brokstock.domain.entity

class SendSmsRequestData(
    val phoneNumber: String,
    val timestamp: Long
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SendSmsRequestData) return false

        if (phoneNumber != other.phoneNumber
            || timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        // Long.hashCode xors the timestamp's upper and lower 32 bits into an Int.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendSmsRequestData(phoneNumber=$phoneNumber, timestamp=$timestamp)"
    }


}
