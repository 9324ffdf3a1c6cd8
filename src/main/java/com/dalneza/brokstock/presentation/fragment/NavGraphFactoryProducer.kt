package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

/**
 * Supplies the factory produced by [factoryProducer] if there is one,
 * otherwise falls back to the default view model factory of the back stack entry.
 */
class NavGraphFactoryProducer(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    stackEntryProperty: KProperty<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The back stack entry is looked up only when no factory producer is given, so its lazy
        // value is otherwise never forced.
        return factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
