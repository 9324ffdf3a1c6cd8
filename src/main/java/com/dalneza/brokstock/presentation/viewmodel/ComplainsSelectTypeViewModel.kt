/*
 * Hands the shared complaints view model's ticket type list and selected type to the
 * type-selection step, read lazily from sharedDataViewModel.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.FlowViewModel

class ComplainsSelectTypeViewModel : FlowViewModel<ComplainsSharedViewModel>() {

    val ticketTypes by lazy { sharedDataViewModel._ticketTypes }

    val selectedTicketType by lazy { sharedDataViewModel.selectedTicketType }

}
