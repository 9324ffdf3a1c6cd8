/*
 * Loads the client's accounts through clientManager, with the flag set to false.
 */
package com.dalneza.brokstock.presentation.viewmodel

/**
 * запрос счетов клиента
 */
suspend fun TabSymbolChartViewModel.loadAccountsRequest() {
    clientManager.loadAccounts(false)
}
