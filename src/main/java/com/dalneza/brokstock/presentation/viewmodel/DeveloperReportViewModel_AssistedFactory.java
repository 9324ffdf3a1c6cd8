/*
 * Supplies DeveloperReportViewModel instances built from a client interactor, a
 * DeviceIsSlowProvider and a network ServiceInterceptor. Each one is taken from its injected
 * provider only when create runs. Holding providers rather than values means none of these objects
 * is looked up until a view model is needed.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.data.network.ServiceInterceptor;
import com.dalneza.brokstock.domain.DeviceIsSlowProvider;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;

import javax.inject.Provider;

public final class DeveloperReportViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientInteractor> clientInteractor;

  public final Provider<DeviceIsSlowProvider> deviceIsSlowProvider;

  public final Provider<ServiceInterceptor> serviceInterceptor;

  public DeveloperReportViewModel_AssistedFactory(Provider<ClientInteractor> clientInteractor,
      Provider<DeviceIsSlowProvider> deviceIsSlowProvider,
      Provider<ServiceInterceptor> serviceInterceptor) {
    this.clientInteractor = clientInteractor;
    this.deviceIsSlowProvider = deviceIsSlowProvider;
    this.serviceInterceptor = serviceInterceptor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The arguments follow the order of the view model constructor, and the saved state handle is
    // not forwarded.
    return new DeveloperReportViewModel(clientInteractor.get(), deviceIsSlowProvider.get(), serviceInterceptor.get());
  }
}
