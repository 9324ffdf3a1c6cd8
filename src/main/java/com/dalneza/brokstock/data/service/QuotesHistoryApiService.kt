/*
 * Fetches OHLC history and nearest bars by passing both requests unchanged to a QuotesHistoryApi
 * proxy, which Retrofit creates on first use. The two calls use different error types, ErrorEntity
 * and QuotesHistoryError, so callers have to handle each failure shape separately.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.QuotesHistoryApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.HistoryNearestBarsRequestEntity
import com.dalneza.brokstock.domain.entity.NearestBarsEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.QuotesHistoryError
import com.dalneza.brokstock.domain.entity.QuotesHistoryRequestEntity
import com.haroldadmin.cnradapter.NetworkResponse
import dagger.Lazy
import retrofit2.Retrofit

class QuotesHistoryApiService(
    private val retrofit: Retrofit,
    manager: MockManager
) : QuotesHistoryApi {

    lateinit var mockApi: Lazy<QuotesHistoryApi>

    /**
     * This property is private, unlike api in the other services, so only this class's two methods
     * reach the proxy, and it is created at most once.
     */
    private val api: QuotesHistoryApi by lazy { retrofit.create(QuotesHistoryApi::class.java) }

    override suspend fun getHistoryNearestBars(entity: HistoryNearestBarsRequestEntity): NetworkResponse<NearestBarsEntity, ErrorEntity> {
        return api.getHistoryNearestBars(entity)
    }

    override suspend fun quotesHistory(entity: QuotesHistoryRequestEntity): NetworkResponse<List<OhlcBarEntity>, QuotesHistoryError> {
        return api.quotesHistory(entity)
    }
}
