/*
 * Holds a trading position's stop-loss and take-profit close types, both starting at BY_PRICE,
 * plus a requote price, as LiveData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.TradingPositionCloseType
import com.dalneza.brokstock.presentation.base.SharedDataViewModel

class TradingPositionSharedViewModel : SharedDataViewModel() {
	val _stopLossLimitType by lazy { MutableLiveData<TradingPositionCloseType>(TradingPositionCloseType.BY_PRICE) }
	val _takeProfitCloseType by lazy { MutableLiveData<TradingPositionCloseType>(TradingPositionCloseType.BY_PRICE) }
	/**
	 * Typed Any, so observers must cast; it stays empty until first set.
	 */
	val _requotePrice by lazy { MutableLiveData<Any>() }
}
