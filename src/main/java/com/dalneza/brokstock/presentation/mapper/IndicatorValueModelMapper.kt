/*
 * Converts an indicator value entity into its view model. The currency code is resolved through
 * the injected mapper, and the raw formatter string becomes an enum. Values with neither a number
 * nor a string primitive yield null.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.IndicatorValueEntity
import com.dalneza.brokstock.domain.entity.NumberFormatterEntity
import com.dalneza.brokstock.presentation.model.IndicatorValueModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class IndicatorValueModelMapper(private val currencyMapper: Mapper<String, Currency>) : Mapper<IndicatorValueEntity, IndicatorValueModel?> {
    override fun map(entity: IndicatorValueEntity): IndicatorValueModel? {
        // Either primitive alone is enough to build a model; an entity carrying neither has
        // nothing to show and falls through to null.
        if (entity.numberPrimitive != null
            || entity.stringPrimitive != null
        ) {
            with(entity) {
                return IndicatorValueModel(
                    currency = currency?.let { currencyMapper.map(it) },
                    maxFractionDigits = maxFractionDigits,
                    staticFractionDigits = staticFractionDigits,
                    numberPrimitive = numberPrimitive,
                    type = type,
                    suffix = suffix,
                    showPositiveSign = showPositiveSign,
                    stringPrimitive = stringPrimitive,
                    numberFormatter = numberFormatter?.let {
                        // Only a string equal to PLAIN's value maps to PLAIN, and any other
                        // non-null string becomes UNKNOWN. A null formatter stays null.
                        when (it) {
                            NumberFormatterEntity.PLAIN.value -> NumberFormatterEntity.PLAIN
                            else -> NumberFormatterEntity.UNKNOWN
                        }
                    }
                )
            }
        }
        return null
    }
}
