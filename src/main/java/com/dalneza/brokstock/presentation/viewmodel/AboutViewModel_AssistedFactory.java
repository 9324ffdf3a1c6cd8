/*
 * Creates AboutViewModel through its no-argument constructor; the factory holds no state and
 * discards the saved-state handle, so each create returns a fresh instance.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class AboutViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public AboutViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new AboutViewModel();
  }
}
