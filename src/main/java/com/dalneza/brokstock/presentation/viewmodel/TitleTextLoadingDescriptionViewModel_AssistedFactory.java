/*
 * Supplies TitleTextLoadingDescriptionViewModel through the assisted-factory interface. It has no
 * injected dependencies, so each create call returns an instance built from the no-argument
 * constructor and leaves the saved-state handle unused.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class TitleTextLoadingDescriptionViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public TitleTextLoadingDescriptionViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    return new TitleTextLoadingDescriptionViewModel();
  }
}
