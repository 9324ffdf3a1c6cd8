/*
 * Fetches cards through the payments interactor, maps each entity to a CardModel and publishes the
 * list into the shared view model, whose card list `cards` exposes. A shimmer flag is raised
 * before the request and cleared from the response handlers.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalneza.brokstock.domain.entity.CardEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.CardModel
import com.dalneza.brokstock.utility.Mapper

import kotlinx.coroutines.launch

class CardListViewModel(
    private val paymentsInteractor: PaymentsInteractor,
    private val cardModelMapper: Mapper<CardEntity, CardModel>
) : FlowViewModel<PaymentsSharedViewModel>() {

    val _shimmerIsShowing by lazy { MutableLiveData(false) }

    /**
     * The first read of `cards` starts a load, and the returned LiveData is the shared one, so
     * other screens' updates also reach this list.
     */
    val cards by lazy {
        loadCards()
        sharedDataViewModel.cardList
    }

    fun loadCards() {
        _shimmerIsShowing.value = true
        viewModelScope.launch {
            paymentsInteractor.getCardList()
                .handleResponse(
                    doAfter = { _shimmerIsShowing.postValue(false) },
                    onSuccess = {
                        _shimmerIsShowing.postValue(false)
                        sharedDataViewModel._cardList.postValue(it.cards.map(cardModelMapper::map))
                    }
                )
        }
    }
}
