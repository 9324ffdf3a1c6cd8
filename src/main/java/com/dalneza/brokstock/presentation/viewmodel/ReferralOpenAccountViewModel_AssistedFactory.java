/*
 * Builds a ReferralOpenAccountViewModel with its no-argument constructor, so the factory stores
 * nothing and every create call yields a separate instance.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ReferralOpenAccountViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public ReferralOpenAccountViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    return new ReferralOpenAccountViewModel();
  }
}
