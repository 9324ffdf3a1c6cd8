/*
 * Assembles a FullscreenChartViewModel from eleven injected dependencies: a trading interactor, a
 * portfolio interactor, a client manager, an analytics manager and seven mappers. Six of the
 * mappers convert domain entities into presentation models: quotes, symbol deals, opened
 * positions, OHLC bars, symbol P&L and events. The seventh turns a chart time frame into a String.
 * The constructor only stores the providers, and create resolves all eleven in one call, passing
 * them by position. Several fields share the raw type Mapper and differ only in their type
 * arguments, so the type arguments decide which binding fills each field.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.EventEntity;
import com.dalneza.brokstock.domain.entity.OhlcBarEntity;
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity;
import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.SymbolDealsEntity;
import com.dalneza.brokstock.domain.entity.SymbolPLEntity;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel;
import com.dalneza.brokstock.presentation.model.EventModel;
import com.dalneza.brokstock.presentation.model.OhlcBarModel;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SymbolDealsModel;
import com.dalneza.brokstock.presentation.model.SymbolPLModel;
import com.dalneza.brokstock.utility.Mapper;

import java.util.List;

import javax.inject.Provider;

public final class FullscreenChartViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<ClientManager> clientManager;

  public final Provider<PortfolioInteractor> portfolioInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public final Provider<Mapper<SymbolDealsEntity, SymbolDealsModel>> symbolDealsModelMapper;

  /**
   * Produces a whole list of OpenedPositionModel from a single OpenedPositionListEntity, rather
   * than one model per entity as the other mappers here do.
   */
  public final Provider<Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>> openPositionsModelMapper;

  /**
   * Unlike the other mappers, it maps a presentation model to a String, the ChartTimeFrameModel in
   * text form, instead of a domain entity to a model.
   */
  public final Provider<Mapper<ChartTimeFrameModel, String>> chartTimeFrameMapper;

  public final Provider<Mapper<OhlcBarEntity, OhlcBarModel>> historyOhlcModelMapper;

  public final Provider<Mapper<SymbolPLEntity, SymbolPLModel>> symbolPLModelMapper;

  public final Provider<Mapper<EventEntity, EventModel>> eventModelMapper;

  public FullscreenChartViewModel_AssistedFactory(Provider<TradingInteractor> tradingInteractor,
      Provider<ClientManager> clientManager, Provider<PortfolioInteractor> portfolioInteractor,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<Mapper<SymbolDealsEntity, SymbolDealsModel>> symbolDealsModelMapper,
      Provider<Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>> openPositionsModelMapper,
      Provider<Mapper<ChartTimeFrameModel, String>> chartTimeFrameMapper,
      Provider<Mapper<OhlcBarEntity, OhlcBarModel>> historyOhlcModelMapper,
      Provider<Mapper<SymbolPLEntity, SymbolPLModel>> symbolPLModelMapper,
      Provider<Mapper<EventEntity, EventModel>> eventModelMapper) {
    this.tradingInteractor = tradingInteractor;
    this.clientManager = clientManager;
    this.portfolioInteractor = portfolioInteractor;
    this.analyticsManager = analyticsManager;
    this.quoteModelMapper = quoteModelMapper;
    this.symbolDealsModelMapper = symbolDealsModelMapper;
    this.openPositionsModelMapper = openPositionsModelMapper;
    this.chartTimeFrameMapper = chartTimeFrameMapper;
    this.historyOhlcModelMapper = historyOhlcModelMapper;
    this.symbolPLModelMapper = symbolPLModelMapper;
    this.eventModelMapper = eventModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each of the eleven providers is resolved on every call, in the order the view model
    // constructor declares them. The saved state handle is not forwarded.
    return new FullscreenChartViewModel(tradingInteractor.get(), clientManager.get(), portfolioInteractor.get(), analyticsManager.get(), quoteModelMapper.get(), symbolDealsModelMapper.get(), openPositionsModelMapper.get(), chartTimeFrameMapper.get(), historyOhlcModelMapper.get(), symbolPLModelMapper.get(), eventModelMapper.get());
  }
}
