/*
 * Builds ComplainChatViewModel instances for androidx.hilt from five providers. They supply a
 * ClientInteractor, a ticket-detail mapper, a mapper that turns ticket comments into ChatMessage
 * values, a DeviceIsSlowProvider and the network ServiceInterceptor. The constructor only keeps
 * the providers, and create resolves them in that order and hands them to the view model.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.data.network.ServiceInterceptor;
import com.dalneza.brokstock.domain.DeviceIsSlowProvider;
import com.dalneza.brokstock.domain.entity.TicketCommentEntity;
import com.dalneza.brokstock.domain.entity.TicketDetailEntity;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.presentation.model.ChatMessage;
import com.dalneza.brokstock.presentation.model.TicketDetailModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComplainChatViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientInteractor> interactor;

  // Maps TicketDetailEntity to TicketDetailModel. Despite the generic name mapper, it is distinct
  // from commentMapper, which yields ChatMessage.
  public final Provider<Mapper<TicketDetailEntity, TicketDetailModel>> mapper;

  public final Provider<Mapper<TicketCommentEntity, ChatMessage>> commentMapper;

  public final Provider<DeviceIsSlowProvider> deviceIsSlowProvider;

  public final Provider<ServiceInterceptor> serviceInterceptor;

  public ComplainChatViewModel_AssistedFactory(Provider<ClientInteractor> interactor,
      Provider<Mapper<TicketDetailEntity, TicketDetailModel>> mapper,
      Provider<Mapper<TicketCommentEntity, ChatMessage>> commentMapper,
      Provider<DeviceIsSlowProvider> deviceIsSlowProvider,
      Provider<ServiceInterceptor> serviceInterceptor) {
    this.interactor = interactor;
    this.mapper = mapper;
    this.commentMapper = commentMapper;
    this.deviceIsSlowProvider = deviceIsSlowProvider;
    this.serviceInterceptor = serviceInterceptor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments are positional, so their order must match ComplainChatViewModel's constructor. A
    // new dependency needs a field, a constructor parameter and an argument here.
    return new ComplainChatViewModel(interactor.get(), mapper.get(), commentMapper.get(), deviceIsSlowProvider.get(), serviceInterceptor.get());
  }
}
