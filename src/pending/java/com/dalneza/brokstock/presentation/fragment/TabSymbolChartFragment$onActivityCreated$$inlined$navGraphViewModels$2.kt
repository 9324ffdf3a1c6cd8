package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

/**
 * Returns the ViewModelStore of the graph's back stack entry, so a view model there outlives this
 * fragment while the graph stays on the back stack.
 */
class `TabSymbolChartFragment$onActivityCreated$$inlined$navGraphViewModels$2`(@JvmField val backStackEntry: Lazy<NavBackStackEntry>, property: KProperty<*>?) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * The entry is resolved only when value is first read.
     */
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
