/*
 * Runs for each connection-opened event. It re-sends the latest subscription, then streams margin
 * coefficients from the API to the collector. A value passes only while this command is the last
 * entry in the shared list, so an older flow goes silent once a newer subscription is added.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.domain.entity.MarginCoefSubscribeCommand
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MarginCoefFlatMapLatest(
    private val repo: TradingRepoImpl,
    private val command: MarginCoefSubscribeCommand
) {

    suspend operator fun invoke(collector: FlowCollector<MarginCoefEntity>, event: WebSocket.Event) {
        // Re-sending first means the latest command is requested again after every connect or
        // reconnect, before any values are collected.
        repo.resubscribeMarginCoef()

        val marginCoefFlow = repo.marginCoefApi.marginCoefFlow()
        // Values pass only while this command is the latest subscription.
        val marginCoefFilteredFlow = object : Flow<MarginCoefEntity> {
            override suspend fun collect(collector: FlowCollector<MarginCoefEntity>) {
                marginCoefFlow.collect(object : FlowCollector<MarginCoefEntity> {
                    override suspend fun emit(marginCoef: MarginCoefEntity) {
                        if (TradingRepoImpl.subscribeCommands.lastOrNull() == command) collector.emit(marginCoef)
                    }
                })
            }
        }

        // Conflate keeps only the newest value when the collector is slow, and
        // distinctUntilChanged then drops values equal to the previous one. FlowOn runs the
        // upstream collection and logging on Dispatchers.IO.
        val flow = marginCoefFilteredFlow.onEach {
            Timber.tag("margin_coef_raw").d("$it")
        }.conflate().distinctUntilChanged().flowOn(Dispatchers.IO)

        // This suspends for as long as the stream runs; transformLatest cancels it when the next
        // open event arrives.
        collector.emitAll(flow)
    }
}
