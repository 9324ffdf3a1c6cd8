/*
 * A function object that asks the chart surface to move back to a position's open and close dates.
 * It does nothing while the surface reports isNeedBuildInner.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel
import com.dalneza.brokstock.utility.ixvevio.CustomIxveVioSurface
import java.util.Date

class RestoreChartPositionAction(
    private val positionDate: Pair<Date, Date>,
    private val fragment: TabSymbolChartFragment,
    chartUiState: TradingSharedViewModel.ChartUiState,
    pos: Int,
    private val onChartDealClickedListener: (dealDate: Date, price: Float) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val chartSurface = fragment.requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface)
        val openDate = positionDate.first
        val closeDate = positionDate.second
        // No retry is scheduled here. If the surface still needs building, the restore is dropped
        // until invoke is called again.
        if (chartSurface.isNeedBuildInner) return
        chartSurface.tryToRestorePosition(openDate, closeDate)
    }
}
