package com.dalneza.brokstock.presentation.viewmodel

/*
 * Scopes of the buy/sell view model's split-out observers: each holds the view model whose
 * values the helper reads and writes.
 */

class TradingDataScope(val viewModel: BuySellViewModel)

class IsSubmitAvailableLambda(val viewModel: BuySellViewModel)

class UiStateScope(val viewModel: BuySellViewModel)
