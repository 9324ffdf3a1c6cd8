/*
 * Builds a BankAccountListViewModel when asked through the ViewModelAssistedFactory contract. It
 * hands the view model a payments interactor and a BankAccountEntity-to-BankAccountModel mapper,
 * and both are taken from their providers only when create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.BankAccountEntity;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.model.BankAccountModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class BankAccountListViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public final Provider<Mapper<BankAccountEntity, BankAccountModel>> bankAccountModelMapper;

  public BankAccountListViewModel_AssistedFactory(
      Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<BankAccountEntity, BankAccountModel>> bankAccountModelMapper) {
    this.paymentsInteractor = paymentsInteractor;
    this.bankAccountModelMapper = bankAccountModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle satisfies the interface but is not passed on. Both providers are
    // queried again on every call, in the order the view model constructor takes them.
    return new BankAccountListViewModel(paymentsInteractor.get(), bankAccountModelMapper.get());
  }
}
