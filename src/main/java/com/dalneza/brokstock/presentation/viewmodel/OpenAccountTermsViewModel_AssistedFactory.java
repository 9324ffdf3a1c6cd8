/*
 * Creates an OpenAccountTermsViewModel whose only dependency is an analytics manager, obtained
 * from its provider each time create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class OpenAccountTermsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AnalyticsManager> analyticsManager;

  public OpenAccountTermsViewModel_AssistedFactory(Provider<AnalyticsManager> analyticsManager) {
    this.analyticsManager = analyticsManager;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The saved-state handle is ignored, so the view model gets no saved state from here.
    return new OpenAccountTermsViewModel(analyticsManager.get());
  }
}
