/*
 * Hands AccountAddressViewModel its single dependency, the analytics manager, resolving the stored
 * provider only when Hilt calls create.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class AccountAddressViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AnalyticsManager> analyticsManager;

  public AccountAddressViewModel_AssistedFactory(Provider<AnalyticsManager> analyticsManager) {
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The saved-state handle is ignored; only the analytics manager reaches the view model.
    return new AccountAddressViewModel(analyticsManager.get());
  }
}
