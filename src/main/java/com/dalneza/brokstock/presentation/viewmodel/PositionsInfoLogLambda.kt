package com.dalneza.brokstock.presentation.viewmodel

import kotlin.coroutines.Continuation
import timber.log.Timber

// The completion argument is not used; it only keeps the suspend lambda constructor shape.
class PositionsInfoLogLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (List<*>?) -> Unit {
    override suspend fun invoke(it: List<*>?) {
        // Calling toString on null gives the text null, so an empty update is still logged.
        Timber.tag("pos_info_processed").d(it.toString())
    }
}
