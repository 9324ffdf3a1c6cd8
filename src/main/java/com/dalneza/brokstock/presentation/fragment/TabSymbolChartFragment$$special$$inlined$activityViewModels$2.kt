/*
 * Returns the host activity's default ViewModelProvider.Factory, which builds view models stored
 * in that activity's store.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$activityViewModels$2`(@JvmField val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
