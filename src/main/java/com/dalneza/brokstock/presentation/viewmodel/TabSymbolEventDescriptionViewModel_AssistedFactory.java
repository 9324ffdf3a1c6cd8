/*
 * Creates TabSymbolEventDescriptionViewModel with no injected dependencies; the SavedStateHandle
 * is not used.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class TabSymbolEventDescriptionViewModel_AssistedFactory implements
    ViewModelAssistedFactory {
  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // No arguments are passed, so any state this ViewModel needs must reach it outside this
    // factory.
    return new TabSymbolEventDescriptionViewModel();
  }
}
