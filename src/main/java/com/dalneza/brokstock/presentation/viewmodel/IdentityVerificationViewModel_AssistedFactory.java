/*
 * Supplies IdentityVerificationViewModel instances with an auth interactor, a mapper from
 * CheckDocumentEntity to CheckDocumentModel, an analytics manager and an AdjustManager. Each is
 * obtained from its provider only when create is called.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.CheckDocumentEntity;
import com.dalneza.brokstock.domain.interactor.AuthInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.CheckDocumentModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class IdentityVerificationViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AuthInteractor> authInteractor;

  /**
   * This field is named only mapper; its type arguments are what mark it as the check-document
   * mapper.
   */
  public final Provider<Mapper<CheckDocumentEntity, CheckDocumentModel>> mapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AdjustManager> adjustManager;

  public IdentityVerificationViewModel_AssistedFactory(Provider<AuthInteractor> authInteractor,
      Provider<Mapper<CheckDocumentEntity, CheckDocumentModel>> mapper,
      Provider<AnalyticsManager> analyticsManager, Provider<AdjustManager> adjustManager) {
    this.authInteractor = authInteractor;
    this.mapper = mapper;
    this.analyticsManager = analyticsManager;
    this.adjustManager = adjustManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The dependencies arrive in constructor order. The saved state handle is not forwarded, so
    // this view model receives no restored screen state through this factory.
    return new IdentityVerificationViewModel(authInteractor.get(), mapper.get(), analyticsManager.get(), adjustManager.get());
  }
}
