/*
 * Serves portfolio use cases. Most suspend methods pass their call straight to the portfolio API
 * held by PortfolioRepoImpl and return its NetworkResponse unchanged. getPositionsInfo instead
 * reads the first value of an account flow and wraps the result or any failure in an Either. Each
 * streaming method first stores an account id in PortfolioRepoImpl's shared state, then builds one
 * flow per position id or symbol and merges them into a single flow. The order event stream keeps
 * only events from EventsRepoImpl whose type is in a fixed list.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.data.repository.EventsRepoImpl
import com.dalneza.brokstock.data.repository.PortfolioRepoImpl
import com.dalneza.brokstock.domain.entity.CloseOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.CloseOpenedPositionError
import com.dalneza.brokstock.domain.entity.ClosePendingOrderEntity
import com.dalneza.brokstock.domain.entity.ClosePendingOrderError
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.GetOpenPositionsError
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionNetworkError
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderEntity
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderNetworkError
import com.dalneza.brokstock.domain.entity.orders.pending.PendingOrdersEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.PortfolioOperationsEntity
import com.dalneza.brokstock.domain.repository.EventsRepo
import com.dalneza.brokstock.domain.repository.PortfolioRepo
import com.haroldadmin.cnradapter.NetworkResponse

import java.math.BigDecimal

import arrow.core.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge

/**
 * The methods below downcast both constructor dependencies. repo must be a PortfolioRepoImpl and
 * eventsRepo an EventsRepoImpl, or the first call that uses one throws ClassCastException.
 */
class PortfolioInteractorImpl(
    val repo: PortfolioRepo,
    val eventsRepo: EventsRepo
) : PortfolioInteractor {

    override suspend fun getPortfolioOperations(
        accountId: Long?,
        limit: Int?,
        offset: Int?
    ): NetworkResponse<PortfolioOperationsEntity, ErrorEntity> {
        // Nulls are passed to the API as given, and the response, success or error, is returned
        // without any mapping.
        return (repo as PortfolioRepoImpl).portfolioApi.getPortfolioOperations(accountId, limit, offset)
    }

    override suspend fun getOpenedPositions(
        accountId: Long?
    ): NetworkResponse<OpenedPositionListEntity, GetOpenPositionsError> {
        return (repo as PortfolioRepoImpl).portfolioApi.getPositions(accountId)
    }

    override suspend fun updateOpenedPosition(
        openedPosition: UpdateOpenedPositionEntity
    ): NetworkResponse<Unit, UpdateOpenedPositionNetworkError> {
        return (repo as PortfolioRepoImpl).portfolioApi.updateOpenedPosition(openedPosition)
    }

    override suspend fun updatePendingOrder(
        pendingOrder: UpdatePendingOrderEntity
    ): NetworkResponse<Unit, UpdatePendingOrderNetworkError> {
        return (repo as PortfolioRepoImpl).portfolioApi.updatePendingOrder(pendingOrder)
    }

    override suspend fun getPortfolioActiveDeals(
        accountId: String?
    ): NetworkResponse<PendingOrdersEntity, ErrorEntity> {
        return (repo as PortfolioRepoImpl).portfolioApi.getPortfolioActiveDeals(accountId)
    }

    override suspend fun closePendingOrder(
        accountId: Long,
        orderId: Long
    ): NetworkResponse<Unit, ClosePendingOrderError> {
        // The two ids are packed into the request body that the API call takes.
        return (repo as PortfolioRepoImpl).portfolioApi
            .closePendingOrder(ClosePendingOrderEntity(accountId, orderId))
    }

    override suspend fun closeOpenedPosition(
        accountId: Long,
        positionId: Long,
        price: BigDecimal?
    ): NetworkResponse<Unit, CloseOpenedPositionError> {
        // A null price is passed on inside the request body as it is.
        return (repo as PortfolioRepoImpl).portfolioApi
            .closeOpenedPosition(CloseOpenedPositionEntity(accountId, positionId, price))
    }

    override fun ordersChangedEvents(): Flow<EventEntity> {
        // Passes only events about order state changes and bonus stock promos
        return (eventsRepo as EventsRepoImpl).events()
            .filter {
                // Matching is on the exact type string, so any other value, including a different
                // casing, is dropped.
                when (it.type) {
                    "ORDER_STATE_PARTIAL",
                    "ORDER_STATE_FILLED",
                    "PROMO_BONUS_STOCK",
                    "ORDER_STATE_CHANGED",
                    "ORDER_STATE_REJECTED",
                    "ORDER_STATE_REQUEST_CANCEL",
                    "ORDER_STATE_REQUEST_MODIFY",
                    "ORDER_STATE_EXPIRED" -> true
                    else -> false
                }
            }
    }

    override fun positionsPLFlow(
        accountId: Long?,
        positionIds: List<Long>
    ): Flow<PositionPLEntity> {
        val repoImpl = repo as PortfolioRepoImpl
        // The account id is stored on PortfolioRepoImpl itself, not on this instance, and it is
        // set before the per-position flows are built. A later call to this method replaces it for
        // every caller.
        PortfolioRepoImpl.positionsAccountId = accountId
        // Each id gets its own flow, and merge emits values as they arrive, with no order between
        // ids. Duplicate ids get duplicate flows, and an empty list gives a flow that emits
        // nothing.
        return positionIds.map { repoImpl.singlePositionPLFlow(it) }.merge()
    }

    override suspend fun getPositionsInfo(accountId: Double): Either<Throwable, PositionsInfoEntity> =
        try {
            // first() suspends until the flow emits once and then stops collecting. The Double id
            // is truncated, so 12.9 becomes 12. If the flow ends without emitting, first() throws,
            // and that exception becomes a Left.
            Either.Right((repo as PortfolioRepoImpl).accountPositionsInfoFlow(accountId.toLong()).first())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still stops the coroutine instead of being returned
            // as a Left.
            throw e
        } catch (e: Exception) {
            Either.Left(e)
        }

    override fun positionInfoFlow(
        accountId: Long?,
        positionsSymbols: List<String>,
        ordersSymbols: List<String>,
        giftsSymbols: List<String>
    ): Flow<PositionsInfoEntity> {
        val repoImpl = repo as PortfolioRepoImpl
        PortfolioRepoImpl.positionsInfoAccountId = accountId
        // One flow per distinct symbol, keeping first-seen order
        val symbols = LinkedHashSet<String>().apply {
            addAll(positionsSymbols)
            addAll(ordersSymbols)
            addAll(giftsSymbols)
        }
        // Example: positionsSymbols [a, b], ordersSymbols [b, c] and empty giftsSymbols give flows
        // for a, b and c, with b flagged as both a position and an order.
        return symbols.map {
            // The flags are read from the original lists, so a symbol found in all three lists
            // gets true for each flag.
            repoImpl.singlePositionInfoFlow(
                it,
                positionsSymbols.contains(it),
                ordersSymbols.contains(it),
                giftsSymbols.contains(it)
            )
        }.merge()
    }

    override fun symbolsPLFlow(accountId: Long?, symbolCodes: List<String>): Flow<SymbolPLEntity> {
        val repoImpl = repo as PortfolioRepoImpl
        // As in positionsPLFlow, the shared account id is set first. Unlike positionInfoFlow,
        // duplicate codes are kept, so each copy gets its own flow.
        PortfolioRepoImpl.symbolsAccountId = accountId
        return symbolCodes.map { repoImpl.singleSymbolPLFlow(it) }.merge()
    }
}
