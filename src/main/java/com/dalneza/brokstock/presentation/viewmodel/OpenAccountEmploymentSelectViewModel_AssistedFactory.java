/*
 * Creates an OpenAccountEmploymentSelectViewModel, which needs no dependencies, and the
 * saved-state handle given to create is not used.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class OpenAccountEmploymentSelectViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    return new OpenAccountEmploymentSelectViewModel();
  }
}
