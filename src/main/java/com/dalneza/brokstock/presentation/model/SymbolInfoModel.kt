/*
 * Carries one instrument's trading specification to the presentation layer as an immutable value.
 * It covers naming and icon, price precision, contract and spread figures, currencies, trading and
 * execution modes, volume limits, swap terms and tier settings. Quote sessions and trade sessions
 * are held as two separate lists of SymbolInfoSessionModel.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.CalcMode
import com.dalneza.brokstock.domain.entity.ExecMode
import com.dalneza.brokstock.domain.entity.ExpirFlag
import com.dalneza.brokstock.domain.entity.FillFlag
import com.dalneza.brokstock.domain.entity.GtcMode
import com.dalneza.brokstock.domain.entity.OrderFlag
import com.dalneza.brokstock.domain.entity.Swap3Day
import com.dalneza.brokstock.domain.entity.SwapMode
import com.dalneza.brokstock.domain.entity.TickChartMode
import com.dalneza.brokstock.domain.entity.TierType
import com.dalneza.brokstock.domain.entity.TradeMode
import java.math.BigDecimal
import java.util.Date

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property, private
 * ones included, so two models are equal only if all fields match. Amounts such as contract size,
 * swaps and margins are held as String, so no arithmetic is done on them here.
 */
data class SymbolInfoModel(
    val title: String,
    val fullTitle: String?,
    val displayTitle: String?,
    val icoPath: String,
    val digits: Int,
    val contractSize: String,
    val spread: Int,
    val stopLevels: Int,
    val currencyMargin: String,
    val currencyProfit: String,
    private val marginHedged: String,
    val calcMode: CalcMode,
    val tickChartMode: TickChartMode,
    val tradeMode: TradeMode,
    val execMode: ExecMode,
    val gtcMode: GtcMode,
    private val freezeLevel: Int,
    val fillFlags: FillFlag,
    val expirFlags: ExpirFlag,
    val orderFlags: OrderFlag,
    val volumeMin: Float,
    val volumeMax: Float,
    val volumeStap: Float,
    val swapMode: SwapMode,
    val swapLong: String,
    val swapShort: String,
    private val swap3Day: Swap3Day,
    private val marginInitial: String,
    private val marginMaintenance: String,
    private val tickValue: String,
    private val tickSize: String,
    val sessionsQuotes: List<SymbolInfoSessionModel>,
    val sessionsTrades: List<SymbolInfoSessionModel>,
    val tradeStart: Date?,
    val allowTrade: Boolean,
    val category: String?,
    private val tierMode: Int?,
    val tierType: TierType,
    val tierValue: BigDecimal?,
)
