/*
 * Supplies the host activity's default factory, paired with the activity store above, so
 * activity-scoped view models are created with it.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$activityViewModels$4`(@JvmField val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException before attachment.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
