/*
 * Maps an indicator entity to its view model and hands the value to the injected value mapper. If
 * that mapper yields null, the whole indicator is dropped and null is returned.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.IndicatorEntity
import com.dalneza.brokstock.domain.entity.IndicatorValueEntity
import com.dalneza.brokstock.presentation.model.IndicatorModel
import com.dalneza.brokstock.presentation.model.IndicatorValueModel
import com.dalneza.brokstock.utility.Mapper

class IndicatorModelMapper(private val indicatorValueModelMapper: Mapper<IndicatorValueEntity, IndicatorValueModel>) : Mapper<IndicatorEntity, IndicatorModel?> {
    override fun map(entity: IndicatorEntity): IndicatorModel? {
        with(entity) {
            // A null from the value mapper skips the let block, so callers must handle a missing
            // indicator rather than an indicator with an empty value.
            return indicatorValueModelMapper.map(value)?.let {
                IndicatorModel(
                    description = description,
                    title = title,
                    value = it
                )
            }
        }
    }
}
