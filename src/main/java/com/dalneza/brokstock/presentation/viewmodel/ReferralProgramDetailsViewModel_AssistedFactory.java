/*
 * Supplies ReferralProgramDetailsViewModel instances, each built around a PromoInteractor taken
 * from the held provider.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.PromoInteractor;

import javax.inject.Provider;

public final class ReferralProgramDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PromoInteractor> interactor;

  public ReferralProgramDetailsViewModel_AssistedFactory(Provider<PromoInteractor> interactor) {
    this.interactor = interactor;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The interactor is requested on every create call, so each view model gets whatever the
    // provider hands out at that moment rather than one fixed when the factory was built.
    return new ReferralProgramDetailsViewModel(interactor.get());
  }
}
