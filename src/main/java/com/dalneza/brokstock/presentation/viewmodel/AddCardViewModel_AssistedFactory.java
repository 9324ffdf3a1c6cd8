/*
 * Supplies AddCardViewModel with a payments interactor, a card entity-to-model mapper, the
 * analytics manager and AdjustManager. Each is held as a javax.inject.Provider and resolved in
 * create, once per new view model, so building the factory builds none of them. The
 * SavedStateHandle is dropped.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.CardEntity;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.CardModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class AddCardViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public final Provider<Mapper<CardEntity, CardModel>> cardModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AdjustManager> adjustManager;

  public AddCardViewModel_AssistedFactory(Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<CardEntity, CardModel>> cardModelMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<AdjustManager> adjustManager) {
    this.paymentsInteractor = paymentsInteractor;
    this.cardModelMapper = cardModelMapper;
    this.analyticsManager = analyticsManager;
    this.adjustManager = adjustManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Both manager types are passed last, analytics before AdjustManager, in the order this
    // factory's constructor receives them.
    return new AddCardViewModel(paymentsInteractor.get(), cardModelMapper.get(), analyticsManager.get(), adjustManager.get());
  }
}
