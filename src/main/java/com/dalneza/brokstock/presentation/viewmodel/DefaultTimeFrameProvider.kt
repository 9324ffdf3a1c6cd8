/*
 * Suspend provider that returns DEFAULT_TIME_FRAME at once, without suspending or loading
 * anything.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel

object DefaultTimeFrameProvider : suspend () -> ChartTimeFrameModel {
    override suspend fun invoke(): ChartTimeFrameModel = TradingSharedViewModel.DEFAULT_TIME_FRAME
}
