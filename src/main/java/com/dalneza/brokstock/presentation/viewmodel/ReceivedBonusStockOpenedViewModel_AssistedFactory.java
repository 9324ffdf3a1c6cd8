/*
 * Supplies ReceivedBonusStockOpenedViewModel instances; that view model takes no constructor
 * arguments, so the factory is stateless and each create call builds a new one.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ReceivedBonusStockOpenedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public ReceivedBonusStockOpenedViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    return new ReceivedBonusStockOpenedViewModel();
  }
}
