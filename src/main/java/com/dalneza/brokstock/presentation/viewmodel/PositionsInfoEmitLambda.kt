package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveDataScope
import com.dalneza.brokstock.presentation.model.SymbolPositionWithCurrencyModel
import kotlin.coroutines.Continuation

// Emits an empty (null) value into the live data scope.
// The completion argument is not used; it only keeps the suspend lambda constructor shape.
class PositionsInfoEmitLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LiveDataScope<List<SymbolPositionWithCurrencyModel>?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<SymbolPositionWithCurrencyModel>?>) {
        // Observers get null here, not an empty list, so they must handle a null value.
        scope.emit(null)
    }
}
