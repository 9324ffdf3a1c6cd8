/*
 * Fulfils PortfolioApi for open positions, pending orders and portfolio operations. Each call is
 * delegated with unchanged arguments to a Retrofit proxy of the same interface, created once on
 * first use and reached through api. Close and update calls return Unit on success and each
 * carries its own error type, so callers can tell the failure kinds of each action apart.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.PortfolioApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.CloseOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.CloseOpenedPositionError
import com.dalneza.brokstock.domain.entity.ClosePendingOrderEntity
import com.dalneza.brokstock.domain.entity.ClosePendingOrderError
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.GetOpenPositionsError
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionNetworkError
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderEntity
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderNetworkError
import com.dalneza.brokstock.domain.entity.orders.pending.PendingOrdersEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.PortfolioOperationsEntity
import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.Retrofit

class PortfolioApiService(
    private val retrofit: Retrofit,
    manager: MockManager,
) : PortfolioApi {

    lateinit var mockApi: dagger.Lazy<PortfolioApi>
    /**
     * Deferred until the first override runs. The synchronized default of lazy keeps it to one
     * proxy even when several first calls arrive at once.
     */
    private val retrofitApi: PortfolioApi by lazy { retrofit.create(PortfolioApi::class.java) }

    val api: PortfolioApi
        get() = retrofitApi

    override suspend fun closeOpenedPosition(entity: CloseOpenedPositionEntity): NetworkResponse<Unit, CloseOpenedPositionError> =
        api.closeOpenedPosition(entity)

    override suspend fun closePendingOrder(entity: ClosePendingOrderEntity): NetworkResponse<Unit, ClosePendingOrderError> =
        api.closePendingOrder(entity)

    /**
     * accountId is a nullable String here, while the other account-scoped reads take a nullable
     * Long. The value is forwarded without conversion.
     */
    override suspend fun getPortfolioActiveDeals(accountId: String?): NetworkResponse<PendingOrdersEntity, ErrorEntity> =
        api.getPortfolioActiveDeals(accountId)

    /**
     * Any of accountId, offset or limit may be null and is passed on as null rather than replaced
     * with a default.
     */
    override suspend fun getPortfolioOperations(
        accountId: Long?,
        offset: Int?,
        limit: Int?,
    ): NetworkResponse<PortfolioOperationsEntity, ErrorEntity> =
        api.getPortfolioOperations(accountId, offset, limit)

    override suspend fun getPositions(accountId: Long?): NetworkResponse<OpenedPositionListEntity, GetOpenPositionsError> =
        api.getPositions(accountId)

    override suspend fun updateOpenedPosition(entity: UpdateOpenedPositionEntity): NetworkResponse<Unit, UpdateOpenedPositionNetworkError> =
        api.updateOpenedPosition(entity)

    override suspend fun updatePendingOrder(entity: UpdatePendingOrderEntity): NetworkResponse<Unit, UpdatePendingOrderNetworkError> =
        api.updatePendingOrder(entity)

}
