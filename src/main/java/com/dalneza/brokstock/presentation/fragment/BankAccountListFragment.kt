/*
 * Displays the user's bank accounts in a recycler view, with a shimmer placeholder while loading
 * and a button that leads to adding an account. The view model is created lazily and linked once
 * to a payments model shared across the flow. onCreateView inflates the layout, onViewCreated
 * wires the toolbar, adapter and clicks, and onActivityCreated registers observers that push the
 * refresh flag, shimmer state and account list into the view. onDestroyView detaches the adapter,
 * which lives as a fragment field and so outlasts each view.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbar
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
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.BankAccountsListAdapter
import com.dalneza.brokstock.presentation.viewmodel.BankAccountListViewModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class BankAccountListFragment : Hilt_BankAccountListFragment() {
    // The shared model is scoped to the nav graph; if its back stack entry is missing,
    // a fragment-scoped shared model is used instead.
    override val viewModel: BankAccountListViewModel by lazy {
        val navGraphId = NavHostFragment.findNavController(this).graph.id
        val flowViewModel = viewModels<BankAccountListViewModel>()
        // The shared model is attached only on first use, so a retained view model keeps the link
        // it already has.
        if (!flowViewModel.value.isInitialized()) {
            try {
                // Reading value looks up the graph's back stack entry, which throws
                // IllegalArgumentException when that graph is not on the back stack.
                val sharedViewModel = navGraphViewModels<PaymentsSharedViewModel>(navGraphId) { defaultViewModelProviderFactory }
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel = viewModels<PaymentsSharedViewModel>()
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            }
        }
        flowViewModel.value
    }

    val bankAccountsListAdapter = BankAccountsListAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        // Only a true value triggers a reload; null and false are ignored.
        viewModel.sharedDataViewModel._bankAccountsNeedRefresh.observe(viewLifecycleOwner, Observer { needRefresh ->
            if (needRefresh == true) {
                viewModel.loadAccounts(true)
            }
        })

        // The shimmer and the scroll content are toggled oppositely, so exactly one of them is
        // visible.
        viewModel._shimmerIsShowing.observe(viewLifecycleOwner, Observer{ isShowing ->
            requireView().findViewById<LinearLayout>(R.id.accountListShimmerLinearLayout).isVisible = isShowing
            requireView().findViewById<NestedScrollView>(R.id.accountListNestedScrollView).isVisible = !isShowing
        })

        viewModel.bankAccounts.observe(viewLifecycleOwner, Observer {
            bankAccountsListAdapter.submitList(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_bank_account_list, container, false)
    }

    override fun onDestroyView() {
        // Clearing the adapter keeps the long-lived adapter from holding on to the destroyed
        // RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.accountsRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        val accountsRecyclerView = requireView().findViewById<RecyclerView>(R.id.accountsRecyclerView)
        accountsRecyclerView.setNestedScrollingEnabled(false)
        accountsRecyclerView.adapter = bankAccountsListAdapter
        // Hide clicks pass the tapped item straight to the view model.
        bankAccountsListAdapter.onHideItemClick = { viewModel.hideBankAccountClick(it) }
        // Editing an account has no action
        bankAccountsListAdapter.onEditItemClick = { }

        requireView().findViewById<Button>(R.id.addBankAccountButton).setOnClickListener {
            // Navigation goes through the view model rather than the nav controller directly.
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_withdrawFragment_to_addBankAccountFragment))
        }
    }
}
