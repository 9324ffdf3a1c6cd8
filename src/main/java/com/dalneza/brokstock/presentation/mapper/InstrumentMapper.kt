/*
 * Copies an instrument entity's title, full title, display title and icon path field by field into
 * the presentation model, without any conversion or defaulting.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.InstrumentEntity
import com.dalneza.brokstock.presentation.model.InstrumentModel
import com.dalneza.brokstock.utility.Mapper

class InstrumentMapper : Mapper<InstrumentEntity, InstrumentModel> {

    override fun map(entity: InstrumentEntity) =
        InstrumentModel(
            title = entity.title,
            fullTitle = entity.fullTitle,
            displayTitle = entity.displayTitle,
            icoPath = entity.icoPath
        )
}
