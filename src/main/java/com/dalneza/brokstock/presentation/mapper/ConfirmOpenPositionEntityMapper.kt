package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.presentation.model.ConfirmOpenPositionModel
import com.dalneza.brokstock.utility.Mapper

class ConfirmOpenPositionEntityMapper : Mapper<ConfirmOpenPositionModel, ConfirmOpenPositionEntity> {

    override fun map(input: ConfirmOpenPositionModel): ConfirmOpenPositionEntity {
        // The flags are sent as integers: tradeType 1 for sell and 0 for buy, pending 1 for pending
        // and 0 otherwise.
        return ConfirmOpenPositionEntity(volume = input.volume, accountId = input.accountId, symbol = input.symbol, priceOrder = input.priceOrder, priceSL = input.stopLossPrice, priceTP = input.takeProfitPrice, tradeType = if (input.isSelling) 1 else 0, pending = if (input.isPending) 1 else 0)
    }
}
