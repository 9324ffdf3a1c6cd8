/*
 * Converts a promo gift stock entity into its presentation model. The raw status string is
 * resolved into a known status enum value, and every other field is passed through unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.PromoGiftStockEntity
import com.dalneza.brokstock.presentation.model.PromoGiftStatus
import com.dalneza.brokstock.presentation.model.PromoGiftStockModel
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal

class PromoGiftMapper : Mapper<PromoGiftStockEntity, PromoGiftStockModel> {

    /**
     * All fields except status are copied as typed.
     */
    override fun map(promoGiftStockEntity: PromoGiftStockEntity): PromoGiftStockModel {
        val title : String = promoGiftStockEntity.title
        val displayTitle: String? = promoGiftStockEntity.displayTitle
        val icoPath : String = promoGiftStockEntity.icoPath
        val lastBars : List<OhlcBarEntity> = promoGiftStockEntity.lastBars
        val difference: BigDecimal = promoGiftStockEntity.difference
        val statusValue: String? = promoGiftStockEntity.status

        var status : PromoGiftStatus? = null // stays null when the value matches no known status

        // This is a linear search over the enum constants that compares each constant's value to
        // the raw string with ==, so matching is exact and case-sensitive. If values repeat, the
        // first constant with an equal value wins. For example, a raw status that differs from
        // every constant's value only in letter case leaves status null.
        statusLoop@ for (giftStatus in PromoGiftStatus.values()) {
            if (giftStatus.value == statusValue) {
                status = giftStatus
                break@statusLoop
            }
        }
        return PromoGiftStockModel(
            title = title,
            displayTitle = displayTitle,
            icoPath = icoPath,
            lastBars = lastBars,
            difference = difference,
            status = status
        )
    }
}
