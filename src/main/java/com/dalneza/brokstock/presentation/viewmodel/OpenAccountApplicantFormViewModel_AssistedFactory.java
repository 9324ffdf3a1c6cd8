/*
 * Creates an OpenAccountApplicantFormViewModel for the androidx Hilt view-model machinery, wiring
 * in an open-account interactor, an AnalyticsManager and an AdjustManager, each drawn from its
 * provider only when create is called.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class OpenAccountApplicantFormViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<OpenAccountInteractor> interactor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AdjustManager> adjustManager;

  /**
   * Stores the providers without calling them, so no dependency is created until a view model is
   * requested.
   */
  public OpenAccountApplicantFormViewModel_AssistedFactory(Provider<OpenAccountInteractor> interactor,
      Provider<AnalyticsManager> analyticsManager, Provider<AdjustManager> adjustManager) {
    this.interactor = interactor;
    this.analyticsManager = analyticsManager;
    this.adjustManager = adjustManager;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The saved-state handle is dropped.
    return new OpenAccountApplicantFormViewModel(interactor.get(), analyticsManager.get(), adjustManager.get());
  }
}
