/*
 * Declares the Retrofit endpoints for reading account settings, updating an account and depositing
 * to a demo account. Each call suspends and wraps its outcome in a NetworkResponse whose second
 * type is the parsed error body.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.AccountSettingsEntity
import com.dalneza.brokstock.domain.entity.DepositDemoAccountRequestEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountSettingsErrorEntity
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {

    /**
     * The account id is sent as the id query parameter, and the error body is left untyped as Any.
     */
    @GET("v2/account/get-settings")
    suspend fun getAccountSettings(@Query("id") accountId: Long): NetworkResponse<AccountSettingsEntity, Any>

    @POST("v1/account/update-account")
    suspend fun updateAccount(@Body data: UpdateAccountEntity): NetworkResponse<Unit, UpdateAccountSettingsErrorEntity>

    @POST("v1/account/demo-account-deposit")
    suspend fun depositDemoAccount(@Body data: DepositDemoAccountRequestEntity): NetworkResponse<Any, ErrorEntity>
}
