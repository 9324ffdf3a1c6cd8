/*
 * Builds the symbol tab model from its entity. Quotes, volumes, trend periods and latency are
 * copied as they are, and the account goes through accountModelMapper. The symbol's currency code
 * is resolved once and attached to the model, to every position and to every order. The account's
 * currency is attached to each position as its cost currency and to each order as its
 * currencyCode. A null positions or orders list yields an empty list, never null.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SymbolAccountEntity
import com.dalneza.brokstock.domain.entity.SymbolTabInfoEntity
import com.dalneza.brokstock.domain.entity.orders.pending.PositionEntity
import com.dalneza.brokstock.presentation.model.OrderModel
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.SymbolAccountModel
import com.dalneza.brokstock.presentation.model.SymbolPositionModel
import com.dalneza.brokstock.presentation.model.SymbolPositionWithCurrencyModel
import com.dalneza.brokstock.presentation.model.SymbolTabInfoModel
import com.dalneza.brokstock.presentation.model.SymbolTradeModel
import com.dalneza.brokstock.utility.Mapper

import java.util.Currency

class SymbolTabInfoModelMapper(
    private val currencyMapper: Mapper<String, Currency>,
    private val accountModelMapper: Mapper<SymbolAccountEntity, SymbolAccountModel>,
    private val symbolPositionMapper: Mapper<PositionEntity, SymbolPositionModel>
) : Mapper<SymbolTabInfoEntity, SymbolTabInfoModel> {

    override fun map(input: SymbolTabInfoEntity) = input.run {
        // The symbol currency is resolved here once and reused everywhere below. By contrast,
        // account.currencyCode is mapped again for each position and each order.
        val symbolCurrency = currencyMapper.map(currency)
        // tradeModel is the first SymbolTradeModel whose mode equals tradeMode, and it is null
        // when none matches.
        SymbolTabInfoModel(
            currency = symbolCurrency,
            trendPeriods = trendPeriods,
            prevBarOfDay = prevBarOfDay,
            bid = bid,
            ask = ask,
            buyAvailableVolume = buyAvailableVolume,
            tradeModel = SymbolTradeModel.values().firstOrNull { it.mode == tradeMode },
            sellAvailableVolume = sellAvailableVolume,
            account = accountModelMapper.map(account),
            positions =
                positions?.map {
                    // The position itself comes from symbolPositionMapper. Prices are labelled
                    // with the symbol's currency and cost with the account's currency, so a symbol
                    // quoted in one currency on an account held in another carries both codes.
                    SymbolPositionWithCurrencyModel(
                        symbolPositionModel = symbolPositionMapper.map(it),
                        priceCurrencyCode = symbolCurrency,
                        costCurrencyCode = currencyMapper.map(account.currencyCode)
                    )
                }.orEmpty(),
            orders =
                orders?.map {
                    // Orders are built inline rather than through a mapper. accountId comes from
                    // the account, action falls back to null when no actionCode matches,
                    // currencyProfit is the symbol currency, and currencyCode is the account
                    // currency.
                    OrderModel(
                        id = it.orderId,
                        accountId = account.id,
                        action = PortfolioOperationAction.values().firstOrNull { operation ->
                            operation.actionCode == it.action
                        },
                        priceOrder = it.priceOrder,
                        priceSL = it.priceSL,
                        priceTP = it.priceTP,
                        currencyProfit = symbolCurrency,
                        cost = it.cost,
                        currencyCode = currencyMapper.map(account.currencyCode),
                        volumeInitial = it.volumeInitial
                    )
                }.orEmpty(),
            quoteLatency = quoteLatency
        )
    }

}
