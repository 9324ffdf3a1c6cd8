/*
 * Picks the view model factory for a back stack entry scope, and resolves the entry only when no
 * factory is supplied.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

internal class BackStackEntryFactoryFunction(private val factoryProducer: (() -> ViewModelProvider.Factory?)?,
                                             private val backStackEntry: Lazy<NavBackStackEntry>, private val property
                                             :
KProperty<*>?) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {

        // The producer's factory wins. The lazy entry is read, and its default factory used, only
        // when the producer is absent or returns null.
        return factoryProducer?.invoke()
                ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
