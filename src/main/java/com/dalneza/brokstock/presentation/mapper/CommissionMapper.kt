/*
 * Maps a commission entity to its presentation model. The currency code goes through the injected
 * currency mapper and the numeric action becomes a buy, sell or unknown value.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.operations.CommissionEntity
import com.dalneza.brokstock.presentation.model.portfilio.operations.BuySellActionModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.CommissionModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class CommissionMapper(private val currencyMapper: Mapper<String, Currency?>) : Mapper<CommissionEntity, CommissionModel> {

    override fun map(input: CommissionEntity): CommissionModel {
        // The currency may come back null when the injected mapper does not recognise the code.
        return CommissionModel(
            currency = currencyMapper.map(input.currency),
            amount = input.amount,
            action = when(input.action) {
                // Only 0 means BUY and 1 means SELL; any other code, such as 5, gives UNKNOWN.
                0 -> BuySellActionModel.BUY
                1 -> BuySellActionModel.SELL
                else -> BuySellActionModel.UNKNOWN
            },
            symbol = input.symbol
        )
    }
}
