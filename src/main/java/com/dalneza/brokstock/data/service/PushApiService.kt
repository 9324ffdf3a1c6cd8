/*
 * Sends a device's push token through a PushApi proxy that Retrofit creates on the first
 * setPushToken call and reuses afterwards, with errors typed as SetPushTokenError.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.PushApi
import com.dalneza.brokstock.domain.entity.SetPushTokenEntity
import com.dalneza.brokstock.domain.entity.SetPushTokenError
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.Retrofit

class PushApiService(
    private val retrofit: Retrofit
) : PushApi {

    private val retrofitApi: PushApi by lazy {
        retrofit.create(PushApi::class.java)
    }

    override suspend fun setPushToken(entity: SetPushTokenEntity): NetworkResponse<Unit, SetPushTokenError> {
        return retrofitApi.setPushToken(entity)
    }

}
