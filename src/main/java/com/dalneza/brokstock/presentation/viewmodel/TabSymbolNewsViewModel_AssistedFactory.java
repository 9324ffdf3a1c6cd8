/*
 * Builds TabSymbolNewsViewModel for the Hilt ViewModel factory from five providers: the resource
 * helper, a client repository, the news interactor, a news entity-to-model mapper and the
 * analytics manager. The ViewModel receives a domain repository directly alongside the interactor.
 * All providers are resolved only when create runs, and the SavedStateHandle is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.NewsEntity;
import com.dalneza.brokstock.domain.interactor.NewsInteractor;
import com.dalneza.brokstock.domain.repository.ClientRepo;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.NewsModel;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class TabSymbolNewsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ResourceHelper> resourceHelper;

  /**
   * The repository is handed to the ViewModel as is, beside the NewsInteractor, rather than being
   * reached through that interactor in this factory.
   */
  public final Provider<ClientRepo> clientRepo;

  public final Provider<NewsInteractor> interactor;

  public final Provider<Mapper<NewsEntity, NewsModel>> mapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public TabSymbolNewsViewModel_AssistedFactory(Provider<ResourceHelper> resourceHelper,
      Provider<ClientRepo> clientRepo, Provider<NewsInteractor> interactor,
      Provider<Mapper<NewsEntity, NewsModel>> mapper,
      Provider<AnalyticsManager> analyticsManager) {
    this.resourceHelper = resourceHelper;
    this.clientRepo = clientRepo;
    this.interactor = interactor;
    this.mapper = mapper;
    this.analyticsManager = analyticsManager;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Five get() calls happen per created ViewModel, in constructor order: resource helper,
    // repository, interactor, mapper, analytics.
    return new TabSymbolNewsViewModel(resourceHelper.get(), clientRepo.get(), interactor.get(), mapper.get(), analyticsManager.get());
  }
}
