/*
 * Retrofit endpoint that posts a log entry's map as the body, with its kind as logType.
 */
package com.ixrevan.sns.core.data.source.log

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface LogService {

    @POST("resources/sdk/log")
    suspend fun send(@Query("logType") logType: String, @Body params: Map<String, String?>)
}
