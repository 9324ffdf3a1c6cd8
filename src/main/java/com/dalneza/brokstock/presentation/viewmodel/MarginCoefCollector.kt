package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import java.math.BigDecimal

/**
 * The (coefficient, commission coefficient) pair of one margin-coefficient update for the
 * direction: SELL takes the sell values, every other direction the buy values.
 */
internal class MarginCoefCollector(
    value: MarginCoefEntity,
    direction: BuySellDirection?,
    symbol: SymbolTradingModel,
    account: AccountModel?,
    viewModel: BuySellViewModel
) {
    val pair: Pair<BigDecimal, BigDecimal> =
        if (direction == BuySellDirection.SELL) value.sellCoef to value.sellCommissionCoefficient
        else value.buyCoef to value.buyCommissionCoefficient
}

/** Loads the open-position data of the symbol for the account into the shared view model. */
internal suspend fun MarginCoefFlowInitializer.launchMarginCoefViewModelScopeCoroutine(account: AccountModel?, symbol: SymbolTradingModel) {
    MarginCoefSymbolLoader(symbol, MarginCoefInnerLambda(MarginCoefFlowLambda(viewModel), account)).load()
}
