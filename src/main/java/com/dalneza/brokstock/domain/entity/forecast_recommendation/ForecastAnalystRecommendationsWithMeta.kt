/*
 * Pairs one page of forecast recommendations with the total count and the last page number.
 */
package com.dalneza.brokstock.domain.entity.forecast_recommendation

data class ForecastAnalystRecommendationsWithMeta(
    val count: Int,
    val lastPage: Int,
    val recommendations: List<ForecastRecommendationEntity>
)
