/*
 * Makes the fragment argument's symbol active in the shared view model, with force set to true,
 * and fetches its chart settings through tradingInteractor.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.fragment.TabSymbolChartFragmentArgs

/**
 * устанавливаем аргументы из tab chart fragment
 */
suspend fun TabSymbolChartViewModel.setArgsRequest(args: TabSymbolChartFragmentArgs) {
    sharedDataViewModel.setActiveSymbol(
        symbol = args.symbol,
        symbolSettingsReceiver = tradingInteractor::getChartSettings,
        force = true,
    )
}
