/*
 * Rebuilds the watchlist search UI state when the hint list (branch 0) or the examples list
 * (branch 1) changes, passing the new list and the view model's other current values to
 * compileUiState. The observed List<Any> is cast to List<String>? without checking elements, so a
 * wrong element type only shows up where the strings are read, and a null list is passed through.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.WatchlistSearchViewModel

class SearchResultsObserver(
    private val branchId: Int,
    private val liveData: Any,
    private val context: Any,
) : Observer<List<Any>> {
    override fun onChanged(value: List<Any>?) {
        when (branchId) {
            0 -> {
                liveData as MediatorLiveData<WatchlistSearchViewModel.SearchListUiState>
                context as SearchListUiStateContext

                // Neither branch looks at an error flag, so a new list replaces an Error state
                // with a compiled one.
                liveData.value = context.viewModel.compileUiState(
                    hintList = value as List<String>?,
                    symbolsList = context.viewModel._symbolList.value,
                    isLoading = context.viewModel._searchIsLoading.value ?: false,
                    examplesList = context.viewModel._examplesList.value,
                )
            }
            1 -> {
                liveData as MediatorLiveData<WatchlistSearchViewModel.SearchListUiState>
                context as SearchListUiStateContext

                // The loading flag falls back to false when unset, matching the error observer's
                // handling.
                liveData.value = context.viewModel.compileUiState(
                    hintList = context.viewModel._hintList.value,
                    symbolsList = context.viewModel._symbolList.value,
                    isLoading = context.viewModel._searchIsLoading.value ?: false,
                    examplesList = value as List<String>?,
                )
            }
            else -> throw NullPointerException()
        }
    }
}
