/*
 * Assembles a CheckPasswordViewModel from an auth interactor, a
 * CheckPasswordEntity-to-CheckPasswordModel mapper, an analytics manager and an AdjustManager. The
 * constructor stores the providers. Each one is resolved exactly once per create call, in the
 * order the view model constructor takes them.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.CheckPasswordEntity;
import com.dalneza.brokstock.domain.interactor.AuthInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.CheckPasswordModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class CheckPasswordViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AuthInteractor> authInteractor;

  public final Provider<Mapper<CheckPasswordEntity, CheckPasswordModel>> mapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AdjustManager> adjustManager;

  public CheckPasswordViewModel_AssistedFactory(Provider<AuthInteractor> authInteractor,
      Provider<Mapper<CheckPasswordEntity, CheckPasswordModel>> mapper,
      Provider<AnalyticsManager> analyticsManager, Provider<AdjustManager> adjustManager) {
    this.authInteractor = authInteractor;
    this.mapper = mapper;
    this.analyticsManager = analyticsManager;
    this.adjustManager = adjustManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The analytics and adjust managers have different types, so a mix-up in their order is caught
    // at compile time. The SavedStateHandle is not passed on.
    return new CheckPasswordViewModel(authInteractor.get(), mapper.get(), analyticsManager.get(), adjustManager.get());
  }
}
