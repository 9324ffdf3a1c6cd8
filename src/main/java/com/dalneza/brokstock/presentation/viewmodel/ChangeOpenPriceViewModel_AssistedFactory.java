/*
 * Builds a ChangeOpenPriceViewModel from a client manager and an analytics manager. Both are kept
 * as providers and resolved only when create is called.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

public final class ChangeOpenPriceViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public final Provider<AnalyticsManager> analyticsManager;

  public ChangeOpenPriceViewModel_AssistedFactory(Provider<ClientManager> clientManager,
      Provider<AnalyticsManager> analyticsManager) {
    this.clientManager = clientManager;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The client manager goes first and the analytics manager second, matching the view model
    // constructor. The SavedStateHandle is dropped.
    return new ChangeOpenPriceViewModel(clientManager.get(), analyticsManager.get());
  }
}
