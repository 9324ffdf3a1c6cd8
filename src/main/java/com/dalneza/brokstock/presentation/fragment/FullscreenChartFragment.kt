package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.viewmodel.BaseChartViewModel
import com.dalneza.brokstock.presentation.viewmodel.FullscreenChartViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The chart alone, in the fullscreen chart activity. Its shared chart state lives as long as the
 * fullscreen graph; the "symbol" argument, when given, becomes the active symbol. The activity has its own client
 * manager, so the accounts are loaded here.
 */
@AndroidEntryPoint
class FullscreenChartFragment : Hilt_FullscreenChartFragment() {

    override val viewModel: FullscreenChartViewModel by lazy {
        val flowViewModel by viewModels<FullscreenChartViewModel>(ownerProducer = { this })
        if (!flowViewModel.isInitialized()) {
            val sharedViewModel by navGraphViewModels<TradingSharedViewModel>(R.id.nav_graph_chart_fullscreen) {
                defaultViewModelProviderFactory
            }
            flowViewModel.setSharedViewModel(sharedViewModel)
        }
        flowViewModel
    }

    override val chartViewModel: BaseChartViewModel
        get() = viewModel

    /** Position refreshes are shared within the fullscreen graph. */
    override val portfolioSharedViewModel: PortfolioSharedViewModel by navGraphViewModels(R.id.nav_graph_chart_fullscreen) {
        defaultViewModelProviderFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This activity's client manager starts without accounts; the chart's deals and positions need the primary one
        if (viewModel.clientManager.primaryAccount.value == null) viewModel.clientManager.reloadAccounts(false)
        arguments?.getParcelable<SymbolTradingModel>("symbol")?.let { symbol ->
            lifecycleScope.launch {
                viewModel.sharedDataViewModel
                    .setActiveSymbol(symbol, viewModel.tradingInteractor::getChartSettings, force = true)
            }
        }
    }
}
