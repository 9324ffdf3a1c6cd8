/*
 * Returns the fragment's default factory. flowViewModels$1 passes it as the preferred factory for
 * the graph-scoped shared view model, so the back stack entry's factory goes unused there.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$3`(@JvmField val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
