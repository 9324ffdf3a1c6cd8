/*
 * Shows the user's saved payment cards and lets them open a delete dialog for a card or go to
 * adding a new one. The view model is created lazily and linked once to a payments view model
 * shared across the navigation graph, or to a fragment-scoped one when no graph scope is found.
 * Views are wired in onViewCreated, while observers are attached in onActivityCreated. Those
 * observers switch between the shimmer placeholder and the list, feed the adapter, and reload
 * cards when the shared refresh signal fires.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.CardListAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.CardListViewModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.utility.setupToolbar

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class CardListFragment : Hilt_CardListFragment() {

    override val viewModel: CardListViewModel by lazy {
        val flowViewModel by viewModels<CardListViewModel>()
        // The link is made only while the view model is uninitialized, so a retained view model
        // keeps its first shared view model across view recreation.
        if (!flowViewModel.isInitialized()) {
            try {
                // The delegate resolves on first read, so any lookup failure is thrown at that
                // read inside the try.
                val paymentsSharedViewModel by navGraphViewModels<PaymentsSharedViewModel>(NavHostFragment.findNavController(this).graph.id) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.sharedViewModel = paymentsSharedViewModel
            } catch (e: IllegalArgumentException) {
                // The payments graph is not on the back stack: fall back to a fragment-scoped shared view model
                Timber.e(e)
                val paymentsSharedViewModel by viewModels<PaymentsSharedViewModel>()
                flowViewModel.sharedViewModel = paymentsSharedViewModel
            }
        }
        flowViewModel
    }

    /**
     * The adapter lives as long as the fragment, so it outlives each view.
     */
    private val cardsAdapter = CardListAdapter()

    override fun onDestroyView() {
        // Detaching before super ensures the destroyed RecyclerView no longer holds the
        // fragment-lived adapter.
        requireView().findViewById<RecyclerView>(R.id.instrumentsRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_card_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        requireView().findViewById<RecyclerView>(R.id.instrumentsRecyclerView).apply {
            // The list sits inside the NestedScrollView, which does the scrolling.
            isNestedScrollingEnabled = false
            adapter = cardsAdapter
        }
        cardsAdapter.apply {
            // The clicked item's id is passed as the delete dialog's navigation argument.
            onDeleteItemClick = { viewModel.navigate(CardListFragmentDirections.actionCardListFragmentToCardDeleteDialog(it.id)) }
        }
        requireView().findViewById<Button>(R.id.addInstrumentButton).setOnClickListener {
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_cardListFragment_to_addNewCardFragment))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // When the value is true, the shimmer is shown and the scroll content hidden; when it is
        // false, the reverse happens.
        viewModel._shimmerIsShowing.observe(viewLifecycleOwner) {
            requireView().findViewById<LinearLayout>(R.id.cardListShimmerLinearLayout).isVisible = it
            requireView().findViewById<NestedScrollView>(R.id.cardListNestedScrollView).isVisible = !it
        }
        viewModel.cards.observe(viewLifecycleOwner) {
            cardsAdapter.submitList(it)
        }
        // Every emission reloads cards, whatever its value.
        viewModel.sharedDataViewModel._cardListNeedRefresh.observe(viewLifecycleOwner) {
            viewModel.loadCards()
        }
    }
}
