/*
 * Builds a pending order display model from three entities bundled in InputWrapper. The account
 * supplies its id and currency code, and the symbol supplies titles, icon, digits, category and
 * profit currency. The order supplies prices, volumes, swap data and cost. Currency codes are
 * resolved through the injected mapper once per currency field.
 */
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
 * Any action code other than SELL's becomes BUY. hasSL and hasTP are true only when the price
 * compares unequal to zero, so 0.00 counts as unset. The symbol's profit currency code is looked
 * up three separate times, once per field that uses it.
 */
class PendingOrderModelsMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<PendingOrderModelsMapper.InputWrapper, PendingOrderModel> {

    /**
     * accountCurrency, priceCurrency and currencyProfit all come from the symbol's profit
     * currency. currencyCode is the only one taken from the account.
     */
    override fun map(input: InputWrapper): PendingOrderModel = PendingOrderModel(
        id = input.entity.orderId,
        accountId = input.account.id,
        symbol = input.symbol.title,
        fullTitle = input.symbol.fullTitle,
        displayTitle = input.symbol.displayTitle,
        iconUrl = input.symbol.icoPath,
        volumeInitial = input.entity.volumeInitial,
        volumeCurrent = input.entity.volumeCurrent,
        action = if (input.entity.action == PortfolioOperationAction.SELL.actionCode) PortfolioOperationAction.SELL else PortfolioOperationAction.BUY,
        priceOrder = input.entity.priceOrder,
        digits = input.symbol.digits,
        priceSL = input.entity.priceSL,
        priceTP = input.entity.priceTP,
        hasSL = input.entity.priceSL.compareTo(BigDecimal.ZERO) != 0,
        hasTP = input.entity.priceTP.compareTo(BigDecimal.ZERO) != 0,
        accountCurrency = currencyMapper.map(input.symbol.currencyProfit),
        swapMode = SwapMode.getById(input.entity.swapMode),
        swap = input.entity.swap,
        stopsLevel = input.entity.stopsLevel,
        categoryTitle = input.symbol.categoryTitle,
        priceCurrency = currencyMapper.map(input.symbol.currencyProfit),
        currencyProfit = currencyMapper.map(input.symbol.currencyProfit),
        cost = input.entity.cost,
        currencyCode = currencyMapper.map(input.account.currencyCode)
    )

    /**
     * Plain holder rather than a data class, so it compares by identity. The mapper does not check
     * that the account, symbol and order belong together, so the caller must pair them correctly.
     */
    class InputWrapper(
        val account: AccountEntity,
        val symbol: SymbolEntity,
        val entity: OrderEntity
    )
}
