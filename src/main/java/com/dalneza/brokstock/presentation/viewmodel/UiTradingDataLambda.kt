/*
 * Turns a trade volume into a commission. It picks the tier that applies, then uses that tier's
 * fixed amount or derives one from its percentage.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.OpenPositionComissionsModel

import java.math.BigDecimal

/**
 * Calculates the commission for a volume using the commission tiers sorted by max volume descending.
 */
internal class UiTradingDataLambda constructor(
    private val sortedCommissions: List<OpenPositionComissionsModel>?,
    private val marginCoefficient: Pair<BigDecimal, BigDecimal>
) : Function1<BigDecimal, BigDecimal> {
    /**
     * With tiers 1000, 500 and 100, a volume of 300 picks 500, the last tier whose max exceeds it.
     * A volume of exactly 1000 falls back to the first tier. A volume of 1500, a null list or a
     * tier with neither amount nor percent gives zero.
     */
    override fun invoke(value: BigDecimal): BigDecimal =
        sortedCommissions?.let { commissions ->
            val match = commissions.lastOrNull { commission ->
                commission.maxVolume.compareTo(value) > 0
            } ?: commissions.firstOrNull()?.takeIf { first ->
                first.maxVolume.compareTo(value) == 0
            }
            // A fixed commissionAmount wins. Otherwise percent, volume and marginCoefficient's
            // second value are multiplied, then divided by HUNDRED.
            match?.let { commission ->
                commission.commissionAmount
                    ?: commission.commissionPercent?.let { percent ->
                        percent
                            .multiply(value)
                            .multiply(marginCoefficient.second)
                            .divide(BuySellSharedViewModel.HUNDRED)
                    }
            }
        } ?: BigDecimal.ZERO
}
