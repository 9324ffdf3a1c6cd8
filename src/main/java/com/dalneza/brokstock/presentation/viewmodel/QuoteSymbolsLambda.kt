/*
 * Acts as a zero-argument factory: each invocation returns a separate MutableLiveData of
 * SymbolTradingModel with no value set, so callers never share one holder.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object QuoteSymbolsLambda : Lambda<MutableLiveData<SymbolTradingModel>>(0),
    Function0<MutableLiveData<SymbolTradingModel>> {

    override fun invoke(): MutableLiveData<SymbolTradingModel> = MutableLiveData()
}
