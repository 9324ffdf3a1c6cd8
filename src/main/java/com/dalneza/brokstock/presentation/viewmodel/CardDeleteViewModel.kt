package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.base.FlowViewModel

class CardDeleteViewModel(
    val paymentsInteractor: PaymentsInteractor
) : FlowViewModel<PaymentsSharedViewModel>() {

    val _cardId by lazy { MutableLiveData<Long>() }
    val card by lazy {
        // Null when no card matches _cardId: the deletion's own reload of the list can arrive
        // before this screen has closed.
        sharedDataViewModel.cardList.map { list -> list.firstOrNull { it.id == _cardId.value } }
    }

    /** Deletes the card of [_cardId]; the screen closes when the request ends. */
    fun deleteCard() {
        viewModelScope.launch { deleteCard(_cardId.value) }
    }
}
