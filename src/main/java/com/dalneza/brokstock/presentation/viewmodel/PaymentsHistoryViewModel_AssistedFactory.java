/*
 * Creates a PaymentsHistoryViewModel for the androidx Hilt view-model machinery from a payments
 * interactor, a mapper from payment-history item entities to models and a mapper from account
 * entities to models. The constructor keeps the providers unresolved, and create queries each one
 * once, so every view model built receives whatever instances the bindings hand out at that
 * moment.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.AccountEntity;
import com.dalneza.brokstock.domain.entity.PaymentHistoryItemEntity;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.model.AccountModel;
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class PaymentsHistoryViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public final Provider<Mapper<PaymentHistoryItemEntity, PaymentHistoryItemModel>> historyItemModelMapper;

  public final Provider<Mapper<AccountEntity, AccountModel>> accountModelMapper;

  public PaymentsHistoryViewModel_AssistedFactory(Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<PaymentHistoryItemEntity, PaymentHistoryItemModel>> historyItemModelMapper,
      Provider<Mapper<AccountEntity, AccountModel>> accountModelMapper) {
    this.paymentsInteractor = paymentsInteractor;
    this.historyItemModelMapper = historyItemModelMapper;
    this.accountModelMapper = accountModelMapper;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The saved-state handle is not passed on to the view model.
    return new PaymentsHistoryViewModel(paymentsInteractor.get(), historyItemModelMapper.get(), accountModelMapper.get());
  }
}
