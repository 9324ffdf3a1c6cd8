/*
 * Returns the ViewModelStore of the lazily resolved back stack entry, so the shared view model
 * lives while the symbol tabs graph stays on the back stack.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$5`(@JvmField val backStackEntry: Lazy<NavBackStackEntry>, property: KProperty<*>?) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Reading value performs the entry lookup, so a missing graph throws here.
     */
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
