/*
 * Converts a symbol's profit-and-loss entity into its presentation model. The symbol and profit
 * are copied as they are. Each position entry is passed through the injected position mapper, so
 * the model's positionsPL has the same count and order as the entity's list.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.presentation.model.PositionPLModel
import com.dalneza.brokstock.presentation.model.SymbolPLModel
import com.dalneza.brokstock.utility.Mapper

class SymbolPLModelMapper(
    private val positionPLEntityMapper: Mapper<PositionPLEntity, PositionPLModel>
) : Mapper<SymbolPLEntity, SymbolPLModel> {

    override fun map(input: SymbolPLEntity): SymbolPLModel {
        return with(input) {
            SymbolPLModel(
                symbol = symbol,
                profit = profit,
                positionsPL = positionsPL.map { positionEntity ->
                    positionPLEntityMapper.map(positionEntity)
                }
            )
        }
    }

}
