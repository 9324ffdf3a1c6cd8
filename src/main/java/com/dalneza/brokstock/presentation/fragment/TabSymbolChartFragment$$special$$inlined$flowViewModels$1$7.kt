/*
 * Returns the fragment as the owner of the fallback shared view model, scoping it to this
 * fragment.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$7`(@JvmField val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
