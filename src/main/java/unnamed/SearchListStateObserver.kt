/*
 * Rebuilds the watchlist search UI state in a MediatorLiveData when the loading flag (branch 0) or
 * error flag (branch 1) changes. The state comes from compileUiState, which is fed the view
 * model's current hint, symbol and example lists plus a loading flag, except that a true error
 * flag yields the Error state directly. The observed value is cast to non-null Boolean, so a null
 * emission throws.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.WatchlistSearchViewModel

class SearchListStateObserver(
    private val branchId: Int,
    private val liveData: Any,
    private val context: Any,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (branchId) {
            0 -> {
                liveData as MediatorLiveData<WatchlistSearchViewModel.SearchListUiState>
                context as SearchListUiStateContext

                val isLoading = value as Boolean
                // This branch reads no error flag, so a loading change replaces whatever state is
                // current, including Error, with a compiled state.
                liveData.value = context.viewModel.compileUiState(
                    hintList = context.viewModel._hintList.value,
                    symbolsList = context.viewModel._symbolList.value,
                    isLoading = isLoading,
                    examplesList = context.viewModel._examplesList.value,
                )
            }
            1 -> {
                liveData as MediatorLiveData<WatchlistSearchViewModel.SearchListUiState>
                context as SearchListUiStateContext

                val isError = value as Boolean
                // Error takes precedence: while the flag is true the lists and the loading flag
                // are not consulted at all.
                liveData.value = if (isError) {
                    WatchlistSearchViewModel.SearchListUiState.Error
                } else {
                    context.viewModel.compileUiState(
                        hintList = context.viewModel._hintList.value,
                        symbolsList = context.viewModel._symbolList.value,
                        isLoading = context.viewModel._searchIsLoading.value ?: false,
                        examplesList = context.viewModel._examplesList.value,
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
