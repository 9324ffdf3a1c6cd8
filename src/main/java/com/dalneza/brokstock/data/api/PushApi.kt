/*
 * Declares one Retrofit call that posts a SetPushTokenEntity to v1/auth/set-push-token, yielding
 * Unit on success or a SetPushTokenError on failure.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.SetPushTokenEntity
import com.dalneza.brokstock.domain.entity.SetPushTokenError
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {
    @POST("v1/auth/set-push-token")
    suspend fun setPushToken(
        @Body data: SetPushTokenEntity
    ): NetworkResponse<Unit, SetPushTokenError>
}
