/*
 * Creates SmartScoreWhatIsViewModel for the Hilt ViewModel factory from three stored providers: a
 * description entity-to-model mapper, the trading interactor and the analytics manager. The
 * constructor only keeps the providers, and create resolves them per instance. The
 * SavedStateHandle it receives is not passed on.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.SmartScoreDescriptionEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.SmartScoreDescriptionModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class SmartScoreWhatIsViewModel_AssistedFactory implements
    ViewModelAssistedFactory {
  public final Provider<Mapper<SmartScoreDescriptionEntity, SmartScoreDescriptionModel>> mapper;

  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public SmartScoreWhatIsViewModel_AssistedFactory(
      Provider<Mapper<SmartScoreDescriptionEntity, SmartScoreDescriptionModel>> mapper,
      Provider<TradingInteractor> tradingInteractor,
      Provider<AnalyticsManager> analyticsManager) {
    this.mapper = mapper;
    this.tradingInteractor = tradingInteractor;
    this.analyticsManager = analyticsManager;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each get() is called anew for every ViewModel created. The order mapper, interactor,
    // analytics must match the SmartScoreWhatIsViewModel constructor.
    return new SmartScoreWhatIsViewModel(mapper.get(), tradingInteractor.get(), analyticsManager.get());
  }
}
