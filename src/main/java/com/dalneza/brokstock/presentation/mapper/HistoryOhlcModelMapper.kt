/*
 * Turns one OHLC bar entity into its presentation model. Open, high, low and close are kept as
 * they are, and the bar's time becomes a Date.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Date
import java.util.concurrent.TimeUnit

class HistoryOhlcModelMapper() : Mapper<OhlcBarEntity, OhlcBarModel> {
    override fun map(entity: OhlcBarEntity) =
        OhlcBarModel(
            Date(TimeUnit.SECONDS.toMillis(entity.datetime.toLong())),
            entity.open,
            entity.high,
            entity.low,
            entity.close
        )
}
