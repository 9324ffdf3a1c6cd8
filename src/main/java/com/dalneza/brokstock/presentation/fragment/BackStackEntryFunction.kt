/*
 * Looks up the back stack entry of the buy/sell navigation graph through the fragment's nav
 * controller, for use as a shared scope.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import com.dalneza.bcstrade.R

internal class BackStackEntryFunction(private val fragment: Fragment, private val subGraphId: Int) :
    Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws IllegalArgumentException when that graph is not on the back
        // stack.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(
                R.id.nav_graph_buy_sell
        )
    }

}
