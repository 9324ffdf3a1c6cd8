/*
 * Builds a ComplainsHistoryViewModel from a ClientInteractor and a mapper from TicketEntity to
 * TicketModel, resolving both providers only inside create.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.TicketEntity;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.presentation.model.TicketModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComplainsHistoryViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientInteractor> interactor;

  // Converts domain ticket entities into presentation ticket models. It sits behind a Provider so
  // it is looked up on each view model creation, not when the factory is made.
  public final Provider<Mapper<TicketEntity, TicketModel>> mapper;

  public ComplainsHistoryViewModel_AssistedFactory(Provider<ClientInteractor> interactor,
      Provider<Mapper<TicketEntity, TicketModel>> mapper) {
    this.interactor = interactor;
    this.mapper = mapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new ComplainsHistoryViewModel(interactor.get(), mapper.get());
  }
}
