package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.AccountModel

/*
 * Scopes of the buy/sell view model's split-out observers: each holds the view model whose
 * values the helper reads and writes.
 */

class TradingDataScope(val viewModel: BuySellViewModel)

class IsSubmitAvailableLambda(val viewModel: BuySellViewModel)

class UiStateScope(val viewModel: BuySellViewModel)

/** Scope of the margin-coefficient flow's helpers: holds the view model. */
class MarginCoefFlowLambda(val viewModel: BuySellViewModel)

/** Inner scope of one account's margin-coefficient flow: its outer scope and the account. */
class MarginCoefInnerLambda(val outer: MarginCoefFlowLambda, val account: AccountModel?)
