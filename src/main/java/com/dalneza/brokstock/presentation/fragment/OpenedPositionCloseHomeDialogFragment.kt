/*
 * Sets up a dialog for closing an opened position, choosing the shared portfolio scope and the
 * destination after success from the "is_fullscreen_chart" argument. onCreate hands the navigation
 * arguments to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.OpenedPositionCloseViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import timber.log.Timber

class OpenedPositionCloseHomeDialogFragment :
    Hilt_OpenedPositionCloseHomeDialogFragment() {

    override val args: OpenedPositionCloseHomeDialogFragmentArgs by navArgs()

    /**
     * Read from the raw arguments with false as default, so a missing key selects the home flow.
     */
    private val isFromFullscreenChart: Boolean by lazy {
        requireArguments().getBoolean("is_fullscreen_chart", false)
    }

    override val viewModel: OpenedPositionCloseViewModel by lazy {
        val navGraphId = if (isFromFullscreenChart) {
            R.id.nav_graph_chart_fullscreen
        } else {
            R.id.for_you
        }
        // If the view model is already initialized, it is returned as is and setSharedViewModel is
        // skipped.
        val flowViewModel by viewModels<OpenedPositionCloseViewModel>()
        if (flowViewModel.isInitialized()) {
            return@lazy flowViewModel
        }
        try {
            // Scoped to the chosen navigation graph, so the portfolio state is shared with that
            // graph's other screens.
            val sharedViewModel by navGraphViewModels<PortfolioSharedViewModel>(navGraphId) {
                defaultViewModelProviderFactory
            }
            flowViewModel.setSharedViewModel(sharedViewModel)
        } catch (e: IllegalArgumentException) {
            // The navigation graph is not on the back stack, so fall back to a fragment-scoped shared view model
            Timber.e(e)
            val sharedViewModel by viewModels<PortfolioSharedViewModel>()
            flowViewModel.setSharedViewModel(sharedViewModel)
        }
        return@lazy flowViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setArgs(args.openedPositionModel, args.isFromDetailedInfo)
        // Uses the same flag as the graph choice, so the fullscreen chart flow returns to its
        // chart screen.
        viewModel.successNavFragment = if (isFromFullscreenChart) {
            R.id.fullscreenChartFragment
        } else {
            R.id.tradingFragment
        }

        showPl = args.showPl
    }
}
