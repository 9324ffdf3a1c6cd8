/*
 * Creates an OpenAccountStatusViewModel for the androidx Hilt view-model machinery, supplying an
 * open-account interactor, an analytics manager and an AccountCreateApi. The constructor holds the
 * providers unresolved, and they are queried only inside create, once for each view model built.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.utility.view.AccountCreateApi;

import javax.inject.Provider;

public final class OpenAccountStatusViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<OpenAccountInteractor> openAccountInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AccountCreateApi> accountCreateApi;

  public OpenAccountStatusViewModel_AssistedFactory(
      Provider<OpenAccountInteractor> openAccountInteractor,
      Provider<AnalyticsManager> analyticsManager, Provider<AccountCreateApi> accountCreateApi) {
    this.openAccountInteractor = openAccountInteractor;
    this.analyticsManager = analyticsManager;
    this.accountCreateApi = accountCreateApi;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The arguments follow the order of the view model's constructor, and the saved-state handle
    // is unused.
    return new OpenAccountStatusViewModel(openAccountInteractor.get(), analyticsManager.get(), accountCreateApi.get());
  }
}
