/*
 * Builds the portfolio's active-deals LiveData, where each emission of the update trigger starts a
 * fresh load through ActiveDealsSwitchMapper.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.dalneza.brokstock.presentation.model.ActiveDealsModel

internal class ActiveDealsLiveDataProvider(private val viewModel: PortfolioViewModel) : () -> LiveData<List<ActiveDealsModel>> {
    override fun invoke(): LiveData<List<ActiveDealsModel>> {
        // switchMap drops the previous load's LiveData when the trigger fires again, so only the
        // latest request reaches observers.
        return Transformations.switchMap(viewModel._updateActiveDeals, ActiveDealsSwitchMapper(viewModel))
    }
}
