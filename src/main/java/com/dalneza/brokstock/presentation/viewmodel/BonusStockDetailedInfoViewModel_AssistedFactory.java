/*
 * Assembles a BonusStockDetailedInfoViewModel from six providers: a promo interactor, a
 * bonus-stock promo mapper, a detailed promo terms mapper, a client repository, an analytics
 * manager and an AccountCreateApi. The constructor only stores the providers. Nothing is resolved
 * until create is called, and then each provider is asked once and its result goes straight into
 * the view model.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity;
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity;
import com.dalneza.brokstock.domain.interactor.PromoInteractor;
import com.dalneza.brokstock.domain.repository.ClientRepo;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.BonusStockPromoModel;
import com.dalneza.brokstock.presentation.model.DetailedPromoTermsModel;
import com.dalneza.brokstock.utility.Mapper;
import com.dalneza.brokstock.utility.view.AccountCreateApi;

import javax.inject.Provider;

public final class BonusStockDetailedInfoViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PromoInteractor> interactor;

  public final Provider<Mapper<BonusStockPromoEntity, BonusStockPromoModel>> bonusStockPromoMapper;

  public final Provider<Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>> promoTermsMapper;

  public final Provider<ClientRepo> clientRepo;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AccountCreateApi> accountCreateApi;

  public BonusStockDetailedInfoViewModel_AssistedFactory(
      Provider<PromoInteractor> interactor,
      Provider<Mapper<BonusStockPromoEntity, BonusStockPromoModel>> bonusStockPromoMapper,
      Provider<Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>> promoTermsMapper,
      Provider<ClientRepo> clientRepo, Provider<AnalyticsManager> analyticsManager,
      Provider<AccountCreateApi> accountCreateApi) {
    this.interactor = interactor;
    this.bonusStockPromoMapper = bonusStockPromoMapper;
    this.promoTermsMapper = promoTermsMapper;
    this.clientRepo = clientRepo;
    this.analyticsManager = analyticsManager;
    this.accountCreateApi = accountCreateApi;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments go in by position, in the order the view model constructor declares them. The two
    // mappers have different generic types, so swapping them would fail to compile. The
    // SavedStateHandle is dropped here, so no saved state reaches this view model through the
    // factory.
    return new BonusStockDetailedInfoViewModel(interactor.get(), bonusStockPromoMapper.get(), promoTermsMapper.get(), clientRepo.get(), analyticsManager.get(), accountCreateApi.get());
  }
}
