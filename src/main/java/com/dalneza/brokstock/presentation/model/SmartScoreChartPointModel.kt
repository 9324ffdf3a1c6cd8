/*
 * One chart sample, a timestamp in milliseconds and a float value, compared by value.
 */
package com.dalneza.brokstock.presentation.model

class SmartScoreChartPointModel(
    val dateInMillis: Long,
    val value: Float
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartScoreChartPointModel) return false

        if (dateInMillis != other.dateInMillis) {
            return false
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equals consistent with Float.hashCode below.
        if (java.lang.Float.compare(value, other.value) != 0) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = dateInMillis.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmartScoreChartPointModel(dateInMillis=$dateInMillis, value=$value)"
    }
}
