/*
 * Mutable record of one gift holding: exact BigDecimal price, volume and last bid, promo and
 * expiry values, and a presentation-layer TargetScreenModel.
 */
package com.dalneza.brokstock.domain.entity

import com.dalneza.brokstock.presentation.model.TargetScreenModel
import java.math.BigDecimal

data class PortfolioGiftStockEntity(
    var title: String,
    var displayTitle: String?,
    var icoPath: String,
    var action: Int,
    var digits: Int,
    var priceOpen: BigDecimal,

    var volume: BigDecimal,
    var promoId: Long,
    var expirationDate: Long,
    var lastBid: BigDecimal,
    var volumePrecision: Int,
    var tradeStart: Long?,
    var target: TargetScreenModel

)
