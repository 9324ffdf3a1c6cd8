/*
 * Groups a description text with two optional lists of chart points. Equality and the hash cover
 * all three, and each list compares point by point in order.
 */
package com.dalneza.brokstock.domain.entity

class SmartScoreDescriptionEntity {
	/**
	 * Reading description before it is set throws, and every override here reads it.
	 */
	lateinit var description: String
		private set

	var spChartPoints: List<SmartScoreChartPointEntity>? = null
		private set

	var smartScoreChartPoints: List<SmartScoreChartPointEntity>? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SmartScoreDescriptionEntity) return false
		if (description != other.description) return false
		if (spChartPoints != other.spChartPoints) return false
		if (smartScoreChartPoints != other.smartScoreChartPoints) return false
		return true
	}

	override fun hashCode(): Int {
		var result = description.hashCode()
		// A missing list adds 0 to the hash. An empty list is not null, though, so it counts as
		// different from a missing one in equals.
		result = 31 * result + (spChartPoints?.hashCode() ?: 0)
		result = 31 * result + (smartScoreChartPoints?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SmartScoreDescriptionEntity(description=$description, spChartPoints=$spChartPoints, " +
				"smartScoreChartPoints=$smartScoreChartPoints)"
	}
}
