/*
 * Creates a ReferralProgramViewModel from two interactors, one for general promos and one for
 * referral promos, plus a mapper from referral data entities to presentation models and the
 * analytics manager. The constructor only stores the four providers, and each is queried once per
 * create call.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.ReferralDataEntity;
import com.dalneza.brokstock.domain.interactor.PromoInteractor;
import com.dalneza.brokstock.domain.interactor.ReferralPromoInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.ReferralDataModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class ReferralProgramViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PromoInteractor> interactor;

  public final Provider<ReferralPromoInteractor> referralPromoInteractor;

  /**
   * Converts referral data from the ReferralDataEntity domain type into the ReferralDataModel the
   * view model works with.
   */
  public final Provider<Mapper<ReferralDataEntity, ReferralDataModel>> referralDataMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public ReferralProgramViewModel_AssistedFactory(Provider<PromoInteractor> interactor,
      Provider<ReferralPromoInteractor> referralPromoInteractor,
      Provider<Mapper<ReferralDataEntity, ReferralDataModel>> referralDataMapper,
      Provider<AnalyticsManager> analyticsManager) {
    this.interactor = interactor;
    this.referralPromoInteractor = referralPromoInteractor;
    this.referralDataMapper = referralDataMapper;
    this.analyticsManager = analyticsManager;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // Both interactors go in before the mapper and the analytics manager, matching the view model
    // constructor. The two interactor types differ, so swapping them would not compile.
    return new ReferralProgramViewModel(interactor.get(), referralPromoInteractor.get(), referralDataMapper.get(), analyticsManager.get());
  }
}
