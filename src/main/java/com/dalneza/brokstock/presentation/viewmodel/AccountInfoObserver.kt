/*
 * Converts each account info update into a profit model and an equity model and publishes them
 * together as one pair through a shared MediatorLiveData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.presentation.model.EquityModel
import com.dalneza.brokstock.presentation.model.ProfitModel

class AccountInfoObserver(private val data: MediatorLiveData<Any?>) : Observer<AccountInfoEntity> {
    override fun onChanged(value: AccountInfoEntity) {
        val profitModel = ProfitModel(value.dailyProfit, value.profit)
        val equityModel = EquityModel(value.equity, value.marginFree)
        // Setting value must happen on the main thread, and it replaces any earlier pair.
        data.value = Pair(profitModel, equityModel)
    }
}
