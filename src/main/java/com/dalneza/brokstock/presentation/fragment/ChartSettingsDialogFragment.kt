/*
 * Shows a chart settings dialog where the user picks a chart type and toggles whether deals are
 * shown. Its view model is built lazily and linked to a shared trading view model, scoped to a
 * navigation graph picked from the fragment arguments. Button clicks go to the view model. The
 * observed `uiState` then marks the selected button and sets the switch. The switch listener
 * writes straight into the shared view model's `_showDeals`.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.updateValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.brokstock.presentation.viewmodel.ChartSettingsViewModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel
import com.dalneza.brokstock.utility.ixvevio.ChartType
import com.dalneza.bcstrade.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ChartSettingsDialogFragment : Hilt_ChartSettingsDialogFragment() {
    private val args by navArgs<ChartSettingsDialogFragmentArgs>()

    override val viewModel: ChartSettingsViewModel by lazy {
        // The fullscreen flag is checked first, so if both flags are true the fullscreen chart
        // graph wins. If neither flag is set, the `for_you` graph is used.
        val graphId = requireArguments().run {
            when {
                getBoolean("is_fullscreen_chart", false) -> R.id.nav_graph_chart_fullscreen
                getBoolean("is_symbol_tab", false) -> R.id.nav_graph_symbol_tabs
                else -> R.id.for_you
            }
        }

        val viewModel by viewModels<ChartSettingsViewModel>()
        viewModel.also {
            // A fragment-scoped view model can outlive the fragment, for example across a
            // configuration change. Once it holds a shared view model, the attach step is skipped.
            if (it.isInitialized()) return@also

            try {
                // The delegate resolves only when `sharedViewModel` is read in the next line, so
                // any failure to find the graph on the back stack is thrown inside this `try`.
                val sharedViewModel by navGraphViewModels<TradingSharedViewModel>(graphId) {
                    defaultViewModelProviderFactory
                }
                it.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // As a fallback, the shared view model is scoped to this fragment alone, so its
                // state is not shared with the graph's other screens.
                val sharedViewModel by viewModels<TradingSharedViewModel>()
                it.setSharedViewModel(sharedViewModel)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        onCreateDialogExpanded(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_chart_settings_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These clicks only report the choice. Which button looks selected is set by the `uiState`
        // observer.
        view.findViewById<ImageButton>(R.id.mountainImageButton).setOnClickListener {
            viewModel.selectChartType(ChartType.MOUNTAIN)
        }
        view.findViewById<ImageButton>(R.id.barsImageButton).setOnClickListener {
            viewModel.selectChartType(ChartType.OHLC)
        }
        view.findViewById<ImageButton>(R.id.candleImageButton).setOnClickListener {
            viewModel.selectChartType(ChartType.CANDLE)
        }
        view.findViewById<SwitchCompat>(R.id.showDealsSwitch).setOnCheckedChangeListener(showDealsSwitchListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in `onCreate`, before the observers are added, so the observer gets the
        // value at once. When `isSymbolTab` is true, the switch group is hidden.
        viewModel._hideDealsSwitchVisible.value = args.isSymbolTab
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ChartSettingsViewModel.UiState.Data -> {
                    val button = when (uiState.chartType) {
                        ChartType.MOUNTAIN -> requireView().findViewById<ImageButton>(R.id.mountainImageButton)
                        ChartType.OHLC -> requireView().findViewById<ImageButton>(R.id.barsImageButton)
                        ChartType.CANDLE -> requireView().findViewById<ImageButton>(R.id.candleImageButton)
                    }
                    // All three buttons are cleared before one is marked, so exactly one button
                    // ends up selected.
                    requireView().findViewById<ImageButton>(R.id.mountainImageButton).isSelected = false
                    requireView().findViewById<ImageButton>(R.id.candleImageButton).isSelected = false
                    requireView().findViewById<ImageButton>(R.id.barsImageButton).isSelected = false
                    button.isSelected = true
                    // change state of switch safely
                    requireView().findViewById<SwitchCompat>(R.id.showDealsSwitch).setOnCheckedChangeListener(null)
                    requireView().findViewById<SwitchCompat>(R.id.showDealsSwitch).isChecked = uiState.showDeals
                    requireView().findViewById<SwitchCompat>(R.id.showDealsSwitch).setOnCheckedChangeListener(showDealsSwitchListener)
                }
            }
        }
        viewModel._hideDealsSwitchVisible.observe(viewLifecycleOwner) {
            // A value of true sets the group to GONE, so the switch takes no layout space.
            requireView().findViewById<Group>(R.id.showDealsSwitchGroup).isGone = it
        }
    }

    /**
     * The listener is kept as one field so that `onViewCreated` and the observer attach the same
     * instance.
     */
    private val showDealsSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.sharedDataViewModel._showDeals.updateValue(isChecked)
    }
}
