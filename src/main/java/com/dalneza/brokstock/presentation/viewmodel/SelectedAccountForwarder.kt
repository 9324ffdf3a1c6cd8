/*
 * Forwards only the first non-null selected account into the target. Once the target holds an
 * account, later changes and null values are ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountModel

internal class SelectedAccountForwarder(
    private val target: MediatorLiveData<AccountModel?>
) : Observer<Any?> {
    override fun onChanged(selectedAccount: Any?) {
        @Suppress("UNCHECKED_CAST")
        selectedAccount as AccountModel?
        if (target.value == null && selectedAccount != null) {
            target.postValue(selectedAccount)
        }
    }
}
