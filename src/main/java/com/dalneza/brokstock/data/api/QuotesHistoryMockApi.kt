/*
 * Implements QuotesHistoryApi without the network: each call waits a random 250 to 999 ms, then
 * always returns an HTTP 200 success with freshly random bars.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.HistoryNearestBarsRequestEntity
import com.dalneza.brokstock.domain.entity.NearestBarsEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.QuotesHistoryError
import com.dalneza.brokstock.domain.entity.QuotesHistoryRequestEntity
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * Random bars: one per minute over the requested period, and the bars around a point.
 */
class QuotesHistoryMockApi : QuotesHistoryApi {

    /**
     * open and close are drawn from [99, 101); the third value is their maximum plus 0.5 and the
     * fourth their minimum minus 0.5. For example, open 100.2 and close 99.7 give 100.7 and 99.2.
     */
    private fun bar(datetime: Long): OhlcBarEntity {
        val open = Random.nextDouble(99.0, 101.0)
        val close = Random.nextDouble(99.0, 101.0)
        return OhlcBarEntity(datetime, open, maxOf(open, close) + 0.5, minOf(open, close) - 0.5, close)
    }

    override suspend fun getHistoryNearestBars(entity: HistoryNearestBarsRequestEntity): NetworkResponse<NearestBarsEntity, ErrorEntity> {
        delay(Random.nextLong(250, 1000))
        // One bar 60 before entity.point and one 60 after it.
        return NetworkResponse.Success(NearestBarsEntity(bar(entity.point - 60L), bar(entity.point + 60L)), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun quotesHistory(entity: QuotesHistoryRequestEntity): NetworkResponse<List<OhlcBarEntity>, QuotesHistoryError> {
        delay(Random.nextLong(250, 1000))
        // Datetimes run from fromDate to toDate inclusive in steps of 60, so 0 to 150 gives 0, 60
        // and 120; a toDate below fromDate gives an empty list.
        val bars = (entity.fromDate.toLong()..entity.toDate.toLong() step 60).map(::bar)
        return NetworkResponse.Success(bars, null, HttpURLConnection.HTTP_OK)
    }
}
