/*
 * Creates a PromoListViewModel from a promo interactor, a resource helper and a mapper that turns
 * promo banner entities into models. The factory holds providers rather than instances, so each
 * dependency is fetched only when create is called, once per call.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.PromoBannerEntity;
import com.dalneza.brokstock.domain.interactor.PromoInteractor;
import com.dalneza.brokstock.presentation.model.PromoBannerModel;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class PromoListViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PromoInteractor> interactor;

  public final Provider<ResourceHelper> resourceHelper;

  /**
   * The type arguments fix the direction of the mapping: domain PromoBannerEntity in, presentation
   * PromoBannerModel out.
   */
  public final Provider<Mapper<PromoBannerEntity, PromoBannerModel>> promoMapper;

  public PromoListViewModel_AssistedFactory(Provider<PromoInteractor> interactor,
      Provider<ResourceHelper> resourceHelper,
      Provider<Mapper<PromoBannerEntity, PromoBannerModel>> promoMapper) {
    this.interactor = interactor;
    this.resourceHelper = resourceHelper;
    this.promoMapper = promoMapper;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // Arguments follow the order of the PromoListViewModel constructor.
    return new PromoListViewModel(interactor.get(), resourceHelper.get(), promoMapper.get());
  }
}
