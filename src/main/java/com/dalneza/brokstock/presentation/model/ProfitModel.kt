/*
 * Plain pair of daily and all profit amounts, with no Parcel support, unlike
 * PositionsInfoProfitModel.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class ProfitModel(
    val daily: BigDecimal,
    val all: BigDecimal
)
