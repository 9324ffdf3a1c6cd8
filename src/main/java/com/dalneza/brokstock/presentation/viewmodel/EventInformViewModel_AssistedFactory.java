/*
 * Creates an EventInformViewModel with no arguments. The factory keeps no fields, and create
 * ignores its saved state handle.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class EventInformViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public EventInformViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new EventInformViewModel();
  }
}
