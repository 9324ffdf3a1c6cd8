/*
 * Creates AnalyticProfileAndRecommenadationsViewModel from trading and client interactors, a
 * resource helper, the analytics manager and four mappers. The constructor stores all eight
 * providers unchanged. Create calls get on every one and passes the results positionally, so each
 * view model gets dependencies resolved at its own creation time. The SavedStateHandle argument is
 * not forwarded.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.ForecastAnalystProfileEntity;
import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastRecommendationEntity;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.ForecastAnalystProfileModel;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationInstrumentModel;
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationModel;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class AnalyticProfileAndRecommenadationsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<ResourceHelper> resourceHelper;

  public final Provider<ClientInteractor> clientInteractor;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  /**
   * Unlike the other three mappers, this one is typed between two presentation models, from a
   * forecast recommendation instrument model to a symbol trading model, rather than from a domain
   * entity.
   */
  public final Provider<Mapper<ForecastRecommendationInstrumentModel, SymbolTradingModel>> forecastInstrumentToSymbolTradingMapper;

  /**
   * Two forecast mappers sit side by side with different entity and model types: this one for
   * analyst profiles, the next for forecast recommendations.
   */
  public final Provider<Mapper<ForecastAnalystProfileEntity, ForecastAnalystProfileModel>> analystProfileMapper;

  public final Provider<Mapper<ForecastRecommendationEntity, ForecastRecommendationModel>> analystForecastMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public AnalyticProfileAndRecommenadationsViewModel_AssistedFactory(
      Provider<TradingInteractor> tradingInteractor, Provider<ResourceHelper> resourceHelper,
      Provider<ClientInteractor> clientInteractor,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<Mapper<ForecastRecommendationInstrumentModel, SymbolTradingModel>> forecastInstrumentToSymbolTradingMapper,
      Provider<Mapper<ForecastAnalystProfileEntity, ForecastAnalystProfileModel>> analystProfileMapper,
      Provider<Mapper<ForecastRecommendationEntity, ForecastRecommendationModel>> analystForecastMapper,
      Provider<AnalyticsManager> analyticsManager) {
    this.tradingInteractor = tradingInteractor;
    this.resourceHelper = resourceHelper;
    this.clientInteractor = clientInteractor;
    this.quoteModelMapper = quoteModelMapper;
    this.forecastInstrumentToSymbolTradingMapper = forecastInstrumentToSymbolTradingMapper;
    this.analystProfileMapper = analystProfileMapper;
    this.analystForecastMapper = analystForecastMapper;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments go in this order: trading interactor, resource helper, client interactor, quote
    // mapper, instrument-to-symbol mapper, analyst profile mapper, analyst forecast mapper,
    // analytics manager. This mirrors the constructor parameters, so an insertion must be made at
    // the same position in all three places.
    return new AnalyticProfileAndRecommenadationsViewModel(tradingInteractor.get(), resourceHelper.get(), clientInteractor.get(), quoteModelMapper.get(), forecastInstrumentToSymbolTradingMapper.get(), analystProfileMapper.get(), analystForecastMapper.get(), analyticsManager.get());
  }
}
