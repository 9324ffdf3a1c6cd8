/*
 * For each new pending-order price, switches to a LiveData that derives an error code from
 * _pendingOrderError through PendingOrderPriceErrorLambda. The emitted code therefore follows
 * changes to both the price and the error source.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import java.math.BigDecimal

class PendingOrderPriceErrorSwitchMap(
    private val scope: PendingOrderPriceOrErrorScope
) : Function<BigDecimal, LiveData<Int?>> {
    override fun apply(input: BigDecimal): LiveData<Int?> =
        Transformations.switchMap(scope.viewModel._pendingOrderError, PendingOrderPriceErrorLambda(input))
}
