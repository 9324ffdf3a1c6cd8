/*
 * Holds one opened trading position for the presentation layer as thirty constructor values, with
 * equality, hashing and a text form written by hand over all of them. The internal properties are
 * reached through the public getX functions. The private properties, such as prices, volume
 * limits, swap and account data, are read only by equals, hashCode and toString, yet they still
 * decide whether two models are equal.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.AccountExecutionType

import java.math.BigDecimal
import java.util.Currency
import java.util.Date

/**
 * Every property is a val, so an instance never changes after construction. A changed price, flag
 * or currency needs a new instance.
 */
class OpenedPositionModelNew(
    internal val action: PortfolioOperationAction?,
    internal val positionId: Long,
    private val priceOpen: BigDecimal,
    private val priceSL: BigDecimal,
    private val priceTP: BigDecimal,
    internal val volume: BigDecimal,
    private val volumeMin: BigDecimal,
    private val volumeStep: BigDecimal,
    private val volumePrecision: Int,
    private val swap: BigDecimal,
    internal val pl: BigDecimal,
    internal val dailyPL: BigDecimal,
    internal val profitType: ProfitType,
    private val timestamp: Long,
    private val freezeLevel: Int,
    internal val cost: BigDecimal,
    private val accountId: Long,
    internal val symbol: String,
    private val fullTitle: String?,
    internal val displayTitle: String?,
    internal val iconUrl: String,
    private val digits: Int,
    internal val hasSL: Boolean,
    internal val hasTP: Boolean,
    internal val accountCurrency: Currency?,
    private val executionType: AccountExecutionType,
    internal val categoryTitle: String,
    internal val symbolCurrency: Currency?,
    internal val tradeStart: Date?,
    val isMargin: Boolean
) {
    /**
     * These sixteen getters give Java-style names to the internal properties. The private
     * properties have no getter here, and isMargin needs none because it is public itself.
     */
    fun getAction(): PortfolioOperationAction? = action
    fun getPositionId(): Long = positionId
    fun getVolume(): BigDecimal = volume
    fun getPl(): BigDecimal = pl
    fun getDailyPL(): BigDecimal = dailyPL
    fun getProfitType(): ProfitType = profitType
    fun getCost(): BigDecimal = cost
    fun getSymbol(): String = symbol
    fun getDisplayTitle(): String? = displayTitle
    fun getIconUrl(): String = iconUrl
    fun getHasSL(): Boolean = hasSL
    fun getHasTP(): Boolean = hasTP
    fun getAccountCurrency(): Currency? = accountCurrency
    fun getCategoryTitle(): String = categoryTitle
    fun getSymbolCurrency(): Currency? = symbolCurrency
    fun getTradeStart(): Date? = tradeStart

    /**
     * Compares all thirty properties in declaration order and returns false at the first mismatch.
     * BigDecimal fields use BigDecimal.equals, which also compares scale, so volumes of 1.0 and
     * 1.00 make two models unequal even though compareTo calls them the same. Nullable fields
     * match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The class is final by default, so this is-check admits only OpenedPositionModelNew
        // instances.
        if (other !is OpenedPositionModelNew) return false

        if (action != other.action) return false
        if (positionId != other.positionId) return false
        if (priceOpen != other.priceOpen) return false
        if (priceSL != other.priceSL) return false
        if (priceTP != other.priceTP) return false
        if (volume != other.volume) return false
        if (volumeMin != other.volumeMin) return false
        if (volumeStep != other.volumeStep) return false
        if (volumePrecision != other.volumePrecision) return false
        if (swap != other.swap) return false
        if (pl != other.pl) return false
        if (dailyPL != other.dailyPL) return false
        if (profitType != other.profitType) return false
        if (timestamp != other.timestamp) return false
        if (freezeLevel != other.freezeLevel) return false
        if (cost != other.cost) return false
        if (accountId != other.accountId) return false
        if (symbol != other.symbol) return false
        if (fullTitle != other.fullTitle) return false
        if (displayTitle != other.displayTitle) return false
        if (iconUrl != other.iconUrl) return false
        if (digits != other.digits) return false
        if (hasSL != other.hasSL) return false
        if (hasTP != other.hasTP) return false
        if (accountCurrency != other.accountCurrency) return false
        if (executionType != other.executionType) return false
        if (categoryTitle != other.categoryTitle) return false
        if (symbolCurrency != other.symbolCurrency) return false
        if (tradeStart != other.tradeStart) return false
        if (isMargin != other.isMargin) return false

        return true
    }

    /**
     * Folds in the same thirty properties as equals with the 31-multiplier scheme, so equal models
     * always get equal hashes. Nulls count as 0, Booleans as 1 or 0, and Int fields are added
     * unchanged. For example, a null action gives 0, then positionId 5 gives 31 * 0 + 5 = 5. Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + positionId.hashCode()
        result = 31 * result + priceOpen.hashCode()
        result = 31 * result + priceSL.hashCode()
        result = 31 * result + priceTP.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + volumeMin.hashCode()
        result = 31 * result + volumeStep.hashCode()
        result = 31 * result + volumePrecision
        result = 31 * result + swap.hashCode()
        result = 31 * result + pl.hashCode()
        result = 31 * result + dailyPL.hashCode()
        result = 31 * result + profitType.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + freezeLevel
        result = 31 * result + cost.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + (fullTitle?.hashCode() ?: 0)
        result = 31 * result + (displayTitle?.hashCode() ?: 0)
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + digits
        result = 31 * result + (if (hasSL) 1 else 0)
        result = 31 * result + (if (hasTP) 1 else 0)
        result = 31 * result + (accountCurrency?.hashCode() ?: 0)
        result = 31 * result + executionType.hashCode()
        result = 31 * result + categoryTitle.hashCode()
        result = 31 * result + (symbolCurrency?.hashCode() ?: 0)
        result = 31 * result + (tradeStart?.hashCode() ?: 0)
        result = 31 * result + (if (isMargin) 1 else 0)
        return result
    }

    /**
     * Prints all thirty properties in declaration order, private ones included, and shows nulls as
     * null.
     */
    override fun toString(): String {
        return "OpenedPositionModelNew(action=$action, positionId=$positionId, priceOpen=$priceOpen, priceSL=$priceSL, priceTP=$priceTP, volume=$volume, volumeMin=$volumeMin, volumeStep=$volumeStep, volumePrecision=$volumePrecision, swap=$swap, pl=$pl, dailyPL=$dailyPL, profitType=$profitType, timestamp=$timestamp, freezeLevel=$freezeLevel, cost=$cost, accountId=$accountId, symbol=$symbol, fullTitle=$fullTitle, displayTitle=$displayTitle, iconUrl=$iconUrl, digits=$digits, hasSL=$hasSL, hasTP=$hasTP, accountCurrency=$accountCurrency, executionType=$executionType, categoryTitle=$categoryTitle, symbolCurrency=$symbolCurrency, tradeStart=$tradeStart, isMargin=$isMargin)"
    }
}
