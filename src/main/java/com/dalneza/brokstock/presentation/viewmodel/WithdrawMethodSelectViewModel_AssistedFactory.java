/*
 * Supplies WithdrawMethodSelectViewModel through the assisted-factory interface; it has no
 * dependencies, so create calls the no-argument constructor and ignores the saved-state handle.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class WithdrawMethodSelectViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public WithdrawMethodSelectViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    return new WithdrawMethodSelectViewModel();
  }
}
