/*
 * Turns a chart point's time from seconds into milliseconds and its value into a Float.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SmartScoreChartPointEntity
import com.dalneza.brokstock.presentation.model.SmartScoreChartPointModel
import com.dalneza.brokstock.utility.Mapper
import java.util.concurrent.TimeUnit

class SmartScoreChartPointModelMapper : Mapper<SmartScoreChartPointEntity, SmartScoreChartPointModel> {

    override fun map(input: SmartScoreChartPointEntity): SmartScoreChartPointModel {
        // TimeUnit gives 1000 ms per second, so a dateInSec of 60 yields 60000 ms.
        return SmartScoreChartPointModel(TimeUnit.SECONDS.toMillis(1L) * input.dateInSec, input.value.toFloat())
    }
}
