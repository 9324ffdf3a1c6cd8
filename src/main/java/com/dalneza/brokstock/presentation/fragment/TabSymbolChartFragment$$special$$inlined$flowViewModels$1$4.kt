/*
 * Finds the back stack entry of the symbol tabs navigation graph through the fragment's
 * NavController. getBackStackEntry throws IllegalArgumentException when that graph is not on the
 * back stack, and flowViewModels$1 catches that case.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import com.dalneza.bcstrade.R
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$4`(@JvmField val fragment: Fragment, navGraphId: Int) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry =
               NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.nav_graph_symbol_tabs)
}
