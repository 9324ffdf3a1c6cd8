/*
 * Represents one chart point: a whole-number timestamp read from the JSON key "date", plus a
 * decimal value. Only the class itself can set the fields.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class SmartScoreChartPointEntity {
	@SerializedName("date")
	var dateInSec: Long = 0
		private set

	/**
	 * Reading value before it is set throws UninitializedPropertyAccessException, and equals,
	 * hashCode and toString all read it.
	 */
	lateinit var value: BigDecimal
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SmartScoreChartPointEntity) return false
		if (dateInSec != other.dateInSec) return false
		// BigDecimal equality takes scale into account, so 1.0 and 1.00 make two points unequal.
		if (value != other.value) return false
		return true
	}

	override fun hashCode(): Int {
		var result = dateInSec.hashCode()
		result = 31 * result + value.hashCode()
		return result
	}

	override fun toString(): String {
		return "SmartScoreChartPointEntity(dateInSec=$dateInSec, value=$value)"
	}
}
