/*
 * Supplies AccountAddressEditViewModel to Hilt's view-model machinery. Four providers are stored
 * at construction and only resolved inside create, so each new view model receives whatever
 * instances the providers yield at that moment. The SavedStateHandle argument is never used.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.FieldEntity;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.FieldModel;
import com.dalneza.brokstock.utility.Mapper;
import com.dalneza.brokstock.utility.view.AccountCreateApi;

import javax.inject.Provider;

public final class AccountAddressEditViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<OpenAccountInteractor> openAccountInteractor;

  public final Provider<Mapper<FieldEntity, FieldModel>> mapField;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AccountCreateApi> accountCreateApi;

  public AccountAddressEditViewModel_AssistedFactory(
      Provider<OpenAccountInteractor> openAccountInteractor,
      Provider<Mapper<FieldEntity, FieldModel>> mapField,
      Provider<AnalyticsManager> analyticsManager, Provider<AccountCreateApi> accountCreateApi) {
    this.openAccountInteractor = openAccountInteractor;
    this.mapField = mapField;
    this.analyticsManager = analyticsManager;
    this.accountCreateApi = accountCreateApi;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments go in this order: open-account interactor, field mapper, analytics manager,
    // account-create API. The saved-state handle is not forwarded.
    return new AccountAddressEditViewModel(openAccountInteractor.get(), mapField.get(), analyticsManager.get(), accountCreateApi.get());
  }
}
