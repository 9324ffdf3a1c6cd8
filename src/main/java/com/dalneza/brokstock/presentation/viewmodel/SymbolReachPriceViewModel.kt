/*
 * Converts a target price typed for the selected symbol into its percent change from the bid, or a
 * typed percent into a price. It also adds and removes the symbol's followed prices. Everything is
 * driven by setting symbol: quote switches to that symbol's quote stream, and followingPrices
 * restarts on its stored price list. calculateFields reads the current values of both, which stay
 * null until they have emitted, and writes its outcome to _fieldResult.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.formatToBigDecimalWithFraction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

@OptIn(ExperimentalCoroutinesApi::class)
class SymbolReachPriceViewModel(
    private val tradingInteractor: TradingInteractor,
    private val clientInteractor: ClientInteractor,
    internal val analyticsManager: AnalyticsManager,
    private val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
) : BaseViewModel() {

    /**
     * Records which field the user last edited. It is set only after the 20-price limit check
     * passes.
     */
    internal var inputType: InputType? = null

    val symbol: MutableLiveData<SymbolTradingModel> by lazy {
        MutableLiveData()
    }

    val quote: LiveData<QuoteModel> by lazy {
        symbol.switchMap {
            tradingInteractor.quotesFlow(it.name).map(quoteModelMapper::map).asLiveData()
        }
    }

    /**
     * transformLatest cancels collection of the previous symbol's price list when a new symbol
     * arrives, so an old list cannot overwrite the current one.
     */
    internal val followingPrices = symbol.asFlow().transformLatest {
        emitAll(clientInteractor.getAllFollowingPrices(it.name).asFlow())
    }.asLiveData()

    internal val _fieldResult: MediatorLiveData<FieldResult> by lazy {
        MediatorLiveData<FieldResult>().apply {
            // Reports NormalPriceSize whenever the list holds fewer than 20 prices. This replaces
            // an earlier ErrorMaximumPrices once a price has been deleted.
            addSource(followingPrices) { prices ->
                if (prices.size < 20) value = FieldResult.NormalPriceSize
            }
        }
    }

    val fieldResult: LiveData<FieldResult> = _fieldResult

    fun calculateFields(inputType: InputType, text: String) {
        // Two fraction digits are used when no symbol is set yet.
        val digits = symbol.value?.digits ?: 2

        // At exactly 20 stored prices no field is computed.
        if (followingPrices.value?.size == 20) {
            _fieldResult.value = FieldResult.ErrorMaximumPrices
            return
        }

        this.inputType = inputType

        when (inputType) {
            InputType.PRICE_INPUT -> {
                val data = quote.value ?: return
                val price = text.formatToBigDecimalWithFraction(digits) ?: return
                // A zero price is rejected as input.
                if (price.compareTo(BigDecimal.ZERO) == 0) {
                    _fieldResult.updateValue(FieldResult.IncorrectInput)
                    return
                }
                // The ratio is rounded to 4 places, so the percent has two. For example, bid 155.16
                // and price 161.92 give 0.0436, which shows as 4.36.
                val change = (price.minus(data.bidValue)).let { diff ->
                    if (diff.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO else diff.divide(
                        data.bidValue,
                        4,
                        RoundingMode.HALF_EVEN
                    )
                }?.movePointRight(2)

                _fieldResult.updateValue(FieldResult.PercentField(change))
                // The duplicate check runs after the percent is emitted, so an already followed
                // price ends on ErrorSamePrice.
                if (followingPrices.value?.contains(price) == true)
                    _fieldResult.updateValue(FieldResult.ErrorSamePrice)
            }

            InputType.PERCENT_INPUT -> {
                val percent = text.formatToBigDecimalWithFraction(2) ?: return
                // A change of -100% or less would give a zero or negative price. It is rejected
                // before the quote is even read.
                if (percent < BigDecimal(-100) || percent.compareTo(BigDecimal(-100)) == 0) {
                    _fieldResult.updateValue(FieldResult.IncorrectInput)
                    return
                }
                val data = quote.value ?: return

                // Adds the percent of the bid, rounded to the symbol's digits. For example, bid
                // 155.16 and 4.36 with 2 digits gives 676.4976 / 100 = 6.76, so the price is
                // 161.92.
                val bidValue =
                    data.bidValue.plus(data.bidValue.multiply(percent).divide(BigDecimal(100), digits, RoundingMode.HALF_UP))
                _fieldResult.updateValue(FieldResult.PriceField(bidValue))
                if (followingPrices.value?.contains(bidValue) == true) {
                    _fieldResult.updateValue(FieldResult.ErrorSamePrice)
                }
            }
        }
    }

    fun deleteAlertClicked(price: String) {
        viewModelScope.launch {
            val symbolName = symbol.value?.name ?: return@launch
            // The BigDecimal constructor throws on text that is not a plain decimal number.
            val bigDecimalPrice = BigDecimal(price)

            clientInteractor.deleteFollowingPrice(symbolName, bigDecimalPrice)
        }
    }

    fun setAlertClicked(price: String, digits: Int) {
        viewModelScope.launch {
            val symbolName = symbol.value?.name ?: return@launch
            // The typed price is parsed to the given number of digits. If there is no symbol or
            // the text does not parse, nothing is added.
            val bigDecimalPrice: BigDecimal = price.formatToBigDecimalWithFraction(digits) ?: return@launch
            clientInteractor.addFollowingPrice(symbolName, bigDecimalPrice)
        }
    }
}
