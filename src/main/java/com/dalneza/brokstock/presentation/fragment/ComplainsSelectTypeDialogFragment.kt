/*
 * Shows ticket types in a list; tapping one writes it into a shared view model and calls
 * navigateUp(). The dialog's own view model is built lazily and linked once to a shared view model
 * scoped to the nav graph, or to this fragment if that graph cannot be found. The selected-type
 * observer redraws only the rows whose highlight changes.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.dalneza.brokstock.presentation.adapter.TicketTypeAdapter
import com.dalneza.brokstock.presentation.viewmodel.ComplainsSelectTypeViewModel
import com.dalneza.brokstock.presentation.viewmodel.ComplainsSharedViewModel
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration
import com.dalneza.bcstrade.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_complains_select_type_dialog.*
import timber.log.Timber

@AndroidEntryPoint
class ComplainsSelectTypeDialogFragment : Hilt_ComplainsSelectTypeDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so the adapter is already attached when the
        // first list arrives.
        viewModel.ticketTypes.observe(viewLifecycleOwner) { list ->
            typesAdapter.submitList(list)
        }

        // The old id is read before the new item is stored, so both rows get redrawn. For example,
        // moving from id 3 to id 5 refreshes both rows. On the first emission, selected is null
        // and only the new row is refreshed.
        viewModel.selectedTicketType.observe(viewLifecycleOwner) { ticketType ->
            val selected = typesAdapter.selectedItem?.id
            typesAdapter.selectedItem = ticketType
            typesAdapter.currentList.forEachIndexed { index, item ->
                if (item.id == ticketType.id || selected != null && item.id == selected) {
                    typesAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_complains_select_type_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //
        // RecyclerView
        //
        typesRecyclerView.apply {
            addItemDecoration(HorizontalDividerItemDecoration(context))
            adapter = typesAdapter
        }

        viewModel.apply {
            // The choice goes to the shared model's _selectedTicketType, not to this dialog's
            // model, so whoever holds the shared model sees it.
            typesAdapter.onItemClick = { ticketType ->
                sharedDataViewModel._selectedTicketType.value = ticketType
                navigateUp()
            }
        }
    }

    // The shared view model is taken from the nav graph scope; when that graph
    // is not on the back stack it falls back to the fragment scope.
    override val viewModel: ComplainsSelectTypeViewModel by lazy {
        val flowViewModel = viewModels<ComplainsSelectTypeViewModel>()
        // A view model that is kept across recreation is already linked, so it skips this step.
        if (!flowViewModel.value.isInitialized()) {
            try {
                val sharedViewModel = navGraphViewModels<ComplainsSharedViewModel>(R.id.for_you) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            } catch (e: IllegalArgumentException) {
                // The lookup failure is only logged; the fallback model lives only as long as this
                // fragment.
                Timber.e(e)
                val sharedViewModel = viewModels<ComplainsSharedViewModel>()
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            }
        }
        flowViewModel.value
    }

    /**
     * There is one adapter for the fragment's life. onViewCreated attaches it, and the observers
     * fill it.
     */
    val typesAdapter = TicketTypeAdapter()

}
