/*
 * Builds a SetPasswordViewModel around the profile interactor, the factory's only dependency.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.ProfileInteractor;

import javax.inject.Provider;

public final class SetPasswordViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ProfileInteractor> profileInteractor;

  public SetPasswordViewModel_AssistedFactory(Provider<ProfileInteractor> profileInteractor) {
    this.profileInteractor = profileInteractor;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The interactor is requested from its provider on each call instead of being kept in the
    // factory.
    return new SetPasswordViewModel(profileInteractor.get());
  }
}
