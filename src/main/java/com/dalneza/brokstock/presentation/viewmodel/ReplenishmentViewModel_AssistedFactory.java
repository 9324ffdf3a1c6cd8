/*
 * Assembles a ReplenishmentViewModel from six providers: the client manager, an account
 * interactor, a payments interactor, a mapper from payment method entities to models, the
 * analytics manager and the AdjustManager. The constructor stores them in the order the view model
 * takes them. Create resolves each one once per call, so nothing is fetched while the factory
 * itself is built.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.PaymentMethodEntity;
import com.dalneza.brokstock.domain.interactor.AccountInteractor;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.PaymentMethodModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class ReplenishmentViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public final Provider<AccountInteractor> accountInteractor;

  public final Provider<PaymentsInteractor> paymentsInteractor;

  /**
   * Maps PaymentMethodEntity to PaymentMethodModel, the form the view model works with.
   */
  public final Provider<Mapper<PaymentMethodEntity, PaymentMethodModel>> paymentMethodModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AdjustManager> adjustManager;

  public ReplenishmentViewModel_AssistedFactory(Provider<ClientManager> clientManager,
      Provider<AccountInteractor> accountInteractor,
      Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<PaymentMethodEntity, PaymentMethodModel>> paymentMethodModelMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<AdjustManager> adjustManager) {
    this.clientManager = clientManager;
    this.accountInteractor = accountInteractor;
    this.paymentsInteractor = paymentsInteractor;
    this.paymentMethodModelMapper = paymentMethodModelMapper;
    this.analyticsManager = analyticsManager;
    this.adjustManager = adjustManager;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The two interactors have different types, as do the managers, so the compiler rejects a
    // swapped argument. The order must still follow the ReplenishmentViewModel constructor.
    return new ReplenishmentViewModel(clientManager.get(), accountInteractor.get(), paymentsInteractor.get(), paymentMethodModelMapper.get(), analyticsManager.get(), adjustManager.get());
  }
}
