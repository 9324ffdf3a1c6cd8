/*
 * Narrows a stream of margin coefficient entities to the pair that the trade direction needs. Each
 * pair is forwarded downstream as soon as its entity arrives.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel

import java.math.BigDecimal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps margin coefficients to the (coefficient, commission coefficient) pair of the given direction.
 */
internal class MarginCoefPairCollector(
    private val downstream: FlowCollector<Pair<BigDecimal, BigDecimal>>,
    private val direction: BuySellDirection,
    symbol: SymbolTradingModel,
    account: AccountModel?,
    parent: MarginCoefFlowLambda
) : FlowCollector<MarginCoefEntity> {
    override suspend fun emit(value: MarginCoefEntity) {
        // Only SELL reads the sell fields; every other direction value falls back to the buy
        // coefficient and the buy commission coefficient.
        val pair = if (direction == BuySellDirection.SELL) {
            Pair(value.sellCoef, value.sellCommissionCoefficient)
        } else {
            Pair(value.buyCoef, value.buyCommissionCoefficient)
        }
        // Each upstream entity yields exactly one downstream emission, in the same order.
        downstream.emit(pair)
    }
}
