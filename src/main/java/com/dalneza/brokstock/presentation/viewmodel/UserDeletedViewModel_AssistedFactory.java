/*
 * Creates UserDeletedViewModel with its one dependency, a client manager, which is held as a
 * provider and resolved on each create call. The saved-state handle is ignored, and the factory
 * holds no other state.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

public final class UserDeletedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public UserDeletedViewModel_AssistedFactory(Provider<ClientManager> clientManager) {
    this.clientManager = clientManager;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    return new UserDeletedViewModel(clientManager.get());
  }
}
