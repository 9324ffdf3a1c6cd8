/*
 * Creates a ClosedDealViewModel, which has no dependencies. The factory keeps no state, and create
 * ignores its SavedStateHandle argument.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ClosedDealViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public ClosedDealViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new ClosedDealViewModel();
  }
}
