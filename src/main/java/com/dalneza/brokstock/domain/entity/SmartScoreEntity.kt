/*
 * Describes a score: an integer, a required decimal bid, an optional decimal forecast and a
 * required list of drivers. Equality and the hash cover all four fields in that order.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

class SmartScoreEntity {
	var score: Int = 0
		private set

	/**
	 * bid and drivers are lateinit, so reading either one before it is set throws, and that
	 * includes from the overrides below.
	 */
	lateinit var bid: BigDecimal
		private set

	var potentialForecast: BigDecimal? = null
		private set

	lateinit var drivers: List<SmartScoreDriverEntity>
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SmartScoreEntity) return false
		if (score != other.score) return false
		if (bid != other.bid) return false
		// The BigDecimal comparisons take scale into account, so 5.0 and 5.00 make two entities
		// unequal.
		if (potentialForecast != other.potentialForecast) return false
		if (drivers != other.drivers) return false
		return true
	}

	override fun hashCode(): Int {
		var result = score.hashCode()
		result = 31 * result + bid.hashCode()
		result = 31 * result + (potentialForecast?.hashCode() ?: 0)
		// The drivers list hashes in element order, so reordering the drivers changes the result.
		result = 31 * result + drivers.hashCode()
		return result
	}

	override fun toString(): String {
		return "SmartScoreEntity(score=$score, bid=$bid, potentialForecast=$potentialForecast, " +
				"drivers=$drivers)"
	}
}
