/*
 * A one-shot layout listener that waits for the view's next layout pass. It then either gives the
 * chart surface the deals and their click callback, or clears them, depending on showDeals.
 */
package com.dalneza.brokstock.presentation.fragment

import android.view.View
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel
import com.dalneza.brokstock.utility.ixvevio.CustomIxveVioSurface

class ChartDealsAnnotationsListener(
    private val showDeals: Boolean,
    private val deals: SymbolDealsModel?,
    private val fragment: TabSymbolChartFragment,
    chartUiState: TradingSharedViewModel.ChartUiState,
    pos: Int,
    private val onChartDealClickedListener: ((List<ChartDealModel>, Boolean) -> Unit)?
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // It unregisters itself first, so the annotations are applied only once, on the first
        // layout change after it is attached. Later layouts leave them as they are.
        v.removeOnLayoutChangeListener(this)
        if (showDeals) {
            fragment.requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface)
                .setDealsAnnotations(deals, onChartDealClickedListener)
        } else {
            // With showDeals off, the surface gets null for both the deals and the click callback,
            // instead of the values this listener holds.
            fragment.requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface)
                .setDealsAnnotations(null, null)
        }
    }
}
