/*
 * Bundles a message, given as a resource id or as text, with an optional navigation command and
 * snackbar click action.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.base.BaseViewModel

data class MessageData(
    val messageId: Int? = null,
    val messageString: CharSequence? = null,
    val navCommand: BaseViewModel.NavigationCommand? = null,
    val snackBarOnClickAction: SnackBarOnClickAction? = null
)
