/*
 * Creates a SetFingerprintViewModel from a PIN code repository and a BioAuth instance, both taken
 * from their providers only when create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.repository.PincodeRepo;
import com.dalneza.brokstock.presentation.auth.BioAuth;

import javax.inject.Provider;

public final class SetFingerprintViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PincodeRepo> pincodeRepo;

  public final Provider<BioAuth> bioAuth;

  public SetFingerprintViewModel_AssistedFactory(Provider<PincodeRepo> pincodeRepo,
      Provider<BioAuth> bioAuth) {
    this.pincodeRepo = pincodeRepo;
    this.bioAuth = bioAuth;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // Repository first, then BioAuth, as the view model constructor orders them; a new view model
    // is returned on every call.
    return new SetFingerprintViewModel(pincodeRepo.get(), bioAuth.get());
  }
}
