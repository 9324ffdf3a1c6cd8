/*
 * Wires a ComplainsViewModel from three providers: a ClientInteractor, a DeviceIsSlowProvider and
 * the network ServiceInterceptor. The constructor stores them and create resolves them in that
 * order.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.data.network.ServiceInterceptor;
import com.dalneza.brokstock.domain.DeviceIsSlowProvider;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComplainsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  // Called clientInteractor here, while other complaint factories call the same provider type
  // interactor. The name has no effect on wiring; only its position in create does.
  public final Provider<ClientInteractor> clientInteractor;

  public final Provider<DeviceIsSlowProvider> deviceIsSlowProvider;

  public final Provider<ServiceInterceptor> serviceInterceptor;

  public ComplainsViewModel_AssistedFactory(Provider<ClientInteractor> clientInteractor,
      Provider<DeviceIsSlowProvider> deviceIsSlowProvider,
      Provider<ServiceInterceptor> serviceInterceptor) {
    this.clientInteractor = clientInteractor;
    this.deviceIsSlowProvider = deviceIsSlowProvider;
    this.serviceInterceptor = serviceInterceptor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The argument order must match ComplainsViewModel's constructor.
    return new ComplainsViewModel(clientInteractor.get(), deviceIsSlowProvider.get(), serviceInterceptor.get());
  }
}
