/*
 * Resolves the back stack entry of the symbol tabs navigation graph through the fragment's
 * NavController, for scoping a view model to that graph. It throws IllegalArgumentException when
 * the graph is not on the back stack.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import com.dalneza.bcstrade.R
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$onActivityCreated$$inlined$navGraphViewModels$1`(@JvmField val fragment: Fragment, navGraphId: Int) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry =
               NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.nav_graph_symbol_tabs)
}
