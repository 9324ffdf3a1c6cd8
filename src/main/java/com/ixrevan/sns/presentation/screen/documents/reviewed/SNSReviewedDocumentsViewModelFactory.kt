/*
 * Supplies the reviewed-documents view model to the saved-state ViewModel machinery.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SNSReviewedDocumentsViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Ignores key, modelClass and handle and builds a fresh view model on each call; the unchecked
     * cast holds only when modelClass is SNSReviewedDocumentsViewModel.
     */
    public override fun <T : ViewModel?> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return SNSReviewedDocumentsViewModel() as T
    }
}
