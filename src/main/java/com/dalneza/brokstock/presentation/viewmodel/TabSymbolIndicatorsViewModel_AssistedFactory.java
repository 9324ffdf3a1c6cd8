/*
 * Creates TabSymbolIndicatorsViewModel from the trading interactor and a section entity-to-model
 * mapper. Both providers are stored at construction and resolved in create. The SavedStateHandle
 * is unused.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.SectionEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.model.SectionModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class TabSymbolIndicatorsViewModel_AssistedFactory implements
    ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<Mapper<SectionEntity, SectionModel>> sectionModelMapper;

  public TabSymbolIndicatorsViewModel_AssistedFactory(
      Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<SectionEntity, SectionModel>> sectionModelMapper) {
    this.tradingInteractor = tradingInteractor;
    this.sectionModelMapper = sectionModelMapper;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The interactor comes first and the section mapper second, as the ViewModel constructor
    // expects. Both are fetched anew per created instance.
    return new TabSymbolIndicatorsViewModel(tradingInteractor.get(), sectionModelMapper.get());
  }
}
