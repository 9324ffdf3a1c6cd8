/*
 * Creates SymbolSearchFeedbackViewModel from a single ClientInteractor provider. The provider is
 * resolved on each create call, and the SavedStateHandle is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.ClientInteractor;

import javax.inject.Provider;

public final class SymbolSearchFeedbackViewModel_AssistedFactory implements
    ViewModelAssistedFactory {
  public final Provider<ClientInteractor> clientInteractor;

  public SymbolSearchFeedbackViewModel_AssistedFactory(
      Provider<ClientInteractor> clientInteractor) {
    this.clientInteractor = clientInteractor;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The interactor is fetched here, not in the constructor, so every new ViewModel gets the
    // binding's current result.
    return new SymbolSearchFeedbackViewModel(clientInteractor.get());
  }
}
