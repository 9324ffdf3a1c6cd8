/*
 * Creates the submitting view model for the fragment's viewModels delegate. The key, modelClass
 * and SavedStateHandle are ignored, so the unchecked cast holds only while
 * SNSSubmittingDocumentsViewModel is the class requested.
 */
package com.ixrevan.sns.presentation.screen.documents.submitting

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SNSSubmittingDocumentsViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel?> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return SNSSubmittingDocumentsViewModel() as T
    }
}
