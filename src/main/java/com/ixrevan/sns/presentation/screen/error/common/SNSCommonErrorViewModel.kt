/*
 * View model for the generic error screen. Its type is a new Common error with no exception on
 * every read.
 */
package com.ixrevan.sns.presentation.screen.error.common

import com.ixrevan.sns.core.data.model.Error as SNSError
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorViewModel

class SNSCommonErrorViewModel : SNSBaseErrorViewModel() {

    val type: SNSError
        get() = SNSError.Common(null)
}
