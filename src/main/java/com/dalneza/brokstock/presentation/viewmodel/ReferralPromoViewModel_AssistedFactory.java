/*
 * Builds a ReferralPromoViewModel from a referral promo interactor, a general promo interactor,
 * the analytics manager and two mappers, one for detailed promo terms and one for referral promo
 * data. All five dependencies stay behind providers until create is called, and each call fetches
 * every one of them again.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity;
import com.dalneza.brokstock.domain.entity.ReferralPromoEntity;
import com.dalneza.brokstock.domain.interactor.PromoInteractor;
import com.dalneza.brokstock.domain.interactor.ReferralPromoInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.DetailedPromoTermsModel;
import com.dalneza.brokstock.presentation.model.ReferralPromoModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class ReferralPromoViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ReferralPromoInteractor> referralPromoInteractor;

  /**
   * Provider for the PromoInteractor, which is passed second to the view model.
   */
  public final Provider<PromoInteractor> promoTnteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>> promoTermsMapper;

  /**
   * Unlike the field of the same name in ReferralProgramViewModel_AssistedFactory, this mapper
   * takes ReferralPromoEntity, not ReferralDataEntity, and produces ReferralPromoModel.
   */
  public final Provider<Mapper<ReferralPromoEntity, ReferralPromoModel>> referralDataMapper;

  public ReferralPromoViewModel_AssistedFactory(
      Provider<ReferralPromoInteractor> referralPromoInteractor,
      Provider<PromoInteractor> promoTnteractor, Provider<AnalyticsManager> analyticsManager,
      Provider<Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>> promoTermsMapper,
      Provider<Mapper<ReferralPromoEntity, ReferralPromoModel>> referralDataMapper) {
    this.referralPromoInteractor = referralPromoInteractor;
    this.promoTnteractor = promoTnteractor;
    this.analyticsManager = analyticsManager;
    this.promoTermsMapper = promoTermsMapper;
    this.referralDataMapper = referralDataMapper;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // Argument order is referral interactor, promo interactor, analytics manager, terms mapper,
    // referral mapper, as the view model constructor expects.
    return new ReferralPromoViewModel(referralPromoInteractor.get(), promoTnteractor.get(), analyticsManager.get(), promoTermsMapper.get(), referralDataMapper.get());
  }
}
