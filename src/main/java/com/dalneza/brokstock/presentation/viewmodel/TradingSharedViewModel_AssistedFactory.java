/*
 * Creates TradingSharedViewModel with one dependency, a mapper from OHLC bar entities to OHLC bar
 * models, which is held as a provider until creation.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.OhlcBarEntity;
import com.dalneza.brokstock.presentation.model.OhlcBarModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class TradingSharedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<Mapper<OhlcBarEntity, OhlcBarModel>> historyOhlcModelMapper;

  public TradingSharedViewModel_AssistedFactory(
      Provider<Mapper<OhlcBarEntity, OhlcBarModel>> historyOhlcModelMapper) {
    this.historyOhlcModelMapper = historyOhlcModelMapper;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    // The mapper is fetched from its provider on each create call, and the saved-state handle is
    // not used.
    return new TradingSharedViewModel(historyOhlcModelMapper.get());
  }
}
