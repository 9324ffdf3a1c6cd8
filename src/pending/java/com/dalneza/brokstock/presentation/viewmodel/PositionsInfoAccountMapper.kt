/*
 * Builds the innermost step of the positions chain: the symbol switchMap creates this mapper per
 * symbol, and apply reaches the view model through parent.parent to fetch that account's position
 * flow.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.PositionsInfoModel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dalneza.brokstock.positionInfoFlow
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel

/**
 * Turns the primary account into live positions, limited to the symbol given at construction when
 * that symbol is not null.
 */
class PositionsInfoAccountMapper(
    val parent: PositionsInfoSymbolMapper,
    val symbol: SymbolTradingModel?
) : Function<AccountModel?, LiveData<List<PositionsInfoModel>>> {

    /**
     * A null account yields a LiveData that emits one empty list.
     */
    override fun apply(input: AccountModel?): LiveData<List<PositionsInfoModel>> {
        return input?.let {
            // A null symbol sends an empty symbol list; a symbol named X sends listOf(X).
            val positions = parent.parent.viewModel.portfolioInteractor.positionInfoFlow(
                accountId = it.id,
                symbols = symbol?.let { listOf(it.name) } ?: emptyList()
            )

            // asLiveData collects the flow only while the LiveData has active observers.
            positions.asLiveData()
        } ?: liveData {
            emit(emptyList())
        }
    }
}
