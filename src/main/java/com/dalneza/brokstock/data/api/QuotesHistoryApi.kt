/*
 * Retrofit interface with two suspend POST calls that send the request entity as the body. Each
 * answer comes back as a NetworkResponse holding either a success body or a typed error body,
 * rather than as a thrown HTTP error.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.HistoryNearestBarsRequestEntity
import com.dalneza.brokstock.domain.entity.NearestBarsEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.QuotesHistoryError
import com.dalneza.brokstock.domain.entity.QuotesHistoryRequestEntity
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Chart history: OHLC bars for a period, and the bars nearest to a time.
 */
interface QuotesHistoryApi {

    @POST("v1/quotes/history-nearest-bars")
    suspend fun getHistoryNearestBars(@Body entity: HistoryNearestBarsRequestEntity): NetworkResponse<NearestBarsEntity, ErrorEntity>

    /**
     * Errors here parse as QuotesHistoryError, not the ErrorEntity used by the nearest-bars call.
     */
    @POST("v1/quotes/history")
    suspend fun quotesHistory(@Body entity: QuotesHistoryRequestEntity): NetworkResponse<List<OhlcBarEntity>, QuotesHistoryError>
}
