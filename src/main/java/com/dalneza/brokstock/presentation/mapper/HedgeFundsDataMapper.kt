/*
 * Builds a hedge-fund view model from a domain entity and a title supplied by the caller. The
 * title and the trend value are copied unchanged, with no conversion or validation.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.HedgeFundsDataEntity
import com.dalneza.brokstock.presentation.model.HedgeFundsDataModel
import com.dalneza.brokstock.utility.Mapper

class HedgeFundsDataMapper(): Mapper<HedgeFundsDataMapper.InputWrapper, HedgeFundsDataModel> {

    override fun map(data: InputWrapper) = HedgeFundsDataModel(
        displayTitle = data.displayTitle,
        hedgeFundTrendValue = data.entity.hedgeFundTrendValue
    )

    class InputWrapper(val displayTitle: String,
                       val entity: HedgeFundsDataEntity)
}
