/*
 * Groups indicators under a title with value equality; equal sections share a title and hold equal
 * indicators in the same order, and hashCode combines both.
 */
package com.dalneza.brokstock.domain.entity

class SectionEntity(
    val indicators: List<IndicatorEntity>,
    val title: String
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SectionEntity) return false

        if (indicators != other.indicators
            || title != other.title
        )
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = indicators.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionEntity(indicators=$indicators, title=$title)"
    }


}
