/*
 * Builds AboutUsViewModel instances for Hilt: the profile interactor provider is stored as given
 * and only resolved inside create, and the saved-state handle passed to create is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.ProfileInteractor;

import javax.inject.Provider;

public final class AboutUsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ProfileInteractor> interactor;

  public AboutUsViewModel_AssistedFactory(Provider<ProfileInteractor> interactor) {
    this.interactor = interactor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new AboutUsViewModel(interactor.get());
  }
}
