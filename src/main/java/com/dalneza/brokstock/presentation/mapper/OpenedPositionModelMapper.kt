/*
 * Assembles an opened-position view model from three entities and a profit type, bundled together
 * in InputWrapper. The position supplies prices, volumes and P/L; the symbol supplies titles,
 * digits and currencies; the account supplies its id, execution type and margin flag. Along the
 * way, action codes, currency codes, the trade start time and zero-valued stop prices are
 * converted. A missing category title falls back to a string resource.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.domain.entity.orders.pending.AccountEntity
import com.dalneza.brokstock.domain.entity.orders.pending.PositionEntity
import com.dalneza.brokstock.domain.entity.orders.pending.SymbolEntity
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.ProfitType
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class OpenedPositionModelMapper(
    private val helper: ResourceHelper,
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<OpenedPositionModelMapper.InputWrapper, OpenedPositionModelNew> {
    override fun map(wrapper: InputWrapper): OpenedPositionModelNew =
        with(wrapper) {
            OpenedPositionModelNew(
                action = with(position.action) {
                    if (this == PortfolioOperationAction.SELL.actionCode) PortfolioOperationAction.SELL
                    else if (this == PortfolioOperationAction.BUY.actionCode) PortfolioOperationAction.BUY
                    else null
                },
                positionId = position.positionId,
                priceOpen = position.priceOpen,
                priceSL = position.priceSL,
                priceTP = position.priceTP,
                volume = position.volume,
                volumeMin = position.volumeMin,
                volumeStep = position.volumeStep,
                volumePrecision = position.volumePrecision,
                swap = position.storage,
                pl = position.pl,
                dailyPL = position.dailyPL,
                profitType = wrapper.profitType,
                timestamp = position.timestamp,
                freezeLevel = position.freezeLevel,
                cost = position.cost,
                accountId = account.id,
                symbol = symbol.title,
                fullTitle = symbol.fullTitle,
                displayTitle = symbol.displayTitle,
                iconUrl = symbol.icoPath,
                digits = symbol.digits,
                hasSL = position.priceSL.compareTo(BigDecimal.ZERO) != 0,
                hasTP = position.priceTP.compareTo(BigDecimal.ZERO) != 0,
                symbolCurrency = currencyMapper.map(symbol.currencyProfit),
                executionType = AccountExecutionType.getById(account.executionType),
                categoryTitle = symbol.categoryTitle
                    ?: helper.getString(R.string.opened_position_model_category_title),
                accountCurrency = currencyMapper.map(account.currencyCode),
                tradeStart = symbol.tradeStart?.let { Date(TimeUnit.SECONDS.toMillis(it.toLong())) },
                isMargin = account.isMargin
            )
        }

    /**
     * Bundles everything map needs into one value, because Mapper accepts a single input.
     */
    class InputWrapper(
        val account: AccountEntity,
        val symbol: SymbolEntity,
        val position: PositionEntity,
        val profitType: ProfitType
    )
}
