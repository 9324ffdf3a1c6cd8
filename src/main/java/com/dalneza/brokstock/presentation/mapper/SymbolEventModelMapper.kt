/*
 * Maps an economic event entity to its display model, turning the influence text into an enum
 * constant and the seconds timestamp into a Date. Missing prediction and previous values become
 * zero, and a missing symbol or description becomes an empty string.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SymbolEventEntity
import com.dalneza.brokstock.presentation.model.SymbolEventModel
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SymbolEventModelMapper : Mapper<SymbolEventEntity, SymbolEventModel> {

    override fun map(src: SymbolEventEntity) =
        with(src) {
            // Upper-casing with Locale.ROOT keeps the conversion independent of the device
            // language, so "low" and "LOW" resolve alike. valueOf throws IllegalArgumentException
            // when the result names no Influence constant.
            SymbolEventModel(
                name = name,
                icoPath = icoPath,
                influence = SymbolEventModel.Influence.valueOf(influence.uppercase(Locale.ROOT)),
                date = Date(TimeUnit.SECONDS.toMillis(time)),
                predictionValue = predictionValue ?: BigDecimal.ZERO,
                previousValue = previousValue ?: BigDecimal.ZERO,
                valueSymbol = valueSymbol.orEmpty(),
                description = description.orEmpty()
            )
        }
}
