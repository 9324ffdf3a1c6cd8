/*
 * Creates an OpenAccountViewModel, which has a no-argument constructor, so nothing is injected and
 * the saved-state handle goes unused.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class OpenAccountViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    return new OpenAccountViewModel();
  }
}
