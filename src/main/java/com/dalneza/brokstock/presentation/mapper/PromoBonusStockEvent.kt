package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.BonusStockDetailsScreenModel
import com.dalneza.brokstock.presentation.model.EventModel

/**
 * These fields are guaranteed to not be null.
 */
data class PromoBonusStockEvent(
    val event: EventModel,
    val detailsScreenModel: BonusStockDetailsScreenModel
)
