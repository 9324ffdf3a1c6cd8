/*
 * Sends events and the user id through the static Adjust SDK entry points; each trackEvent call
 * builds a fresh AdjustEvent, so this class keeps no state of its own.
 */
package com.dalneza.brokstock.presentation

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustManagerImpl : AdjustManager {

    override fun setUserId(userId: String) {
        Adjust.addSessionCallbackParameter(AdjustManager.ParamName.USER_ID.value, userId)
    }

    override fun trackEvent(
        name: AdjustManager.EventName,
        vararg pairs: Pair<AdjustManager.ParamName, String>
    ) {
        AdjustEvent(name.value).apply {
            pairs.forEach {
                addCallbackParameter(it.first.name, it.second)
            }
            // Called inside apply only after every pair is attached, so the event goes out with
            // them.
            Adjust.trackEvent(this)
        }
    }
}
