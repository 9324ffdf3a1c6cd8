/*
 * Pairs a PIN with a device identifier as a read-only value. Equality compares both strings, and
 * the hash folds them together with 31.
 */
package com.dalneza.brokstock.domain.entity

class SetPinRequestEntity(
		private val pin: String,
		private val deviceId: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SetPinRequestEntity) return false
		if (pin != other.pin) return false
		if (deviceId != other.deviceId) return false
		return true
	}

	override fun hashCode(): Int {
		var result = pin.hashCode()
		// Example: a pin hash of 2 and a deviceId hash of 5 give 31*2+5 = 67.
		result = 31 * result + deviceId.hashCode()
		return result
	}

	override fun toString(): String {
		return "SetPinRequestEntity(pin=$pin, deviceId=$deviceId)"
	}
}
