/*
 * Groups the chart display settings: chart type, time frame, an optional history start, optional
 * position date bounds, and whether deals are shown.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.utility.ixvevio.ChartType
import java.util.Date

data class ChartSettingsModel(
    val type: ChartType,
    val timeFrame: ChartTimeFrameModel,
    val historyFrom: Date?,
    val positionMin: Date?,
    val positionMax: Date?,
    val showDeals: Boolean
)
