/*
 * Supplies SignOutConfirmViewModel instances, each given the client manager obtained from the held
 * provider.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

public final class SignOutConfirmViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public SignOutConfirmViewModel_AssistedFactory(Provider<ClientManager> clientManager) {
    this.clientManager = clientManager;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The client manager is fetched per call; whether every view model sees the same one depends
    // on how ClientManager is bound.
    return new SignOutConfirmViewModel(clientManager.get());
  }
}
