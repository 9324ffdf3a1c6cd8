/*
 * Creates PaymentsViewModel instances on request from ViewModelAssistedFactory callers. The
 * constructor only stores three providers, and nothing is resolved until create runs. At that
 * point create fetches the payments interactor, the PaymentsDataEntity-to-PaymentsDataModel mapper
 * and the AccountCreateApi, and hands them to the view model.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.PaymentsDataEntity;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.model.PaymentsDataModel;
import com.dalneza.brokstock.utility.Mapper;
import com.dalneza.brokstock.utility.view.AccountCreateApi;

import javax.inject.Provider;

public final class PaymentsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public final Provider<Mapper<PaymentsDataEntity, PaymentsDataModel>> paymentsDataModelMapper;

  public final Provider<AccountCreateApi> accountCreateApi;

  public PaymentsViewModel_AssistedFactory(Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<PaymentsDataEntity, PaymentsDataModel>> paymentsDataModelMapper,
      Provider<AccountCreateApi> accountCreateApi) {
    this.paymentsInteractor = paymentsInteractor;
    this.paymentsDataModelMapper = paymentsDataModelMapper;
    this.accountCreateApi = accountCreateApi;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments are positional, so their order follows the PaymentsViewModel constructor. The
    // saved-state handle is ignored, and all three providers are queried on every call.
    return new PaymentsViewModel(paymentsInteractor.get(), paymentsDataModelMapper.get(), accountCreateApi.get());
  }
}
