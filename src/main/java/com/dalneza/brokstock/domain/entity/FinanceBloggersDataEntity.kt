/*
 * Blogger consensus label paired with a bullish-sentiment figure kept as BigDecimal.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class FinanceBloggersDataEntity(
        val bloggerConsensus: String,
        val bloggerBullishSentiment: BigDecimal
)
