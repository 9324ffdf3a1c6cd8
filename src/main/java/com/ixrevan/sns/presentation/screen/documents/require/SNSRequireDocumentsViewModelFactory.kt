/*
 * Creates the view model for the required-documents screen. Each call builds new log and agreement
 * use cases from the service locator passed at construction. The base saved-state factory receives
 * the owner and the default arguments.
 */
package com.ixrevan.sns.presentation.screen.documents.require

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.SendAgreementUseCase
import com.ixrevan.sns.core.domain.SendLogUseCase

internal class SNSRequireDocumentsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * This factory returns this view model whatever class is requested.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSRequireDocumentsViewModel(
            sendLogUseCase = SendLogUseCase(serviceLocator),
            sendAgreementUseCase = SendAgreementUseCase(serviceLocator)
        ) as T
    }

}
