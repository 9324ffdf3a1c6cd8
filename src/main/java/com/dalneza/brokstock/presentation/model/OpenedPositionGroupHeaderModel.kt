/*
 * Summarises one group of opened positions under a header: symbol, title, icon, child count, buy
 * and sell volumes, P/L and currency. Its equals, hashCode and toString are written by hand and
 * read every field, so all lateinit fields must be set before any of them is called.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency

class OpenedPositionGroupHeaderModel {
    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException;
     * equals, hashCode and toString all read these fields.
     */
    lateinit var symbol: String
    var displayTitle: String? = null
    var iconUrl: String? = null
    var childCount: Int = 0
    lateinit var buyVolume: BigDecimal
    lateinit var sellVolume: BigDecimal
    lateinit var pl: BigDecimal
    var currency: Currency? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is OpenedPositionGroupHeaderModel)
            return false

        if (symbol != other.symbol)
            return false
        if (displayTitle != other.displayTitle)
            return false
        if (iconUrl != other.iconUrl)
            return false
        if (childCount != other.childCount)
            return false
        // BigDecimal.equals also compares scale, so volumes of 1.0 and 1.00 make two headers
        // unequal.
        if (buyVolume != other.buyVolume)
            return false
        if (sellVolume != other.sellVolume)
            return false
        if (pl != other.pl)
            return false
        if (currency != other.currency)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Follows the usual 31-multiplier pattern over the same fields equals compares, with 0 for
        // null, so equal headers produce equal hashes.
        var result = symbol.hashCode()
        result = 31 * result + (displayTitle?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + childCount
        result = 31 * result + buyVolume.hashCode()
        result = 31 * result + sellVolume.hashCode()
        result = 31 * result + pl.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenedPositionGroupHeaderModel(symbol=$symbol, displayTitle=$displayTitle, iconUrl=$iconUrl, childCount=$childCount, buyVolume=$buyVolume, sellVolume=$sellVolume, pl=$pl, currency=$currency)"
    }
}
