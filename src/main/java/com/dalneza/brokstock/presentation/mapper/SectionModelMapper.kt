/*
 * Converts a section entity into its model by running each indicator through the injected mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.IndicatorEntity
import com.dalneza.brokstock.domain.entity.SectionEntity
import com.dalneza.brokstock.presentation.model.IndicatorModel
import com.dalneza.brokstock.presentation.model.SectionModel
import com.dalneza.brokstock.utility.Mapper

class SectionModelMapper(private val indicatorModelMapper: Mapper<IndicatorEntity, IndicatorModel?>) : Mapper<SectionEntity, SectionModel> {

    override fun map(input: SectionEntity): SectionModel {
        // The indicator mapper may return null, and those indicators are dropped, so a section
        // keeps its title even if no indicators remain.
        return SectionModel(input.indicators.map(indicatorModelMapper::map).filterNotNull(), input.title)
    }
}
