/*
 * Converts an analytic entity into its presentation model, copying every field except the
 * timestamp.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AnalyticEntity
import com.dalneza.brokstock.presentation.model.AnalyticDataModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Date
import java.util.concurrent.TimeUnit

class AnalyticModelMapper : Mapper<AnalyticEntity, AnalyticDataModel> {
    override fun map(input: AnalyticEntity): AnalyticDataModel =
        with(input) {
            // datetime is read as seconds since the epoch and turned into milliseconds for Date;
            // for example 1000 becomes 1000000 ms.
            AnalyticDataModel(
                id,
                forecast,
                Date(TimeUnit.SECONDS.toMillis(datetime)),
                name,
                iconPath,
                firm,
                rating,
                priceForecast,
                priceChanges
            )
        }
}
