/*
 * Builds ConditionInputOutputViewModel from the ClientManager, a PaymentsInteractor and a mapper
 * that converts OperationsConditionsEntity into OperationsConditionsModel. The constructor stores
 * the providers, and create resolves them in that same order, client manager first.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.operations.conditions.OperationsConditionsEntity;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.OperationsConditionsModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConditionInputOutputViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public final Provider<PaymentsInteractor> paymentsInteractor;

  // The only mapper here, turning domain operations-conditions entities into presentation models.
  public final Provider<Mapper<OperationsConditionsEntity, OperationsConditionsModel>> operationConditionsModelMapper;

  public ConditionInputOutputViewModel_AssistedFactory(Provider<ClientManager> clientManager,
      Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<OperationsConditionsEntity, OperationsConditionsModel>> operationConditionsModelMapper) {
    this.clientManager = clientManager;
    this.paymentsInteractor = paymentsInteractor;
    this.operationConditionsModelMapper = operationConditionsModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Resolves each provider afresh for every view model. Keep the argument order in step with the
    // view model's constructor whenever either changes.
    return new ConditionInputOutputViewModel(clientManager.get(), paymentsInteractor.get(), operationConditionsModelMapper.get());
  }
}
