/*
 * Signs the user out when they choose another phone, with a handler that clears user data and
 * navigates away.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class UserDeletedViewModel(
    private val clientManager: ClientManager
) : BaseViewModel() {
    val _isLoading by lazy { MutableLiveData(false) }

    fun enterAnotherPhoneButtonClicked() {
        viewModelScope.launch {
            // The positional handler clears data and navigates, while onSuccess is left empty.
            clientManager.signOut().handleResponse({
                clientManager.clearUserDataAndNavigateSignOut()
            }, onSuccess = {})
            // The flag is reset only after handleResponse returns, and nothing here sets it true.
            _isLoading.value = false
        }
    }
}
