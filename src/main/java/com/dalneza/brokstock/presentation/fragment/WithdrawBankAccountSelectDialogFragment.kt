/*
 * Shows a dialog that lists withdrawal bank accounts and lets the user mark one, confirm it, or go
 * on to add a new account. The list comes from the payments shared view model. The marked id lives
 * in the dialog's own view model until the main button copies it into the shared one and navigates
 * up. The shared view model is wired into the dialog's view model on first access of viewModel, so
 * the observers and click handlers all read the same shared instance.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.WithdrawInstrumentSelectAdapter
import com.dalneza.brokstock.presentation.base.BaseDialogFragment
import com.dalneza.brokstock.presentation.base.FlowView
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.WithdrawBankAccountSelectViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class WithdrawBankAccountSelectDialogFragment : Hilt_WithdrawBankAccountSelectDialogFragment(),
    FlowView<WithdrawBankAccountSelectViewModel> {
    // Attaches the payments shared view model scoped to the withdrawal graph,
    // falling back to the fragment's own store when the graph entry is missing.
    override val viewModel: WithdrawBankAccountSelectViewModel by lazy {
        val fragment: Fragment = this
        val flowViewModel = fragment.createViewModelLazy(
            WithdrawBankAccountSelectViewModel::class,
            { fragment.viewModelStore })
        // Wiring runs only while the view model reports it is not initialized, so a view model
        // kept in the fragment's store keeps its existing shared view model.
        if (!flowViewModel.value.isInitialized()) {
            try {
                // The back stack entry is resolved lazily inside the store provider, so the
                // IllegalArgumentException that getBackStackEntry throws for an absent graph entry
                // surfaces when sharedViewModel.value is read inside this try.
                val backStackEntry = lazy {
                    NavHostFragment.findNavController(fragment)
                        .let { it.getBackStackEntry(it.graph.id) }
                }
                val sharedViewModel = fragment.createViewModelLazy(
                    PaymentsSharedViewModel::class,
                    { backStackEntry.value.viewModelStore },
                    { fragment.defaultViewModelProviderFactory })
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel = fragment.createViewModelLazy(
                    PaymentsSharedViewModel::class,
                    { fragment.viewModelStore })
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            }
        }
        flowViewModel.value
    }
    private val instrumentsAdapter = WithdrawInstrumentSelectAdapter()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fmt_withdraw_bank_account_select_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These observers are registered after onViewCreated has attached the adapter, so every
        // submission reaches a bound list, and both observers stop with the view lifecycle.
        viewModel.sharedDataViewModel._withdrawBankAccounts.observe(viewLifecycleOwner) {
            instrumentsAdapter.submitList(it)
        }
        viewModel._selectedBankAccountId.observe(viewLifecycleOwner) {
            instrumentsAdapter.setSelectedId(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.instrumentsRecyclerView).apply {
            adapter = instrumentsAdapter
            addItemDecoration(MarginItemDecoration(0,
                resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical)))
        }
        // Tapping a row only updates the local selection, and the observer above then passes it to
        // the adapter as the selected id.
        instrumentsAdapter.onItemClick = {
            viewModel._selectedBankAccountId.value = it.id
        }
        view.findViewById<Button>(R.id.addInstrumentButton).setOnClickListener {
            viewModel.navigate(ActionOnlyNavDirections(
                R.id.action_withdrawBankAccountSelectDialogFragment_to_addBankAccountFragment))
        }
        // Confirming does nothing until an account is chosen. postValue hands the id to the shared
        // view model's observers on the main thread, and navigateUp closes the dialog.
        view.findViewById<Button>(R.id.mainButton).setOnClickListener {
            val selectedId = viewModel._selectedBankAccountId.value
            if (selectedId != null) {
                viewModel.sharedDataViewModel._selectedBankAccountId.postValue(selectedId)
                viewModel.navigateUp()
            }
        }
    }
}
