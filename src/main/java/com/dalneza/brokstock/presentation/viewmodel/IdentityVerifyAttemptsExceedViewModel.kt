/*
 * Backs the dialog shown when identity verification attempts run out. Its only action logs and
 * then navigates to the support chat destination, passing null for both of that action's
 * arguments.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.fragment.IdentityVerifyAttemptsExceedDialogFragmentDirections

import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.`IdentityVerifyAttemptsExceedDialogFragmentDirections$ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment` as ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment
import timber.log.Timber

class IdentityVerifyAttemptsExceedViewModel : BaseViewModel() {


    fun navigateToSupportChat() {
        Timber.d("navigateToSupportChat")
        navigate(
            ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment(
                null,
                null
            )
        )
    }

}
