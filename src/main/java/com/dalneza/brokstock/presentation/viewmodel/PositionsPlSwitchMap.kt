/*
 * Builds, for the selected account, a profit/loss LiveData that follows the shared view model's
 * active symbol and re-subscribes to the portfolio flow whenever that symbol changes.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.SymbolPLModel

import kotlinx.coroutines.flow.map

/** Switch map used to build the positions profit/loss stream. */
internal class PositionsPlSwitchMap(private val owner: PositionsPlBuilder) :
    Function<AccountModel?, LiveData<SymbolPLModel>> {
    override fun apply(input: AccountModel?): LiveData<SymbolPLModel> {
        // switchMap drops the previous flow on each new symbol; a null account sends a null id,
        // and a null symbol sends [""] as the name list.
        return Transformations.switchMap(owner.viewModel.sharedDataViewModel._activeSymbol) { symbol ->
            // Emit updates derived from portfolio entities
            owner.viewModel.portfolioInteractor.symbolsPLFlow(
                input?.id,
                listOf(symbol?.name.orEmpty())
            ).map(owner.viewModel.symbolPLModelMapper::map).asLiveData()
        }
    }
}
