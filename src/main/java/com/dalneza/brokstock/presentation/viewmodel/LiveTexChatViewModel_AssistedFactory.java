/*
 * Builds a LiveTexChatViewModel on demand for the androidx Hilt view-model machinery, handing it a
 * profile interactor, an auth interactor and a mapper from support-contact entities to models. The
 * three providers are stored at construction and resolved only inside create, so each new view
 * model gets whatever instances the bindings supply at that moment.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.SupportContactsEntity;
import com.dalneza.brokstock.domain.interactor.AuthInteractor;
import com.dalneza.brokstock.domain.interactor.ProfileInteractor;
import com.dalneza.brokstock.presentation.model.SupportContactsModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class LiveTexChatViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ProfileInteractor> interactor;

  public final Provider<AuthInteractor> authInteractor;

  public final Provider<Mapper<SupportContactsEntity, SupportContactsModel>> contactsModelMapper;

  public LiveTexChatViewModel_AssistedFactory(Provider<ProfileInteractor> interactor,
      Provider<AuthInteractor> authInteractor,
      Provider<Mapper<SupportContactsEntity, SupportContactsModel>> contactsModelMapper) {
    this.interactor = interactor;
    this.authInteractor = authInteractor;
    this.contactsModelMapper = contactsModelMapper;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The saved-state handle is not used, and the arguments go in the order the view model's
    // constructor takes them.
    return new LiveTexChatViewModel(interactor.get(), authInteractor.get(), contactsModelMapper.get());
  }
}
