/*
 * Shows a dialog that lists withdrawal cards and lets the user highlight one, add a new card, or
 * confirm the choice. The card list comes from a payments shared view model, while the highlighted
 * id lives in this fragment's own view model. Confirming copies that id into the shared model and
 * then navigates up. The lazy viewModel links the two models on first access.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.WithdrawInstrumentSelectAdapter
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.WithdrawCardSelectViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class WithdrawCardSelectDialogFragment : Hilt_WithdrawCardSelectDialogFragment() {

    // The shared view model is scoped to the payments nav graph; when that graph
    // is not on the back stack it falls back to one scoped to this fragment.
    override val viewModel: WithdrawCardSelectViewModel by lazy {
        val flowViewModel = viewModels<WithdrawCardSelectViewModel>()
        // Linking happens only when the fragment-scoped model reports it is not initialized, so a
        // model that survives recreation keeps its existing shared link.
        if (!flowViewModel.value.isInitialized()) {
            try {
                val sharedViewModel = navGraphViewModels<PaymentsSharedViewModel>(NavHostFragment.findNavController(this).graph.id) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel = viewModels<PaymentsSharedViewModel>()
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            }
        }
        flowViewModel.value
    }

    private val cardsAdapter = WithdrawInstrumentSelectAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to the view lifecycle, and this runs after onViewCreated, so the
        // adapter is already attached when the first list arrives.
        viewModel.sharedDataViewModel._withdrawCardList.observe(viewLifecycleOwner) {
            cardsAdapter.submitList(it)
        }

        // Each change of the selected id is pushed to the adapter so it can mark that card.
        viewModel._selectedCardId.observe(viewLifecycleOwner) {
            cardsAdapter.setSelectedId(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fmt_card_select_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.findViewById(R.id.instrumentsRecyclerView) as RecyclerView).apply {
            adapter = cardsAdapter

            addItemDecoration(
                MarginItemDecoration(
                    0,
                    resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical)
                )
            )
        }

        // Tapping a card only records its id; nothing reaches the shared model until the main
        // button is pressed.
        cardsAdapter.onItemClick = {
            viewModel._selectedCardId.value = it.id
        }

        view.findViewById<Button>(R.id.addInstrumentButton).setOnClickListener {
            // Adding a card goes through the view model's navigation with an action that carries
            // no arguments.
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_cardSelectDialogFragment_to_addNewCardFragment))
        }

        view.findViewById<Button>(R.id.mainButton).setOnClickListener {
            // With no card selected the main button does nothing; otherwise the id is stored in
            // the shared model before the dialog closes.
            viewModel._selectedCardId.value?.let {
                viewModel.sharedDataViewModel.selectCardId(it)
                viewModel.navigateUp()
            }
        }
    }
}
