/*
 * Creates a DemoTradingViewModel with no arguments. The factory holds no state, and create ignores
 * its saved state handle.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class DemoTradingViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public DemoTradingViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new DemoTradingViewModel();
  }
}
