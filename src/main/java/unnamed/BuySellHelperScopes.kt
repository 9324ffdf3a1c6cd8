package unnamed

import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel

/*
 * Scope of the buy/sell view model's stop-loss/take-profit observer: holds the view model whose
 * shared values it reads.
 */

class SlTpCapture(val owner: BuySellViewModel)

/** Scope of the trading-data observer: holds the view model whose values it combines. */
class TradingDataCapture(val outer: BuySellViewModel)
