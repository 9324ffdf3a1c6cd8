/*
 * Creates SymbolSelectViewModel with no dependencies and ignores the SavedStateHandle.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class SymbolSelectViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new SymbolSelectViewModel();
  }
}
