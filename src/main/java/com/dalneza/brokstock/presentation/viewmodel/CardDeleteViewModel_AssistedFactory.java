/*
 * Creates a CardDeleteViewModel whose only dependency is a payments interactor. The interactor is
 * pulled from its provider each time create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;

import javax.inject.Provider;

public final class CardDeleteViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public CardDeleteViewModel_AssistedFactory(Provider<PaymentsInteractor> paymentsInteractor) {
    this.paymentsInteractor = paymentsInteractor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is not passed on to the view model.
    return new CardDeleteViewModel(paymentsInteractor.get());
  }
}
