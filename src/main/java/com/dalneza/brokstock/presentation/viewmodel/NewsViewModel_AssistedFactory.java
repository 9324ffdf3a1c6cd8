/*
 * Creates a NewsViewModel for the androidx Hilt view-model machinery from five injected providers:
 * a resource helper, a client repository, a news interactor, a news entity-to-model mapper and an
 * analytics manager. The constructor keeps each provider as it is, and each is resolved only when
 * create runs, so building the factory does not build any of the dependencies.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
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

public final class NewsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ResourceHelper> resourceHelper;

  public final Provider<ClientRepo> clientRepo;

  public final Provider<NewsInteractor> interactor;

  public final Provider<Mapper<NewsEntity, NewsModel>> mapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public NewsViewModel_AssistedFactory(Provider<ResourceHelper> resourceHelper,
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
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // Each get call is made once for every view model created; the saved-state handle is not
    // forwarded.
    return new NewsViewModel(resourceHelper.get(), clientRepo.get(), interactor.get(), mapper.get(), analyticsManager.get());
  }
}
