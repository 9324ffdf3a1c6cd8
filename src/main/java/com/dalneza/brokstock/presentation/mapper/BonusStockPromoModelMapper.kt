/*
 * Builds the bonus stock promo model by copying conditions and disclaimer and delegating the gift
 * and target screen to two injected mappers.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity
import com.dalneza.brokstock.domain.entity.PromoGiftStockEntity
import com.dalneza.brokstock.domain.entity.TargetScreenEntity
import com.dalneza.brokstock.presentation.model.BonusStockPromoModel
import com.dalneza.brokstock.presentation.model.PromoGiftStockModel
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.utility.Mapper

class BonusStockPromoModelMapper(
    private val promoTargetScreenScreenMapper: Mapper<TargetScreenEntity, TargetScreenModel>,
    private val promoGiftMapper:Mapper<PromoGiftStockEntity,PromoGiftStockModel>
) : Mapper<BonusStockPromoEntity, BonusStockPromoModel> {
    override fun map(input: BonusStockPromoEntity): BonusStockPromoModel = with(input) {
        // The gift is optional: a null gift stays null and skips its mapper, while the target is
        // always passed to the target screen mapper.
        BonusStockPromoModel(
            conditions = conditions,
            disclaimer = disclaimer,
            gift = gift?.let{promoGiftMapper.map(it)},
            targetScreen = promoTargetScreenScreenMapper.map(target)
        )
    }
}
