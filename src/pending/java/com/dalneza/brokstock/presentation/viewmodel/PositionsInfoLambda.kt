/*
 * Builds a LiveData of position info that follows the shared active symbol, switching to a new
 * source each time that symbol changes.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.PositionsInfoModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PositionsInfoLambda(
    val viewModel: TabSymbolChartViewModel
) : Lambda<LiveData<List<PositionsInfoModel>>>(0), Function0<LiveData<List<PositionsInfoModel>>> {

    override fun invoke(): LiveData<List<PositionsInfoModel>> {
        // PositionsInfoSymbolMapper receives this instance so it can reach the view model's
        // primary account.
        return Transformations.switchMap(
            viewModel.sharedDataViewModel._activeSymbol,
            PositionsInfoSymbolMapper(this)
        )
    }
}
