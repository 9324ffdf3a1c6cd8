/*
 * Combines a display title with an insiders entity into a view model. The entity's raw trend value
 * is converted into an InsiderTrendType by matching it against each constant's value.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.InsidersDataEntity
import com.dalneza.brokstock.presentation.model.InsiderTrendType
import com.dalneza.brokstock.presentation.model.InsidersDataModel
import com.dalneza.brokstock.utility.Mapper

class InsidersDataMapper() : Mapper<InsidersDataMapper.InputWrapper, InsidersDataModel> {

    override fun map(data: InputWrapper): InsidersDataModel {
        val displayTitle = data.displayTitle
        
        val insiderTrend = data.entity.insiderTrend
        
        // first throws NoSuchElementException when no constant matches, so an unrecognised trend
        // value fails the whole mapping instead of falling back to a default.
        val insiderTrendType: InsiderTrendType = InsiderTrendType.values().first { it.value == insiderTrend }
        
        val insidersLastThreeMonthsSum = data.entity.insidersLastThreeMonthsSum

        return InsidersDataModel(
            displayTitle = displayTitle,
            insiderTrend = insiderTrendType,
            insidersLastThreeMonthsSum = insidersLastThreeMonthsSum
        )
    }

    class InputWrapper(val displayTitle: String,
                       val entity: InsidersDataEntity)
}
