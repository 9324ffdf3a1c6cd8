/*
 * Builds the bonus stock details model from a promo gift stock entity, copying its display data
 * and reducing the status to an availability flag.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PromoGiftStockEntity
import com.dalneza.brokstock.presentation.model.BonusStockDetailsModel
import com.dalneza.brokstock.presentation.model.BonusStockDetailsStatus
import com.dalneza.brokstock.utility.Mapper

class BonusStockDetailsModelMapper : Mapper<PromoGiftStockEntity, BonusStockDetailsModel> {
    override fun map(input: PromoGiftStockEntity): BonusStockDetailsModel = with(input) {
        // available is true only when the status equals the value of the AVAILABLE entry; an
        // unmatched status gives null and so false.
        BonusStockDetailsModel(
            title = title,
            displayTitle = displayTitle,
            icoPath = icoPath,
            lastBars = lastBars,
            difference = difference,
            available = BonusStockDetailsStatus.values().firstOrNull { it.value == status } == BonusStockDetailsStatus.AVAILABLE
        )
    }
}
