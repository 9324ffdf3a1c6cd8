/*
 * Builds a technical analysis model from an entity plus a display title supplied separately
 * through InputWrapper. The SMA value is turned into its SmaType, and the yearly change percent is
 * copied as it is.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.TechAnalysisDataEntity
import com.dalneza.brokstock.presentation.model.SmaType
import com.dalneza.brokstock.presentation.model.TechAnalysisDataModel
import com.dalneza.brokstock.utility.Mapper

class TechAnalysisDataMapper : Mapper<TechAnalysisDataMapper.InputWrapper, TechAnalysisDataModel> {

    override fun map(input: InputWrapper): TechAnalysisDataModel {
        return with(input) {
            // Copying the wrapper's title into a local makes displayTitle inside with(entity)
            // refer to the wrapper's value, not to any same-named entity property.
            val displayTitle = displayTitle
            with(entity) {
                // first throws NoSuchElementException when no SmaType value equals sma, so the
                // entity's sma must be one of the enum's values.
                TechAnalysisDataModel(
                    displayTitle = displayTitle,
                    sma = SmaType.values().first { type -> type.value == sma },
                    lastYearChangePercent = lastYearChangePercent
                )
            }
        }
    }

    /**
     * Wrapper entity to be used to map and inject [TechAnalysisDataEntity] data to [TechAnalysisDataModel]
     * */
    class InputWrapper(val displayTitle: String, val entity: TechAnalysisDataEntity)

}
