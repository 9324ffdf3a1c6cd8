/*
 * Routes a chart deal click to the view model reached through the owner. A single deal is closed
 * or opened by its position id, depending on the flag, and any other count goes on as a list.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.presentation.model.ChartDealModel

class ChartDealClickedListener(private val owner: TabSymbolChartFragment.OnActivityCreated5) : Function2<List<ChartDealModel>, Boolean, Unit> {
    override fun invoke(chartDeals: List<ChartDealModel>, isClose: Boolean) {
        // An empty list also takes the else branch, and isClose is not looked at there.
        if (chartDeals.size == 1) {
            if (isClose) {
                owner.owner.viewModel.closeChartDealInner(chartDeals.first().positionId)
            } else {
                owner.owner.viewModel.openChartDealInner(chartDeals.first().positionId)
            }
        } else {
            owner.owner.viewModel.openChartDealsInner(chartDeals)
        }
    }
}
