/*
 * Declares Retrofit endpoints for reading open positions, active deals and portfolio operations,
 * and for updating or closing positions and pending orders. The reads are GETs with optional query
 * filters. The writes POST a request entity as the body and return Unit on success, so only the
 * status and the typed error body carry information. Each write action has its own error type,
 * which lets callers map failures per action.
 */
package com.dalneza.brokstock.data.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PortfolioApi {
    /**
     * Pending-order updates go to v2, while position updates go to v1.
     */
    @POST("v2/trade/update-order")
    suspend fun updatePendingOrder(
        @Body params: UpdatePendingOrderEntity,
    ): NetworkResponse<Unit, UpdatePendingOrderNetworkError>

    @POST("v1/trade/update-position")
    suspend fun updateOpenedPosition(
        @Body params: UpdateOpenedPositionEntity,
    ): NetworkResponse<Unit, UpdateOpenedPositionNetworkError>

    /**
     * A null accountID leaves the query out. The key is spelled accountID here but accountId in
     * getPortfolioActiveDeals, and each is sent exactly as written.
     */
    @GET("v1/portfolio/positions")
    suspend fun getPositions(
        @Query("accountID") accountID: Long? = null,
    ): NetworkResponse<OpenedPositionListEntity, GetOpenPositionsError>

    /**
     * Unlike the other account filters here, this one takes the account as a String.
     */
    @GET("v1/portfolio/active-deals")
    suspend fun getPortfolioActiveDeals(
        @Query("accountId") accountID: String? = null,
    ): NetworkResponse<PendingOrdersEntity, ErrorEntity>

    /**
     * Each null paging argument is left out of the query, so with no arguments only the bare path
     * is requested.
     */
    @GET("v1/portfolio/operations")
    suspend fun getPortfolioOperations(
        @Query("accountID") accountID: Long? = null,
        @Query("page") page: Int? = null,
        @Query("perPage") perPage: Int? = null,
    ): NetworkResponse<PortfolioOperationsEntity, ErrorEntity>

    /**
     * Success carries no body; only the error type distinguishes failure causes.
     */
    @POST("v1/trade/close-position")
    suspend fun closeOpenedPosition(
        @Body params: CloseOpenedPositionEntity
    ) : NetworkResponse<Unit, CloseOpenedPositionError>

    /**
     * Pending orders are closed through the delete-order endpoint and decode failures as
     * ClosePendingOrderError.
     */
    @POST("v1/trade/delete-order")
    suspend fun closePendingOrder(
        @Body params: ClosePendingOrderEntity
    ) : NetworkResponse<Unit, ClosePendingOrderError>
}
