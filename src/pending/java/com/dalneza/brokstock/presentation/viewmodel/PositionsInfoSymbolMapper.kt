/*
 * Maps an active symbol, which may be null, to position info by switching a second time on the
 * view model's primary account.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.PositionsInfoModel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel

class PositionsInfoSymbolMapper(
    val parent: PositionsInfoLambda
) : Function<SymbolTradingModel?, LiveData<List<PositionsInfoModel>>> {

    override fun apply(input: SymbolTradingModel?): LiveData<List<PositionsInfoModel>> {
        val accountData: LiveData<AccountModel?> = parent.viewModel._primaryAccount
        // Each account emission goes to a PositionsInfoAccountMapper that holds this mapper and
        // the symbol, so positions follow changes to both symbol and account.
        return Transformations.switchMap(accountData, PositionsInfoAccountMapper(this, input))
    }
}
