/*
 * Shows a searchable symbol list for the watchlist, with the search text kept in the view model's
 * _searchQuery LiveData. Typing writes into that LiveData, and its observer writes back into the
 * EditText only when the text differs. searchListUiState picks which of the recycler, shimmer,
 * error group and empty group is visible, and builds the adapter rows. favoriteSymbols refreshes
 * the star state of the symbol rows already shown. The back action depends on popupToCollections,
 * which is copied from the navigation arguments in onCreate, before any view exists.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.SearchListAdapter
import com.dalneza.brokstock.presentation.adapter.SearchSymbolItem
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.viewmodel.WatchlistSearchViewModel
import com.dalneza.brokstock.utility.hideKeyboard
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.updateValue
import com.dalneza.brokstock.utility.showKeyboardOnViewLayout

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_watchlist_search.*

@AndroidEntryPoint
class WatchlistSearchFragment : Hilt_WatchlistSearchFragment() {
    override val viewModel: WatchlistSearchViewModel by viewModels()
    private val args: WatchlistSearchFragmentArgs by navArgs()
    private val searchListAdapter = SearchListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stored on the view model so the toolbar click handler can read it when it chooses where
        // to pop back to.
        viewModel.popupToCollections = args.popupToCollections
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_watchlist_search, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        viewModel._searchQuery.observe(viewLifecycleOwner) {
            // Without this equality check, setTextKeepState would fire the TextWatcher, which
            // would push the same text back into _searchQuery and notify this observer again.
            // Skipping equal text also leaves the cursor where the user put it.
            if (searchEditText.text.toString() != it) {
                searchEditText.setTextKeepState(it)
            }
        }
        viewModel.searchListUiState.observe(viewLifecycleOwner) {
            when (it) {
                is WatchlistSearchViewModel.SearchListUiState.SymbolList -> {
                    // Insert a section header before each new category
                    val list = mutableListOf<SearchSymbolItem>()
                    var categoryTitle: String? = ""
                    // Sorting puts equal titles next to each other, so each title gets one header.
                    // For example, titles B, A, A become the rows: header A, symbol, symbol,
                    // header B, symbol.
                    it.list
                        .sortedBy { symbolModel -> symbolModel.categoryTitle }
                        .forEach { symbolModel ->
                            if (categoryTitle != symbolModel.categoryTitle) {
                                list.add(SearchSymbolItem.SymbolSection(symbolModel.categoryTitle))
                                categoryTitle = symbolModel.categoryTitle
                            }
                            list.add(SearchSymbolItem.Symbol(symbolModel))
                        }
                    searchListAdapter.submitList(list)

                    mainRecyclerView.isVisible = true
                    symbolsShimmer.isVisible = false
                    errorLoadingGroup.isVisible = false
                    emptyListGroup.isVisible = false
                }

                is WatchlistSearchViewModel.SearchListUiState.HintList -> {
                    // titleString is a string resource id, resolved here. The header is always
                    // added, so a null hint list shows only the title.
                    val title = getString(it.titleString)
                    val list = mutableListOf<SearchSymbolItem>(SearchSymbolItem.HintSection(title))
                    it.list?.forEach { hintName ->
                        list.add(SearchSymbolItem.HintVariant(hintName))
                    }

                    searchListAdapter.submitList(list)

                    mainRecyclerView.isVisible = true
                    symbolsShimmer.isVisible = false
                    errorLoadingGroup.isVisible = false
                    emptyListGroup.isVisible = false
                }

                is WatchlistSearchViewModel.SearchListUiState.Error -> {
                    errorLoadingGroup.isVisible = true
                    // isInvisible hides the recycler but keeps its layout space, unlike isVisible
                    // = false, which removes it from layout. The Loading, NoResults and Empty
                    // branches do the same.
                    mainRecyclerView.isInvisible = true
                    symbolsShimmer.isVisible = false
                    emptyListGroup.isVisible = false
                }
                is WatchlistSearchViewModel.SearchListUiState.Loading -> {
                    symbolsShimmer.isVisible = true
                    mainRecyclerView.isInvisible = true
                    errorLoadingGroup.isVisible = false
                    emptyListGroup.isVisible = false
                }
                is WatchlistSearchViewModel.SearchListUiState.NoResults -> {
                    emptyListGroup.isVisible = true
                    mainRecyclerView.isInvisible = true
                    symbolsShimmer.isVisible = false
                    errorLoadingGroup.isVisible = false
                }
                // Hides all four views, so the screen area stays blank.
                WatchlistSearchViewModel.SearchListUiState.Empty -> {
                    emptyListGroup.isVisible = false
                    mainRecyclerView.isInvisible = true
                    symbolsShimmer.isVisible = false
                    errorLoadingGroup.isVisible = false
                }
            }
        }
        viewModel.favoriteSymbols
            .observe(viewLifecycleOwner) { favorites ->
                searchListAdapter.favoriteSymbols = favorites

                // Each Symbol row gets a partial change with a "fav" flag showing whether its
                // title is in the new favorites. Headers and hint rows are not touched. The stored
                // favoriteSymbols covers rows that are bound later.
                searchListAdapter.currentList.forEachIndexed { i, item ->
                    if (item is SearchSymbolItem.Symbol) {
                        val payload = Bundle()
                        payload.putBoolean("fav", favorites.contains(item.model.title))
                        searchListAdapter.notifyItemChanged(i, payload)
                    }
                }
            }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view, so it is detached here so that it
        // does not keep the destroyed RecyclerView.
        mainRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Hides the keyboard whenever the screen leaves the foreground, not only when back is
        // pressed.
        searchEditText.hideKeyboard()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener {
            searchEditText.hideKeyboard()

            // When popupToCollections is set, this pops back to collectionsFragment. Otherwise it
            // pops to watchlistFragment, with the flag set to true instead of false.
            viewModel.navigate(
                if (viewModel.popupToCollections) {
                    BaseViewModel.NavigationCommand.PopUpTo(R.id.collectionsFragment, false)
                } else {
                    BaseViewModel.NavigationCommand.PopUpTo(R.id.watchlistFragment, true)
                }
            )
        }

        searchEditText.showKeyboardOnViewLayout()
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit sends the full text. The observer's equality check stops it from
                // being written back.
                viewModel._searchQuery.updateValue(editable.toString())
            }
        })
        clearTextButton.setOnClickListener {
            // Clears only the LiveData; the observer then empties the EditText.
            viewModel._searchQuery.updateValue("")
        }

        mainRecyclerView.adapter = searchListAdapter
        searchListAdapter.onHintClickedListener = {
            viewModel._searchQuery.updateValue(it)
        }
        searchListAdapter.onSymbolClickedListener = viewModel::onSymbolClicked
        searchListAdapter.onSymbolToggleFavoritesClickedListener = viewModel::onSymbolToggleFavoritesClicked
        errorRefreshButton.setOnClickListener {
            // Setting the LiveData to its current value makes it notify its observers again even
            // though nothing changed. This is how the retry repeats the last search.
            viewModel._searchQuery.value = viewModel._searchQuery.value
        }

        emptyListActionButton.setOnClickListener {
            // Opens the symbol search feedback dialog from the no-results state.
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_watchlistSearchFragment_to_symbolSearchFeedbackDialogFragment))
        }
    }
}
