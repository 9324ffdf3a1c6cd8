/*
 * Builds PortfolioViewModel instances from twelve stored providers. The constructor only assigns
 * them, and create resolves each one in declaration order and passes the results to the view
 * model. The dependencies are portfolio, trading, account and spotlight interactors; the client,
 * analytics and portfolio-events managers; an AccountCreateApi; and four mappers. Three mappers
 * turn quote, symbol-info and positions-info entities into models, and the fourth turns an
 * ActiveDealsMapper.InputWrapper into a list of ActiveDealsModel.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.PositionsInfoEntity;
import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity;
import com.dalneza.brokstock.domain.interactor.AccountInteractor;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.domain.interactor.SpotlightInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.PortfolioEventsManager;
import com.dalneza.brokstock.presentation.mapper.ActiveDealsMapper;
import com.dalneza.brokstock.presentation.model.ActiveDealsModel;
import com.dalneza.brokstock.presentation.model.PositionsInfoModel;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SymbolInfoModel;
import com.dalneza.brokstock.utility.Mapper;
import com.dalneza.brokstock.utility.view.AccountCreateApi;

import java.util.List;

import javax.inject.Provider;

public final class PortfolioViewModel_AssistedFactory implements ViewModelAssistedFactory {
  /**
   * This provider serves the PortfolioInteractor. It is named only interactor, while the other
   * three interactor fields carry their kind in the name.
   */
  public final Provider<PortfolioInteractor> interactor;

  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<AccountInteractor> accountInteractor;

  public final Provider<SpotlightInteractor> spotlightInteractor;

  /**
   * It is held through the generic Mapper interface from QuoteEntity to QuoteModel. The
   * PortfolioDetailedEntitySharedViewModel factory in this package instead takes the concrete
   * QuoteModelMapper class.
   */
  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public final Provider<ClientManager> clientManager;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<PortfolioEventsManager> portfolioEventsManager;

  public final Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper;

  public final Provider<Mapper<PositionsInfoEntity, PositionsInfoModel>> positionsInfoMapper;

  /**
   * Unlike the other mappers, this one yields a List of ActiveDealsModel from a single
   * InputWrapper, so one input maps to a whole list.
   */
  public final Provider<Mapper<ActiveDealsMapper.InputWrapper, List<ActiveDealsModel>>> activeDealsMapper;

  public final Provider<AccountCreateApi> accountCreateApi;

  /**
   * Parameter order here need not match the view model's constructor, because create refers to
   * each field by name and fixes the order there.
   */
  public PortfolioViewModel_AssistedFactory(Provider<PortfolioInteractor> interactor,
      Provider<TradingInteractor> tradingInteractor,
      Provider<AccountInteractor> accountInteractor,
      Provider<SpotlightInteractor> spotlightInteractor,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<ClientManager> clientManager, Provider<AnalyticsManager> analyticsManager,
      Provider<PortfolioEventsManager> portfolioEventsManager,
      Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper,
      Provider<Mapper<PositionsInfoEntity, PositionsInfoModel>> positionsInfoMapper,
      Provider<Mapper<ActiveDealsMapper.InputWrapper, List<ActiveDealsModel>>> activeDealsMapper,
      Provider<AccountCreateApi> accountCreateApi) {
    this.interactor = interactor;
    this.tradingInteractor = tradingInteractor;
    this.accountInteractor = accountInteractor;
    this.spotlightInteractor = spotlightInteractor;
    this.quoteModelMapper = quoteModelMapper;
    this.clientManager = clientManager;
    this.analyticsManager = analyticsManager;
    this.portfolioEventsManager = portfolioEventsManager;
    this.symbolInfoModelMapper = symbolInfoModelMapper;
    this.positionsInfoMapper = positionsInfoMapper;
    this.activeDealsMapper = activeDealsMapper;
    this.accountCreateApi = accountCreateApi;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Every creation makes twelve get calls. Several parameters share the Mapper type with
    // different type arguments, so a misplaced argument fails to compile rather than wiring the
    // wrong mapper. The SavedStateHandle is not used.
    return new PortfolioViewModel(interactor.get(), tradingInteractor.get(), accountInteractor.get(), spotlightInteractor.get(), quoteModelMapper.get(), clientManager.get(), analyticsManager.get(), portfolioEventsManager.get(), symbolInfoModelMapper.get(), positionsInfoMapper.get(), activeDealsMapper.get(), accountCreateApi.get());
  }
}
