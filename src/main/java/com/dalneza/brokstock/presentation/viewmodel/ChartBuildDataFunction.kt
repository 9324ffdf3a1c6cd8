/*
 * Combines a chart time frame, chart type and chart data into a ChartBuildData, taking the view
 * model's chartPositionRaw at the moment of the call. The arguments are cast in that order, so a
 * swapped or null argument throws. Chart data with an empty dates list yields null instead of
 * build data.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.ChartDataModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.utility.ixvevio.ChartType

class ChartBuildDataFunction(
    private val viewModel: TradingSharedViewModel
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        val chartTimeFrame = first as ChartTimeFrameModel
        val chartType = second as ChartType
        val chartData = third as ChartDataModel
        return if (chartData.dates.isNotEmpty()) {
            TradingSharedViewModel.ChartBuildData(
                type = chartType,
                timeFrame = chartTimeFrame,
                chartData = chartData,
                chartPositionRaw = viewModel.chartPositionRaw,
            )
        } else {
            null
        }
    }
}
