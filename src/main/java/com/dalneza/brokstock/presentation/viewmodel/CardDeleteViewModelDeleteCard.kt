/*
 * Sends a delete request for the given id, then navigates up from both onFinished and onSuccess;
 * only onSuccess first flags the shared card list for a refresh.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.CardDeleteRequestEntity

internal suspend fun CardDeleteViewModel.deleteCard(id: Long?) {
    val body = CardDeleteRequestEntity(id)
    val response = paymentsInteractor.deleteCard(body)
    response.handleResponse(
        onFinished = { navigateUp() },
        onSuccess = {
            sharedDataViewModel._cardListNeedRefresh.postValue(true)
            navigateUp()
        }
    )
}
