package unnamed

import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel
import com.dalneza.brokstock.presentation.viewmodel.AccountHeaderViewModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.WatchlistSearchViewModel

/*
 * Scopes of split-out observers: each holds the view model whose values the observer reads.
 */

/** Scope of the account header's profit observer. */
class ProfitCapture(val owner: AccountHeaderViewModel)

/** Scope of the account header's equity/free-margin observer. */
class EquityCapture(val owner: AccountHeaderViewModel)

/** Scope of the observer that enables account selection (BaseCustomerAccountsViewModel.chooseAccountEnabled). */
class ChooseAccountEnabledContext(val viewModel: BaseCustomerAccountsViewModel)

/** Scope of the search list state observers (WatchlistSearchViewModel.searchListUiState). */
class SearchListUiStateContext(val viewModel: WatchlistSearchViewModel)

/** Scope of the event filter UI state observer (TabSymbolEventsSharedViewModel.filterUiState). */
class FilterUiStateCapture(val outer: TabSymbolEventsSharedViewModel)
