package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.presentation.model.ConfirmOpenPositionModel
import com.dalneza.brokstock.utility.Mapper

class ConfirmOpenPositionEntityMapper : Mapper<ConfirmOpenPositionModel, ConfirmOpenPositionEntity> {

    override fun map(inResult: ConfirmOpenPositionModel): ConfirmOpenPositionEntity {
        // The flags are sent as integers: tradeType 1 for sell and 0 for buy, pending 1 for pending
        // and 0 otherwise.
        return ConfirmOpenPositionEntity(volume = inResult.volume, accountId = inResult.accountId, symbol = inResult.symbol, priceOrder = inResult.priceOrder, priceSL = inResult.stopLossPrice, priceTP = inResult.takeProfitPrice, tradeType = if (inResult.isSelling) 1 else 0, pending = if (inResult.isPending) 1 else 0)
    }
}
