/*
 * Creates a MarginTradingWarningViewModel with no dependencies, and the saved-state handle passed
 * to create is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class MarginTradingWarningViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // A new instance is returned on every call.
    return new MarginTradingWarningViewModel();
  }
}
