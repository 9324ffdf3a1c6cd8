/*
 * Supplies a new, empty SingleLiveEvent of Unit each time the shared instance is invoked, as a
 * zero-argument factory.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object PriceFollowEventLambda : Lambda<SingleLiveEvent<Unit>>(0),
    Function0<SingleLiveEvent<Unit>> {

    override fun invoke(): SingleLiveEvent<Unit> = SingleLiveEvent()
}
