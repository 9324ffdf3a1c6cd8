package com.dalneza.brokstock.presentation.viewmodel

/*
 * Scopes of split-out helpers of several view models: each holds the view model whose values the
 * helper reads and writes.
 */

/** Scope of the chart deals observers (BaseChartViewModel.symbolDeals). */
class SymbolDealsScope(val viewModel: BaseChartViewModel)

/** Scope of the observer that reloads deals on a symbol change. */
class SymbolDealsBuilder(val viewModel: BaseChartViewModel)

/** Scope of the chart UI state observers (deal updates, history requests). */
class ChartUiStateBuilder(val viewModel: BaseChartViewModel)

/** Scope of the positions profit/loss switch map (BaseChartViewModel.positionsPl). */
class PositionsPlBuilder(val viewModel: BaseChartViewModel)

/** Scope of the buy/sell account info switch map (BuySellViewModel.accountInfoFlow). */
class AccountInfoFlowLambda(val viewModel: BuySellViewModel)

/** Scope of the account info switch map of the portfolio analysis (its accountInfoFlow). */
class AccountInfoFlowOwner(val viewModel: PortfolioAnalysisViewModel)

/** Scope of the pending order price/error switch map. */
class PendingOrderPriceOrErrorScope(val viewModel: BuySellViewModel)

/** Scope of the portfolio spotlight switch map (PortfolioViewModel.readyForSpotlight). */
class PortfolioSpotlightProvider(val viewModel: PortfolioViewModel)

/** Scope of the collection filter observers. */
class CollectionsCreator(val viewModel: CollectionsViewModel)

/** Scope of the watchlist helper that re-posts the selected category. */
class DeleteFromFavoritesInitializer(val viewModel: WatchlistViewModel)

/** Scope of the watchlist sorting type listener. */
class SortingTypesListenerInitializer(val viewModel: WatchlistViewModel)

/** Scope of the watchlist favourite state listener. */
class ChangeListenerInitializer(val viewModel: WatchlistViewModel)
