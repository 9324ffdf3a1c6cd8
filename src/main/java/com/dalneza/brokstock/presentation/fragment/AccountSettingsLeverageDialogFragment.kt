package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.updateValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseAccountLeverageDialogFragment
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsLeverageViewModel
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AccountSettingsLeverageDialogFragment : Hilt_AccountSettingsLeverageDialogFragment() {

    /**
     * The fragment's view model, wired to the shared view model of the account settings graph.
     * Falls back to a fragment-scoped shared view model when the graph is not on the back stack.
     */
    override val viewModel: AccountSettingsLeverageViewModel by lazy {
        val flowViewModel by viewModels<AccountSettingsLeverageViewModel>()
        // Wiring runs only while the view model reports it is not initialized, so a retained
        // instance keeps the shared view model it already has.
        if (!flowViewModel.isInitialized()) {
            try {
                val sharedViewModel by navGraphViewModels<AccountSettingsSharedViewModel>(R.id.nav_graph_account_settings) {
                    defaultViewModelProviderFactory
                }
                // The delegate resolves the graph's back-stack entry on this first read, so a
                // missing graph throws here, inside the try.
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // This fallback is scoped to this fragment alone, so choices made here are not
                // seen by other screens of the graph.
                val sharedViewModel by viewModels<AccountSettingsSharedViewModel>()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    private val accountLeverageViewModel by lazy { viewModel }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Show all Leverage possibilities
        viewModel.sharedViewModelLeverageLevelsList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        // Mark the selected leverage, preferring an already chosen one over the initial value
        viewModel.sharedViewModelInitLeverageLevel.observe(viewLifecycleOwner, Observer {
            it?.let { initSelectedLeverageValue ->
                val selectedLeverage =
                    viewModel.sharedViewModelSelectedLeverageLevel.value ?: initSelectedLeverageValue
                // Redraw both the previously selected and the newly selected rows
                val changedPositions = adapter.currentList.mapIndexedNotNull { index, item ->
                    if (item == adapter.selectedItem || item == selectedLeverage) index else null
                }
                adapter.selectedItem = selectedLeverage
                changedPositions.forEach { position ->
                    adapter.notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * Overrides click events to change Leverage value appropriately.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.onItemClick = { item: Int ->

            val newLeverageLevel = item
            viewModel.sharedDataViewModelInitSelectedLeverage.value?.let { initSelectedLeverageValue ->
                // Lowering the leverage has to be confirmed by the user first, so show the warning screen.
                if (newLeverageLevel < initSelectedLeverageValue) {
                    viewModel.navigate(
                        AccountSettingsLeverageDialogFragmentDirections
                            .actionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment(
                                newLeverageLevel, null
                            )
                    )

                } else {
                    viewModel.sharedDataViewModel._selectedLeverageLevel.updateValue(newLeverageLevel)
                    viewModel.navigateUp()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
