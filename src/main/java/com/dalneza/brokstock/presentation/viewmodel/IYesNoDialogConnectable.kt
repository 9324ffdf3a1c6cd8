/*
 * Lets a view model drive a yes/no dialog through events and receive its clicks.
 */
package com.dalneza.brokstock.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface IYesNoDialogConnectable {
    val dialogEvent: StateFlow<YesNoDialogViewModel.IncomingEvent?>

    fun onPositiveDialogClick()

    fun onNegativeDialogClick()

    fun dialogEventHandled()
}
