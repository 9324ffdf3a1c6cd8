/*
 * Groups promo conditions, an optional disclaimer and gift, and a target screen.
 */
package com.dalneza.brokstock.domain.entity

import com.dalneza.brokstock.presentation.model.PromoCondition

data class BonusStockPromoEntity(
    val conditions: List<PromoCondition>,
    val disclaimer: String?,
    val gift: PromoGiftStockEntity?,
    val target: TargetScreenEntity
)
