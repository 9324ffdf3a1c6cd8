package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SwapMode
import com.dalneza.brokstock.domain.entity.orders.pending.AccountEntity
import com.dalneza.brokstock.domain.entity.orders.pending.OrderEntity
import com.dalneza.brokstock.domain.entity.orders.pending.SymbolEntity
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal
import java.util.Currency

/**
 * Builds one pending order from its account, symbol and order data.
 */
class PendingOrderModelsMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<PendingOrderModelsMapper.InputWrapper, PendingOrderModel> {

    /**
     * currency, profitCurrency and profitSymbolCurrency all come from the symbol's profit
     * currency. costAccountCurrency is the only one taken from the account.
     */
    override fun map(input: InputWrapper): PendingOrderModel = PendingOrderModel(
        orderId = input.entity.orderId,
        accountId = input.account.id,
        title = input.symbol.title,
        fullTitle = input.symbol.fullTitle,
        displayTitle = input.symbol.displayTitle,
        icoPath = input.symbol.icoPath,
        volumeInitial = input.entity.volumeInitial,
        volumeCurrent = input.entity.volumeCurrent,
        action = if (input.entity.action == PortfolioOperationAction.SELL.actionCode) PortfolioOperationAction.SELL else PortfolioOperationAction.BUY,
        price = input.entity.priceOrder,
        priceDigits = input.symbol.digits,
        stopLoss = input.entity.priceSL,
        takeProfit = input.entity.priceTP,
        hasStopLoss = input.entity.priceSL.compareTo(BigDecimal.ZERO) != 0,
        hasTakeProfit = input.entity.priceTP.compareTo(BigDecimal.ZERO) != 0,
        currency = currencyMapper.map(input.symbol.currencyProfit),
        swapMode = SwapMode.getById(input.entity.swapMode),
        swapPrice = input.entity.swap,
        stopsLevel = input.entity.stopsLevel,
        categoryTitle = input.symbol.categoryTitle,
        profitCurrency = currencyMapper.map(input.symbol.currencyProfit),
        profitSymbolCurrency = currencyMapper.map(input.symbol.currencyProfit),
        costSymbolCurrency = input.entity.cost,
        costAccountCurrency = currencyMapper.map(input.account.currencyCode)
    )

    /**
     * Mapper takes a single input, so the three entities a pending order needs are passed
     * together.
     */
    class InputWrapper(
        val account: AccountEntity,
        val symbol: SymbolEntity,
        val entity: OrderEntity
    )
}
