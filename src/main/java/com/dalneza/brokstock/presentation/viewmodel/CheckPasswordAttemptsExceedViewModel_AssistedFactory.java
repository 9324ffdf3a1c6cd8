/*
 * Creates a CheckPasswordAttemptsExceedViewModel, which has no dependencies. The factory holds no
 * state, and create ignores the SavedStateHandle it is given.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class CheckPasswordAttemptsExceedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public CheckPasswordAttemptsExceedViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new CheckPasswordAttemptsExceedViewModel();
  }
}
