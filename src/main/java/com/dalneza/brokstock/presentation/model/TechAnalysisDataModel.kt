/*
 * Carries one tech-analysis driver entry: its title, SMA value and last-year percent change.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class TechAnalysisDataModel(
    val driver: SmartScoreDriverType = SmartScoreDriverType.TECH_ANALYSIS,
    val displayTitle: String,
    val sma: SmaType,
    val lastYearChangePercent: BigDecimal,
)
