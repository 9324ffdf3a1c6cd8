/*
 * Wraps a single read-only token string. Two instances are equal exactly when their tokens match.
 */
package com.dalneza.brokstock.domain.entity

class SumSubTokenEntity(
		val token: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SumSubTokenEntity) return false
		if (token != other.token) return false
		return true
	}

	override fun hashCode(): Int {
		// Hashing the token alone keeps the hash in step with equals.
		return token.hashCode()
	}

	override fun toString(): String {
		return "SumSubTokenEntity(token=$token)"
	}
}
