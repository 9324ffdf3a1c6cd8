/*
 * Creates a SetPinViewModel from an Android Context, the profile interactor and the client
 * manager, all resolved through providers only when create is called.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.ProfileInteractor;
import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

public final class SetPinViewModel_AssistedFactory implements ViewModelAssistedFactory {
  /**
   * The Context comes from the injection graph, so which context the view model receives depends
   * on how Context is bound.
   */
  public final Provider<Context> context;

  public final Provider<ProfileInteractor> interactor;

  public final Provider<ClientManager> clientManager;

  public SetPinViewModel_AssistedFactory(Provider<Context> context,
      Provider<ProfileInteractor> interactor, Provider<ClientManager> clientManager) {
    this.context = context;
    this.interactor = interactor;
    this.clientManager = clientManager;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The Context is passed first, then the interactor and the client manager, matching the view
    // model constructor.
    return new SetPinViewModel(context.get(), interactor.get(), clientManager.get());
  }
}
