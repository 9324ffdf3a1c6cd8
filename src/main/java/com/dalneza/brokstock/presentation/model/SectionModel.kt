/*
 * Pairs a section title with its indicator models and compares them by value. Equality and hashing
 * read the current indicators, so reassigning them changes the hash of an instance already stored
 * in a hash-based collection.
 */
package com.dalneza.brokstock.presentation.model

class SectionModel(
    indicators: List<IndicatorModel>,
    val title: String
) {

    var indicators: List<IndicatorModel> = indicators
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionModel) return false

        if (indicators != other.indicators) {
            return false
        }
        if (title != other.title) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = indicators.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionModel(indicators=$indicators, title=$title)"
    }
}
