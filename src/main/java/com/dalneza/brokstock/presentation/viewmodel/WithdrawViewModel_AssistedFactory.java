/*
 * Hilt assisted factory for WithdrawViewModel. It keeps one Provider per constructor dependency
 * and resolves them only when create is called, so each view model gets whatever the providers
 * yield at that moment. The SavedStateHandle argument is not passed on.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.PaymentsDataEntity;
import com.dalneza.brokstock.domain.entity.WithdrawMethodsAndLimitsEntity;
import com.dalneza.brokstock.domain.interactor.AccountInteractor;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.PaymentsDataModel;
import com.dalneza.brokstock.presentation.model.WithdrawMethodsAndLimitsModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

/** Builds WithdrawViewModel; the providers come in the order of its constructor. */
public final class WithdrawViewModel_AssistedFactory implements ViewModelAssistedFactory {
  /**
   * The providers are public and final, set once by the constructor, and declared in the order of
   * the WithdrawViewModel constructor.
   */
  public final Provider<ClientManager> clientManager;

  public final Provider<PaymentsInteractor> paymentsInteractor;

  public final Provider<Mapper<WithdrawMethodsAndLimitsEntity, WithdrawMethodsAndLimitsModel>> withdrawMethodsMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AdjustManager> adjustManager;

  public final Provider<Mapper<PaymentsDataEntity, PaymentsDataModel>> paymentsDataModelMapper;

  public final Provider<AccountInteractor> accountInteractor;

  /**
   * Only stores the providers; nothing is resolved here, so building the factory builds no
   * dependency.
   */
  public WithdrawViewModel_AssistedFactory(Provider<ClientManager> clientManager,
      Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<WithdrawMethodsAndLimitsEntity, WithdrawMethodsAndLimitsModel>> withdrawMethodsMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<AdjustManager> adjustManager,
      Provider<Mapper<PaymentsDataEntity, PaymentsDataModel>> paymentsDataModelMapper,
      Provider<AccountInteractor> accountInteractor) {
    this.clientManager = clientManager;
    this.paymentsInteractor = paymentsInteractor;
    this.withdrawMethodsMapper = withdrawMethodsMapper;
    this.analyticsManager = analyticsManager;
    this.adjustManager = adjustManager;
    this.paymentsDataModelMapper = paymentsDataModelMapper;
    this.accountInteractor = accountInteractor;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The arguments must follow the WithdrawViewModel constructor order: ClientManager,
    // PaymentsInteractor, withdraw methods mapper, AnalyticsManager, AdjustManager, payments data
    // mapper, AccountInteractor. A new view model is returned on every call.
    return new WithdrawViewModel(clientManager.get(), paymentsInteractor.get(), withdrawMethodsMapper.get(),
        analyticsManager.get(), adjustManager.get(), paymentsDataModelMapper.get(), accountInteractor.get());
  }
}
