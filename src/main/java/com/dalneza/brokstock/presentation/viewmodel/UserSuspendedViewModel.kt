/*
 * Logs the action and opens the support chat through the generated action of the suspended-user
 * dialog.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.UserSuspendedDialogFragmentDirections
import timber.log.Timber

class UserSuspendedViewModel : BaseViewModel() {
    fun navigateToSupportChat() {
        Timber.d("navigateToSupportChat")
        navigate(
            UserSuspendedDialogFragmentDirections.actionUserSuspendedDialogToLiveTexChatFragment()
        )
    }
}
