/*
 * Returns the host activity's view model store, so view models fetched through it are shared
 * across the activity's fragments.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreFunction(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
