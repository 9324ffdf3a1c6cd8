/*
 * Creates a ReplenishmentExternalViewModel whose only dependency is the analytics manager, held as
 * a provider and resolved when create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class ReplenishmentExternalViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AnalyticsManager> analyticsManager;

  public ReplenishmentExternalViewModel_AssistedFactory(
      Provider<AnalyticsManager> analyticsManager) {
    this.analyticsManager = analyticsManager;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The analytics manager is fetched on every call, so whether view models share one instance
    // follows its binding scope.
    return new ReplenishmentExternalViewModel(analyticsManager.get());
  }
}
