/*
 * Creates a ComplainChatSelectFileSourceViewModel with no dependencies. The factory holds no
 * state, and create builds a fresh instance every time it is called.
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
public final class ComplainChatSelectFileSourceViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new ComplainChatSelectFileSourceViewModel();
  }
}
