/*
 * Supplies ComplainFilesPreviewViewModel with an OkHttp client and the ServiceInterceptor. Both
 * come from providers that are resolved only when create is called, client first.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.data.network.ServiceInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComplainFilesPreviewViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<OkHttpClient> okHttpClient;

  public final Provider<ServiceInterceptor> serviceInterceptor;

  public ComplainFilesPreviewViewModel_AssistedFactory(Provider<OkHttpClient> okHttpClient,
      Provider<ServiceInterceptor> serviceInterceptor) {
    this.okHttpClient = okHttpClient;
    this.serviceInterceptor = serviceInterceptor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each call resolves both providers again. The client is passed before the interceptor to
    // follow the view model's parameter order.
    return new ComplainFilesPreviewViewModel(okHttpClient.get(), serviceInterceptor.get());
  }
}
