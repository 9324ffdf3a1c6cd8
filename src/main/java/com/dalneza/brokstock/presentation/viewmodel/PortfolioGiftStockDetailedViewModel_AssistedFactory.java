/*
 * Produces PortfolioGiftStockDetailedViewModel instances for ViewModelAssistedFactory callers.
 * Four providers are kept: a PromoInteractor, mappers from BonusStockPromoEntity and
 * DetailedPromoTermsEntity to their model types, and an AnalyticsManager. None is resolved until
 * create, which requests each one once and passes them straight to the view model's constructor.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity;
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity;
import com.dalneza.brokstock.domain.interactor.PromoInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.BonusStockPromoModel;
import com.dalneza.brokstock.presentation.model.DetailedPromoTermsModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class PortfolioGiftStockDetailedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PromoInteractor> interactor;

  /**
   * The two mappers share the Mapper interface but carry different type arguments, so the compiler
   * rejects them if their positions in create are swapped.
   */
  public final Provider<Mapper<BonusStockPromoEntity, BonusStockPromoModel>> bonusStockPromoMapper;

  public final Provider<Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>> promoTermsMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public PortfolioGiftStockDetailedViewModel_AssistedFactory(Provider<PromoInteractor> interactor,
      Provider<Mapper<BonusStockPromoEntity, BonusStockPromoModel>> bonusStockPromoMapper,
      Provider<Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>> promoTermsMapper,
      Provider<AnalyticsManager> analyticsManager) {
    this.interactor = interactor;
    this.bonusStockPromoMapper = bonusStockPromoMapper;
    this.promoTermsMapper = promoTermsMapper;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The handle argument is ignored. The PromoInteractor comes first to match the
    // PortfolioGiftStockDetailedViewModel parameter list.
    return new PortfolioGiftStockDetailedViewModel(interactor.get(), bonusStockPromoMapper.get(), promoTermsMapper.get(), analyticsManager.get());
  }
}
