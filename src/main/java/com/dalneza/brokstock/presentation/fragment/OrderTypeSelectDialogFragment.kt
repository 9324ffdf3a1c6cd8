/*
 * Shows a bottom-sheet dialog with four order-type options and marks the chosen one. Clicks pass
 * the chosen type to the view model. The screen redraws only when the shared view model's selected
 * order type changes. That shared view model comes from the buy/sell navigation graph, or from
 * this fragment when the graph is not on the back stack. It is attached once, on the first access
 * to viewModel.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.OrderType
import com.dalneza.brokstock.presentation.base.BaseBottomSheetDialogFragment
import com.dalneza.brokstock.presentation.viewmodel.BuySellSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.OrderTypeSelectViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class OrderTypeSelectDialogFragment : Hilt_OrderTypeSelectDialogFragment() {

    /**
     * Built on first access. The shared view model is attached only when flowViewModel reports it
     * is not initialized, so a retained instance keeps its existing link.
     */
    override val viewModel: OrderTypeSelectViewModel by lazy {
        val flowViewModel by viewModels<OrderTypeSelectViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // Shared view model scoped to the buy/sell navigation graph
                val sharedViewModel by navGraphViewModels<BuySellSharedViewModel>(R.id.nav_graph_buy_sell) {
                    defaultViewModelProviderFactory
                }
                // navGraphViewModels is lazy too, so the graph lookup, and any
                // IllegalArgumentException it throws, happens here inside the try.
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (ex: IllegalArgumentException) {
                Timber.e(ex)
                // The graph is not on the back stack, so scope the shared view model to this fragment
                val sharedViewModel by viewModels<BuySellSharedViewModel>()
                // This fallback lives only as long as this fragment, so any selection made here is
                // not seen by other screens in the buy/sell flow.
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click handlers do not touch the highlight themselves; the observer in
        // onActivityCreated redraws it from the shared selected order type.
        view.findViewById<Button>(R.id.marketExecutionBgView).setOnClickListener {
            viewModel.setOrderType(OrderType.MARKET)
        }
        view.findViewById<Button>(R.id.limitExecutionBgView).setOnClickListener {
            viewModel.setOrderType(OrderType.LIMIT)
        }
        view.findViewById<Button>(R.id.marketConditionsExecutionBgView).setOnClickListener {
            viewModel.setOrderType(OrderType.MARKET_WITH_CONDITIONS)
        }
        view.findViewById<Button>(R.id.limitConditionsExecutionBgView).setOnClickListener {
            viewModel.setOrderType(OrderType.LIMIT_WITH_CONDITIONS)
        }
    }

    /**
     * This runs after onViewCreated, so requireView() inside the observer finds the inflated
     * layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing for changes in the order type
        viewModel.sharedDataViewModel._selectedOrderType.observe(viewLifecycleOwner, Observer {
            // All four options are cleared before one is set, so only one stays highlighted. For
            // example, going from LIMIT to MARKET hides the limit check mark here, then shows the
            // market one below.
            requireView().findViewById<Button>(R.id.marketExecutionBgView).isActivated = false
            requireView().findViewById<ImageView>(R.id.marketExecutionCheckMarkImageView).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.limitExecutionBgView).isActivated = false
            requireView().findViewById<ImageView>(R.id.limitExecutionCheckMarkImageView).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.marketConditionsExecutionBgView).isActivated = false
            requireView().findViewById<ImageView>(R.id.marketConditionsExecutionCheckMarkImageView).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.limitConditionsExecutionBgView).isActivated = false
            requireView().findViewById<ImageView>(R.id.limitConditionsExecutionCheckMarkImageView).visibility = View.INVISIBLE

            // A value that matches no branch, including null, leaves all four options cleared.
            when (it) {
                OrderType.MARKET -> {
                    // Show selected market execution indicator
                    requireView().findViewById<Button>(R.id.marketExecutionBgView).isActivated = true
                    requireView().findViewById<ImageView>(R.id.marketExecutionCheckMarkImageView).visibility = View.VISIBLE

                }
                OrderType.LIMIT -> {
                    // Show selected limit execution indicator
                    requireView().findViewById<Button>(R.id.limitExecutionBgView).isActivated = true
                    requireView().findViewById<ImageView>(R.id.limitExecutionCheckMarkImageView).visibility = View.VISIBLE

                }
                OrderType.MARKET_WITH_CONDITIONS -> {
                    // Show selected market with conditions execution indicator
                    requireView().findViewById<Button>(R.id.marketConditionsExecutionBgView).isActivated = true
                    requireView().findViewById<ImageView>(R.id.marketConditionsExecutionCheckMarkImageView).visibility = View.VISIBLE

                }
                OrderType.LIMIT_WITH_CONDITIONS -> {
                    // Show selected limit with conditions execution indicator
                    requireView().findViewById<Button>(R.id.limitConditionsExecutionBgView).isActivated = true
                    requireView().findViewById<ImageView>(R.id.limitConditionsExecutionCheckMarkImageView).visibility = View.VISIBLE

                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built by the inherited onCreateDialogExpanded.
        return onCreateDialogExpanded(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fmt_order_type_select_dialog, container, false)
    }

    /**
     * Adds nothing beyond the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
