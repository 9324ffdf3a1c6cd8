/*
 * Builds a command that carries a list of symbols and a type string, which defaults to
 * "setSubscriptions". When Gson serializes it, the symbols go under the JSON key "data".
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

class SetSubscriptionsCommand(
	@SerializedName("data") val symbols: List<String>,
	private val type: String? = "setSubscriptions"
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SetSubscriptionsCommand) return false
		// List equality compares the elements in order, so the same symbols in a different order
		// count as a different command.
		if (symbols != other.symbols) return false
		if (type != other.type) return false
		return true
	}

	override fun hashCode(): Int {
		var result = symbols.hashCode()
		// A null type adds 0, so hashing still works when the type is set to null.
		result = 31 * result + (type?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SetSubscriptionsCommand(symbols=$symbols, type=$type)"
	}
}
