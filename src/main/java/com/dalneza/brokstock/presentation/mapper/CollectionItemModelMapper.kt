/*
 * Converts a domain collection item into the presentation model that the collection screens
 * display. It copies the titles, prices and flags unchanged. It turns the trade start from epoch
 * seconds into a Date, puts the period bars in time order and passes each one through the injected
 * bar mapper, and resolves the profit currency code to a Currency.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.CollectionItemEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class CollectionItemModelMapper(private val ohlcBarModelMapper: Mapper<OhlcBarEntity, OhlcBarModel>,
                                private val currencyMapper: CurrencyMapper) : Mapper<CollectionItemEntity, CollectionItemModel> {

    override fun map(entity: CollectionItemEntity): CollectionItemModel {

        val symbolTitle: String = entity.title
        val fullTitle: String? = entity.fullTitle
        val displayTitle: String? = entity.displayTitle
        val categoryTitle: String = entity.categoryTitle
        val iconPath: String = entity.icoPath
        val ask: BigDecimal = entity.ask
        val bid: BigDecimal = entity.bid
        val chg: BigDecimal = entity.difference
        val digits = entity.digits
        val isFavorite: Boolean = entity.isFavorite

        // The entity holds epoch seconds and Date takes milliseconds, so a value of 1 becomes 1000
        // ms.
        val closeDate = Date(TimeUnit.SECONDS.toMillis(entity.tradeStart))

        // The bars are sorted by datetime in ascending order before mapping, so the chart gets
        // them oldest first whatever order the entity holds them in.
        val periodBars = entity.periodBars.sortedBy { it.datetime }.map { ohlcBarModelMapper.map(it) }
        val allowTrade = entity.allowTrade
        // A missing or unrecognised currency code gives null instead of the
        // IllegalArgumentException that Currency.getInstance throws.
        val currency = entity.currencyProfit?.let { try { Currency.getInstance(it) } catch (ex: IllegalArgumentException) { null } }

        return CollectionItemModel(symbolTitle, fullTitle, displayTitle, digits, categoryTitle, isFavorite, iconPath, closeDate, bid, ask, chg, periodBars, allowTrade, currency)
    }
}
