/*
 * Returns a new ComplainChatSharedViewModel on each create call. The factory has no fields, so
 * there is nothing to resolve or keep between calls.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComplainChatSharedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new ComplainChatSharedViewModel();
  }
}
