/*
 * Creates an OpenAccountInfoViewModel for the androidx Hilt view-model machinery from five
 * providers: an open-account interactor, an analytics manager, a remote config, an
 * AccountCreateApi and a mapper from account-creation promo entities to models. The constructor
 * only stores the providers; create resolves each one and passes the results in the constructor's
 * order, so the view model receives whatever instances the bindings give at creation time.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.AccountCreationPromoEntity;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.RemoteConfig;
import com.dalneza.brokstock.presentation.model.AccountCreationPromoModel;
import com.dalneza.brokstock.utility.Mapper;
import com.dalneza.brokstock.utility.view.AccountCreateApi;

import javax.inject.Provider;

public final class OpenAccountInfoViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<OpenAccountInteractor> interactor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<RemoteConfig> remoteConfig;

  public final Provider<AccountCreateApi> accountCreateApi;

  /**
   * Converts promo entities to the model type the view model works with.
   */
  public final Provider<Mapper<AccountCreationPromoEntity, AccountCreationPromoModel>> accountCreationPromoMapper;

  public OpenAccountInfoViewModel_AssistedFactory(Provider<OpenAccountInteractor> interactor,
      Provider<AnalyticsManager> analyticsManager, Provider<RemoteConfig> remoteConfig,
      Provider<AccountCreateApi> accountCreateApi,
      Provider<Mapper<AccountCreationPromoEntity, AccountCreationPromoModel>> accountCreationPromoMapper) {
    this.interactor = interactor;
    this.analyticsManager = analyticsManager;
    this.remoteConfig = remoteConfig;
    this.accountCreateApi = accountCreateApi;
    this.accountCreationPromoMapper = accountCreationPromoMapper;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The saved-state handle is not forwarded to the view model.
    return new OpenAccountInfoViewModel(interactor.get(), analyticsManager.get(), remoteConfig.get(), accountCreateApi.get(), accountCreationPromoMapper.get());
  }
}
