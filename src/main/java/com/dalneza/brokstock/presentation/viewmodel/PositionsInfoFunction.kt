/*
 * Maps an account id to live data pairing the current profit type with a positions info model.
 * Whenever the visible gift stocks or visible positions change, it restarts the interactor's
 * position info flow for that account and those symbols. Each emission is mapped to a model and
 * logged, and the latest model is re-paired on every profit type change.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import com.dalneza.brokstock.presentation.model.ProfitType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class PositionsInfoFunction(
    private val viewModel: PortfolioViewModel
) : Function<Long?, LiveData<Pair<ProfitType, PositionsInfoModel?>>> {
    override fun apply(accountId: Long?): LiveData<Pair<ProfitType, PositionsInfoModel?>> {
        // Nested switchMap drops the previous inner live data, so only the latest symbol lists
        // feed the flow.
        return viewModel._visibleGiftStocksSymbols.switchMap { giftStocks ->
            viewModel._visiblePositions.switchMap { openedPositions ->
                val visibleSymbols = openedPositions.map { it.symbol }
                val visibleStocksSymbols = giftStocks.map { it.symbolTitle }
                // The third argument is always an empty list here.
                viewModel.interactor.positionInfoFlow(
                    accountId,
                    visibleSymbols,
                    emptyList(),
                    visibleStocksSymbols
                )
                    .map(viewModel.positionsInfoMapper::map)
                    .onEach { model ->
                        Timber.tag("pos_info_processed")
                        Timber.d(model.toString())
                    }
                    .asLiveData()
                    .switchMap { model ->
                        viewModel._profitType.map { profitType ->
                            Pair(profitType, model)
                        }
                    }
            }
        }
    }
}
