/*
 * Shows a dialog listing every withdrawal method, tracks which one the user taps, and hands the
 * confirmed choice to a payments view model shared across the flow. The view model is built lazily
 * on first access and, when it reports it isn't initialized, is linked to that shared view model.
 * Taps write to its `_selectedMethod`, whose observer (registered in `onActivityCreated`) redraws
 * the affected rows. The main button then publishes the choice and navigates up.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.WithdrawMethodSelectAdapter
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.WithdrawMethodSelectViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_withdraw_method_select_dialog.*
import timber.log.Timber

@AndroidEntryPoint
class WithdrawMethodSelectDialogFragment : Hilt_WithdrawMethodSelectDialogFragment() {
    override val viewModel: WithdrawMethodSelectViewModel by lazy {
        val flowViewModel: WithdrawMethodSelectViewModel by viewModels()

        // Attach the shared payments view model from the nav graph, or from this fragment if the graph isn't available
        if (!flowViewModel.isInitialized()) {
            try {
                // The `by` delegate resolves lazily, so a graph-scoped lookup failure surfaces at
                // the read on the next line, inside this try.
                val sharedViewModel: PaymentsSharedViewModel by navGraphViewModels(NavHostFragment.findNavController(this).graph.id) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // Fallback scope is this fragment, so the selection is not seen by other
                // destinations in the graph.
                val sharedViewModel: PaymentsSharedViewModel by viewModels()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }
    private val methodsAdapter = WithdrawMethodSelectAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_withdraw_method_select_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        methodsRecyclerView.run {
            val dividerMargin = resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical)

            adapter = methodsAdapter.also {
                // Rows are all enum constants in declaration order.
                it.submitList(WithdrawPaymentMethodModel.Method.values().toList())
            }
            addItemDecoration(MarginItemDecoration(marginVertical = dividerMargin))
        }

        methodsAdapter.onItemClick = { method ->
            viewModel._selectedMethod.value = method
        }

        mainButton.setOnClickListener {
            val selectedMethod = viewModel._selectedMethod.value

            // Without a tapped method the button does nothing, leaving the dialog open.
            if (selectedMethod != null) {
                viewModel.sharedDataViewModel._selectedWithdrawMethod.postValue(selectedMethod)
                viewModel.navigateUp()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel._selectedMethod.observe(viewLifecycleOwner, { method ->
            // Refresh the rows of the previously and the newly selected methods
            val changedPositions = methodsAdapter.currentList.mapIndexedNotNull { index, item ->
                if (item == methodsAdapter.selectedMethod || item == method) index else null
            }
            // Positions are collected before this assignment, so the old selection is still known;
            // e.g. switching from index 0 to index 2 refreshes rows 0 and 2.
            methodsAdapter.selectedMethod = method
            changedPositions.forEach { methodsAdapter.notifyItemChanged(it) }
        })
    }
}
