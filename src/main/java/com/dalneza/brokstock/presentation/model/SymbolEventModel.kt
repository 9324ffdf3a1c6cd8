/*
 * Describes one calendar event for a symbol, with its influence level and its forecast and
 * previous figures. Equality and toString cover all eight fields, and hashCode mixes the same
 * fields so that equal events hash alike.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Date

class SymbolEventModel(
    val name: String,
    val icoPath: String,
    val influence: Influence,
    val date: Date,
    val predictionValue: BigDecimal,
    val previousValue: BigDecimal,
    val valueSymbol: String,
    val description: String
) {
    companion object {}

    /**
     * Levels are declared from no impact up to high, so ordinal and compareTo follow that order.
     */
    enum class Influence {
        NONE,
        LOW,
        MEDIUM,
        HIGH
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is SymbolEventModel)
            return false

        return (name == other.name) &&
                (icoPath == other.icoPath) &&
                (influence == other.influence) &&
                (date == other.date) &&
                (predictionValue == other.predictionValue) &&
                (previousValue == other.previousValue) &&
                (valueSymbol == other.valueSymbol) &&
                (description == other.description)
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (icoPath?.hashCode() ?: 0)
        result = 31 * result + (influence?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (predictionValue?.hashCode() ?: 0)
        result = 31 * result + (previousValue?.hashCode() ?: 0)
        result = 31 * result + (valueSymbol?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SymbolEventModel(" +
                "name=$name, icoPath=$icoPath, influence=$influence, " +
                "date=$date, predictionValue=$predictionValue, " +
                "previousValue=$previousValue, valueSymbol=$valueSymbol, " +
                "description=$description)"
    }
}
