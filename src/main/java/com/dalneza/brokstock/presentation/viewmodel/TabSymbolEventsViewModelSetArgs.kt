/*
 * Fetches symbol-event filter options through the trading interactor's response handling.
 */
package com.dalneza.brokstock.presentation.viewmodel

suspend fun TabSymbolEventsViewModel.setArgsSymbolEventsFilter() =
    tradingInteractor.getSymbolEventsFilter().handleResponse()
