/*
 * Sends the text the user typed as feedback through the client interactor, then reports the result
 * through _isLoading.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.FeedbackRequestEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class SymbolSearchFeedbackViewModel(
    private val clientInteractor: ClientInteractor
) : BaseViewModel() {

    val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun sendFeedback(text: String) {
        viewModelScope.launch {
            // Both outcomes set _isLoading to false, but only a successful send also calls
            // navigateUp, so after an error the screen stays open.
            handleResponse(clientInteractor.feedback(1, FeedbackRequestEntity(text)),
                onError = {
                    _isLoading.value = false
                },
                onSuccess = {
                    _isLoading.value = false
                    navigateUp()
                }
            )
        }
    }
}
