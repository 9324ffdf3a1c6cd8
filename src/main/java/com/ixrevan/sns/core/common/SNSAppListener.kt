package com.ixrevan.sns.core.common

import com.ixrevan.sns.core.data.model.Error

/**
 * What the SDK's screens ask of their host activity.
 */
interface SNSAppListener {

    /** Ends the SDK's flow. */
    fun onClose()

    /** The user acted on an error screen. */
    fun onErrorAction(error: Error)
}
