/*
 * Retrofit interface for profile and support endpoints. Each call suspends and returns a
 * NetworkResponse holding either the decoded success body or a typed error body, with Unit where
 * no body is expected.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.AboutUsUrlEntity
import com.dalneza.brokstock.domain.entity.ContactsEntity
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.domain.entity.SetPasswordError
import com.dalneza.brokstock.domain.entity.SetPasswordRequestEntity
import com.dalneza.brokstock.domain.entity.SetPinError
import com.dalneza.brokstock.domain.entity.SetPinRequestEntity
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileApi {

    /**
     * Password and PIN changes have no success body, and their failures decode into
     * SetPasswordError or SetPinError.
     */
    @POST("v1/profile/set-password")
    suspend fun setPassword(
        @Body params: SetPasswordRequestEntity,
    ): NetworkResponse<Unit, SetPasswordError>

    @POST("v1/profile/set-pin")
    suspend fun setPin(
        @Body params: SetPinRequestEntity,
    ): NetworkResponse<Unit, SetPinError>

    @GET("v1/profile/get-info")
    suspend fun getCustomerInfo(): NetworkResponse<CustomerInfoEntity, Unit>

    /**
     * The theme argument is sent as the query parameter named theme.
     */
    @GET("v1/support/about")
    suspend fun getAboutUsUrl(@Query("theme") theme: String): NetworkResponse<AboutUsUrlEntity, Unit>

    @GET("v3/contacts")
    suspend fun getContacts(): NetworkResponse<ContactsEntity, Unit>
}
