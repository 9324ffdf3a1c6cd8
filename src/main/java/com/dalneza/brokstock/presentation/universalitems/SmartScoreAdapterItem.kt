/*
 * Universal-list entry pairing a smart score model with an optional click callback that receives
 * that same model.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.SmartScoreModel

data class SmartScoreAdapterItem(
    val value: SmartScoreModel,
    var onButtonClick: ((SmartScoreModel) -> Unit)?
) : UniversalListAdapter.UniversalData
