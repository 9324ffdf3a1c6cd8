/*
 * Creates an OperationsInfoDialogViewModel with no dependencies, and the saved-state handle passed
 * to create is not used.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class OperationsInfoDialogViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // A fresh instance is returned on each call.
    return new OperationsInfoDialogViewModel();
  }
}
