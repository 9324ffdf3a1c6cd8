/*
 * Shows the chart deals passed in the navigation arguments as a list. Tapping a deal selects it on
 * the chart; tapping close opens the close dialog for that deal's position. onCreate loads the
 * argument lists into the view model, and observers set up in onActivityCreated feed those lists
 * to the adapter. The shared view models belong to a navigation graph chosen by an argument flag.
 * Live profit updates are sent only to the matching rows, as change payloads.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.MobileNavigationDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.ChartDealsListAdapter
import com.dalneza.brokstock.presentation.base.BaseBottomSheetDialogFragment
import com.dalneza.brokstock.presentation.viewmodel.DealPositionsViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_deal_positions_list_dialog.*
import timber.log.Timber
import java.util.Currency
import javax.inject.Inject

@AndroidEntryPoint
class DealPositionsDialogFragment : Hilt_DealPositionsDialogFragment() {

    /**
     * Lazy, so the arguments are read only on first use. A missing "is_fullscreen_chart" flag
     * counts as false and selects R.id.for_you.
     */
    private val navGraphId: Int by lazy {
        if (requireArguments().getBoolean("is_fullscreen_chart", false))
            R.id.nav_graph_chart_fullscreen else
            R.id.for_you
    }

    @Inject
    lateinit var currencyMapper: Mapper<String, Currency>

    /**
     * The shared model is attached only while the flow model is not yet initialized, so a model
     * that already exists keeps its earlier link.
     */
    override val viewModel: DealPositionsViewModel by lazy {
        val flowViewModel by viewModels<DealPositionsViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // The delegate resolves when it is read on the next line, inside the try. Asking
                // for a graph that is not on the back stack throws the IllegalArgumentException
                // caught below.
                val portfolioSharedViewModel by navGraphViewModels<PortfolioSharedViewModel>(navGraphId) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(portfolioSharedViewModel)
            } catch (e: IllegalArgumentException) {
                // The nav graph is not on the back stack: use a fragment-scoped shared model instead
                Timber.e(e)
                // This fallback is scoped to this fragment, so its state is not shared with other
                // screens.
                val portfolioSharedViewModel by viewModels<PortfolioSharedViewModel>()
                flowViewModel.setSharedViewModel(portfolioSharedViewModel)
            }
        }
        flowViewModel
    }

    private val tradingSharedViewModel: TradingSharedViewModel by lazy {
        try {
            // Calling .value forces the lookup inside the try, so a missing graph falls back here
            // and not at a later use.
            navGraphViewModels<TradingSharedViewModel>(navGraphId) {
                defaultViewModelProviderFactory
            }.value
        } catch (e: IllegalArgumentException) {
            // The nav graph is not on the back stack: use a fragment-scoped shared model instead
            Timber.e(e)
            viewModels<TradingSharedViewModel>().value
        }
    }
    private val args: DealPositionsDialogFragmentArgs by navArgs()

    private val positionsAdapter by lazy { ChartDealsListAdapter(currencyMapper) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so the argument lists replace whatever the view model already
        // held.
        viewModel._positions.value = args.positions.list
        viewModel._chartDeals.value = args.deals.list
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        onCreateDialogExpanded(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_deal_positions_list_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        positionsRecyclerView.addItemDecoration(
            HorizontalDividerItemDecoration(requireContext())
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        positionsRecyclerView.adapter = positionsAdapter.apply {
            // Writes the chosen deal into the trading shared model before closing, so the screen
            // underneath can read the selection.
            clickListener = { model, _ ->
                tradingSharedViewModel._selectedChartDeal.value = model
                viewModel.navigateUp()
            }
            onCloseClickListener = { _, position ->
                position?.let {
                    viewModel.navigate(
                        MobileNavigationDirections.actionGlobalToOpenedPositionCloseDialog(
                            position,
                            false
                        )
                    )
                }
            }
        }
        viewModel._chartDeals.observe(viewLifecycleOwner, Observer {
            positionsAdapter.submitList(it)
            // The title shows the deal count. For example, three deals put "3" into the string
            // resource.
            titleTextView.text =
                getString(R.string.trading_deal_positions_dialog_title, it.size.toString())
        })
        viewModel.positions.observe(viewLifecycleOwner, Observer {
            positionsAdapter.positions = it
        })
        // Each update scans the whole current list and notifies every row whose positionId
        // matches. The bundle is passed as a payload, which lets the adapter rebind only profit
        // and currency instead of the whole row.
        viewModel.positionsFlow.observe(viewLifecycleOwner, Observer {
            positionsAdapter.currentList.forEachIndexed { index, item ->
                if (item.positionId == it.positionId) {
                    positionsAdapter.notifyItemChanged(index, Bundle().apply {
                        putDouble("pl", it.profit.toDouble())
                        // Currency is added only when the position is found in the adapter's
                        // positions and has an account currency.
                        positionsAdapter.positions?.find { pos ->
                            pos.id == item.positionId
                        }?.accountCurrency?.let { currency: Currency ->
                            putString("currency", currency.currencyCode)
                        }
                    })
                }
            }
        })
    }
}
