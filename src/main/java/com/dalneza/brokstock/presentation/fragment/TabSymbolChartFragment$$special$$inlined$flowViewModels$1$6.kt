/*
 * Picks the factory for the graph-scoped shared view model. It uses the producer's factory when
 * one is given and is non-null; otherwise it uses the back stack entry's default factory.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$6`(@JvmField val factoryProducer: Function0<ViewModelProvider.Factory?>?, @JvmField val backStackEntry: Lazy<NavBackStackEntry>, property: KProperty<*>?) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
         // A null producer and a producer that returns null both lead to the fallback. Only the
         // fallback resolves the entry.
         val factoryPromise = factoryProducer?.invoke()
            return if (factoryPromise != null) {
                factoryPromise
            } else {
                backStackEntry.value.defaultViewModelProviderFactory
            }
    }
}
