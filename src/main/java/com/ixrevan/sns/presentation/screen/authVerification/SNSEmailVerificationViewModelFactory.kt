/*
 * Creates SNSEmailVerificationViewModel for the saved-state factory machinery, building new use
 * cases from the service locator each time and passing the locator's common repository.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.domain.RequestCodeUseCase

/*
Simple class to build @SNSEmailVerificationViewModel with @ServiceLocator
 */
internal class SNSEmailVerificationViewModelFactory(owner: SavedStateRegistryOwner, private val serviceLocator: ServiceLocator, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The cast is unchecked because create ignores modelClass, key and handle and always returns
     * this view model type, whatever class was requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSEmailVerificationViewModel(
            RequestCodeUseCase(serviceLocator),
            serviceLocator.commonRepository,
            CountriesUseCase(serviceLocator)
        ) as T
    }
}
