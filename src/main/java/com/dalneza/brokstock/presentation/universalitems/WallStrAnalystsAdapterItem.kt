/*
 * Universal-list entry with an ordinal, a forecasts model and an optional, reassignable click
 * callback that receives that model.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.ForecastsDataModel

data class WallStrAnalystsAdapterItem(
    val ordinal: Int,
    val value: ForecastsDataModel,
    var onButtonClick: ((ForecastsDataModel) -> Unit)?
) : UniversalListAdapter.UniversalData
