/*
 * Adapts one TradingInteractor's getChartSettings into a suspend function value that takes a
 * SymbolTradingModel, and records the method's name and JVM signature for reflection.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity of 2 counts the Continuation parameter listed in the signature string. The interactor
 * is stored as the bound receiver, which invoke casts back.
 */
class SetArgsChartSettingsFunction(
    interactor: TradingInteractor
) : FunctionReferenceImpl(
    2,
    interactor,
    TradingInteractor::class.java,
    "getChartSettings",
    "getChartSettings(" +
            "Lcom/dalneza/brokstock/presentation/model/SymbolTradingModel;" +
            "Lkotlin/coroutines/Continuation;" +
            ")Ljava/lang/Object;",
    0
), suspend (SymbolTradingModel) -> Any? {
    /**
     * Calls the interactor held as receiver with the symbol.
     */
    override suspend operator fun invoke(symbol: SymbolTradingModel): Any? =
        (receiver as TradingInteractor).getChartSettings(symbol)
}
