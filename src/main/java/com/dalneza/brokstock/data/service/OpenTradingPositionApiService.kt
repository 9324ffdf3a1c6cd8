/*
 * Fulfils OpenTradingPositionApi by forwarding both calls, with their arguments unchanged, to a
 * Retrofit-generated implementation of the same interface. Results come back as NetworkResponse
 * values, so HTTP and transport failures reach callers as data, not exceptions.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.OpenTradingPositionApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionError
import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.Retrofit

class OpenTradingPositionApiService(
    private val retrofit: Retrofit,
    manager: MockManager,
) : OpenTradingPositionApi {

    lateinit var mockApi: dagger.Lazy<OpenTradingPositionApi>
    /**
     * Created on first call, not at construction. The default synchronized lazy keeps concurrent
     * first calls to a single proxy.
     */
    private val api: OpenTradingPositionApi by lazy { retrofit.create(OpenTradingPositionApi::class.java) }

    override suspend fun confirmTradingPosition(entity: ConfirmOpenPositionEntity): NetworkResponse<Unit, OpenTradingPositionError> =
        api.confirmTradingPosition(entity)

    override suspend fun getTradingData(
        symbol: String,
        lotQty: Long?,
    ): NetworkResponse<OpenTradingPositionEntity, ErrorEntity> =
        api.getTradingData(symbol, lotQty)

}
