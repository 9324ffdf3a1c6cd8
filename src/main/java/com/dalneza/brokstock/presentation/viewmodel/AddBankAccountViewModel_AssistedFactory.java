/*
 * Builds AddBankAccountViewModel from a payments interactor and two mappers. One mapper is typed
 * from String to java.util.Currency, the other from new-bank-account field entities to bank field
 * models. All three are kept as providers and resolved only when create runs, and the saved-state
 * handle is not used.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.NewBankAccountFieldEntity;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.model.NewBankAccountBankFieldModel;
import com.dalneza.brokstock.utility.Mapper;

import java.util.Currency;

import javax.inject.Provider;

public final class AddBankAccountViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PaymentsInteractor> paymentsInteractor;

  public final Provider<Mapper<String, Currency>> currencyMapper;

  public final Provider<Mapper<NewBankAccountFieldEntity, NewBankAccountBankFieldModel>> bankFieldMapper;

  public AddBankAccountViewModel_AssistedFactory(
      Provider<PaymentsInteractor> paymentsInteractor,
      Provider<Mapper<String, Currency>> currencyMapper,
      Provider<Mapper<NewBankAccountFieldEntity, NewBankAccountBankFieldModel>> bankFieldMapper) {
    this.paymentsInteractor = paymentsInteractor;
    this.currencyMapper = currencyMapper;
    this.bankFieldMapper = bankFieldMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments go in this order: payments interactor, currency mapper, bank field mapper,
    // matching the order of the fields and of the constructor parameters above.
    return new AddBankAccountViewModel(paymentsInteractor.get(), currencyMapper.get(), bankFieldMapper.get());
  }
}
