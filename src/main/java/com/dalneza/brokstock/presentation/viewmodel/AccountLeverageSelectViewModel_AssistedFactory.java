/*
 * Creates AccountLeverageSelectViewModel through its no-argument constructor; the factory keeps no
 * state and ignores the saved-state handle, so every create yields an independent instance.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class AccountLeverageSelectViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public AccountLeverageSelectViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new AccountLeverageSelectViewModel();
  }
}
