/*
 * Creates a BannerPreviewViewModel, which has no dependencies. The factory holds no state, and
 * create ignores the SavedStateHandle it receives.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class BannerPreviewViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public BannerPreviewViewModel_AssistedFactory() {
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new BannerPreviewViewModel();
  }
}
