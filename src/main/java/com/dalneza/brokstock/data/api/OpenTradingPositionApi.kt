/*
 * Retrofit interface for the trading-position endpoints. A GET fetches position data for a symbol
 * and an optional account, and a POST confirms opening it. Both wrap results in NetworkResponse,
 * and the POST uses its own error body type.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionError
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OpenTradingPositionApi {

    @GET("v2/trade/position-info")
    suspend fun getTradingData(
        @Query("symbol")
        symbol: String,
        @Query("accountId")
        accountId: Long?
    ): NetworkResponse<OpenTradingPositionEntity, ErrorEntity>

    @POST("v1/trade/open")
    suspend fun confirmTradingPosition(
        @Body
        params: ConfirmOpenPositionEntity
    ): NetworkResponse<Unit, OpenTradingPositionError>
}
