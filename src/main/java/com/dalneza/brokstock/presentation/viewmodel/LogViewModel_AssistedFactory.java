/*
 * Supplies the Hilt view-model machinery with a LogViewModel built from a single debug interactor,
 * which is fetched from its provider only when create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.DebugInteractor;

import javax.inject.Provider;

public final class LogViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<DebugInteractor> debugInteractor;

  public LogViewModel_AssistedFactory(Provider<DebugInteractor> debugInteractor) {
    this.debugInteractor = debugInteractor;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The saved-state handle is ignored here.
    return new LogViewModel(debugInteractor.get());
  }
}
