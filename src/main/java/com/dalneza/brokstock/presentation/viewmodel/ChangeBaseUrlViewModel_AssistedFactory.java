/*
 * Creates a ChangeBaseUrlViewModel backed by a debug interactor. The interactor is obtained from
 * its provider on every create call.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.DebugInteractor;

import javax.inject.Provider;

public final class ChangeBaseUrlViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<DebugInteractor> debugInteractor;

  public ChangeBaseUrlViewModel_AssistedFactory(Provider<DebugInteractor> debugInteractor) {
    this.debugInteractor = debugInteractor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is not forwarded to the view model.
    return new ChangeBaseUrlViewModel(debugInteractor.get());
  }
}
