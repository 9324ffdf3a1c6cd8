/*
 * Converts an account's deal snapshot into its display model. It maps the account currency, builds
 * one DealModel per position and one ChartDealModel per chart entry under that position. Both
 * lists come out in reverse of their source order. Each chart entry takes its parent's position
 * id, the account's hedge flag and the parent's profit currency, not values of its own.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SymbolDealsEntity
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.DealModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class SymbolDealsModelMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<SymbolDealsEntity, SymbolDealsModel> {

    override fun map(src: SymbolDealsEntity) =
        with(src) {
            // Timestamps are scaled from seconds to milliseconds, so 90 becomes a Date 90000 ms
            // after the epoch. asReversed returns a reversed view over the newly mapped list, so
            // the first source position ends up last, and the same holds for chart entries within
            // each position.
            SymbolDealsModel(
                accountId = accountId,
                accountCurrency = currencyMapper.map(currencyCode),
                executionType = executionType,
                isHedge = isHedge,
                positions = positions.map { deal ->
                    val currencyProfit = deal.currencyProfit?.let(currencyMapper::map)
                    // The profit currency is resolved once per position and shared by the position
                    // and all its chart entries; a null code skips the mapper and leaves both
                    // null. A null chartDeals list stays null because of the safe call before
                    // asReversed.
                    DealModel(
                        title = deal.title,
                        fullTitle = deal.fullTitle,
                        icoPath = deal.icoPath,
                        action = deal.action,
                        digits = deal.digits,
                        positionId = deal.positionId,
                        priceOpen = deal.priceOpen,
                        priceSL = deal.priceSL,
                        priceTP = deal.priceTP,
                        volume = deal.volume,
                        volumePrecision = deal.volumePrecision,
                        storage = deal.storage,
                        pl = deal.pl,
                        freezeLevel = deal.freezeLevel,
                        date = Date(TimeUnit.SECONDS.toMillis(deal.timestamp)),
                        categoryTitle = deal.categoryTitle,
                        chartDeals = deal.chartDeals?.map { chartDeal ->
                            ChartDealModel(
                                action = chartDeal.action,
                                digits = chartDeal.digits,
                                priceOpen = chartDeal.priceOpen,
                                volume = chartDeal.volume,
                                date = Date(TimeUnit.SECONDS.toMillis(chartDeal.timestamp)),
                                positionId = deal.positionId,
                                isHedge = isHedge,
                                priceCurrency = currencyProfit
                            )
                        }?.asReversed(),
                        priceCurrency = currencyProfit
                    )
                }.asReversed()
            )
        }
}
