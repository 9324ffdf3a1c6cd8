/*
 * Assembles TradingViewModel from the largest dependency set among these factories: four
 * interactors (trading, watchlist, spotlight, portfolio), the client and analytics managers, and
 * eight mappers. Each dependency is kept as a Provider and resolved only inside create, so
 * building the factory creates none of them. Create passes the fourteen resolved values in order
 * to the view model constructor, which makes the argument order part of the contract.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.EventEntity;
import com.dalneza.brokstock.domain.entity.OhlcBarEntity;
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity;
import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.SymbolDealsEntity;
import com.dalneza.brokstock.domain.entity.SymbolPLEntity;
import com.dalneza.brokstock.domain.entity.SymbolTradingEntity;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.domain.interactor.SpotlightInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel;
import com.dalneza.brokstock.presentation.model.EventModel;
import com.dalneza.brokstock.presentation.model.OhlcBarModel;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SymbolDealsModel;
import com.dalneza.brokstock.presentation.model.SymbolPLModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.utility.Mapper;

import java.util.List;

import javax.inject.Provider;

public final class TradingViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<WatchlistInteractor> watchlistInteractor;

  /**
   * Converts symbol trading entities to models. It sits third to match its slot in the view model
   * constructor.
   */
  public final Provider<Mapper<SymbolTradingEntity, SymbolTradingModel>> symbolTradingModelMapper;

  public final Provider<ClientManager> clientManager;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<SpotlightInteractor> spotlightInteractor;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public final Provider<Mapper<OhlcBarEntity, OhlcBarModel>> historyOhlcModelMapper;

  /**
   * This is the only mapper here whose input is a presentation model and whose output is a String.
   * The other seven take a domain entity and return presentation models.
   */
  public final Provider<Mapper<ChartTimeFrameModel, String>> chartTimeFrameMapper;

  public final Provider<Mapper<SymbolDealsEntity, SymbolDealsModel>> symbolDealsModelMapper;

  public final Provider<PortfolioInteractor> portfolioInteractor;

  /**
   * Unlike the other entity mappers, this one turns a single list entity into a List of opened
   * position models.
   */
  public final Provider<Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>> openPositionsModelMapper;

  public final Provider<Mapper<SymbolPLEntity, SymbolPLModel>> symbolPLModelMapper;

  public final Provider<Mapper<EventEntity, EventModel>> eventModelMapper;

  /**
   * Parameters arrive in the same order as the fields and as the view model constructor's
   * arguments. The constructor only stores them, so no dependency is created or checked here.
   */
  public TradingViewModel_AssistedFactory(Provider<TradingInteractor> tradingInteractor,
      Provider<WatchlistInteractor> watchlistInteractor,
      Provider<Mapper<SymbolTradingEntity, SymbolTradingModel>> symbolTradingModelMapper,
      Provider<ClientManager> clientManager, Provider<AnalyticsManager> analyticsManager,
      Provider<SpotlightInteractor> spotlightInteractor,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<Mapper<OhlcBarEntity, OhlcBarModel>> historyOhlcModelMapper,
      Provider<Mapper<ChartTimeFrameModel, String>> chartTimeFrameMapper,
      Provider<Mapper<SymbolDealsEntity, SymbolDealsModel>> symbolDealsModelMapper,
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>> openPositionsModelMapper,
      Provider<Mapper<SymbolPLEntity, SymbolPLModel>> symbolPLModelMapper,
      Provider<Mapper<EventEntity, EventModel>> eventModelMapper) {
    this.tradingInteractor = tradingInteractor;
    this.watchlistInteractor = watchlistInteractor;
    this.symbolTradingModelMapper = symbolTradingModelMapper;
    this.clientManager = clientManager;
    this.analyticsManager = analyticsManager;
    this.spotlightInteractor = spotlightInteractor;
    this.quoteModelMapper = quoteModelMapper;
    this.historyOhlcModelMapper = historyOhlcModelMapper;
    this.chartTimeFrameMapper = chartTimeFrameMapper;
    this.symbolDealsModelMapper = symbolDealsModelMapper;
    this.portfolioInteractor = portfolioInteractor;
    this.openPositionsModelMapper = openPositionsModelMapper;
    this.symbolPLModelMapper = symbolPLModelMapper;
    this.eventModelMapper = eventModelMapper;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    // Each provider is asked for its value once per create call, in argument order, and the
    // SavedStateHandle input is dropped. To add a dependency, add a field, a constructor parameter
    // and an argument here in the position the view model constructor expects.
    return new TradingViewModel(tradingInteractor.get(), watchlistInteractor.get(),
        symbolTradingModelMapper.get(), clientManager.get(), analyticsManager.get(),
        spotlightInteractor.get(), quoteModelMapper.get(), historyOhlcModelMapper.get(),
        chartTimeFrameMapper.get(), symbolDealsModelMapper.get(), portfolioInteractor.get(),
        openPositionsModelMapper.get(), symbolPLModelMapper.get(), eventModelMapper.get());
  }
}
