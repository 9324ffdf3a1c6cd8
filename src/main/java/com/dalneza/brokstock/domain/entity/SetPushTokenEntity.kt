/*
 * Pairs a push token with a device identifier as a read-only value. Equality requires both strings
 * to match, and the hash combines them in declaration order.
 */
package com.dalneza.brokstock.domain.entity

class SetPushTokenEntity(
    private val pushToken: String,
    private val deviceId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetPushTokenEntity) return false

        if (pushToken != other.pushToken) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    override fun hashCode(): Int {
        // The order of the fields matters: swapping the two strings usually changes the hash even
        // though the strings themselves are the same.
        var result = pushToken.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetPushTokenEntity(pushToken=$pushToken, deviceId=$deviceId)"
    }


}
