/*
 * Returns the fragment's own default view model factory, which is the first choice for the back
 * stack entry scope.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentFactoryFunction(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
