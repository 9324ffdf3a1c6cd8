/*
 * Shows the details of an opened position or pending order passed in through navigation arguments.
 * The graph id comes from the "is_fullscreen_chart" argument. The lazy view model receives a
 * shared view model scoped to that graph's back stack entry, or to this fragment if the entry is
 * missing. onCreate writes the arguments into the view model's shared data, and onViewCreated
 * passes the graph id on to build the view.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.OpenedPositionDetailedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class DealPositionDetailDialogFragment : Hilt_DealPositionDetailDialogFragment() {

    /**
     * getBoolean defaults to false, so a missing flag selects for_you; requireArguments throws if
     * the fragment has no arguments.
     */
    override val navGraphId: Int by lazy {
        if (requireArguments().getBoolean("is_fullscreen_chart")) {
            R.id.nav_graph_chart_fullscreen
        } else {
            R.id.for_you
        }
    }

    override val viewModel: OpenedPositionDetailedViewModel by lazy {
        val graphId = navGraphId
        val openedPositionDetailedViewModel by createViewModelLazy(
            OpenedPositionDetailedViewModel::class,
            { viewModelStore }
        )
        // The shared view model is attached only while isInitialized() is false, so an existing
        // attachment is kept.
        if (!openedPositionDetailedViewModel.isInitialized()) {
            try {
                // Shared view model scoped to the navigation graph back stack entry
                val backStackEntry by lazy {
                    NavHostFragment.findNavController(this).getBackStackEntry(graphId)
                }
                val portfolioDetailedEntitySharedViewModel by createViewModelLazy(
                    PortfolioDetailedEntitySharedViewModel::class,
                    { backStackEntry.viewModelStore },
                    { defaultViewModelProviderFactory }
                )
                openedPositionDetailedViewModel.sharedViewModel = portfolioDetailedEntitySharedViewModel
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // Graph not on the back stack: fall back to a fragment-scoped shared view model
                val portfolioDetailedEntitySharedViewModel by createViewModelLazy(
                    PortfolioDetailedEntitySharedViewModel::class,
                    { viewModelStore }
                )
                openedPositionDetailedViewModel.sharedViewModel = portfolioDetailedEntitySharedViewModel
            }
        }
        openedPositionDetailedViewModel
    }

    private val args: DealPositionDetailDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of viewModel runs the lazy setup above. Argument values overwrite the
        // shared data on every onCreate.
        with(viewModel.sharedDataViewModel) {
            _openedPositionModel.value = args.openedPositionModel
            _pendingOrderModel.value = args.pendingOrderModel
            _isOpenedPosition.value = args.isOpenedPositionView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOpenPositionDetailedView(navGraphId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
