/*
 * Backs a screen where the user sets a stop loss or take profit level, either as a percent offset
 * or as an absolute price. The four stop loss and take profit fields are edited in local LiveData
 * copies, while _uiState recomputes the shown percent, price, minimum distance limit and error
 * whenever the primary account, the selected type, the quotes or the open position data change.
 * onMainButtonClicked writes the chosen mode's value back to the shared view model, clears the
 * other field of that pair, and navigates up. The reference price is fixedCurrentPrice when set,
 * otherwise the ask for buys and the bid for sells.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue
import androidx.annotation.StringRes
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.viewmodel.SlTpSelectViewModel.Type.STOP_LOSS
import com.dalneza.brokstock.presentation.viewmodel.SlTpSelectViewModel.Type.TAKE_PROFIT
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

/**
 * Edits one stop loss or take profit level for the order held in the shared
 * BuySellSharedViewModel.
 */
open class SlTpSelectViewModel @ViewModelInject constructor(
    private val clientManager: ClientManager
) : FlowViewModel<BuySellSharedViewModel>() {

    enum class Type {
        STOP_LOSS, TAKE_PROFIT
    }

    /**
     * When non-null, replaces the live ask or bid as the reference price for both percent
     * conversion and the limit.
     */
    var fixedCurrentPrice: BigDecimal? = null

    /**
     * limit is the closest allowed level, the current price shifted by the minimum stop distance;
     * errorStringResId is set when byPrice lies on the wrong side of it.
     */
    data class UiState(
        val title: Int,
        val currency: Currency?,
        val decimalDigits: Int,
        val byPercent: BigDecimal,
        val byPrice: BigDecimal,
        val defaultPercentPriceDirection: Boolean,
        @StringRes val errorStringResId: Int?,
        val limit: BigDecimal,
    )

    /**
     * Must be set before _uiState can emit, since every state build returns null without a type.
     */
    val typeSlTp: MediatorLiveData<Type> by lazy {
        MediatorLiveData()
    }

    /**
     * true means entry by percent, false by price; stays null until the typeSlTp source or
     * setDefaultPercentPriceDirection assigns it.
     */
    val defaultPercentPriceDirection: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * Editable copy of the shared value, taken at first access; like the other three copies,
     * changes reach the shared view model only in onMainButtonClicked.
     */
    val stopLossValue: MutableLiveData<BigDecimal> by lazy {
        MutableLiveData(sharedDataViewModel.stopLossValue.value)
    }

    val stopLossPercent: MutableLiveData<BigDecimal> by lazy {
        MutableLiveData(sharedDataViewModel.stopLossPercent.value)
    }

    val takeProfitValue: MutableLiveData<BigDecimal> by lazy {
        MutableLiveData(sharedDataViewModel.takeProfitValue.value)
    }

    val takeProfitPercent: MutableLiveData<BigDecimal> by lazy {
        MutableLiveData(sharedDataViewModel.takeProfitPercent.value)
    }

    /**
     * Assigned once, on the first state build that has all inputs, from whether the shared pair
     * for the current type already holds a value.
     */
    internal val _isEnabled: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * Each source rebuilds the state from its own new value plus the current values of the other
     * three; a null result leaves the last state in place.
     */
    internal val _uiState: MediatorLiveData<UiState> by lazy {
        MediatorLiveData<UiState>().apply {
            addSource(clientManager.primaryAccount) {
                compileUiState(
                    account = it,
                    type = typeSlTp.value,
                    quote = sharedDataViewModel.quotes.value,
                    openPositionData = sharedDataViewModel.openPositionData.value
                )?.let { uiState -> value = uiState }
            }
            addSource(typeSlTp) { type ->
                type?.let {
                    when (it) {
                        // Chosen only once: percent mode unless the pair holds a price and no
                        // percent, so the editor opens in the mode the saved value used.
                        STOP_LOSS -> if (defaultPercentPriceDirection.value == null) {
                            defaultPercentPriceDirection.value =
                                stopLossPercent.value != null || stopLossValue.value == null
                        }
                        TAKE_PROFIT -> if (defaultPercentPriceDirection.value == null) {
                            defaultPercentPriceDirection.value =
                                takeProfitPercent.value != null || takeProfitValue.value == null
                        }
                    }
                }
                compileUiState(
                    account = clientManager.primaryAccount.value,
                    type = type,
                    quote = sharedDataViewModel.quotes.value,
                    openPositionData = sharedDataViewModel.openPositionData.value
                )?.let { uiState -> value = uiState }
            }
            addSource(sharedDataViewModel.quotes) {
                compileUiState(
                    account = clientManager.primaryAccount.value,
                    type = typeSlTp.value,
                    quote = it,
                    openPositionData = sharedDataViewModel.openPositionData.value
                )?.let { uiState -> value = uiState }
            }
            addSource(sharedDataViewModel.openPositionData) {
                compileUiState(
                    account = clientManager.primaryAccount.value,
                    type = typeSlTp.value,
                    quote = sharedDataViewModel.quotes.value,
                    openPositionData = it
                )?.let { uiState -> value = uiState }
            }
        }
    }

    /**
     * Builds a state from the current values of all four sources without waiting for an emission;
     * returns null under the same conditions as the private overload.
     */
    fun compileUiState(): UiState? {
        return compileUiState(
            account = clientManager.primaryAccount.value,
            type = typeSlTp.value,
            quote = sharedDataViewModel.quotes.value,
            openPositionData = sharedDataViewModel.openPositionData.value
        )
    }

    /**
     * Converts a percent offset into a price with the same reference price choice as
     * compileUiState; returns null when quotes or direction are missing without a fixed price, or
     * when open position data is absent.
     */
    fun getPriceByPercent(decimal: BigDecimal): BigDecimal? {
        val unformattedPrice = fixedCurrentPrice ?: run {
            val quotes = sharedDataViewModel.quotes.value ?: return null
            val buySellDirection = sharedDataViewModel.buySellDirection.value ?: return null

            when (buySellDirection) {
                BuySellDirection.BUY -> quotes.askValue
                BuySellDirection.SELL -> quotes.bidValue
            }
        }

        val openPositionData = sharedDataViewModel.openPositionData.value
        if (openPositionData == null) {
            return null
        } else {
            val decimalDigits = openPositionData.decimalDigits
            return sharedDataViewModel.getPriceByPercent(decimal, unformattedPrice, decimalDigits)
        }
    }

    open fun onMainButtonClicked() {
        when (typeSlTp.value) {
            // Percent is stored unless price mode was picked explicitly and a price exists; a null
            // direction counts as percent. Only one field of the pair is kept, the other is
            // cleared.
            STOP_LOSS -> if (!(defaultPercentPriceDirection.value == false && stopLossValue.value != null)) {
                sharedDataViewModel.stopLossPercent.value = stopLossPercent.value
                sharedDataViewModel.stopLossValue.value = null
            } else {
                sharedDataViewModel.stopLossPercent.value = null
                sharedDataViewModel.stopLossValue.value = stopLossValue.value
            }
            TAKE_PROFIT -> if (!(defaultPercentPriceDirection.value == false && takeProfitValue.value != null)) {
                sharedDataViewModel.takeProfitPercent.value = takeProfitPercent.value
                sharedDataViewModel.takeProfitValue.value = null
            } else {
                sharedDataViewModel.takeProfitPercent.value = null
                sharedDataViewModel.takeProfitValue.value = takeProfitValue.value
            }
            // With no type selected nothing is written, but the screen is still left.
            null -> {}
        }
        navigateUp()
    }

    /**
     * Switches mode and converts the current entry into the new unit instead of losing it.
     */
    fun setDefaultPercentPriceDirection(byPercent: Boolean) {
        defaultPercentPriceDirection.value = byPercent
        when (typeSlTp.value) {
            STOP_LOSS -> {
                // Uses the last computed state, which holds both the entered and the derived
                // value, so switching to price stores the price derived from the current percent,
                // and the reverse.
                _uiState.value?.let {
                    if (byPercent) {
                        stopLossValue.value = null
                        stopLossPercent.value = it.byPercent
                    } else {
                        stopLossValue.value = it.byPrice
                        stopLossPercent.value = null
                    }
                }
            }
            TAKE_PROFIT -> {
                _uiState.value?.let {
                    if (byPercent) {
                        takeProfitValue.value = null
                        takeProfitPercent.value = it.byPercent
                    } else {
                        takeProfitValue.value = it.byPrice
                        takeProfitPercent.value = null
                    }
                }
            }
            null -> {}
        }
    }

    /**
     * Returns null whenever an input is missing, so callers keep their previous state.
     */
    private fun compileUiState(
        account: AccountModel?,
        type: Type?,
        quote: QuoteModel?,
        openPositionData: OpenTradingPositionModel?
    ): UiState? {
        account ?: return null
        type ?: return null
        openPositionData ?: return null

        val buySellDirection = sharedDataViewModel.buySellDirection.value ?: return null

        // Falls back to percent mode before any mode has been chosen.
        var defaultPercentPriceDirection = defaultPercentPriceDirection.value ?: true

        // The first build that passes the null checks hands the initial enabled flag to
        // updateValue and returns null without building a state; the check uses typeSlTp.value,
        // not the type argument.
        if (_isEnabled.value == null) {
            _isEnabled.updateValue(when (typeSlTp.value) {
                    STOP_LOSS -> sharedDataViewModel.stopLossPercent.value != null || sharedDataViewModel.stopLossValue.value != null
                    TAKE_PROFIT -> sharedDataViewModel.takeProfitPercent.value != null || sharedDataViewModel.takeProfitValue.value != null
                    else -> false
                }
            )
            return null
        }

        // stopsLevel is counted in the smallest price step, so it is scaled down by 10 to the
        // power of decimalDigits; for example 50 with 2 digits gives a minimum distance of 0.5.
        val minStopsLevel = openPositionData.stopsLevel.divide(BigDecimal.TEN.pow(openPositionData.decimalDigits))

        val isAbovePrice: Boolean

        // quote matters only without fixedCurrentPrice.
        val unformattedPrice = fixedCurrentPrice ?: run {
            quote ?: return null
            when (buySellDirection) {
                BuySellDirection.BUY -> quote.askValue
                BuySellDirection.SELL -> quote.bidValue
            }
        }

        // isAbovePrice means the level must lie above the current price: a stop loss on a sell, or a
        // take profit on a buy.
        val titleRes: Int = when (type) {
            STOP_LOSS -> {
                isAbovePrice = buySellDirection == BuySellDirection.SELL
                R.string.sl_tp_stop_loss_title
            }
            TAKE_PROFIT -> {
                isAbovePrice = buySellDirection == BuySellDirection.BUY
                R.string.sl_tp_take_profit_title
            }
        }

        // A 15 percent default offset, signed toward the side where the level must lie.
        val defaultPercentValue: Double = if (isAbovePrice) 15.0 else -15.0

        val byPercent: BigDecimal?
        val byPrice: BigDecimal?
        when (type) {
            // With nothing entered yet, the default percent is used and also written into the
            // local field, so later builds and onMainButtonClicked see it.
            STOP_LOSS -> if (stopLossPercent.value != null || stopLossValue.value != null) {
                byPercent = stopLossPercent.value
                byPrice = stopLossValue.value
            } else {
                byPercent = defaultPercentValue.toBigDecimal()
                stopLossPercent.value = byPercent
                byPrice = null
            }
            TAKE_PROFIT -> if (takeProfitPercent.value != null || takeProfitValue.value != null) {
                byPercent = takeProfitPercent.value
                byPrice = takeProfitValue.value
            } else {
                byPercent = defaultPercentValue.toBigDecimal()
                takeProfitPercent.value = byPercent
                byPrice = null
            }
        }

        val percent: BigDecimal
        val value: BigDecimal
        // Percent wins when both are set; the price is derived from it by the shared helper at the
        // position's decimal digits.
        if (byPercent != null) {
            percent = byPercent
            value = sharedDataViewModel.getPriceByPercent(
                percent = byPercent,
                price = unformattedPrice,
                scale = openPositionData.decimalDigits
            )
        } else if (byPrice != null) {
            // For example, reference price 200 and entered price 230 give 23000 / 200 = 115, minus
            // 100, a percent of 15.
            value = byPrice
            // Percentage offset of the entered price from the current price
            percent = value.multiply(BuySellSharedViewModel.HUNDRED).divide(unformattedPrice, 10, RoundingMode.HALF_UP)
                .subtract(BuySellSharedViewModel.HUNDRED)
        } else {
            return null
        }

        // For example, price 100 and minimum distance 0.5 give limit 100.5 for an above-price
        // level and 99.5 otherwise.
        val limit = if (isAbovePrice) unformattedPrice.add(minStopsLevel) else unformattedPrice.subtract(minStopsLevel)
        // A value of 100.2 against an above-price limit of 100.5 gets the greater error; a value
        // exactly at the limit passes.
        val errorStringResId: Int? = when {
            isAbovePrice
                    && limit > value ->
                R.string.sl_tp_input_greater_error
            !isAbovePrice
                    && limit < value ->
                R.string.sl_tp_input_less_error
            else -> null
        }

        // Both percent and price are filled, one entered and the other derived, so either can be
        // displayed.
        return UiState(
            title = titleRes,
            currency = account.currency,
            decimalDigits = openPositionData.decimalDigits,
            byPercent = percent,
            byPrice = value,
            defaultPercentPriceDirection = defaultPercentPriceDirection,
            errorStringResId = errorStringResId,
            limit = limit
        )
    }
}
