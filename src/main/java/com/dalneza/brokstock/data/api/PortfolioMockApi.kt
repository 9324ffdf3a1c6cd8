/*
 * Serves canned portfolio responses instead of calling a backend. Each call first waits a random
 * delay to vary latency. The three read calls share one path: they pick an asset name, read the
 * file on the IO dispatcher, parse it with Gson into the declared entity type and wrap it as a
 * success. The close and update calls only wait and report HTTP 200. No state is kept between
 * calls, so they can run in any order, and a close or update never changes what a later read
 * returns.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.HttpURLConnection
import kotlin.random.Random

/**
 * Needs a Context for asset access, and a Gson able to map the asset JSON onto the entity classes.
 */
class PortfolioMockApi(
    private val context: Context,
    private val gson: Gson
) : PortfolioApi {

    override suspend fun getPositions(
        accountId: Long?
    ): NetworkResponse<OpenedPositionListEntity, GetOpenPositionsError> {

        // The delay falls between 250 and 999 ms, because the upper bound of nextLong is
        // exclusive.
        delay(Random.nextLong(250, 1_000))

        // The path is relative to the assets root. If the file is absent, assets.open throws an
        // IOException that leaves this suspend call, instead of becoming an error NetworkResponse.
        val responseModelStringResId = "portfolio_opened_positions_hedge.json"

        Timber.d("Use mock API file: $responseModelStringResId")

        // Asset file is read off the main thread
        val json = withContext(Dispatchers.IO) {
            // use closes the reader even if readText throws. The whole file is held in memory as
            // one string.
            context.assets.open(responseModelStringResId).bufferedReader().use { it.readText() }
        }

        // The anonymous TypeToken subclass gives Gson the full target type. Malformed JSON throws
        // a Gson parse exception out of this method.
        val entity = gson.fromJson<OpenedPositionListEntity>(
            json,
            object : TypeToken<OpenedPositionListEntity>() {}.type
        )

        // Once parsing finishes, the result is always a success with code 200. The
        // GetOpenPositionsError branch is never produced here.
        return NetworkResponse.Success(
            entity,
            null,
            HttpURLConnection.HTTP_OK
        )
    }

    override suspend fun closeOpenedPosition(
        entity: CloseOpenedPositionEntity
    ): NetworkResponse<Unit, CloseOpenedPositionError> {

        // Only waits. A later getPositions rereads the same asset, so the closed position is still
        // listed.
        delay(Random.nextLong(250, 1_000))

        return NetworkResponse.Success(
            Unit,
            null,
            HttpURLConnection.HTTP_OK
        )
    }

    override suspend fun updateOpenedPosition(
        entity: UpdateOpenedPositionEntity
    ): NetworkResponse<Unit, UpdateOpenedPositionNetworkError> {

        Timber.d("updateOpenedPosition with params = $entity")

        // The window here is 250 to 749 ms, shorter than for the close and positions calls.
        delay(Random.nextLong(250, 750))

        return NetworkResponse.Success(
            Unit,
            null,
            HttpURLConnection.HTTP_OK
        )
    }

    override suspend fun updatePendingOrder(
        entity: UpdatePendingOrderEntity
    ): NetworkResponse<Unit, UpdatePendingOrderNetworkError> {

        Timber.d("updatePendingOrder with params = $entity")

        // Like updateOpenedPosition, this only logs the entity, waits and reports success.
        delay(Random.nextLong(250, 750))

        return NetworkResponse.Success(
            Unit,
            null,
            HttpURLConnection.HTTP_OK
        )
    }

    override suspend fun closePendingOrder(
        entity: ClosePendingOrderEntity
    ): NetworkResponse<Unit, ClosePendingOrderError> {

        // Only waits. The order still appears in the next getPortfolioActiveDeals result.
        delay(Random.nextLong(250, 1_000))

        return NetworkResponse.Success(
            Unit,
            null,
            HttpURLConnection.HTTP_OK
        )
    }

    override suspend fun getPortfolioActiveDeals(
        accountId: String?
    ): NetworkResponse<PendingOrdersEntity, ErrorEntity> {

        delay(Random.nextLong(250, 750))

        // Pending orders come from their own asset, parsed as PendingOrdersEntity below.
        val responseModelStringResId = "pending_orders.json"

        Timber.d("Use mock API file: $responseModelStringResId")

        val json = withContext(Dispatchers.IO) {
            context.assets.open(responseModelStringResId).bufferedReader().use { it.readText() }
        }

        val entity = gson.fromJson<PendingOrdersEntity>(
            json,
            object : TypeToken<PendingOrdersEntity>() {}.type
        )

        return NetworkResponse.Success(
            entity,
            null,
            HttpURLConnection.HTTP_OK
        )
    }

    override suspend fun getPortfolioOperations(
        lastId: Long?,
        limit: Int?,
        accountId: Int?
    ): NetworkResponse<PortfolioOperationsEntity, ErrorEntity> {

        delay(Random.nextLong(250, 1_000))

        // Each call returns the same page from this asset, whatever lastId and limit are passed.
        val responseModelStringResId = "portfolio_payment_operations_history.json"

        Timber.d("Use mock API file: $responseModelStringResId")

        val json = withContext(Dispatchers.IO) {
            context.assets.open(responseModelStringResId).bufferedReader().use { it.readText() }
        }

        val entity = gson.fromJson<PortfolioOperationsEntity>(
            json,
            object : TypeToken<PortfolioOperationsEntity>() {}.type
        )

        return NetworkResponse.Success(
            entity,
            null,
            HttpURLConnection.HTTP_OK
        )
    }
}
