/*
 * Passes each log event straight to the remote service, sending the type's value and the
 * parameters converted to a map.
 */
package com.ixrevan.sns.core.data.source.log

import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.data.model.LogType

internal class RealLogRepository(private val remote: LogService) : LogRepository {

    override suspend fun send(type: LogType, params: LogParams) {
        remote.send(
            logType = type.value,
            params = params.toMap()
        )
    }
}
