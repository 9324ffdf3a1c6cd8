/*
 * Assembles TabSymbolChartViewModel, the heaviest ViewModel in this set, from sixteen stored
 * providers. Six are collaborators: the trading, client and portfolio interactors, the client and
 * analytics managers, and the resource helper. Ten are mappers, each converting one domain or
 * presentation type into another. The constructor only records the providers. create resolves all
 * of them in one pass and passes them positionally, ignoring the SavedStateHandle. Any change to
 * the ViewModel's dependencies must be mirrored in the fields, in the constructor and in the
 * create argument list.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.EventEntity;
import com.dalneza.brokstock.domain.entity.OhlcBarEntity;
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity;
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity;
import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.SymbolDealsEntity;
import com.dalneza.brokstock.domain.entity.SymbolPLEntity;
import com.dalneza.brokstock.domain.entity.SymbolTabInfoEntity;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel;
import com.dalneza.brokstock.presentation.model.EventModel;
import com.dalneza.brokstock.presentation.model.OhlcBarModel;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.PositionsInfoModel;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SymbolDealsModel;
import com.dalneza.brokstock.presentation.model.SymbolPLModel;
import com.dalneza.brokstock.presentation.model.SymbolTabInfoModel;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.dalneza.brokstock.utility.Mapper;

import java.util.Currency;
import java.util.List;

import javax.inject.Provider;

public final class TabSymbolChartViewModel_AssistedFactory implements ViewModelAssistedFactory {
  /**
   * Fields appear in the same order the ViewModel constructor receives them, which keeps the long
   * create call easy to check against it.
   */
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public final Provider<ClientManager> clientManager;

  public final Provider<ClientInteractor> clientInteractor;

  public final Provider<ResourceHelper> resourceHelper;

  public final Provider<Mapper<SymbolTabInfoEntity, SymbolTabInfoModel>> symbolTabInfoModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<PortfolioInteractor> portfolioInteractor;

  /**
   * Unlike the per-item mappers here, this one turns a whole OpenedPositionListEntity into a List
   * of OpenedPositionModel in one call.
   */
  public final Provider<Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>> openPositionsModelMapper;

  /**
   * This mapper runs from a presentation ChartTimeFrameModel to a String, the reverse of the
   * entity-to-model direction most mappers here take.
   */
  public final Provider<Mapper<ChartTimeFrameModel, String>> chartTimeFrameMapper;

  /**
   * Per-bar mapper: each OhlcBarEntity becomes one OhlcBarModel, so the ViewModel applies it
   * across a series of bars itself.
   */
  public final Provider<Mapper<OhlcBarEntity, OhlcBarModel>> historyOhlcModelMapper;

  public final Provider<Mapper<SymbolPLEntity, SymbolPLModel>> symbolPLModelMapper;

  public final Provider<Mapper<EventEntity, EventModel>> eventModelMapper;

  public final Provider<Mapper<SymbolDealsEntity, SymbolDealsModel>> symbolDealsModelMapper;

  /**
   * Converts a String to java.util.Currency, letting the ViewModel turn a currency text value into
   * a Currency object.
   */
  public final Provider<Mapper<String, Currency>> currencyMapper;

  public final Provider<Mapper<PositionsInfoEntity, PositionsInfoModel>> positionInfoMapper;

  /**
   * Sixteen providers arrive and are stored unchanged. No get() is called here, so building the
   * factory does not build any dependency.
   */
  public TabSymbolChartViewModel_AssistedFactory(
      Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<ClientManager> clientManager, Provider<ClientInteractor> clientInteractor,
      Provider<ResourceHelper> resourceHelper,
      Provider<Mapper<SymbolTabInfoEntity, SymbolTabInfoModel>> symbolTabInfoModelMapper,
      Provider<AnalyticsManager> analyticsManager,
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>> openPositionsModelMapper,
      Provider<Mapper<ChartTimeFrameModel, String>> chartTimeFrameMapper,
      Provider<Mapper<OhlcBarEntity, OhlcBarModel>> historyOhlcModelMapper,
      Provider<Mapper<SymbolPLEntity, SymbolPLModel>> symbolPLModelMapper,
      Provider<Mapper<EventEntity, EventModel>> eventModelMapper,
      Provider<Mapper<SymbolDealsEntity, SymbolDealsModel>> symbolDealsModelMapper,
      Provider<Mapper<String, Currency>> currencyMapper,
      Provider<Mapper<PositionsInfoEntity, PositionsInfoModel>> positionInfoMapper) {
    this.tradingInteractor = tradingInteractor;
    this.quoteModelMapper = quoteModelMapper;
    this.clientManager = clientManager;
    this.clientInteractor = clientInteractor;
    this.resourceHelper = resourceHelper;
    this.symbolTabInfoModelMapper = symbolTabInfoModelMapper;
    this.analyticsManager = analyticsManager;
    this.portfolioInteractor = portfolioInteractor;
    this.openPositionsModelMapper = openPositionsModelMapper;
    this.chartTimeFrameMapper = chartTimeFrameMapper;
    this.historyOhlcModelMapper = historyOhlcModelMapper;
    this.symbolPLModelMapper = symbolPLModelMapper;
    this.eventModelMapper = eventModelMapper;
    this.symbolDealsModelMapper = symbolDealsModelMapper;
    this.currencyMapper = currencyMapper;
    this.positionInfoMapper = positionInfoMapper;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // All sixteen get() calls run on every create, in this exact order, which must match the
    // TabSymbolChartViewModel constructor one for one.
    return new TabSymbolChartViewModel(tradingInteractor.get(), quoteModelMapper.get(), clientManager.get(), clientInteractor.get(), resourceHelper.get(), symbolTabInfoModelMapper.get(), analyticsManager.get(), portfolioInteractor.get(), openPositionsModelMapper.get(), chartTimeFrameMapper.get(), historyOhlcModelMapper.get(), symbolPLModelMapper.get(), eventModelMapper.get(), symbolDealsModelMapper.get(), currencyMapper.get(), positionInfoMapper.get());
  }
}
