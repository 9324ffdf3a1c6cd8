/*
 * Switch-map step that turns the accounts-loading flag into a single SpotlightReadyModel, which
 * pairs readiness with the spotlight interactor's answer for "account".
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

class SpotlightSwitchMapFunction(private val owner : PortfolioSpotlightProvider) : Function<Boolean, LiveData<PortfolioViewModel.SpotlightReadyModel>> {

    // input tells whether the accounts are still loading
    override fun apply(input: Boolean): LiveData<PortfolioViewModel.SpotlightReadyModel> {
        // The block runs in a coroutine once the result is observed; readiness is the inverse of
        // input, so true (still loading) gives false.
        return liveData {
            val spotlightReadyModel = PortfolioViewModel.SpotlightReadyModel(
                !input,
                portfolioViewModel.spotlightInteractor.shouldShowSpotlight("account")
            )
            emit(spotlightReadyModel)
        }
    }

    private val portfolioViewModel get() = owner.viewModel
}
