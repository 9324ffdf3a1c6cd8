/*
 * Builds the instrument info model from its entity, copying most numeric and text fields as they
 * are. Integer codes become enum values through explicit when tables, while swap mode and tier
 * type use their getById lookups. Any code missing from a table becomes that enum's UNDEFINED
 * value instead of failing. Quote and trade sessions each pass through the injected session mapper
 * in their original order, and the optional trade start is converted from seconds to a Date.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.CalcMode
import com.dalneza.brokstock.domain.entity.ExecMode
import com.dalneza.brokstock.domain.entity.ExpirFlag
import com.dalneza.brokstock.domain.entity.FillFlag
import com.dalneza.brokstock.domain.entity.GtcMode
import com.dalneza.brokstock.domain.entity.OrderFlag
import com.dalneza.brokstock.domain.entity.Swap3Day
import com.dalneza.brokstock.domain.entity.SwapMode
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity
import com.dalneza.brokstock.domain.entity.SymbolInfoSessionEntity
import com.dalneza.brokstock.domain.entity.TickChartMode
import com.dalneza.brokstock.domain.entity.TierType
import com.dalneza.brokstock.domain.entity.TradeMode
import com.dalneza.brokstock.presentation.model.SymbolInfoModel
import com.dalneza.brokstock.presentation.model.SymbolInfoSessionModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Date
import java.util.concurrent.TimeUnit

class SymbolInfoModelMapper(
    private val sessionModelMapper: Mapper<SymbolInfoSessionEntity, SymbolInfoSessionModel>
) : Mapper<SymbolInfoEntity, SymbolInfoModel> {

    override fun map(src: SymbolInfoEntity) =
        with(src) {
            // SwapMode and TierType depend on their own getById lookups, so their handling of
            // unknown ids is decided there, unlike the when tables in this call, which default to
            // UNDEFINED.
            SymbolInfoModel(
                title = title,
                fullTitle = fullTitle,
                displayTitle = displayTitle,
                icoPath = icoPath,
                digits = digits,
                contractSize = contractSize,
                spread = spread,
                stopLevels = stopLevels,
                currencyMargin = currencyMargin,
                currencyProfit = currencyProfit,
                marginHedged = marginHedged,
                calcMode = when (calcMode) {
                    // Codes are matched exactly: 1, and anything other than 0, 2, 3, 4 and 32,
                    // falls through to UNDEFINED.
                    0 -> CalcMode.FOREX
                    32 -> CalcMode.EXCHANGE_STOCKS
                    2 -> CalcMode.CFD
                    3 -> CalcMode.CFD_INDEX
                    4 -> CalcMode.CFD_LEVERAGE
                    else -> CalcMode.UNDEFINED
                },
                tickChartMode = when (tickChartMode) {
                    // Only 0 and 1 are recognised; any other value gives UNDEFINED.
                    0 -> TickChartMode.BY_BID_PRICE
                    1 -> TickChartMode.BY_LAST_PRICE
                    else -> TickChartMode.UNDEFINED
                },
                tradeMode = when (tradeMode) {
                    // Codes 1 and 2 have no entry here, so they map to UNDEFINED along with every
                    // unknown value.
                    0 -> TradeMode.PROHIBITED
                    3 -> TradeMode.CLOSE_ONLY
                    4 -> TradeMode.FULL
                    else -> TradeMode.UNDEFINED
                },
                execMode = when (execMode) {
                    0 -> ExecMode.REQUEST
                    1 -> ExecMode.INSTANT
                    2 -> ExecMode.MARKET
                    3 -> ExecMode.EXCHANGE
                    else -> ExecMode.UNDEFINED
                },
                gtcMode = when (gtcMode) {
                    0 -> GtcMode.GOOD_TILL_CANCELLED
                    1 -> GtcMode.GOOD_TILL_TODAY_INCLUDING_SL_TP
                    2 -> GtcMode.GOOD_TILL_TODAY_EXCLUDING_SL_TP
                    else -> GtcMode.UNDEFINED
                },
                freezeLevel = freezeLevel,
                fillFlags = when (fillFlags) {
                    // Only the exact values 1 and 2 are recognised; 0, 3 or any other value
                    // becomes UNDEFINED.
                    1 -> FillFlag.FILL_OR_KILL
                    2 -> FillFlag.IMMEDIATE_OR_CANCEL
                    else -> FillFlag.UNDEFINED
                },
                expirFlags = when (expirFlags) {
                    // The whole integer is compared, not individual bits, so only exactly 15
                    // yields ALL and, for example, 7 yields UNDEFINED.
                    15 -> ExpirFlag.ALL
                    else -> ExpirFlag.UNDEFINED
                },
                orderFlags = when (orderFlags) {
                    // As with expiration, only the exact value 127 gives ALL; 126 or 255 both give
                    // UNDEFINED.
                    127 -> OrderFlag.ALL
                    else -> OrderFlag.UNDEFINED
                },
                volumeMin = volumeMin,
                volumeMax = volumeMax,
                volumeStap = volumeStap,
                swapMode = SwapMode.getById(swapMode),
                swapLong = swapLong,
                swapShort = swapShort,
                swap3Day = when (swap3Day) {
                    // Days run from 0 for Sunday to 6 for Saturday, with 7 mapped to NO and
                    // anything else, such as -1 or 8, to UNDEFINED.
                    0 -> Swap3Day.SUNDAY
                    1 -> Swap3Day.MONDAY
                    2 -> Swap3Day.TUESDAY
                    3 -> Swap3Day.WEDNESDAY
                    4 -> Swap3Day.THURSDAY
                    5 -> Swap3Day.FRIDAY
                    6 -> Swap3Day.SATURDAY
                    7 -> Swap3Day.NO
                    else -> Swap3Day.UNDEFINED
                },
                marginInitial = marginInitial,
                marginMaintenance = marginMaintenance,
                tickValue = tickValue,
                tickSize = tickSize,
                sessionsQuotes = sessionsQuotes.map(sessionModelMapper::map),
                sessionsTrades = sessionsTrades.map(sessionModelMapper::map),
                // Trade start is delivered in seconds
                tradeStart = tradeStart?.let { Date(TimeUnit.SECONDS.toMillis(it.toLong())) },
                allowTrade = allowTrade,
                category = categoryTitle,
                tierMode = tierMode,
                tierType = TierType.getById(tierType),
                tierValue = tierValue
            )
        }
}
