package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveDataScope

import java.math.BigDecimal

/**
 * Emits the pending order price paired with its error, if any.
 */
suspend fun LiveDataScope<Pair<BigDecimal?, Int?>>.emitPendingOrderPriceOrError(price: BigDecimal?, err: Int?)
        = emit(price to err)
