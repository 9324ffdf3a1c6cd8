/*
 * Builds TabSymbolSpecsViewModel from a trading interactor and a symbol-info mapper, which are
 * held as providers and resolved only when create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.SymbolInfoEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.model.SymbolInfoModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class TabSymbolSpecsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> interactor;

  public final Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper;

  public TabSymbolSpecsViewModel_AssistedFactory(Provider<TradingInteractor> interactor,
      Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper) {
    this.interactor = interactor;
    this.symbolInfoModelMapper = symbolInfoModelMapper;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    // Both dependencies are taken from their providers at creation time, not in the constructor.
    // The SavedStateHandle argument is not passed on, and the argument order must match the view
    // model constructor.
    return new TabSymbolSpecsViewModel(interactor.get(), symbolInfoModelMapper.get());
  }
}
