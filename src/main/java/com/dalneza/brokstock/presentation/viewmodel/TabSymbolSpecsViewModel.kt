/*
 * Loads one symbol's specification through the trading interactor and turns it into a single UI
 * state for a specs tab. setSymbol raises a loading flag, requests the info, stores the mapped
 * model on success and then lowers the flag. A MediatorLiveData watches both the model and the
 * flag and rebuilds the state through compileUiState whenever either changes. The state is Loading
 * while a request runs or before any model exists; otherwise it is Data with countdowns to today's
 * session close and tomorrow's session open, a per-day session table and grouped spec rows keyed
 * by string resource ids.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.DayOfWeek
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity
import com.dalneza.brokstock.domain.entity.TierType
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.SymbolInfoItemModel
import com.dalneza.brokstock.presentation.model.SymbolInfoModel
import com.dalneza.brokstock.presentation.model.SymbolInfoSessionModel
import com.dalneza.brokstock.utility.Mapper
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Takes the interactor that fetches symbol info and a mapper from the domain entity to the
 * presentation model; all mutable state lives in the private LiveData fields below.
 */
class TabSymbolSpecsViewModel(
    private val interactor: TradingInteractor,
    private val symbolInfoModelMapper: Mapper<SymbolInfoEntity, SymbolInfoModel>
) : BaseViewModel() {

    private val _symbol by lazy { MutableLiveData("") }
    /**
     * Holds the last successfully mapped model and stays null until the first success, which keeps
     * the state at Loading until then.
     */
    private val _symbolInfoModel by lazy { MutableLiveData<SymbolInfoModel>() }
    /**
     * True only while setSymbol's coroutine sits between its start and the return of
     * handleResponse.
     */
    private val _isInfoLoading by lazy { MutableLiveData(false) }

    /**
     * Each source passes its new value plus the other source's current value to compileUiState, so
     * the state reflects whichever changed last. postValue hands the value to the main thread, and
     * several posts before it runs deliver only the latest.
     */
    val symbolInfoUiState by lazy {
        MediatorLiveData<SymbolInfoUiState>().apply {
            addSource(_symbolInfoModel) {
                // A null loading flag is read as false, so a new model on its own produces Data.
                postValue(compileUiState(_isInfoLoading.value ?: false, it))
            }

            addSource(_isInfoLoading) {
                postValue(compileUiState(it, _symbolInfoModel.value))
            }
        }
    }

    /**
     * On success the mapped model goes to the optional callback first and only then into
     * _symbolInfoModel, so the callback sees it before the state is rebuilt.
     */
    fun setSymbol(symbol: String, callback: ((SymbolInfoModel) -> Unit)? = null) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is why setValue can be used here
            // instead of postValue.
            _isInfoLoading.value = true
            val responseFlow = interactor.getSymbolInfo(symbol)
            responseFlow.handleResponse(onSuccess = {
                val symbolInfoEntity: SymbolInfoEntity = it
                val symbolInfoModel = symbolInfoModelMapper.map(symbolInfoEntity)
                callback?.invoke(symbolInfoModel)
                _symbolInfoModel.value = symbolInfoModel
            })

            // Cleared once handleResponse returns; if no success arrived, _symbolInfoModel keeps
            // its previous value, so the state falls back to the earlier symbol's Data, or to
            // Loading if there never was one.
            _isInfoLoading.value = false
        }
    }

    /** Shows the tooltip of a specs row. */
    fun onTooltipClicked(tooltipStringResId: Int) = showTooltip(tooltipStringResId)

    /**
     * Data carries values ready to render: each Pair is hours to minutes, or null when no matching
     * session applies; sessions maps a short day-name resource to that day's quotes session and
     * the trades session of the same day, if any; infoGroups maps a group title resource to rows
     * keyed by label resource, where a null row stands for an absent value.
     */
    sealed class SymbolInfoUiState {
        object Loading : SymbolInfoUiState()
        data class Data(
            val title: String,
            val icoPath: String,
            val sessionCurrentEndIn: Pair<Long, Long>?,
            val sessionNextStartIn: Pair<Long, Long>?,
            val sessions: Map<Int, Pair<SymbolInfoSessionModel, SymbolInfoSessionModel?>>,
            val infoGroups: Map<Int, Map<Int, SymbolInfoItemModel?>>
        ) : SymbolInfoUiState()
    }

    /**
     * Reads the clock on every call, so the countdowns hold for the moment the state is built and
     * change only when one of the two sources fires again.
     */
    private fun compileUiState(
        isInfoLoading: Boolean,
        symbolInfoModel: SymbolInfoModel?
    ): SymbolInfoUiState {
        // Loading takes precedence over an existing model, so a reload hides the old data until
        // the flag drops.
        return if (isInfoLoading || symbolInfoModel == null) SymbolInfoUiState.Loading
        else SymbolInfoUiState.Data(
            title = symbolInfoModel.title,
            icoPath = symbolInfoModel.icoPath,
            sessionCurrentEndIn = symbolInfoModel.run {
                // Stays null if no session is listed for today or all of today's sessions have
                // closed; if several match, the last one in the list with a positive difference
                // wins.
                var sessionCurrentEndIn: Pair<Long, Long>? = null
                val calendar = Calendar.getInstance()
                // Read in the device's default time zone, as is the session close built below.
                val currentDow = calendar.get(Calendar.DAY_OF_WEEK)

                sessionsQuotes.forEach { sessionQuotes ->
                    run {
                        // Pairs each Calendar day constant with the same DayOfWeek value, so only
                        // sessions of the current weekday pass.
                        if ((currentDow == Calendar.MONDAY && sessionQuotes.dow == DayOfWeek.MONDAY)
                            || (currentDow == Calendar.TUESDAY && sessionQuotes.dow == DayOfWeek.TUESDAY)
                            || (currentDow == Calendar.WEDNESDAY && sessionQuotes.dow == DayOfWeek.WEDNESDAY)
                            || (currentDow == Calendar.THURSDAY && sessionQuotes.dow == DayOfWeek.THURSDAY)
                            || (currentDow == Calendar.FRIDAY && sessionQuotes.dow == DayOfWeek.FRIDAY)
                            || (currentDow == Calendar.SATURDAY && sessionQuotes.dow == DayOfWeek.SATURDAY)
                            || (currentDow == Calendar.SUNDAY && sessionQuotes.dow == DayOfWeek.SUNDAY)
                        ) {
                            val sessionClose = Calendar.getInstance().apply {
                                timeZone = calendar.timeZone
                                set(Calendar.HOUR_OF_DAY, sessionQuotes.closeHour)
                                set(Calendar.MINUTE, sessionQuotes.closeMinute)
                            }
                            // sessionClose keeps the current seconds and milliseconds, and only hour
                            // and minute are replaced. The difference therefore comes out close to
                            // a whole number of minutes. For example, 14:20 now and a close at
                            // 18:00 gives 3 to 40.
                            val differenceInMillis = sessionClose.timeInMillis - calendar.timeInMillis
                            // A close that has already passed gives zero or less and is skipped.
                            if (differenceInMillis > 0) {
                                val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMillis)
                                // Minutes are what remains after the whole hours: 3,900,000 ms
                                // gives 1 hour, the remaining 300,000 ms give 5 minutes, so the
                                // result is 1 to 5.
                                val differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis - TimeUnit.HOURS.toMillis(differenceInHours))
                                sessionCurrentEndIn = differenceInHours to differenceInMinutes
                            }
                        }
                    }
                }

                return@run sessionCurrentEndIn
            },
            sessionNextStartIn = symbolInfoModel.run {
                // Stays null when no session is listed for tomorrow; with several listed, the last
                // one with a positive difference wins.
                var sessionNextStartIn: Pair<Long, Long>? = null
                val calendar = Calendar.getInstance()
                val currentDow = calendar.get(Calendar.DAY_OF_WEEK)

                sessionsQuotes
                    .forEach { sessionQuotes ->
                        run {
                            // Matches sessions of the weekday after today, with Sunday wrapping to
                            // Monday.
                            if ((currentDow == Calendar.MONDAY && sessionQuotes.dow == DayOfWeek.TUESDAY)
                                || (currentDow == Calendar.TUESDAY && sessionQuotes.dow == DayOfWeek.WEDNESDAY)
                                || (currentDow == Calendar.WEDNESDAY && sessionQuotes.dow == DayOfWeek.THURSDAY)
                                || (currentDow == Calendar.THURSDAY && sessionQuotes.dow == DayOfWeek.FRIDAY)
                                || (currentDow == Calendar.FRIDAY && sessionQuotes.dow == DayOfWeek.SATURDAY)
                                || (currentDow == Calendar.SATURDAY && sessionQuotes.dow == DayOfWeek.SUNDAY)
                                || (currentDow == Calendar.SUNDAY && sessionQuotes.dow == DayOfWeek.MONDAY)
                            ) {

                                val nextSessionOpen = Calendar.getInstance().apply {
                                    timeZone = calendar.timeZone
                                    // Moves one calendar day ahead before the hour and minute are
                                    // set, so the target is tomorrow at the opening time. For
                                    // example, Monday at 20:15 and a Tuesday open at 09:00 give 12
                                    // to 45.
                                    add(Calendar.DAY_OF_MONTH, 1)
                                    set(Calendar.HOUR_OF_DAY, sessionQuotes.openHour)
                                    set(Calendar.MINUTE, sessionQuotes.openMinute)
                                }
                                val differenceInMillis = nextSessionOpen.timeInMillis - calendar.timeInMillis
                                if (differenceInMillis > 0) {
                                    val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMillis)
                                    val differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis - TimeUnit.HOURS.toMillis(differenceInHours))
                                    sessionNextStartIn = differenceInHours to differenceInMinutes
                                }
                            }
                        }
                    }

                return@run sessionNextStartIn
            },
            sessions = symbolInfoModel.run {
                // One entry per quotes session, keyed by its short day-name resource and paired
                // with the trades session of the same day, or null. linkedMapOf keeps the order of
                // sessionsQuotes; a second quotes session on the same day replaces the first one's
                // value but keeps its position.
                sessionsQuotes.map { sessionQuotes ->
                    sessionQuotes.dow.run {
                        // Monday has no branch of its own and is reached through else, as is any
                        // other DayOfWeek value.
                        when (this) {
                            DayOfWeek.SUNDAY -> R.string.sunday_short
                            DayOfWeek.TUESDAY -> R.string.tuesday_short
                            DayOfWeek.WEDNESDAY -> R.string.wednesday_short
                            DayOfWeek.THURSDAY -> R.string.thursday_short
                            DayOfWeek.FRIDAY -> R.string.friday_short
                            DayOfWeek.SATURDAY -> R.string.saturday_short
                            else -> R.string.monday_short
                        }
                    } to (
                            sessionQuotes to sessionsTrades.find { it.dow == sessionQuotes.dow }
                        )
                }.let { pairs -> linkedMapOf(*pairs.toTypedArray()) }
            },
            infoGroups = symbolInfoModel.run {
                // Allows up to digits fractional places and drops trailing zeros: with digits 3
                // the pattern is 0.###, so 0.1 prints as 0.1 and 1.23456 as 1.235.
                val valuesFormatPattern = "0.".plus("#".repeat(digits))
                // Built from a pattern only, so the decimal separator follows the default locale.
                val valuesFormat = DecimalFormat(valuesFormatPattern)
                // Outer keys are group title resources and inner keys are row label resources;
                // listOf(...).toMap() keeps the listed order. A spread of 0 passes the
                // floating-spread resource id in place of a number.
                listOf(
                    // общие параметры
                    R.string.symbol_info_general_params to listOf(
                        R.string.symbol_info_spread to SymbolInfoItemModel(
                            item = spread.takeIf { it != 0 }?.run { toString() }
                                ?: R.string.symbol_info_spread_is_floating,
                            tooltipStringResId = R.string.tooltip_spread,
                        ),
                        R.string.symbol_info_volume_min to SymbolInfoItemModel(valuesFormat.format(volumeMin)),
                        R.string.symbol_info_volume_max to SymbolInfoItemModel(valuesFormat.format(volumeMax)),
                        R.string.symbol_info_volume_step to SymbolInfoItemModel(valuesFormat.format(volumeStap))
                    ).toMap(),

                    R.string.symbol_info_commissions to listOf(
                        R.string.symbol_info_swap_mode to SymbolInfoItemModel(
                            item = swapMode,
                            tooltipStringResId = R.string.tooltip_swap_mode
                        ),
                        R.string.symbol_info_swap_long to SymbolInfoItemModel(
                            item = valuesFormat.format(swapLong.toFloat()),
                            tooltipStringResId = R.string.tooltip_swap_long
                        ),
                        R.string.symbol_info_swap_short to SymbolInfoItemModel(
                            item = valuesFormat.format(swapShort.toFloat()),
                            tooltipStringResId = R.string.tooltip_swap_short
                        ),
                        R.string.symbol_info_commission_type to tierValue?.let { tierValue ->
                            val text = when (tierType) {
                                TierType.TRADE_COMMISSION -> R.string.open_trading_tier_trade
                                TierType.VOLUME_COMMISSION -> R.string.open_trading_tier_volume
                                // UNDEFINED leaves the type label null but still builds the row.
                                TierType.UNDEFINED -> null
                            }
                            // Built only when tierValue is non-null; otherwise the commission
                            // row's value is null while its key stays in the group.
                            SymbolInfoItemModel(tierValue, text, tooltipStringResId = R.string.tooltip_commission)
                        }
                    ).toMap(),

                    R.string.symbol_info_other_params to listOf(
                        R.string.symbol_info_digits to SymbolInfoItemModel(
                            item = digits.toString(),
                            tooltipStringResId = R.string.tooltip_digits
                        ),
                        R.string.symbol_info_contract_size to SymbolInfoItemModel(valuesFormat.format(contractSize.toFloat())),
                        R.string.symbol_info_stop_levels to SymbolInfoItemModel(
                            item = stopLevels.toString(),
                            tooltipStringResId = R.string.tooltip_stop_levels
                        ),
                        R.string.symbol_info_currency_margin to SymbolInfoItemModel(currencyMargin),
                        R.string.symbol_info_currency_profit to SymbolInfoItemModel(currencyProfit),
                        R.string.symbol_info_calc_mode to SymbolInfoItemModel(calcMode),
                        R.string.symbol_info_tick_chart_mode to SymbolInfoItemModel(tickChartMode),
                        R.string.symbol_info_trade_mode to SymbolInfoItemModel(tradeMode),
                        R.string.symbol_info_exec_mode to SymbolInfoItemModel(execMode),
                        R.string.symbol_info_gtc_mode to SymbolInfoItemModel(gtcMode),
                        R.string.symbol_info_fill_flags to SymbolInfoItemModel(fillFlags),
                        R.string.symbol_info_expir_flags to SymbolInfoItemModel(expirFlags),
                        R.string.symbol_info_order_flags to SymbolInfoItemModel(orderFlags)
                    ).toMap()
                ).toMap()
            }
        )
    }
}
