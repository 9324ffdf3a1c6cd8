/*
 * Wraps one displayable info item with optional string resource ids for its subtitle and tooltip.
 * Its value equality defers to the item's own equals.
 */
package com.dalneza.brokstock.presentation.model

import android.content.Context

class SymbolInfoItemModel(
    val item: Any,
    val subtitleResId: Int? = null,
    val tooltipStringResId: Int? = null,
) {
    /**
     * Set to null and never reassigned as a val, so in equals and hashCode it always adds a match
     * and 0.
     */
    val subtitleString: String? =
        null

    /**
     * Also stays null, so it adds only a null-to-null match in equals and 0 in hashCode.
     */
    private val formatToString: ((Context) -> String)? =
        null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is SymbolInfoItemModel)
            return false

        return (item == other.item) &&
                (subtitleResId == other.subtitleResId) &&
                (subtitleString == other.subtitleString) &&
                (tooltipStringResId == other.tooltipStringResId) &&
                (formatToString == other.formatToString)
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (subtitleResId?.hashCode() ?: 0)
        result = 31 * result + (subtitleString?.hashCode() ?: 0)
        result = 31 * result + (tooltipStringResId?.hashCode() ?: 0)
        result = 31 * result + (formatToString?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "SymbolInfoItemModel(item=$item, subtitleResId=$subtitleResId, subtitleString=$subtitleString, " +
                "tooltipStringResId=$tooltipStringResId, formatToString=$formatToString)"
}
