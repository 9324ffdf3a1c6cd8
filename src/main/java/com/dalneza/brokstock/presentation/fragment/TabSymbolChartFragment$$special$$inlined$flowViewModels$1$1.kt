/*
 * Returns the fragment itself as the store owner, so the chart view model is scoped to this
 * fragment.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$1`(@JvmField val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
