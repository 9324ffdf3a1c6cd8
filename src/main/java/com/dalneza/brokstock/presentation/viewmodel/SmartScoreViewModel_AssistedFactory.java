/*
 * Builds SmartScoreViewModel for the Hilt ViewModel factory. It holds four providers: a
 * SmartScoreModel mapper fed by SmartScoreModelMapper.InputWrapper, a quote mapper, the trading
 * interactor and the analytics manager. None of them is resolved until create runs. The
 * SavedStateHandle handed to create is ignored, so this ViewModel gets no saved arguments through
 * this path.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.mapper.SmartScoreModelMapper;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SmartScoreModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class SmartScoreViewModel_AssistedFactory implements ViewModelAssistedFactory {
  /**
   * The mapper's input is SmartScoreModelMapper.InputWrapper rather than a single entity, so the
   * ViewModel assembles that wrapper before mapping.
   */
  public final Provider<Mapper<SmartScoreModelMapper.InputWrapper, SmartScoreModel>> mapper;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public SmartScoreViewModel_AssistedFactory(
      Provider<Mapper<SmartScoreModelMapper.InputWrapper, SmartScoreModel>> mapper,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<TradingInteractor> tradingInteractor,
      Provider<AnalyticsManager> analyticsManager) {
    this.mapper = mapper;
    this.quoteModelMapper = quoteModelMapper;
    this.tradingInteractor = tradingInteractor;
    this.analyticsManager = analyticsManager;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // All four providers are resolved here, per call, and passed in constructor order: mapper
    // first, then quote mapper, interactor and analytics.
    return new SmartScoreViewModel(mapper.get(), quoteModelMapper.get(), tradingInteractor.get(), analyticsManager.get());
  }
}
