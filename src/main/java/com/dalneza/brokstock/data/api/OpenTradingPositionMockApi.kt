/*
 * Answers the open-position calls locally, with no network. getTradingData waits a random 250 to
 * 749 ms, reads a bundled JSON asset on the IO dispatcher and parses it with Gson into an
 * OpenTradingPositionEntity. confirmTradingPosition logs its parameters, waits, and then publishes
 * a canned order event by assigning it to EventsMockApi.fireEvent. Both calls report an HTTP 200
 * success and produce no error branch. The only state written outside the class is that shared
 * fireEvent property, and it is set after the delay but before the confirm call returns.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.EventDataEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.EventFieldEntity
import com.dalneza.brokstock.domain.entity.IndicatorValueEntity
import com.dalneza.brokstock.domain.entity.IndicatorValueType
import com.dalneza.brokstock.domain.entity.InstrumentEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionError
import com.dalneza.brokstock.domain.entity.TargetScreenEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.math.BigDecimal
import kotlin.random.Random

/**
 * Uses the Context only to reach its assets and the Gson instance only for parsing; the caller
 * supplies both.
 */
class OpenTradingPositionMockApi(
    val context: Context,
    val gson: Gson,
) : OpenTradingPositionApi {

    /**
     * Returns the same parsed asset whatever tradingDataId is passed.
     */
    override suspend fun getTradingData(
        tradingDataId: String,
        accountID: Long?, // Mock API doesn't use
    ): NetworkResponse<OpenTradingPositionEntity, ErrorEntity> {
        val instrumentsMockFileName = "open_trading_position_data.json"
        // The upper bound of Random.nextLong is exclusive, so the pause is 250 to 749 ms, and it
        // finishes before the file is opened.
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: $instrumentsMockFileName")
        // Reading moves to the IO dispatcher. If the asset is missing, open throws, and the
        // exception leaves this suspend call instead of becoming a NetworkResponse error.
        val mockFileContent = withContext(Dispatchers.IO) {
            // use closes the reader even when readText throws.
            context.assets.open(instrumentsMockFileName).bufferedReader().use { it.readText() }
        }
        // The anonymous TypeToken subclass captures OpenTradingPositionEntity as the Type that
        // Gson builds.
        val data: OpenTradingPositionEntity = gson.fromJson(
            mockFileContent,
            object : TypeToken<OpenTradingPositionEntity>() {}.type,
        )
        // Wrapped as a success with code 200, so callers always take their normal success path.
        return NetworkResponse.Success(data, code = HttpURLConnection.HTTP_OK)
    }

    /**
     * Apart from logging params, this ignores their content, so every call succeeds.
     */
    override suspend fun confirmTradingPosition(
        params: ConfirmOpenPositionEntity,
    ): NetworkResponse<Unit, OpenTradingPositionError> {
        Timber.d("confirmTradingPosition with params = $params")

        // The assignment comes after the delay in the same block, so the event is published only
        // once the simulated latency has passed, and the function returns only after both steps.
        withContext(Dispatchers.IO) {
            // Because nextLong excludes its upper bound, the real range is 0 to 749 ms.
            delay(Random.nextLong(0, 750)) // simulating network delay from 0 to 750ms
            // Each call assigns the same companion instance, so repeated confirmations publish the
            // identical event object.
            EventsMockApi.fireEvent = order_success
        }

        // Reports success with code 200 whatever was sent.
        return NetworkResponse.Success(Unit, code = HttpURLConnection.HTTP_OK)
    }

    companion object {
        /**
         * Built once, when the companion is initialised. The amounts mix exact integer BigDecimals
         * with BigDecimal(Double) values. The Double constructor keeps the double's exact binary
         * value, so the 99.55 and 2.2549 entries do not hold exactly those decimals.
         */
        val order_success = EventEntity(
            "ORDER_STATE_CHANGED",
            null,
            EventDataEntity(
                3,
                InstrumentEntity(
                    "_TSLA",
                    "TESLA",
                    "TSLA",
                    "https://api2.brokerage.example/img/symbols/ico/_TSLA.png",
                ),
                "You bought",
                listOf(
                    EventFieldEntity(
                        null,
                        "1 lot",
                        IndicatorValueEntity(
                            "USD",
                            2,
                            null,
                            BigDecimal(14000),
                            IndicatorValueType.CURRENCY,
                            null,
                            null,
                            null,
                            "zz",
                        ),
                    ),
                    EventFieldEntity(
                        null,
                        "4 lots",
                        IndicatorValueEntity(
                            "ZAR",
                            2,
                            null,
                            BigDecimal(102736000000L),
                            IndicatorValueType.CURRENCY,
                            null,
                            null,
                            null,
                            "other",
                        ),
                    ),
                    EventFieldEntity(
                        null,
                        "3 lots",
                        IndicatorValueEntity(
                            null,
                            2,
                            null,
                            BigDecimal(99.55),
                            IndicatorValueType.PLAIN_NUMBER,
                            null,
                            null,
                            null,
                            "plain",
                        ),
                    ),
                    EventFieldEntity(
                        null,
                        "11 lots",
                        IndicatorValueEntity(
                            "USD",
                            2,
                            null,
                            BigDecimal(34197600),
                            IndicatorValueType.CURRENCY,
                            null,
                            null,
                            null,
                            "other",
                        ),
                    ),
                    EventFieldEntity(
                        null,
                        "1 lot",
                        IndicatorValueEntity(
                            null,
                            2,
                            null,
                            BigDecimal(2.2549),
                            IndicatorValueType.PERCENT,
                            null,
                            true,
                            null,
                            "plain",
                        ),
                    ),
                ),
                TargetScreenEntity(
                    "ACCOUNT_OPERATIONS_LIST",
                    "To some screen",
                    "To default section",
                    null,
                ),
            ),
        )
    }
}
