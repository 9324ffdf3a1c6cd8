/*
 * Returns a new InfoWithSubmitButtonViewModel from each create call. No dependencies are injected,
 * and the saved state handle is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class InfoWithSubmitButtonViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public InfoWithSubmitButtonViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new InfoWithSubmitButtonViewModel();
  }
}
