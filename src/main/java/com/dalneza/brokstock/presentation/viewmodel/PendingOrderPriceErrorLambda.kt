/*
 * Emits the pending-order error code only when the price is below it, and 0 otherwise. For
 * example, with a price of 100, an input of 150 emits 150, an input of 80 emits 0, and a null
 * input is compared as zero.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import java.math.BigDecimal

class PendingOrderPriceErrorLambda(
    private val price: BigDecimal
) : Function<Int?, LiveData<Int?>> {
    override fun apply(input: Int?): LiveData<Int?> = liveData {
        emit(if (price < input?.toBigDecimal() ?: BigDecimal.ZERO) input else 0)
    }
}
