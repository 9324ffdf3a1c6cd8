/*
 * Returns the ViewModelStore of the activity hosting the fragment, so view models kept there are
 * shared by that activity's fragments.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$activityViewModels$1`(@JvmField val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity
     * yet.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
