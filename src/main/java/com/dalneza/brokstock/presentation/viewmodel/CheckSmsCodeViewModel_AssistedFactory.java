/*
 * Builds a CheckSmsCodeViewModel from an Android Context, an auth interactor, a
 * CheckSmsCodeAuthEntity-to-CheckSmsCodeAuthModel mapper, analytics and adjust managers, and a
 * client manager. The constructor only stores the six providers. create resolves them in one pass
 * and hands the results to the view model by position.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.CheckSmsCodeAuthEntity;
import com.dalneza.brokstock.domain.interactor.AuthInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.CheckSmsCodeAuthModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class CheckSmsCodeViewModel_AssistedFactory implements ViewModelAssistedFactory {
  /**
   * The Context comes from a provider like every other dependency here. Which Context the view
   * model gets therefore depends on the binding behind that provider, not on this factory.
   */
  public final Provider<Context> context;

  public final Provider<AuthInteractor> authInteractor;

  public final Provider<Mapper<CheckSmsCodeAuthEntity, CheckSmsCodeAuthModel>> authModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AdjustManager> adjustManager;

  public final Provider<ClientManager> clientManager;

  public CheckSmsCodeViewModel_AssistedFactory(Provider<Context> context,
      Provider<AuthInteractor> authInteractor,
      Provider<Mapper<CheckSmsCodeAuthEntity, CheckSmsCodeAuthModel>> authModelMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<AdjustManager> adjustManager,
      Provider<ClientManager> clientManager) {
    this.context = context;
    this.authInteractor = authInteractor;
    this.authModelMapper = authModelMapper;
    this.analyticsManager = analyticsManager;
    this.adjustManager = adjustManager;
    this.clientManager = clientManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is ignored, so nothing from it reaches the view model. Each of the six
    // providers is asked once per call.
    return new CheckSmsCodeViewModel(context.get(), authInteractor.get(), authModelMapper.get(), analyticsManager.get(), adjustManager.get(), clientManager.get());
  }
}
