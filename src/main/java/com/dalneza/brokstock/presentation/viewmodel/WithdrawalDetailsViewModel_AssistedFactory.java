package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;

import javax.inject.Provider;

/**
 * Builds WithdrawalDetailsViewModel with the payments interactor taken from its Provider on each
 * create call.
 */
public final class WithdrawalDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public WithdrawalDetailsViewModel_AssistedFactory(Provider<PaymentsInteractor> paymentsInteractor) {
    this.paymentsInteractor = paymentsInteractor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new WithdrawalDetailsViewModel(paymentsInteractor.get());
  }
}
