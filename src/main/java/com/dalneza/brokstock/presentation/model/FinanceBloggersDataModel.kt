package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

/**
 * Carries the blogger consensus and an optional bullish sentiment figure; driver defaults to
 * FINANCE_BLOGGERS.
 */
data class FinanceBloggersDataModel(
    val driver: SmartScoreDriverType = SmartScoreDriverType.FINANCE_BLOGGERS,
    val bloggerConsensus: BloggerConsensusType,
    val bloggerBullishSentiment: BigDecimal?
)
