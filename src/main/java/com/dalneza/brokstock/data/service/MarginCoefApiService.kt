/*
 * Streams margin coefficients, sends subscription commands and exposes WebSocket events. It
 * forwards each MarginCoefApi call to the instance supplied by the injected quotesApi provider.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.MarginCoefApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.MarginCoefSubscribeCommand
import dagger.Lazy
import javax.inject.Inject

class MarginCoefApiService(
    manager: MockManager
) : MarginCoefApi {

    @Inject
    lateinit var mockApi: Lazy<MarginCoefApi>
    @Inject
    lateinit var quotesApi: Lazy<MarginCoefApi>

    /**
     * Resolved on first access and then kept, so later calls reuse the same instance.
     */
    private val apiDelegate = lazy {
        quotesApi.get()
    }
    val api: MarginCoefApi
        get() = apiDelegate.value

    override fun marginCoefFlow() = api.marginCoefFlow()
    override fun subscribe(command: MarginCoefSubscribeCommand) = api.subscribe(command)
    override fun webSocketEventFlow() = api.webSocketEventFlow()
}
