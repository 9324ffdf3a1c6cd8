/*
 * Returns a new LeverageChangeWarningViewModel from each create call. No dependencies are
 * injected, and the saved state handle is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class LeverageChangeWarningViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public LeverageChangeWarningViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new LeverageChangeWarningViewModel();
  }
}
