/*
 * Builds AuthPinViewModel from eight providers: two of type AuthInteractor, plus BioAuth,
 * MockManager, ClientManager, an auth entity-to-model mapper, AnalyticsManager and
 * DebugInteractor. The providers are stored untouched and resolved only when Hilt calls create,
 * and the saved-state handle is not passed on.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.entity.AuthEntity;
import com.dalneza.brokstock.domain.interactor.AuthInteractor;
import com.dalneza.brokstock.domain.interactor.DebugInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.auth.BioAuth;
import com.dalneza.brokstock.presentation.model.AuthModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class AuthPinViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AuthInteractor> authInteractor;

  public final Provider<BioAuth> bioAuth;

  /**
   * Same type as authInteractor; the two are injected as separate parameters and passed to the
   * view model as distinct arguments.
   */
  public final Provider<AuthInteractor> interactor;

  public final Provider<MockManager> mockManager;

  public final Provider<ClientManager> clientManager;

  public final Provider<Mapper<AuthEntity, AuthModel>> authModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<DebugInteractor> debugInteractor;

  public AuthPinViewModel_AssistedFactory(Provider<AuthInteractor> authInteractor,
      Provider<BioAuth> bioAuth, Provider<AuthInteractor> interactor,
      Provider<MockManager> mockManager, Provider<ClientManager> clientManager,
      Provider<Mapper<AuthEntity, AuthModel>> authModelMapper,
      Provider<AnalyticsManager> analyticsManager,
      Provider<DebugInteractor> debugInteractor) {
    this.authInteractor = authInteractor;
    this.bioAuth = bioAuth;
    this.interactor = interactor;
    this.mockManager = mockManager;
    this.clientManager = clientManager;
    this.authModelMapper = authModelMapper;
    this.analyticsManager = analyticsManager;
    this.debugInteractor = debugInteractor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The two AuthInteractor values go first and third. Because they share a type, swapping them
    // would still compile, so keep this order aligned with the parameters of this factory's
    // constructor.
    return new AuthPinViewModel(authInteractor.get(), bioAuth.get(), interactor.get(), mockManager.get(), clientManager.get(), authModelMapper.get(), analyticsManager.get(), debugInteractor.get());
  }
}
