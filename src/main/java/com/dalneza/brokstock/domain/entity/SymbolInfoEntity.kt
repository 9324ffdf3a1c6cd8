/*
 * Holds a symbol's trading parameters as read from JSON, with private setters so fields are filled
 * reflectively and afterwards only read. equals, hashCode and toString walk the same field list in
 * the same order, so a field added to the class must be added to all three to keep equal objects
 * hashing alike. Every lateinit field throws UninitializedPropertyAccessException if read before
 * it is set. That includes calls to these three methods on an object whose input lacked such a
 * key.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

class SymbolInfoEntity {
    /**
     * Non-null lateinit strings and lists here must be present in the input, while nullable fields
     * stay null when absent.
     */
    lateinit var title: String
        private set
    var fullTitle: String? = null
        private set
    var displayTitle: String? = null
        private set
    lateinit var icoPath: String
        private set
    var digits: Int = 0
        private set
    lateinit var contractSize: String
        private set
    var spread: Int = 0
        private set
    var stopLevels: Int = 0
        private set
    lateinit var currencyMargin: String
        private set
    lateinit var currencyProfit: String
        private set
    lateinit var marginHedged: String
        private set
    var calcMode: Int = 0
        private set
    var tickChartMode: Int = 0
        private set
    var tradeMode: Int = 0
        private set
    var execMode: Int = 0
        private set
    var gtcMode: Int = 0
        private set
    var freezeLevel: Int = 0
        private set
    var fillFlags: Int = 0
        private set
    var expirFlags: Int = 0
        private set
    var orderFlags: Int = 0
        private set
    /**
     * The volume fields start at zero and keep that value when the input omits them.
     */
    var volumeMin: Float = 0.toFloat()
        private set
    var volumeMax: Float = 0.toFloat()
        private set
    var volumeStap: Float = 0.toFloat()
        private set
    var swapMode: Int = 0
        private set
    lateinit var swapLong: String
        private set
    lateinit var swapShort: String
        private set
    var swap3Day: Int = 0
        private set
    lateinit var marginInitial: String
        private set
    lateinit var marginMaintenance: String
        private set
    lateinit var tickValue: String
        private set
    lateinit var tickSize: String
        private set
    lateinit var sessionsQuotes: List<SymbolInfoSessionEntity>
        private set
    lateinit var sessionsTrades: List<SymbolInfoSessionEntity>
        private set
    var tradeStart: Long? = null
        private set
    var allowTrade: Boolean = false
        private set
    var categoryTitle: String? = null
        private set
    var tierMode: Int? = null
        private set
    var tierType: Int? = null
        private set
    var tierValue: BigDecimal? = null
        private set

    /**
     * Compares every field by value after a fast identity check, and the first mismatch returns
     * false at once, so field order affects only speed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymbolInfoEntity) return false

        // title is read first on both objects, so an unset title on either side throws here rather
        // than returning false.
        if (title != other.title) return false
        if (fullTitle != other.fullTitle) return false
        if (displayTitle != other.displayTitle) return false
        if (icoPath != other.icoPath) return false
        if (digits != other.digits) return false
        if (contractSize != other.contractSize) return false
        if (spread != other.spread) return false
        if (stopLevels != other.stopLevels) return false
        if (currencyMargin != other.currencyMargin) return false
        if (currencyProfit != other.currencyProfit) return false
        if (marginHedged != other.marginHedged) return false
        if (calcMode != other.calcMode) return false
        if (tickChartMode != other.tickChartMode) return false
        if (tradeMode != other.tradeMode) return false
        if (execMode != other.execMode) return false
        if (gtcMode != other.gtcMode) return false
        if (freezeLevel != other.freezeLevel) return false
        if (fillFlags != other.fillFlags) return false
        if (expirFlags != other.expirFlags) return false
        if (orderFlags != other.orderFlags) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Float.hashCode below; with IEEE != a NaN volume would make an object unequal to
        // itself.
        if (volumeMin.compareTo(other.volumeMin) != 0) return false
        if (volumeMax.compareTo(other.volumeMax) != 0) return false
        if (volumeStap.compareTo(other.volumeStap) != 0) return false
        if (swapMode != other.swapMode) return false
        if (swapLong != other.swapLong) return false
        if (swapShort != other.swapShort) return false
        if (swap3Day != other.swap3Day) return false
        if (marginInitial != other.marginInitial) return false
        if (marginMaintenance != other.marginMaintenance) return false
        if (tickValue != other.tickValue) return false
        if (tickSize != other.tickSize) return false
        // List equality goes element by element in order, relying on
        // SymbolInfoSessionEntity.equals, so the same sessions in another order count as
        // different.
        if (sessionsQuotes != other.sessionsQuotes) return false
        if (sessionsTrades != other.sessionsTrades) return false
        if (tradeStart != other.tradeStart) return false
        if (allowTrade != other.allowTrade) return false
        if (categoryTitle != other.categoryTitle) return false
        if (tierMode != other.tierMode) return false
        if (tierType != other.tierType) return false
        // BigDecimal.equals also compares scale, so a tierValue of 1.0 is not equal to 1.00 even
        // though compareTo would call them equal.
        if (tierValue != other.tierValue) return false

        return true
    }

    /**
     * Folds each field into result as result = 31 * result + fieldHash, in the same order as
     * equals, and Int overflow simply wraps. Null fields add 0, so a null and a value hashing to 0
     * collide, which the equals contract allows.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (fullTitle?.hashCode() ?: 0)
        result = 31 * result + (displayTitle?.hashCode() ?: 0)
        result = 31 * result + icoPath.hashCode()
        result = 31 * result + digits
        result = 31 * result + contractSize.hashCode()
        result = 31 * result + spread
        result = 31 * result + stopLevels
        result = 31 * result + currencyMargin.hashCode()
        result = 31 * result + currencyProfit.hashCode()
        result = 31 * result + marginHedged.hashCode()
        result = 31 * result + calcMode
        result = 31 * result + tickChartMode
        result = 31 * result + tradeMode
        result = 31 * result + execMode
        result = 31 * result + gtcMode
        result = 31 * result + freezeLevel
        result = 31 * result + fillFlags
        result = 31 * result + expirFlags
        result = 31 * result + orderFlags
        result = 31 * result + volumeMin.hashCode()
        result = 31 * result + volumeMax.hashCode()
        result = 31 * result + volumeStap.hashCode()
        result = 31 * result + swapMode
        result = 31 * result + swapLong.hashCode()
        result = 31 * result + swapShort.hashCode()
        result = 31 * result + swap3Day
        result = 31 * result + marginInitial.hashCode()
        result = 31 * result + marginMaintenance.hashCode()
        result = 31 * result + tickValue.hashCode()
        result = 31 * result + tickSize.hashCode()
        result = 31 * result + sessionsQuotes.hashCode()
        result = 31 * result + sessionsTrades.hashCode()
        result = 31 * result + (tradeStart?.hashCode() ?: 0)
        // A Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (allowTrade) 1 else 0)
        result = 31 * result + (categoryTitle?.hashCode() ?: 0)
        result = 31 * result + (tierMode?.hashCode() ?: 0)
        result = 31 * result + (tierType?.hashCode() ?: 0)
        result = 31 * result + (tierValue?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field for debugging, and the string template reads the lateinit fields, so this
     * throws if any is unset.
     */
    override fun toString(): String {
        return "SymbolInfoEntity(title=$title, fullTitle=$fullTitle, displayTitle=$displayTitle, icoPath=$icoPath, digits=$digits, contractSize=$contractSize, spread=$spread, stopLevels=$stopLevels, currencyMargin=$currencyMargin, currencyProfit=$currencyProfit, marginHedged=$marginHedged, calcMode=$calcMode, tickChartMode=$tickChartMode, tradeMode=$tradeMode, execMode=$execMode, gtcMode=$gtcMode, freezeLevel=$freezeLevel, fillFlags=$fillFlags, expirFlags=$expirFlags, orderFlags=$orderFlags, volumeMin=$volumeMin, volumeMax=$volumeMax, volumeStap=$volumeStap, swapMode=$swapMode, swapLong=$swapLong, swapShort=$swapShort, swap3Day=$swap3Day, marginInitial=$marginInitial, marginMaintenance=$marginMaintenance, tickValue=$tickValue, tickSize=$tickSize, sessionsQuotes=$sessionsQuotes, sessionsTrades=$sessionsTrades, tradeStart=$tradeStart, allowTrade=$allowTrade, categoryTitle=$categoryTitle, tierMode=$tierMode, tierType=$tierType, tierValue=$tierValue)"
    }
}
