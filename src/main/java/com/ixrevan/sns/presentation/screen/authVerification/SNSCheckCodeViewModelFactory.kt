/*
 * Builds the check-code view model for a saved-state owner. Its two use cases are created from the
 * given service locator.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.domain.CheckCodeUseCase
import com.ixrevan.sns.domain.RequestCodeUseCase

internal class SNSCheckCodeViewModelFactory(owner: SavedStateRegistryOwner, private val serviceLocator: ServiceLocator, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The key, class and handle are never read. Each call builds a new
     * SNSCheckVerificationCodeViewModel with fresh CheckCodeUseCase and RequestCodeUseCase
     * instances that share one serviceLocator. The cast to T is unchecked.
     */
    override fun <T : ViewModel?> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return SNSCheckVerificationCodeViewModel(
            CheckCodeUseCase(serviceLocator),
            RequestCodeUseCase(serviceLocator)
        ) as T
    }
}
