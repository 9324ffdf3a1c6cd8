/*
 * Creates TabSymbolEventsFilterSelectorViewModel without dependencies; the SavedStateHandle passed
 * in is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class TabSymbolEventsFilterSelectorViewModel_AssistedFactory implements
    ViewModelAssistedFactory {
  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // A new instance is built on each call with an empty argument list, so nothing is shared
    // through this factory.
    return new TabSymbolEventsFilterSelectorViewModel();
  }
}
