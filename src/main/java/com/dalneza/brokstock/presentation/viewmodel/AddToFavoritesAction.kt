/*
 * Runs after a symbol is added to favourites, taking one result argument that it never reads. It
 * publishes the toggled flag to the view model, reports the symbol to an optional data listener,
 * posts a snackbar message whose action navigates to the watchlist with the view model's change
 * listener attached, and logs an analytics event.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel

import java.util.Collections

import kotlin.Pair

class AddToFavoritesAction(
    private val viewModel: WatchlistViewModel,
    private val symbolModel: WatchlistSymbolModel
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The symbol model itself is not changed, so every later read of isFavorite in this method
        // still sees the pre-toggle value.
        viewModel.symbolsNameChangeFavoriteState.apply { value = Collections.singletonMap(
            symbolModel.name,
            !symbolModel.isFavorite
        ) }
        viewModel.dataListener?.let {
            // symbolsChangedList therefore stores the pre-toggle flag, and is written only when a
            // data listener is set.
            viewModel.symbolsChangedList.put(
                symbolModel.name,
                symbolModel.isFavorite
            )
            it.invoke(viewModel.symbolsChangedList)
        }
        viewModel._messageData.postValue(
            MessageData(
                R.string.toast_symbol_added_to_favorites,
                snackBarOnClickAction = SnackBarOnClickAction(
                    R.string.shackbar_to_favourites,
                    ForYouDirections.actionGlobalToWatchlist().also { direction ->
                        direction.setFavoriteChangeListener(viewModel.changeListener)
                    })
            )
        )
        viewModel.analyticsManager.logEvent(
            AnalyticsManager.EventName.WATCHLIST_ADD_TO_FAV_SWIPE,
            Pair(
                AnalyticsManager.ParamName.WATCHLIST_ITEM_NAME,
                symbolModel.name
            )
        )
    }
}
