/*
 * Declares a margin coefficient stream for an optional client code and a symbol, and a paged feed
 * of forecast recommendations for a client. It also declares an Exception that wraps
 * ResponseError.
 */
package com.dalneza.brokstock.domain.repository

import androidx.paging.PagingData
import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.domain.entity.ResponseError
import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastRecommendationEntity
import kotlinx.coroutines.flow.Flow

interface TradingRepo{

    fun marginCoefFlow(clientCode: Long?, symbol: String): Flow<MarginCoefEntity>

    fun getForecastAnalystRecommendations(clientCode: Long): Flow<PagingData<ForecastRecommendationEntity>>

    data class GetTradingException(val error: ResponseError) : Exception()

}
