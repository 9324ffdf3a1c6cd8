package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.AnalyticDataModel
import java.util.Currency

// Данные для вью холдера
data class AnalyticAdapterItem(
    val analyticDataModel: AnalyticDataModel,
    val currency: Currency?,
    val clickListener: ((AnalyticDataModel) -> Unit)?
): UniversalListAdapter.UniversalData
