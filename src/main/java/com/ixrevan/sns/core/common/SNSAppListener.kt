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

    /** Go on to the next document the applicant has to give. */
    fun onMoveToNextDocument()

    /** Show (true) or hide the progress over the screens. */
    fun onProgress(show: Boolean?)
}
