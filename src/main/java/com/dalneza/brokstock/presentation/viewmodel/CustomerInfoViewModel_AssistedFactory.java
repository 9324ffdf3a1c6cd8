/*
 * Creates a CustomerInfoViewModel whose single dependency, the network ServiceInterceptor, is held
 * as a provider and resolved only when create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.data.network.ServiceInterceptor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomerInfoViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ServiceInterceptor> serviceInterceptor;

  public CustomerInfoViewModel_AssistedFactory(Provider<ServiceInterceptor> serviceInterceptor) {
    this.serviceInterceptor = serviceInterceptor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each call produces a new view model and a fresh get() on the provider. The factory keeps no
    // reference to what it returns.
    return new CustomerInfoViewModel(serviceInterceptor.get());
  }
}
