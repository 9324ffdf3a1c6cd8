/*
 * Holds the order form state that the buy and sell screens share: the symbol, direction, order
 * type, volume or amount, stop loss and take profit. Setting `_symbol` points the quote stream at
 * that symbol's flow, which is collected in `viewModelScope`. Volume and amount are always written
 * together and merged into one pair. A stop loss or take profit kept as a percent becomes a price
 * only once a quote, a direction and position data are all set. Property getters mirror the getter
 * functions under their own JVM names.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.domain.entity.OrderType
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.math.BigDecimal
import java.math.RoundingMode

class BuySellSharedViewModel(
    private val tradingInteractor: TradingInteractor,
    private val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>
) : SharedDataViewModel(){

    companion object {
        /**
         * Equals 100, the divisor that turns a percent into a fraction in `getPriceByPercent`.
         */
        internal val HUNDRED = BigDecimal("10") * BigDecimal("10")
        internal val DEFAULT_ORDER_TYPE = OrderType.MARKET
    }

    internal val _accounts: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }
    internal val _selectedOrderType: MutableLiveData<OrderType> by lazy { MutableLiveData<OrderType>() }
    internal val _buySellDirection: MutableLiveData<BuySellDirection> by lazy { MutableLiveData<BuySellDirection>() }
    internal val _symbol: MutableLiveData<SymbolTradingModel> by lazy { MutableLiveData<SymbolTradingModel>() }

    private val _quotes: LiveData<QuoteModel> by lazy {
        // Each new symbol drops the previous symbol's quote LiveData and starts collecting a fresh
        // flow. The filter drops any quote whose symbol differs from the chosen name. Until
        // `_symbol` has a value, this emits nothing.
        _symbol.switchMap { symbol ->
            tradingInteractor.quotesFlow(symbol.name)
                .filter{it.symbol  == symbol.name}
                .map(quoteModelMapper::map)
                .asLiveData(viewModelScope.coroutineContext)
        }
    }

    private val _selectedVolume: MutableLiveData<BigDecimal?> by lazy {
        MutableLiveData<BigDecimal?>()
    }

    private val _selectedAmount: MutableLiveData<BigDecimal?> by lazy {
        MutableLiveData<BigDecimal?>()
    }

    val selectedVolumeOrAmount : LiveData<Pair<BigDecimal?, BigDecimal?>> by lazy {
        MediatorLiveData<Pair<BigDecimal?, BigDecimal?>>().apply {
            // Each source replaces its own half of the pair and keeps the other half
            addSource(_selectedVolume) { volume ->
                value = Pair(volume, value?.second)
            }
            // The merged value stays null until a source emits, so the first emission has null in
            // the other half.
            addSource(_selectedAmount) { amount ->
                value = Pair(value?.first, amount)
            }
        }
    }


    /**
     * Its `decimalDigits` is the rounding scale for stop loss and take profit prices; without it
     * no percent is converted.
     */
    val openPositionData: MutableLiveData<OpenTradingPositionModel> by lazy {
        MutableLiveData<OpenTradingPositionModel>()
    }

    val stopLossValue: MutableLiveData<BigDecimal> by lazy { MutableLiveData<BigDecimal>() }
    val stopLossPercent: MutableLiveData<BigDecimal> by lazy { MutableLiveData<BigDecimal>() }
    val takeProfitValue: MutableLiveData<BigDecimal> by lazy { MutableLiveData<BigDecimal>() }
    val takeProfitPercent: MutableLiveData<BigDecimal> by lazy { MutableLiveData<BigDecimal>() }
    internal val _requotePrice: MutableLiveData<BigDecimal> by lazy { MutableLiveData<BigDecimal>() }

    /**
     * Both halves are set on every call, so passing only a volume clears the amount to null. While
     * the pair is observed, the two writes emit twice, and the first emission pairs the new volume
     * with the old amount.
     */
    fun updateSelectedVolumeOrAmount(volume: BigDecimal? = null, amount: BigDecimal? = null){
        _selectedVolume.value = volume
        _selectedAmount.value = amount
    }

    fun getBuySellDirection(): LiveData<BuySellDirection> = _buySellDirection

    /**
     * Adds percent of price to price, and only that added part is rounded. For example, percent 5,
     * price 200 and scale 2 give 1000 / 100 = 10.00, so the result is 210.00. A negative percent
     * lowers the price.
     */
    fun getPriceByPercent(
        percent: BigDecimal,
        price: BigDecimal,
        scale: Int
    ): BigDecimal = price.add(price.multiply(percent).divide(HUNDRED, scale, RoundingMode.HALF_UP))

    /**
     * Turns a stop loss kept as a percent into its target price against the current quote (ask
     * for a buy, bid for a sell); without a quote, direction or position data it stays a percent.
     */
    fun setStopLossTarget() {
        stopLossPercent.value?.let { percent ->
            targetPrice(percent)?.let {
                // The price is stored before the percent is cleared, so one of the two always
                // holds the target.
                stopLossValue.value = it
                stopLossPercent.value = null
            }
        }
    }

    /** The same for the take profit. */
    fun setTakeProfitTarget() {
        takeProfitPercent.value?.let { percent ->
            targetPrice(percent)?.let {
                // As with the stop loss, the value is written before the percent is cleared.
                takeProfitValue.value = it
                takeProfitPercent.value = null
            }
        }
    }

    /**
     * Returns null if the quote, the direction or the position's decimal digits is missing, which
     * leaves the caller's percent unchanged.
     */
    private fun targetPrice(percent: BigDecimal): BigDecimal? {
        val quote = quotes.value ?: return null
        val price = when (buySellDirection.value ?: return null) {
            BuySellDirection.BUY -> quote.askValue
            BuySellDirection.SELL -> quote.bidValue
        }
        val decimalDigits = openPositionData.value?.decimalDigits ?: return null
        return getPriceByPercent(percent, price, decimalDigits)
    }

    fun getQuotes(): LiveData<QuoteModel> {
        return _quotes
    }

    fun getSelectedOrderType(): LiveData<OrderType> {
        return _selectedOrderType
    }

    fun getSymbol(): LiveData<SymbolTradingModel> {
        return _symbol
    }

    // The getters above, in the property form other screens read them.
    @get:JvmName("buySellDirectionData")
    val buySellDirection: LiveData<BuySellDirection> get() = getBuySellDirection()

    /**
     * The JVM name is required because the default getter `getQuotes()` would clash with the
     * function of the same signature; the same holds for the other three properties.
     */
    @get:JvmName("quotesData")
    val quotes: LiveData<QuoteModel> get() = getQuotes()

    @get:JvmName("selectedOrderTypeData")
    val selectedOrderType: LiveData<OrderType> get() = getSelectedOrderType()

    @get:JvmName("symbolData")
    val symbol: LiveData<SymbolTradingModel> get() = getSymbol()
}
