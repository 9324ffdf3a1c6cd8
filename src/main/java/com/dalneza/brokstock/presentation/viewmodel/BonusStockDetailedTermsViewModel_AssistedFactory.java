/*
 * Creates a BonusStockDetailedTermsViewModel, which has no dependencies. The factory keeps no
 * state, and create ignores its SavedStateHandle argument.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class BonusStockDetailedTermsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public BonusStockDetailedTermsViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new BonusStockDetailedTermsViewModel();
  }
}
