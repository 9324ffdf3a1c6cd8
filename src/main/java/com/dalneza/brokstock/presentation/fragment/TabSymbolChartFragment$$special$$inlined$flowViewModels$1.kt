/*
 * Builds the chart view model from the fragment's own store and, on first setup, hands it a
 * TradingSharedViewModel. Normally the shared view model comes from the symbol tabs graph's back
 * stack entry, so fragments inside that graph can share it. If the graph is not on the back stack,
 * the IllegalArgumentException from the lookup is logged. A shared view model kept in the
 * fragment's own store is then used instead. Either way, the same chart view model instance is
 * returned, whether or not wiring happened.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolChartViewModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel

import kotlin.jvm.internal.Lambda

import timber.log.Timber

class `TabSymbolChartFragment$$special$$inlined$flowViewModels$1`(@JvmField val fragment: Fragment, navGraphId: Int) : Lambda<FlowViewModel<*>>(0), Function0<FlowViewModel<*>> {
    override fun invoke(): FlowViewModel<*> {
        val ownerProducer = `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$1`(fragment)
        val viewModelLazy = fragment.createViewModelLazy(TabSymbolChartViewModel::class, `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$2`(ownerProducer), null)
        // Wiring runs only while isInitialized returns false. A chart view model already reporting
        // initialized keeps its existing shared view model.
        if (!viewModelLazy.value.isInitialized()) {
            try {
                // Shared view model scoped to the symbol tabs navigation graph
                val factoryProducer = `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$3`(fragment)
                // The lookup is deferred inside a lazy and runs only when the store producer first
                // asks for the entry.
                val backStackEntry = lazy(`TabSymbolChartFragment$$special$$inlined$flowViewModels$1$4`(fragment, R.id.nav_graph_symbol_tabs))
                val storeProducer = `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$5`(backStackEntry, null)
                val sharedViewModelLazy = fragment.createViewModelLazy(TradingSharedViewModel::class, storeProducer, `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$6`(factoryProducer, backStackEntry, null))
                // Reading sharedViewModelLazy.value first resolves the back stack entry. A missing
                // graph throws at that point, before setSharedViewModel is reached, so the catch
                // block never leaves a half-wired view model.
                viewModelLazy.value.setSharedViewModel(sharedViewModelLazy.value)
            } catch (e: IllegalArgumentException) {
                // The navigation graph is not on the back stack: fall back to a fragment-scoped shared view model
                Timber.e(e)
                val sharedOwnerProducer = `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$7`(fragment)
                // With a null factory producer, the fallback instance comes from the fragment's
                // default factory.
                val sharedViewModelLazy = fragment.createViewModelLazy(TradingSharedViewModel::class, `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$8`(sharedOwnerProducer), null)
                viewModelLazy.value.setSharedViewModel(sharedViewModelLazy.value)
            }
        }
        // The value read here is the same stored instance that received the shared view model
        // above.
        return viewModelLazy.value
    }
}
