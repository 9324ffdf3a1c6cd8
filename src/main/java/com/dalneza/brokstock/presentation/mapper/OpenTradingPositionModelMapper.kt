/*
 * Maps the trading parameters for opening a position into a view model. The swap mode and tier
 * type ids are resolved through SwapMode.getById and TierType.getById. Volume, level, tier, range
 * and charge settings are copied as they are, and each commission entry becomes an
 * OpenPositionComissionsModel.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.SwapMode
import com.dalneza.brokstock.domain.entity.TierType
import com.dalneza.brokstock.presentation.model.OpenPositionComissionsModel
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel
import com.dalneza.brokstock.utility.Mapper

class OpenTradingPositionModelMapper : Mapper<OpenTradingPositionEntity, OpenTradingPositionModel> {
    override fun map(entity: OpenTradingPositionEntity) =
        entity.run {
            OpenTradingPositionModel(
                swapMode = SwapMode.getById(swapMode),
                swapShort = swapShort,
                swapLong = swapLong,
                stopsLevel = stopsLevel,
                volumeMin = volumeMin,
                volumeMax =  volumeMax,
                volumeStep = volumeStep,
                volumePrecision = volumePrecision,
                volumeDefault = volumeDefault,
                decimalDigits = decimalDigits,
                tierMode = tierMode,
                tierType = TierType.getById(tierType),
                tierValue = tierValue,
                rangeMode = rangeMode,
                chargeMode = chargeMode,
                turnoverCurrency = turnoverCurrency,
                commissions = commissions?.map {
                    with (it) {
                        OpenPositionComissionsModel(
                            maxVolume = maxVolume,
                            commissionPercent = commissionPercent,
                            commissionAmount = commissionAmount
                        )
                    }
                }
            )
        }
}
