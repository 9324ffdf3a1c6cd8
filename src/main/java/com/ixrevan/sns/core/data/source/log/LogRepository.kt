/*
 * Contract for sending one log event, given its type and parameters.
 */
package com.ixrevan.sns.core.data.source.log

import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.data.model.LogType

internal interface LogRepository {

    suspend fun send(type: LogType, params: LogParams)
}
