/*
 * Creates an OrderTypeSelectViewModel through its no-argument constructor, so nothing is injected
 * and the saved-state handle is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class OrderTypeSelectViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    return new OrderTypeSelectViewModel();
  }
}
