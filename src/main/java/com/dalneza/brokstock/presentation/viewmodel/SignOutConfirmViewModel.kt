/*
 * Signs the user out after confirmation, showing a processing state while ClientManager.signOut
 * runs and then navigating up.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class SignOutConfirmViewModel(
    private val clientManager: ClientManager
) : BaseViewModel() {

    private val _uiState: MutableLiveData<UiState> = MutableLiveData(UiState.Default)
    val uiState: LiveData<UiState> get() = _uiState

    sealed class UiState {
        object Processing : UiState()
        object Default : UiState()
    }

    fun confirmButtonClicked() {
        viewModelScope.launch {
            // The state is never reset to Default here; the screen is left through navigateUp
            // instead.
            _uiState.value = UiState.Processing
            // navigateUp is in doAfter, so the dialog closes whether sign-out succeeds or not.
            clientManager.signOut().handleResponse(doAfter = {
                navigateUp()
            }, onSuccess = {})
        }
    }

}
