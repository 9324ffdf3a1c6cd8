/*
 * Keeps the gift-stock dialog's arguments in LiveData and starts the sale once trading opens.
 * onTradeStarts launches a TradeStartAction in viewModelScope, which reads fragmentArgs, so the
 * arguments must be set before that call, or nothing happens.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.GiftStockTradingSessionClosedFragmentDialogArgs
import com.dalneza.brokstock.presentation.mapper.QuoteModelMapper
import com.dalneza.brokstock.presentation.model.PortfolioGiftStockModel
import kotlinx.coroutines.launch

class GiftStockTradingSessionClosedViewModel(
    val tradingInteractor: TradingInteractor,
    val quoteModelMapper: QuoteModelMapper
) : BaseViewModel() {

    /**
     * Created empty on first access; while its value is null, TradeStartAction finds no title and
     * skips navigation.
     */
    val fragmentArgs: MutableLiveData<GiftStockTradingSessionClosedFragmentDialogArgs> by lazy { MutableLiveData() }

    /** The trading session has opened: offers the gift stock's sale at the current quote. */
    fun onTradeStarts(giftStock: PortfolioGiftStockModel) {
        // The this@ label is needed because inside launch this is the coroutine scope; leaving the
        // screen clears viewModelScope and cancels the pending quote wait.
        viewModelScope.launch { TradeStartAction(this@GiftStockTradingSessionClosedViewModel, giftStock)() }
    }
}
