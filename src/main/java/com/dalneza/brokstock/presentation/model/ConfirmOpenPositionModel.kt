/*
 * Carries the values of an order to open a position: volume, account, symbol, price, buy or sell
 * side, a pending flag, and optional stop-loss and take-profit prices. It is a plain value object
 * whose equality, hash and text cover all eight fields.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

class ConfirmOpenPositionModel(
    val volume: BigDecimal,
    val accountId: Long,
    val symbol: String,
    val priceOrder: BigDecimal,
    val isSelling: Boolean,
    val isPending: Boolean,
    val stopLossPrice: BigDecimal?,
    val takeProfitPrice: BigDecimal?
) {

    override fun equals(other: Any?): Boolean {
        // BigDecimal equality depends on scale, so volumes of 1.0 and 1.00 make two models unequal
        // even though the amounts are the same; hashCode agrees with this.
        return this === other || other is ConfirmOpenPositionModel && this.volume == other.volume
                && this.accountId == other.accountId && this.symbol == other.symbol
                && this.priceOrder == other.priceOrder && this.isSelling == other.isSelling
                && this.isPending == other.isPending && this.stopLossPrice == other.stopLossPrice
                && this.takeProfitPrice == other.takeProfitPrice
    }

    override fun hashCode(): Int {
        var result = volume.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + priceOrder.hashCode()
        // Each boolean adds 1 or 0 to the fold.
        result = 31 * result + (if (isSelling) 1 else 0)
        result = 31 * result + (if (isPending) 1 else 0)
        result = 31 * result + (stopLossPrice?.hashCode() ?: 0)
        result = 31 * result + (takeProfitPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfirmOpenPositionModel(volume=$volume, accountId=$accountId, symbol=$symbol, " +
                "priceOrder=$priceOrder, isSelling=$isSelling, isPending=$isPending, " +
                "stopLossPrice=$stopLossPrice, takeProfitPrice=$takeProfitPrice)"
    }

}
