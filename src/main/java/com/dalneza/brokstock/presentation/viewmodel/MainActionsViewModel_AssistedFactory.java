/*
 * Creates a MainActionsViewModel for the androidx Hilt view-model machinery, passing it a
 * spotlight interactor and an analytics manager taken from their providers at the moment of
 * creation.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.SpotlightInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class MainActionsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<SpotlightInteractor> interactor;

  public final Provider<AnalyticsManager> analyticsManager;

  public MainActionsViewModel_AssistedFactory(Provider<SpotlightInteractor> interactor,
      Provider<AnalyticsManager> analyticsManager) {
    this.interactor = interactor;
    this.analyticsManager = analyticsManager;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The interactor comes first and the analytics manager second, matching the view model's
    // constructor; the saved-state handle is not passed on.
    return new MainActionsViewModel(interactor.get(), analyticsManager.get());
  }
}
