/*
 * Builds a stream of margin coefficient pairs through nested switchMap calls, so it restarts
 * whenever the primary account, the symbol or the buy/sell direction changes. Each new account or
 * symbol also launches a viewModelScope coroutine. Each coefficient from the interactor's flow
 * goes through MarginCoefCollector, and its pair is emitted. With a null account the inner
 * LiveData emits nothing.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import java.math.BigDecimal

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MarginCoefFlowInitializer(internal val viewModel: BuySellViewModel) : () -> Any? {

    override fun invoke() = viewModel.clientManager.primaryAccount.switchMap { account ->
        viewModel.symbol.switchMap { symbol ->
            viewModel.viewModelScope.launch {
                launchMarginCoefViewModelScopeCoroutine(account, symbol)
            }
            (viewModel.sharedDataViewModel.buySellDirection).switchMap { direction ->
                if (account != null)
                    viewModel.tradingInteractor.marginCoefFlow(
                        account.id,
                        symbol.name
                    ).map {
                        MarginCoefCollector(it, direction, symbol, account, viewModel).pair
                    }.asLiveData()
                else
                    // Without an account nothing is emitted
                    liveData<Pair<BigDecimal, BigDecimal>> { }
            }
        }
    }
}
