/*
 * Hands HelpViewModel a profile interactor and a mapper from ContactsEntity to ContactsModel, each
 * pulled from its provider when the view model is created.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.ContactsEntity;
import com.dalneza.brokstock.domain.interactor.ProfileInteractor;
import com.dalneza.brokstock.presentation.model.ContactsModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class HelpViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ProfileInteractor> interactor;

  public final Provider<Mapper<ContactsEntity, ContactsModel>> mapper;

  public HelpViewModel_AssistedFactory(Provider<ProfileInteractor> interactor,
      Provider<Mapper<ContactsEntity, ContactsModel>> mapper) {
    this.interactor = interactor;
    this.mapper = mapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each call makes a fresh get() on both providers. The view model receives the interactor
    // first and the contacts mapper second, and the saved state handle is left out.
    return new HelpViewModel(interactor.get(), mapper.get());
  }
}
