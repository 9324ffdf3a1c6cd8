/*
 * Creates a ConditionDialogViewModel from a PaymentsInteractor and the ClientManager, each
 * obtained from its provider only when create is invoked.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConditionDialogViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public final Provider<ClientManager> clientManager;

  public ConditionDialogViewModel_AssistedFactory(Provider<PaymentsInteractor> paymentsInteractor,
      Provider<ClientManager> clientManager) {
    this.paymentsInteractor = paymentsInteractor;
    this.clientManager = clientManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Passes the payments interactor before the client manager. The ConditionInputOutputViewModel
    // factory uses the opposite order, so each must track its own view model's constructor.
    return new ConditionDialogViewModel(paymentsInteractor.get(), clientManager.get());
  }
}
