/*
 * Shows a dialog of event filter choices, in single or multiple selection mode, and sends the
 * chosen ids to a shared view model before navigating up. onCreate clears the checked ids and sets
 * the filter from the navigation arguments. onActivityCreated observes the UI state and rebuilds
 * the adapter list. onViewCreated sets up the list and its click listeners, which read and write
 * the view model's filter and multipleCheckedIds. In multiple mode, checks build up until the
 * submit item is tapped; in single mode, a tap sends its id at once.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.SymbolEventFilterSelectorAdapter
import com.dalneza.brokstock.presentation.adapter.SymbolEventFilterSelectorItem
import com.dalneza.brokstock.presentation.adapter.SymbolEventsAdapter
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsFilterSelectorViewModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsSharedViewModel
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class TabSymbolEventsFilterSelectorDialog: Hilt_TabSymbolEventsFilterSelectorDialog() {

    // The shared view model is scoped to the symbol tabs nav graph; if that graph
    // is not on the back stack, it falls back to a fragment-scoped instance.
    override val viewModel: TabSymbolEventsFilterSelectorViewModel by lazy {
        val flowViewModel by viewModels<TabSymbolEventsFilterSelectorViewModel>()
        // The shared view model is only attached when isInitialized returns false, so an instance
        // that is already set up keeps its link.
        if (!flowViewModel.isInitialized()) {
            try {
                val sharedViewModel by navGraphViewModels<TabSymbolEventsSharedViewModel>(R.id.nav_graph_symbol_tabs) {
                    defaultViewModelProviderFactory
                }
                // The navGraphViewModels delegate is lazy, so a missing graph throws here, on
                // first access, and is caught below.
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel by viewModels<TabSymbolEventsSharedViewModel>()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    val args: TabSymbolEventsFilterSelectorDialogArgs by navArgs()

    val adapter = SymbolEventFilterSelectorAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.titleTextView).text = getString(it.titleStringResId)
            // Each choice is marked checked only if selectedIds contains its id; a null
            // selectedIds leaves every item unchecked.
            val items = it.choices.map { entity ->
                if(it.isMultipleSelector)
                    SymbolEventFilterSelectorItem.Multiple(
                        entity.id,
                        entity.title,
                        it.selectedIds?.contains(entity.id) ?: false
                    )
                else
                    SymbolEventFilterSelectorItem.Single(
                        entity.id,
                        entity.title,
                        it.selectedIds?.contains(entity.id) ?: false
                    )
            }
            if(it.isMultipleSelector) {
                // The submit button is added as the last item only in multiple mode, since single
                // mode sends its choice on tap.
                adapter.submitList(items + SymbolEventFilterSelectorItem.SubmitButton)
            }else {
                adapter.submitList(items)
            }
        })

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // Checked ids start empty on every creation, so checks from an earlier opening of the
            // dialog are not sent.
            multipleCheckedIds = emptyList()
            // Enum valueOf throws IllegalArgumentException if args.filter is not the exact name of
            // an EventFilter constant.
            _filter.value = SymbolEventsAdapter.EventFilter.valueOf(args.filter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_symbol_event_filter_selector_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
            .addItemDecoration(
                HorizontalDividerItemDecoration(
                    requireContext(),
                    R.drawable.bg_list_item_divider_start_margin)
            )

        requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
            .adapter = adapter

        // A null isMultipleChecked marks a single-mode tap; true or false is the new checkbox
        // state of a multiple item.
        adapter.itemClickedListener = fun (it, isMultipleChecked:Boolean?){
            with(viewModel) {
                if(isMultipleChecked != null) {
                    if(isMultipleChecked) {
                        // The contains check keeps ids unique: checking id 3 twice leaves [3], and
                        // unchecking it gives [].
                        if (!multipleCheckedIds.contains(it)) {
                            multipleCheckedIds = multipleCheckedIds + it
                        }
                    } else {
                        multipleCheckedIds = multipleCheckedIds.filterNot { checkedId -> checkedId == it }
                    }
                }else {
                    // If no filter is set, nothing is sent, but the dialog still navigates up.
                    _filter.value?.let { filter ->
                        sharedDataViewModel.onFilterItemsSelected(filter, it)
                    }
                    viewModel.navigateUp()
                }
            }
        }

        adapter.submitButtonClickListener = {
            with(viewModel) {
                _filter.value?.let { filter ->
                    sharedDataViewModel.onFilterItemsSelected(filter, *multipleCheckedIds.toTypedArray())
                }
                viewModel.navigateUp()
            }
        }
    }
}
