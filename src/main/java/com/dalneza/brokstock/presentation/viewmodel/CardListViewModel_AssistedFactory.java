/*
 * Builds a CardListViewModel from a payments interactor and a CardEntity-to-CardModel mapper. The
 * constructor only stores the two providers, and create resolves them.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.CardEntity;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.model.CardModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class CardListViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public final Provider<Mapper<CardEntity, CardModel>> cardModelMapper;

  public CardListViewModel_AssistedFactory(Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<CardEntity, CardModel>> cardModelMapper) {
    this.paymentsInteractor = paymentsInteractor;
    this.cardModelMapper = cardModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Both providers are queried once per call, in the order the view model constructor takes
    // them. The SavedStateHandle is ignored.
    return new CardListViewModel(paymentsInteractor.get(), cardModelMapper.get());
  }
}
