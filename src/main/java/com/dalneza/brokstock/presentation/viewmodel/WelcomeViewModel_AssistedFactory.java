/*
 * Creates WelcomeViewModel with an analytics manager as its only dependency.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class WelcomeViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AnalyticsManager> analyticsManager;

  public WelcomeViewModel_AssistedFactory(Provider<AnalyticsManager> analyticsManager) {
    this.analyticsManager = analyticsManager;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    // The manager is taken from its provider at creation time, not when the factory is built, and
    // the saved-state handle is not used.
    return new WelcomeViewModel(analyticsManager.get());
  }
}
