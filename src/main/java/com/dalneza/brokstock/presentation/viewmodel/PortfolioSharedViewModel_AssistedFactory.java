/*
 * Creates a PortfolioSharedViewModel through its no-argument constructor and ignores the
 * SavedStateHandle, so this factory holds no fields or dependencies.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class PortfolioSharedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new PortfolioSharedViewModel();
  }
}
