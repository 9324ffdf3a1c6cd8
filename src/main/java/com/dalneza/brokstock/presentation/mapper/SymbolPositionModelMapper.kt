/*
 * Converts a position entity into the position model used on the symbol screen. Every numeric and
 * price field is copied unchanged, including dailyPL, which becomes dailyPl. The one looked-up
 * field is the action code, which becomes an enum value.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.orders.pending.PositionEntity
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.SymbolPositionModel
import com.dalneza.brokstock.utility.Mapper

class SymbolPositionModelMapper : Mapper<PositionEntity, SymbolPositionModel> {

    override fun map(input: PositionEntity): SymbolPositionModel {
        return with(input) {
            // action is the first PortfolioOperationAction whose actionCode equals the entity's
            // action code, and it is null when no value matches. The last constructor argument is
            // passed by position and is always null here.
            SymbolPositionModel(
                positionId = positionId,
                volume = volume,
                action = PortfolioOperationAction.values().firstOrNull { operation ->
                    operation.actionCode == action
                },
                priceOpen = priceOpen,
                pl = pl,
                priceSL = priceSL,
                priceTP = priceTP,
                freezeLevel = freezeLevel,
                timestamp = timestamp,
                volumeMin = volumeMin,
                volumeStep = volumeStep,
                volumePrecision = volumePrecision,
                storage = storage,
                dailyPl = dailyPL,
                cost = cost,
                null
            )
        }
    }

}
