package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.presentation.model.ConfirmOpenPositionModel
import com.dalneza.brokstock.utility.Mapper

class ConfirmOpenPositionEntityMapper : Mapper<ConfirmOpenPositionModel, ConfirmOpenPositionEntity> {

    override fun map(inResult: ConfirmOpenPositionModel): ConfirmOpenPositionEntity {
        // The flags are sent as integers: intention 1 for sell and 0 for buy, kind 1 for pending
        // and 0 otherwise.
        return ConfirmOpenPositionEntity(volume = inResult.volume, accountId = inResult.accountId, instrument = inResult.symbol, priceOrder = inResult.priceOrder, priceStopLoss = inResult.stopLossPrice, priceTakeProfit = inResult.takeProfitPrice, intention = if (inResult.isSelling) 1 else 0, kind = if (inResult.isPending) 1 else 0)
    }
}
