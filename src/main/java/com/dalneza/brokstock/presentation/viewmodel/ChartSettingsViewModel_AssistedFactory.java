/*
 * Creates a ChartSettingsViewModel whose only dependency is an analytics manager. The manager is
 * fetched from its provider on each create call.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class ChartSettingsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AnalyticsManager> analyticsManager;

  public ChartSettingsViewModel_AssistedFactory(Provider<AnalyticsManager> analyticsManager) {
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is not forwarded to the view model.
    return new ChartSettingsViewModel(analyticsManager.get());
  }
}
