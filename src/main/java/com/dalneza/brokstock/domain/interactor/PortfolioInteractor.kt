/*
 * Contract for portfolio data. It offers live flows of order-change events, positions info and
 * profit/loss, alongside suspend calls that fetch or change pending orders, opened positions and
 * operations. Each one-shot call returns a NetworkResponse whose error type is specific to that
 * operation, so callers branch on that type. getPositionsInfo instead returns an Either that
 * carries a Throwable on failure.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.CloseOpenedPositionError
import com.dalneza.brokstock.domain.entity.ClosePendingOrderError
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.GetOpenPositionsError
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import arrow.core.Either
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionNetworkError
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderEntity
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderNetworkError
import com.dalneza.brokstock.domain.entity.orders.pending.PendingOrdersEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.PortfolioOperationsEntity
import com.haroldadmin.cnradapter.NetworkResponse

import java.math.BigDecimal

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

interface PortfolioInteractor {
    fun ordersChangedEvents(): Flow<EventEntity>
    /**
     * Symbols are given in three separate lists for positions, orders and gifts, and accountId may
     * be null.
     */
    fun positionInfoFlow(
        accountId: Long?,
        positionsSymbols: List<String>,
        ordersSymbols: List<String>,
        giftsSymbols: List<String>
    ): Flow<PositionsInfoEntity>

    /** The next positions-info push of the account, or the failure that ended the wait. */
    suspend fun getPositionsInfo(accountId: Double): Either<Throwable, PositionsInfoEntity>

    /**
     * Keyed by symbol, unlike positionsPLFlow below, which is keyed by position id.
     */
    fun symbolsPLFlow(accountId: Long?, symbols: List<String>): Flow<SymbolPLEntity>
    /**
     * One P/L flow per position id, merged.
     */
    fun positionsPLFlow(accountId: Long?, positionIds: List<Long>): Flow<PositionPLEntity>

    /**
     * As an interface default, null applies to every implementation, and overriding functions
     * cannot declare their own default.
     */
    suspend fun getPortfolioActiveDeals(
        accountId: String? = null
    ): NetworkResponse<PendingOrdersEntity, ErrorEntity>

    /**
     * Both paging arguments are nullable, so a call may give neither a page index nor a row count.
     */
    suspend fun getPortfolioOperations(
        accountId: Long?, pageIndex: Int?, pageRows: Int?
    ): NetworkResponse<PortfolioOperationsEntity, ErrorEntity>

    suspend fun getOpenedPositions(accountId: Long?): NetworkResponse<OpenedPositionListEntity, GetOpenPositionsError>

    suspend fun updatePendingOrder(data: UpdatePendingOrderEntity):
            NetworkResponse<Unit, UpdatePendingOrderNetworkError>

    suspend fun updateOpenedPosition(data: UpdateOpenedPositionEntity):
            NetworkResponse<Unit, UpdateOpenedPositionNetworkError>

    suspend fun closePendingOrder(accountId: Long, orderId: Long):
            NetworkResponse<Unit, ClosePendingOrderError>

    /**
     * price is nullable, so a close request can be made with no price given.
     */
    suspend fun closeOpenedPosition(accountId: Long, positionId: Long, price: BigDecimal?):
            NetworkResponse<Unit, CloseOpenedPositionError>
}
