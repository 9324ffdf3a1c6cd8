/*
 * Hilt assisted factory for YesNoDialogViewModel.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Builds YesNoDialogViewModel, which takes no dependencies.
 */
public final class YesNoDialogViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public YesNoDialogViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Returns a new instance on every call and does not use the SavedStateHandle.
    return new YesNoDialogViewModel();
  }
}
