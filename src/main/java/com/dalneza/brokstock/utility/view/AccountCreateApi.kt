/*
 * Account-creation contract: a LiveData of activity requests, moving past named steps with a
 * callback for the next screen, and a callback for the calling step.
 */
package com.dalneza.brokstock.utility.view

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.model.AccountScreen

interface AccountCreateApi {
    val requestActivity: MutableLiveData<AccountCreateApiImpl.RequestActivity>

    fun goNextStep(vararg afterStep: String, willStartOnScreen: (AccountScreen) -> Unit)

    fun setCallingStep(onCallingStep: (AccountScreen) -> Unit)
}
