/*
 * Builds a BuySellViewModel from twelve providers: trading, client and account interactors, two
 * open-position interactors, three mappers, the client manager, and the analytics, AdjustManager
 * and portfolio-event managers. The constructor only keeps each provider. create resolves them all
 * in one pass, passes them to the view model by position and drops the SavedStateHandle. Because
 * the providers are asked only inside create, a dependency that cannot be built shows up when the
 * view model is requested, not when the factory is made.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.AccountEntity;
import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity;
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity;
import com.dalneza.brokstock.domain.interactor.AccountInteractor;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.PortfolioEventsManager;
import com.dalneza.brokstock.presentation.model.AccountModel;
import com.dalneza.brokstock.presentation.model.ConfirmOpenPositionModel;
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class BuySellViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<Mapper<AccountEntity, AccountModel>> accountModelMapper;

  public final Provider<ClientInteractor> clientInteractor;

  public final Provider<ClientManager> clientManager;

  public final Provider<AccountInteractor> accountInteractor;

  /**
   * Has the same provider type as openTradingPositionInteractor. The two are kept as separate
   * fields and fill the sixth and eighth argument slots of the view model constructor.
   */
  public final Provider<OpenTradingPositionInteractor> openPositionInteractor;

  public final Provider<Mapper<OpenTradingPositionEntity, OpenTradingPositionModel>> openTradingPositionModelMapper;

  public final Provider<OpenTradingPositionInteractor> openTradingPositionInteractor;

  /**
   * Unlike the other two mappers in this factory, this one runs from presentation to domain: it
   * turns a ConfirmOpenPositionModel into a ConfirmOpenPositionEntity.
   */
  public final Provider<Mapper<ConfirmOpenPositionModel, ConfirmOpenPositionEntity>> tradingPositionBodyMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AdjustManager> adjustManager;

  public final Provider<PortfolioEventsManager> portfolioEventsManager;

  public BuySellViewModel_AssistedFactory(
      Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<AccountEntity, AccountModel>> accountModelMapper,
      Provider<ClientInteractor> clientInteractor, Provider<ClientManager> clientManager,
      Provider<AccountInteractor> accountInteractor,
      Provider<OpenTradingPositionInteractor> openPositionInteractor,
      Provider<Mapper<OpenTradingPositionEntity, OpenTradingPositionModel>> openTradingPositionModelMapper,
      Provider<OpenTradingPositionInteractor> openTradingPositionInteractor,
      Provider<Mapper<ConfirmOpenPositionModel, ConfirmOpenPositionEntity>> tradingPositionBodyMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<AdjustManager> adjustManager,
      Provider<PortfolioEventsManager> portfolioEventsManager) {
    this.tradingInteractor = tradingInteractor;
    this.accountModelMapper = accountModelMapper;
    this.clientInteractor = clientInteractor;
    this.clientManager = clientManager;
    this.accountInteractor = accountInteractor;
    this.openPositionInteractor = openPositionInteractor;
    this.openTradingPositionModelMapper = openTradingPositionModelMapper;
    this.openTradingPositionInteractor = openTradingPositionInteractor;
    this.tradingPositionBodyMapper = tradingPositionBodyMapper;
    this.analyticsManager = analyticsManager;
    this.adjustManager = adjustManager;
    this.portfolioEventsManager = portfolioEventsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Order matters here. openPositionInteractor and openTradingPositionInteractor share a type,
    // so swapping them in this call would still compile. For example, putting
    // openTradingPositionInteractor.get() in slot six would quietly give each of those view model
    // parameters the other provider's instance.
    return new BuySellViewModel(tradingInteractor.get(), accountModelMapper.get(), clientInteractor.get(), clientManager.get(), accountInteractor.get(), openPositionInteractor.get(), openTradingPositionModelMapper.get(), openTradingPositionInteractor.get(), tradingPositionBodyMapper.get(), analyticsManager.get(), adjustManager.get(), portfolioEventsManager.get());
  }
}
