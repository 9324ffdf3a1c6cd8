/*
 * Builds the common error screen's view model through the saved-state factory API. The fragment's
 * viewModels delegate can then create it with the fragment as owner and its arguments as defaults.
 */
package com.ixrevan.sns.presentation.screen.error.common

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator

class SNSCommonErrorViewModelFactory(
    owner: SavedStateRegistryOwner,
    serviceLocator: ServiceLocator,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The delegate keeps the result in the fragment's view model store, so this normally runs
        // once per store.
        return SNSCommonErrorViewModel() as T
    }
}
