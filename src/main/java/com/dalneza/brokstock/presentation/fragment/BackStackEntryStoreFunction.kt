/*
 * Gives the view model store of a lazily resolved back stack entry. Reading value triggers the
 * entry lookup, which may throw.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

internal class BackStackEntryStoreFunction(private val backStackEntry: Lazy<NavBackStackEntry>, private val property
:
KProperty<*>?) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
