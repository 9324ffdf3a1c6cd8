/*
 * Hilt assisted factory for WithdrawalDetailsViewModel; it holds one provider and ignores the
 * SavedStateHandle.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;

import javax.inject.Provider;

/** Builds WithdrawalDetailsViewModel from the payments interactor. */
public final class WithdrawalDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public WithdrawalDetailsViewModel_AssistedFactory(Provider<PaymentsInteractor> paymentsInteractor) {
    this.paymentsInteractor = paymentsInteractor;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The payments interactor is resolved on each call, and a new view model is returned every
    // time.
    return new WithdrawalDetailsViewModel(paymentsInteractor.get());
  }
}
