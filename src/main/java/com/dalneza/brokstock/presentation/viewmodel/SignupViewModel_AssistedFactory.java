/*
 * Builds a SignupViewModel from six providers: the auth interactor, the mock manager, the
 * analytics manager, an Android Context, the debug interactor and a country provider. The
 * constructor only stores them. Create pulls one value from each per call, in the order the view
 * model constructor declares.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.CountryProvider;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.interactor.AuthInteractor;
import com.dalneza.brokstock.domain.interactor.DebugInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class SignupViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AuthInteractor> authInteractor;

  public final Provider<MockManager> mockManager;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<Context> context;

  public final Provider<DebugInteractor> debugInteractor;

  /**
   * CountryProvider here is a domain type, not a javax.inject Provider; it is itself wrapped in
   * one.
   */
  public final Provider<CountryProvider> countryProvider;

  public SignupViewModel_AssistedFactory(Provider<AuthInteractor> authInteractor,
      Provider<MockManager> mockManager, Provider<AnalyticsManager> analyticsManager,
      Provider<Context> context, Provider<DebugInteractor> debugInteractor,
      Provider<CountryProvider> countryProvider) {
    this.authInteractor = authInteractor;
    this.mockManager = mockManager;
    this.analyticsManager = analyticsManager;
    this.context = context;
    this.debugInteractor = debugInteractor;
    this.countryProvider = countryProvider;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The Context sits fourth, between the analytics manager and the debug interactor, and must
    // keep that place as long as the view model constructor does.
    return new SignupViewModel(authInteractor.get(), mockManager.get(), analyticsManager.get(), context.get(), debugInteractor.get(), countryProvider.get());
  }
}
