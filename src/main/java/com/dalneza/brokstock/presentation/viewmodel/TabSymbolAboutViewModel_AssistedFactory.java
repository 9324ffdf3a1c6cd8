/*
 * Creates TabSymbolAboutViewModel from one TradingInteractor provider. That provider is resolved
 * per create call, and the SavedStateHandle is unused.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.TradingInteractor;

import javax.inject.Provider;

public final class TabSymbolAboutViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public TabSymbolAboutViewModel_AssistedFactory(
      Provider<TradingInteractor> tradingInteractor) {
    this.tradingInteractor = tradingInteractor;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The only dependency is fetched at creation time, so a fresh get() happens for each new
    // ViewModel.
    return new TabSymbolAboutViewModel(tradingInteractor.get());
  }
}
