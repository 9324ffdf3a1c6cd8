/*
 * Sums the daily and total profit of all positions and gifts in a list of active deals and
 * publishes the result, with a null equity part, through a shared MediatorLiveData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.ActiveDealsModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew
import com.dalneza.brokstock.presentation.model.ProfitModel
import java.math.BigDecimal

class ActiveDealsObserver(private val data: MediatorLiveData<Any?>) : Observer<List<ActiveDealsModel>> {
    override fun onChanged(value: List<ActiveDealsModel>) {
        // The sums are only written while the live data is empty, so once any pair is present,
        // later deal lists are ignored.
        if (data.value == null) {
            // Null position or gift lists count as empty, and an empty deal list gives zero; for
            // example, daily values 5 and -2 plus a gift's 1 sum to 4.
            val dailyProfit = value
                .flatMap { it.positions ?: emptyList() }
                .map(OpenedPositionModelNew::dailyPL)
                .plus(
                    value
                        .flatMap { it.gifts ?: emptyList() }
                        .map { it.profit.daily }
                )
                .fold(BigDecimal.valueOf(0)) { acc, i -> acc.add(i) }

            val profit = value
                .flatMap { it.positions ?: emptyList() }
                .map(OpenedPositionModelNew::pl)
                .plus(
                    value
                        .flatMap { it.gifts ?: emptyList() }
                        .map { it.profit.all }
                )
                .fold(BigDecimal.valueOf(0)) { acc, i -> acc.add(i) }

            val profitModel = ProfitModel(dailyProfit, profit)
            data.value = Pair(profitModel, null)
        }
    }

}
