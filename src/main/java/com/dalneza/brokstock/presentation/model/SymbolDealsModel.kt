/*
 * Holds one account's positions for a symbol, with value equality over every field. That includes
 * the private account id, currency and execution type, so two models listing the same positions
 * for different accounts are unequal.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Currency

class SymbolDealsModel(
    private val accountId: Long,
    private val accountCurrency: Currency?,
    private val executionType: Int,
    val isHedge: Boolean,
    val positions: List<DealModel>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is SymbolDealsModel)
            return false

        return (accountId == other.accountId) &&
                (accountCurrency == other.accountCurrency) &&
                (executionType == other.executionType) &&
                (isHedge == other.isHedge) &&
                (positions == other.positions)
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + (accountCurrency?.hashCode() ?: 0)
        result = 31 * result + executionType
        // The flag is folded in as 1 or 0, which matches the Boolean comparison in equals.
        result = 31 * result + (if (isHedge) 1 else 0)
        result = 31 * result + (positions?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "SymbolDealsModel(accountId=$accountId, " +
            "accountCurrency=$accountCurrency, " +
            "executionType=$executionType, " +
            "isHedge=$isHedge, " +
            "positions=$positions)"
}
