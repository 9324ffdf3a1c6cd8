/*
 * Adds deal circles once the chart view has been laid out, so that deal dates can be turned into
 * bar positions. On the first layout change it unregisters itself and converts each deal date to a
 * bar index. It collects the deals into the shared points map keyed by that index, then appends
 * one ChartDealCircleAnnotation per entry after the fixed annotations. Hedge accounts build one
 * model from each position's own fields, while other accounts use each position's chartDeals. Each
 * circle gets a ChartDealClickLambda that routes its clicks back to the manager.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.view.View

import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.ixvevio.data.numerics.SearchMode

/**
 * Groups deals by the bar of their date and adds one circle annotation per bar.
 */
internal class DealsLayoutListener(
        private val manager: ChartAnnotationManager,
        private val deals: SymbolDealsModel,
        private val points: MutableMap<Int, List<ChartDealModel>>,
        private val onChartDealClickedListener: ((List<ChartDealModel>, Boolean) -> Unit)?
) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first so this runs on one layout only. Later layouts would
        // otherwise append duplicate circles.
        view.removeOnLayoutChangeListener(this)
        // RoundDown maps a date that falls between bars to the bar at or before it.
        val search = SearchMode.RoundDown
        deals.positions.forEach { position ->
            manager.surface.xAxisLabelProviderInner.update()
            if (deals.isHedge) {
                val tickPosition = manager.surface.transformDateToPosition(position.date, search)
                val model = ChartDealModel(
                    position.action, position.digits, position.priceOpen,
                                           position.volume, position.date, position.positionId, deals.isHedge, position.priceCurrency
                )
                // Deals that land on the same bar share one list and therefore one circle.
                points[tickPosition] = points[tickPosition]?.plus(model) ?: listOf(model)
            } else position.chartDeals?.forEach { model ->
                val tickPosition = manager.surface.transformDateToPosition(model.date, search)
                // A position whose chartDeals is null adds nothing.
                points[tickPosition] = points[tickPosition]?.plus(model) ?: listOf(model)
            }
        }
        // The points map is not cleared here, so entries it already held also get a circle.
        points.forEach { (tickPosition, dealModels) ->
            manager.surface.annotations.add(
                ChartDealCircleAnnotation(
                    manager.surface.context,
                    manager.surface.chartType,
                    manager.surface.xyDataSeries,
                    dealModels,
                    tickPosition,
                    ChartDealClickLambda(manager, deals, points, onChartDealClickedListener)
                )
            )
        }
    }
}
